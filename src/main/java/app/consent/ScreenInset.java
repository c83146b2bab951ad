/*
 * The four sides are boxed, so a side that was never set stays null rather than 0.
 */
package app.consent;

/** One screen inset in pixels; null sides are left out of the request. */
public final class ScreenInset {
    public Integer top;
    public Integer left;
    public Integer right;
    public Integer bottom;
}
