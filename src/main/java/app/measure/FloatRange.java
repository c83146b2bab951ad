/*
 * Mutable pair of floats with a signed length.
 */
package app.measure;

public final class FloatRange {
    public float start;
    public float end;
    public FloatRange(final float start, final float end) {
        this.start = start;
        this.end = end;
    }
    
    /**
     * The result is signed: start 3 and end 1 give -2, not 2.
     */
    public final float length() {
        return this.end - this.start;
    }  
 
}
