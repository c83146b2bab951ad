// Stand-in for a dependency-injection provider of a constant.
package util;

import java.util.function.Supplier;

public class ConstantProvider implements Supplier<Object> {
    private final Object value;

    public ConstantProvider(int value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
