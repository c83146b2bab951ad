/*
 * Formats a box's on-screen width, or its width and height, as centimetres or inches with two
 * decimals. It uses calibration factors from the shared AppTheme instance.
 */
package app.measure;

import theme.AppTheme;

import java.text.DecimalFormat;

public final class BoxSizeFormatter {
    public long timestamp;
    public String text;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public int id;
    public int mode;
    public int unit;
    
    public final String formatSize() {
        AppTheme metrics = AppTheme.instance;
        // Widths are divided by calibrateMm × 10 for cm and by calibrateInch × 8 for inches. For
        // example, width 200 with calibrateMm 5 gives 200 / 50 = "4.00 cm".
        final float cmFactor = metrics.calibrateMm * 10.0f;
        final float inchFactor = metrics.calibrateInch * 8.0f;
        final float width = this.right - this.left;
        // Mode 3 reports both width and height.
        if (this.mode == 3) {
            final float height = this.bottom - this.top;
            // Unit 1 selects centimetres; every other unit value falls through to inches.
            if (this.unit == 1) {
                return new DecimalFormat("0.00").format(width / cmFactor) + " cm x " + new DecimalFormat("0.00").format(height / cmFactor) + " cm";
            }
            return new DecimalFormat("0.00").format(width / inchFactor) + " inch x " + new DecimalFormat("0.00").format(height / inchFactor) + " inch";
        }
        else if (this.unit == 1) {
            return new DecimalFormat("0.00").format(width / cmFactor) + " cm";
        }
        else {
            return new DecimalFormat("0.00").format(width / inchFactor) + " inch";
        }
    } 
}
