/*
 * Static painters that read scale, stroke width, text size and mode from the shared AppTheme. Each
 * pass loops out to the longer canvas side, so one loop serves both edges.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Paint;

import theme.AppTheme;

/**
 * Draws the scale along the top edge of the canvas, and along the left edge when both axes are
 * measured (mode 3): ticks every mm or every eighth of an inch, labels at each cm or inch.
 */
public final class RulerPainter {
    public static void drawMetricTicks(Canvas canvas, Paint paint) {
        // The step is pixels per mm: a long tick every 10 (1 cm) and a medium tick every 5.
        drawTicks(canvas, paint, AppTheme.instance.calibrateMm, 10, 5);
    }

    public static void drawMetricLabels(Canvas canvas, Paint paint) {
        drawLabels(canvas, paint, AppTheme.instance.calibrateMm * 10);
    }

    public static void drawInchTicks(Canvas canvas, Paint paint) {
        // The step is pixels per eighth of an inch: a long tick every 8 (1 inch) and a medium tick
        // every 4.
        drawTicks(canvas, paint, AppTheme.instance.calibrateInch, 8, 4);
    }

    public static void drawInchLabels(Canvas canvas, Paint paint) {
        drawLabels(canvas, paint, AppTheme.instance.calibrateInch * 8);
    }

    /** One tick per step px; every major-th tick is long, every half-th medium. */
    static void drawTicks(Canvas canvas, Paint paint, float step, int major, int half) {
        AppTheme theme = AppTheme.instance;
        paint.setStrokeWidth(theme.strokeWidth);
        boolean both = theme.mode == 3;
        int length = Math.max(canvas.getWidth(), canvas.getHeight());
        // step must be above zero, or the loop never ends.
        for (int i = 0; i * step <= length; i++) {
            // Example: with 10 and 5, i = 20 gives 25, i = 15 gives 18 and i = 3 gives 10, each
            // times scale.
            float tick = (i % major == 0 ? 25 : i % half == 0 ? 18 : 10) * theme.scale;
            float at = i * step;
            canvas.drawLine(at, 0, at, tick, paint);
            if (both) {
                canvas.drawLine(0, at, tick, at, paint);
            }
        }
    }

    static void drawLabels(Canvas canvas, Paint paint, float unit) {
        AppTheme theme = AppTheme.instance;
        paint.setTextSize(theme.textSize);
        // Puts the baseline one text size below the end of the longest tick.
        float top = 25 * theme.scale + theme.textSize;
        int length = Math.max(canvas.getWidth(), canvas.getHeight());
        // Starts at 1, so no label sits on the zero edge; at 8 px per mm, labels fall every 80 px.
        for (int i = 1; i * unit <= length; i++) {
            String label = String.valueOf(i);
            float at = i * unit;
            canvas.drawText(label, at - paint.measureText(label) / 2, top, paint);
            if (theme.mode == 3) {
                canvas.drawText(label, 25 * theme.scale + 4 * theme.scale, at + theme.textSize / 3, paint);
            }
        }
    }
}
