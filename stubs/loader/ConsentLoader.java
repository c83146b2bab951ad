// Stand-in for the consent SDK's form loader, built from its dependencies.
package loader;

public class ConsentLoader {
    public ConsentLoader(Object... dependencies) {
    }
}
