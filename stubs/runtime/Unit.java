// Stand-in for Kotlin's Unit.
package runtime;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
