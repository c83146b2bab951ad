// Stand-in for the ads SDK's configuration, passed through to the web view factory.
package config;

public class SdkConfig {
}
