// Stand-in for a dependency-injection node over a component.
package core;

public class ComponentProvider {
    public ComponentProvider(int index, Object component) {
    }
}
