/*
 * Only the Object constructor sets value; the no-argument and int constructors leave it null.
 */
package data;

/**
 * Several small library helpers merged under one name: the ad request builder (no arguments), the
 * product-details query parameters (an int; value holds the product list), the keyboard/insets
 * controller of a window (its decor view) and the show options of an ad (the activity).
 */
public final class PointDao {
    /**
     * Public and mutable, so callers may set it after any of the constructors.
     */
    public Object value;

    public PointDao() {
    }

    public PointDao(int kind) {
    }

    public PointDao(Object target) {
        this.value = target;
    }
}
