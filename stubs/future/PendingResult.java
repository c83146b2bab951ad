// Stand-in for a settable future: value is null until set.
package future;

public class PendingResult {
    public volatile Object value;

    public void set(Object value) {
        this.value = value;
    }
}
