// Stand-in for the ads SDK's web view size, passed through to the web view factory.
package layout;

public class Dimensions {
    public Dimensions(int width, int height, int flags) {
    }
}
