/*
 * One shared, mutable instance carries the display settings, and its fields hold Java's defaults,
 * zero and null, until something assigns them.
 */
package theme;

/**
 * The app's settings singleton: AppEngine fills it from the stored settings and the views read it
 * while drawing. unit 1 is metric; mode 4 is horizontal only, 3 both axes.
 */
public final class AppTheme {
    public static final AppTheme instance = new AppTheme();

    public float textSize;
    public float spacing;
    public float strokeWidth;
    public float scale;
    public int unit;
    public int mode;
    public float calibrateMm;
    public float calibrateInch;
    public String themeColor;
}
