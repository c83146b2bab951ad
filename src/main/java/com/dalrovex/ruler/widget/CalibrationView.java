/*
 * Draws a calibration target centred in the view that the user stretches to match a real object: a
 * credit-card outline in mode 6, otherwise a 5 cm scale when the theme unit is 1 or a 2 in scale
 * for any other unit. Its pixel span, held in range, is computed lazily in onDraw from the view
 * width and AppTheme's calibration values, and setMode clears it so the next draw rebuilds it.
 * onTouchEvent lets one or two fingers drag the circular thumbs at the ends and reads range, so it
 * relies on a draw having run first.
 */
package com.dalrovex.ruler.widget;

import com.dalrovex.ruler.R;

import util.AttrUtils;

import theme.AppTheme;

import app.measure.FloatRange;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class CalibrationView extends View {
    public final Paint paint;

    /**
     * Only 6 is special-cased; any other value, including this default, draws a ruler chosen by
     * AppTheme.instance.unit.
     */
    public int mode = 5;

    /**
     * Null means the span is recomputed on the next draw; once set, touches move start and end in
     * view pixels.
     */
    public FloatRange range = null;
    /**
     * pointerIds, pointerXs and pointerIsStart are parallel lists: entry k is a tracked pointer
     * id, its last x and whether it drags range.start (true) or range.end, so they are added to
     * and removed from together.
     */
    public final ArrayList<Integer> pointerIds;
    public final ArrayList<Float> pointerXs;
    public final ArrayList<Boolean> pointerIsStart;

    public CalibrationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(false);

        pointerIds = new ArrayList<>();
        pointerXs = new ArrayList<>();
        pointerIsStart = new ArrayList<>();
    }

    public int getMode() {
        return mode;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centres the span on the view: e.g. width 1080 and calibrateMm 12.6 give 50 mm = 630 px,
        // so start 225 and end 855. Mode 6 uses 53.98 mm, the short side of a standard ID-1 card;
        // the inch branch uses 16 eighth-inch units, i.e. 2 in.
        if (range == null) {
            final int width = getWidth();
            if (mode == 6) {
                range = new FloatRange(0, 0);
                range.start = (width / 2f) - (53.98f * AppTheme.instance.calibrateMm / 2f);
                range.end = (width / 2f) + (53.98f * AppTheme.instance.calibrateMm / 2f);
            } else if (AppTheme.instance.unit == 1) {
                range = new FloatRange(0, 0);
                range.start = (width / 2f) - (50 * AppTheme.instance.calibrateMm / 2f);
                range.end = (width / 2f) + (50 * AppTheme.instance.calibrateMm / 2f);
            } else {
                range = new FloatRange(0, 0);
                range.start = (width / 2f) - (16 * AppTheme.instance.calibrateInch / 2f);
                range.end = (width / 2f) + (16 * AppTheme.instance.calibrateInch / 2f);
            }
        }

        // The card is a rounded rectangle from y -50, so its top corners fall outside the view,
        // down to 75*scale; its thumbs sit outside each side edge on that bottom line, which
        // onTouchEvent mirrors by shifting its hit centres.
        if (mode == 6) {
            // Draw credit card background
            float longLineHeight = 25 * AppTheme.instance.scale;
            float lineHeight = 3f * longLineHeight;
            float thumbRadius = 30f * AppTheme.instance.scale;
            String themeColor = AppTheme.instance.themeColor;
            int backgroundColor = getResources().getColor(R.color.creditCardColor);
            float strokeWidth = 3f * AppTheme.instance.scale;

            paint.setColor(backgroundColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(range.start, -50, range.end, lineHeight, 50, 50, paint);

            // Draw circle ends
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor(themeColor));
            canvas.drawCircle(range.start - thumbRadius, lineHeight, thumbRadius, paint);
            canvas.drawCircle(range.end + thumbRadius, lineHeight, thumbRadius, paint);

        } else if (AppTheme.instance.unit == 1) {
            // Draw measure
            float tickSpacing = range.length() / 50f;
            float lineStrokeWidth = AppTheme.instance.strokeWidth;
            float bigLineHeight = 25 * AppTheme.instance.scale;
            float bigSegmentHeight = bigLineHeight * 3f;
            float textHeight = 20 * AppTheme.instance.scale;
            float textMargin = 4 * AppTheme.instance.scale;
            float textSize = AppTheme.instance.textSize;
            float thumbRadius = 30f * AppTheme.instance.scale;
            String themeColor = AppTheme.instance.themeColor;
            int cutTickColor = AttrUtils.getColor(getContext(), R.attr.calibrationTickColor);

            paint.setStrokeWidth(lineStrokeWidth);
            paint.setTextSize(textSize);
            // Draws 51 ticks, one per millimetre, range.length()/50 apart (12.6 px for a 630 px
            // span), each shifted left by half the stroke so the line is centred on its position:
            // the ends in theme colour at 75*scale, every 10th (centimetre) at 25*scale, every 5th
            // at 20*scale and the rest at 15*scale.
            for (int i = 0; i <= 50; i++) {
                // Reset on every pass because the end ticks switch the paint to the theme colour.
                paint.setColor(cutTickColor);
                float startX = range.start + (tickSpacing * i) - (lineStrokeWidth / 2f);
                if (i == 0 || i == 50) {
                    paint.setColor(Color.parseColor(themeColor));
                    canvas.drawLine(startX, 0, startX, bigSegmentHeight, paint);
                } else if (i % 10 == 0) {
                    canvas.drawLine(startX, 0, startX, bigLineHeight, paint);
                } else if (i % 5 == 0) {
                    canvas.drawLine(startX, 0, startX, textHeight, paint);
                } else {
                    canvas.drawLine(startX, 0, startX, 15 * AppTheme.instance.scale, paint);
                }
            }
            paint.setColor(Color.parseColor(themeColor));
            // Labels 0 to 5 sit under the centimetre ticks, ten ticks apart; the end labels go
            // inside thumb circles centred at 75*scale + thumbRadius, and the style is set back to
            // FILL each pass because drawing a circle leaves it on STROKE.
            for (int i = 0; i <= 5; i++) {
                paint.setStyle(Paint.Style.FILL);
                float startX = range.start + (i * tickSpacing * 10) - (lineStrokeWidth / 2f);
                String cm = String.valueOf(i);
                Rect textBounds = new Rect();
                paint.getTextBounds(cm, 0, cm.length(), textBounds);
                if (i == 0 || i == 5) {
                    canvas.drawText(cm, startX - (textBounds.width() / 2f), bigSegmentHeight + textBounds.height() / 2f + thumbRadius, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(startX, bigSegmentHeight + thumbRadius, thumbRadius, paint);
                } else
                    canvas.drawText(cm, startX - (textBounds.width() / 2f), bigLineHeight + textBounds.height() + textMargin, paint);
            }
        } else {
            // Draw inch
            float tickSpacing = range.length() / 16f;
            float lineStrokeWidth = AppTheme.instance.strokeWidth;
            float bigLineHeight = 25 * AppTheme.instance.scale;
            float bigSegmentHeight = bigLineHeight * 3f;
            float textHeight = 20 * AppTheme.instance.scale;
            float textMargin = 4 * AppTheme.instance.scale;
            float textSize = AppTheme.instance.textSize;
            float thumbRadius = 30f * AppTheme.instance.scale;
            String themeColor = AppTheme.instance.themeColor;
            int cutTickColor = AttrUtils.getColor(getContext(), R.attr.calibrationTickColor);

            paint.setStrokeWidth(lineStrokeWidth);
            paint.setTextSize(textSize);
            // Same layout in eighths of an inch: 17 ticks a sixteenth of the span apart, with the
            // 1 in mark at 8 long, the half-inch marks at 4 and 12 medium and the rest short.
            for (int i = 0; i <= 16; i++) {
                paint.setColor(cutTickColor);
                float startX = range.start + (tickSpacing * i) - (lineStrokeWidth / 2f);
                if (i == 0 || i == 16) {
                    paint.setColor(Color.parseColor(themeColor));
                    canvas.drawLine(startX, 0, startX, bigSegmentHeight, paint);
                } else if (i % 8 == 0) {
                    canvas.drawLine(startX, 0, startX, bigLineHeight, paint);
                } else if (i % 4 == 0) {
                    canvas.drawLine(startX, 0, startX, textHeight, paint);
                } else {
                    canvas.drawLine(startX, 0, startX, 15 * AppTheme.instance.scale, paint);
                }
            }
            paint.setColor(Color.parseColor(themeColor));
            // Labels 0, 1 and 2 fall every eighth tick, the outer two inside the thumb circles.
            for (int i = 0; i <= 2; i++) {
                paint.setStyle(Paint.Style.FILL);
                float startX = range.start + (i * tickSpacing * 8) - (lineStrokeWidth / 2f);
                String inch = String.valueOf(i);
                Rect textBounds = new Rect();
                paint.getTextBounds(inch, 0, inch.length(), textBounds);
                if (i == 0 || i == 2) {
                    canvas.drawText(inch, startX - (textBounds.width() / 2f), bigSegmentHeight + textBounds.height() / 2f + thumbRadius, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(startX, bigSegmentHeight + thumbRadius, thumbRadius, paint);
                } else
                    canvas.drawText(inch, startX - (textBounds.width() / 2f), bigLineHeight + textBounds.height() + textMargin, paint);
            }
        }
    }

    /**
     * Dropping range discards any adjustment the user made, and invalidate schedules the draw that
     * rebuilds it for the new mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        range = null;
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float scale = AppTheme.instance.scale;
        float thumbRadius = 30f * scale;
        // Index of the pointer behind a POINTER_DOWN or POINTER_UP; for other actions these bits
        // are zero, and MOVE reads every pointer itself.
        int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final float x = event.getX(pointerIndex);
        final float y = event.getY(pointerIndex);
        // Thumb centre height in the ruler modes is bigSegmentHeight + thumbRadius, e.g. (75 + 30)
        // * 2 = 210 px at scale 2. In mode 6 the centres move up to 75*scale and outward by one
        // radius to match the card's thumbs.
        float centerY = ((((25f * scale) * 3) + thumbRadius));
        float startX = range.start;
        float endX = range.end;
        if (mode == 6) {
            startX -= thumbRadius;
            endX += thumbRadius;
            centerY -= thumbRadius;
        }
        // Squared distances compared with the squared radius avoid a square root: at scale 2 the
        // radius is 60, so a touch 50 px from a centre gives 2500 < 3600 and counts as a hit.
        float startXDistance = (x - startX) * (x - startX) + (y - centerY) * (y - centerY);
        float endXDistance = (x - endX) * (x - endX) + (y - centerY) * (y - centerY);
        float thumbDistance = thumbRadius * thumbRadius;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // The first finger is tracked only if it lands inside a thumb; when it is inside
                // both, it takes the start end.
                if (startXDistance < thumbDistance || endXDistance < thumbDistance) {
                    pointerIds.add(event.getPointerId(pointerIndex));
                    pointerXs.add(x);
                    pointerIsStart.add(startXDistance < thumbDistance);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A later finger is accepted like the first when nothing is tracked, or when one
                // finger is tracked and this one grabs the opposite thumb, so a second finger can
                // only take the end the first does not hold.
                if (pointerIds.size() == 0 && (startXDistance < thumbDistance || endXDistance < thumbDistance)) {
                    pointerIds.add(event.getPointerId(pointerIndex));
                    pointerXs.add(x);
                    pointerIsStart.add(startXDistance < thumbDistance);
                } else if (pointerIds.size() == 1 && (startXDistance < thumbDistance && !pointerIsStart.get(0) || endXDistance < thumbDistance && pointerIsStart.get(0))) {
                    pointerIds.add(event.getPointerId(pointerIndex));
                    pointerXs.add(x);
                    pointerIsStart.add(startXDistance < thumbDistance);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int pointerCount = event.getPointerCount();
                // Only horizontal motion matters: each tracked pointer moves its end by the change
                // in x since its last event.
                for (int i = 0; i < pointerCount; i++) {
                    int pointerId = event.getPointerId(i);
                    if (pointerIds.contains(pointerId)) {
                        float currentX = event.getX(i);
                        int listIndex = pointerIds.indexOf(pointerId);
                        float lastX = pointerXs.get(listIndex);
                        float deltaX = currentX - lastX;
                        // Update horizontal position
                        if (pointerIsStart.get(listIndex))
                            range.start += deltaX;
                        else range.end += deltaX;
                        pointerXs.set(listIndex, currentX);


                        // Keeps the span at least four thumb radii long by pulling back the end
                        // being dragged: with radius 60 the minimum is 240 px, so dragging the end
                        // to start + 200 sets it to start + 240.
                        if (range.length() < thumbRadius * 4) {
                            if (pointerIsStart.get(listIndex))
                                range.start = range.end - (thumbRadius * 4);
                            else range.end = range.start + (thumbRadius * 4);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerIds.contains(pointerId)) {
                    int listIndex = pointerIds.indexOf(pointerId);
                    pointerIds.remove(listIndex);
                    pointerXs.remove(listIndex);
                    pointerIsStart.remove(listIndex);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // When the last finger lifts or the gesture is cancelled, all tracking is dropped.
                pointerIds.clear();
                pointerXs.clear();
                pointerIsStart.clear();
            }
        }
        // Clamps after every event so both ruler thumbs stay inside the view: start at least one
        // radius from the left edge and end at most one radius from the right.
        if (range.start < thumbRadius)
            range.start = thumbRadius;
        if (range.end > getWidth() - thumbRadius)
            range.end = getWidth() - thumbRadius;
        invalidate();

        return true;
    }
}
