// Stand-in for an optional value.
package optional;

public final class Maybe {
    private final Object value;

    public Maybe(Object value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public Object get() {
        return value;
    }
}
