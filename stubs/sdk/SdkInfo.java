// Stand-in for the consent SDK's version info; only its presence is sent.
package sdk;

public class SdkInfo {
}
