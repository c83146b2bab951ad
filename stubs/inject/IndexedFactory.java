// Stand-in for a dependency-injection factory node; provides itself.
package inject;

import java.util.function.Supplier;

public class IndexedFactory implements Supplier<Object> {
    public IndexedFactory(int index, Object source) {
    }

    @Override
    public Object get() {
        return this;
    }
}
