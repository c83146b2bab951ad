// Stand-in for the ads SDK's web view specification, passed through to the web view factory.
package core;

public class WebViewSpec {
}
