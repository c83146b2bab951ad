// Stand-in for a three-value holder (also a dependency-injection node, providing itself).
package support;

import java.util.function.Supplier;

public class Triple implements Supplier<Object> {
    public Object first;
    public Object second;
    public Object third;

    public Triple(int kind) {
    }

    public Triple(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object get() {
        return this;
    }
}
