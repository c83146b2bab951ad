/*
 * Draws the full ruler scale, then a selection rectangle given by rulerState.pointX and pointY,
 * clipping to it to fill it in the theme colour and redraw the scale and size readout in the
 * selection colour. Touch lets one or two fingers drag the rectangle's edges, keeping per-pointer
 * state in rulerState's five parallel lists, and lifting a finger saves the edges to Prefs under
 * keys chosen by AppTheme's mode. In mode 4 the vertical range is reset to the full height on each
 * draw. setBounds installs ranges from a caller after clamping them to the display.
 */
package com.dalrovex.ruler.widget;

import com.dalrovex.ruler.R;

import drawing.ViewHelper;

import util.AttrUtils;

import render.RulerPainter;

import theme.AppTheme;

import app.billing.Prefs;

import app.consent.ConsentController;

import app.measure.FloatRange;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class MainView extends View {
    public final Context context;
    public final Paint paint;
    public final ViewHelper helper;
    /**
     * Holds the selection ranges and the per-pointer lists; onDraw and onTouchEvent cast its
     * fields to FloatRange and ArrayList, so the constructor fills them with those types.
     */
    public final ConsentController rulerState;

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        ViewHelper viewHelper = new ViewHelper();
        viewHelper.context = context;
        helper = viewHelper;
        ConsentController state = new ConsentController();
        state.context = context;
        // Both ranges start as 0..0, an empty selection, until setBounds or a drag changes them.
        state.pointX = new FloatRange(0, 0);
        state.pointY = new FloatRange(0, 0);
        state.moveStartX = new ArrayList<>();
        state.moveStartY = new ArrayList<>();
        state.lastXs = new ArrayList<>();
        state.lastYs = new ArrayList<>();
        state.pointerIds = new ArrayList<>();
        rulerState = state;
        paint = new Paint();
        paint.setAntiAlias(true);

    }

    /**
     * Clamps only the outer limits to the display size read from the window, so context must be an
     * Activity; start is not checked against end. The given objects are stored, not copied, so
     * later drags change the caller's ranges. The right limit here is the full display width,
     * while onTouchEvent caps end at the width minus the margin.
     */
    public final void setBounds(FloatRange pointX, FloatRange pointY) {
        DisplayMetrics heightMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(heightMetrics);
        int height = heightMetrics.heightPixels;
        DisplayMetrics widthMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(widthMetrics);
        int width = widthMetrics.widthPixels;

        if (pointX.start < 0) {
            pointX.start = 0;
        }
        if (pointX.end > width) {
            pointX.end = width;
        }
        if (pointY.start < 0) {
            pointY.start = 0;
        }
        if (pointY.end > height) {
            pointY.end = height;
        }

        rulerState.pointX = pointX;
        rulerState.pointY = pointY;
        invalidate();
    }

    public FloatRange getPointX() {
        return (FloatRange) rulerState.pointX;
    }

    public FloatRange getPointY() {
        return (FloatRange) rulerState.pointY;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The first pass draws ticks in scaleTickColor and labels in the theme colour over the
        // whole canvas, then the size readout in the theme colour.
        AppTheme theme = AppTheme.instance;
        Context helperContext = helper.context;
        if (theme.unit == 1) {
            String themeColor = theme.themeColor;
            paint.setColor(AttrUtils.getColor(helperContext, R.attr.scaleTickColor));
            RulerPainter.drawMetricTicks(canvas, paint);
            paint.setColor(Color.parseColor(themeColor));
            RulerPainter.drawMetricLabels(canvas, paint);
        } else {
            String themeColor = theme.themeColor;
            paint.setColor(AttrUtils.getColor(helperContext, R.attr.scaleTickColor));
            RulerPainter.drawInchTicks(canvas, paint);
            paint.setColor(Color.parseColor(themeColor));
            RulerPainter.drawInchLabels(canvas, paint);
        }
        int unit = theme.unit;
        paint.setColor(Color.parseColor(theme.themeColor));
        rulerState.drawSize(canvas, paint);

        // save and restore bracket the clip so it does not limit later drawing; everything up to
        // restore is confined to the selection.
        canvas.save();
        // In mode 4 the vertical range is overwritten with the full canvas height on every draw,
        // so any vertical drag is undone at the next draw.
        if (theme.mode == 4) {
            FloatRange pointY = (FloatRange) rulerState.pointY;
            pointY.start = 0;
            pointY.end = canvas.getHeight();
        }
        // The rectangle is filled with the paint still set to the theme colour, then the scale and
        // readout are drawn again on top in selectionScaleColor, which shows only inside the clip.
        canvas.clipRect(((FloatRange) rulerState.pointX).start, ((FloatRange) rulerState.pointY).start, ((FloatRange) rulerState.pointX).end, ((FloatRange) rulerState.pointY).end);
        canvas.drawRect(((FloatRange) rulerState.pointX).start, ((FloatRange) rulerState.pointY).start, ((FloatRange) rulerState.pointX).end, ((FloatRange) rulerState.pointY).end, paint);
        // Redraw the scale inside the selected area in the highlight color
        Context stateContext = (Context) rulerState.context;
        if (unit == 1) {
            paint.setColor(AttrUtils.getColor(stateContext, R.attr.selectionScaleColor));
            RulerPainter.drawMetricTicks(canvas, paint);
            RulerPainter.drawMetricLabels(canvas, paint);
        } else {
            paint.setColor(AttrUtils.getColor(stateContext, R.attr.selectionScaleColor));
            RulerPainter.drawInchTicks(canvas, paint);
            RulerPainter.drawInchLabels(canvas, paint);
        }
        paint.setColor(AttrUtils.getColor(stateContext, R.attr.selectionScaleColor));
        rulerState.drawSize(canvas, paint);
        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        AppTheme theme = AppTheme.instance;
        float scale = theme.scale;
        Context stateContext = (Context) rulerState.context;
        // Space kept free at the right edge of the screen
        float rightMargin = stateContext.getResources().getInteger(R.integer.banner_height) * scale;
        // Index of the pointer behind a POINTER_DOWN or POINTER_UP; for other actions these bits
        // are zero.
        int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final float x = event.getX(pointerIndex);
        final float y = event.getY(pointerIndex);
        ArrayList<Boolean> moveStartY = (ArrayList<Boolean>) rulerState.moveStartY;
        ArrayList<Boolean> moveStartX = (ArrayList<Boolean>) rulerState.moveStartX;
        ArrayList<Float> lastYs = (ArrayList<Float>) rulerState.lastYs;
        ArrayList<Float> lastXs = (ArrayList<Float>) rulerState.lastXs;
        ArrayList<Integer> pointerIds = (ArrayList<Integer>) rulerState.pointerIds;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // The first finger picks its edges by which half of the selection it lands in: with
            // pointX 100..500 the centre is 300, so a touch at x 250 moves start and one at 350
            // moves end; the same rule picks the top or bottom edge.
            case MotionEvent.ACTION_DOWN: {
                FloatRange pointY = (FloatRange) rulerState.pointY;
                float centerY = pointY.length() / 2f + pointY.start;
                FloatRange pointX = (FloatRange) rulerState.pointX;
                float centerX = pointX.length() / 2f + pointX.start;
                pointerIds.add(event.getPointerId(pointerIndex));
                lastXs.add(x);
                lastYs.add(y);
                moveStartX.add(x < centerX);
                moveStartY.add(y < centerY);
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger is taken only while exactly one is tracked and gets the edges
                // opposite the first, so two fingers drag opposite corners; further fingers are
                // ignored.
                if (pointerIds.size() == 1) {
                    pointerIds.add(event.getPointerId(pointerIndex));
                    lastXs.add(x);
                    lastYs.add(y);
                    moveStartX.add(!moveStartX.get(0));
                    moveStartY.add(!moveStartY.get(0));
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int pointerCount = event.getPointerCount();
                // Each tracked pointer shifts its chosen x and y edges by how far it moved since
                // its last event.
                for (int i = 0; i < pointerCount; i++) {
                    int pointerId = event.getPointerId(i);
                    if (pointerIds.contains(pointerId)) {
                        float currentX = event.getX(i);
                        float currentY = event.getY(i);
                        int listIndex = pointerIds.indexOf(pointerId);
                        float deltaX = currentX - lastXs.get(listIndex);
                        float deltaY = currentY - lastYs.get(listIndex);
                        boolean movesStartX = moveStartX.get(listIndex);
                        boolean movesStartY = moveStartY.get(listIndex);
                        if (movesStartX) {
                            ((FloatRange) rulerState.pointX).start += deltaX;
                        } else {
                            ((FloatRange) rulerState.pointX).end += deltaX;
                        }
                        if (movesStartY) {
                            ((FloatRange) rulerState.pointY).start += deltaY;
                        } else {
                            ((FloatRange) rulerState.pointY).end += deltaY;
                        }
                        // Keep start before end when the handles cross
                        FloatRange pointX = (FloatRange) rulerState.pointX;
                        float startX = pointX.start;
                        float endX = pointX.end;
                        if (startX > endX) {
                            // true is passed for the horizontal range and false for the vertical
                            // one.
                            rulerState.swapEnds(startX, endX, true);
                        }
                        FloatRange pointY = (FloatRange) rulerState.pointY;
                        float startY = pointY.start;
                        float endY = pointY.end;
                        if (startY > endY) {
                            rulerState.swapEnds(startY, endY, false);
                        }
                        // Stored after the edges move so the next MOVE applies only the new
                        // motion.
                        lastXs.set(listIndex, currentX);
                        lastYs.set(listIndex, currentY);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerIds.contains(pointerId)) {
                    int listIndex = pointerIds.indexOf(pointerId);
                    // The finger is removed from all five lists at the same index, keeping them
                    // aligned, and the edges are saved: mode 4 saves only the horizontal range
                    // under the horizontal keys, any other mode saves both ranges under the both
                    // keys.
                    pointerIds.remove(listIndex);
                    lastXs.remove(listIndex);
                    lastYs.remove(listIndex);
                    moveStartX.remove(listIndex);
                    moveStartY.remove(listIndex);
                    if (theme.mode == 4) {
                        Prefs.getInstance(stateContext).set(((FloatRange) rulerState.pointX).start, "horizontal_start_x");
                        Prefs.getInstance(stateContext).set(((FloatRange) rulerState.pointX).end, "horizontal_end_x");
                    } else {
                        Prefs.getInstance(stateContext).set(((FloatRange) rulerState.pointX).start, "both_start_x");
                        Prefs.getInstance(stateContext).set(((FloatRange) rulerState.pointX).end, "both_end_x");
                        Prefs.getInstance(stateContext).set(((FloatRange) rulerState.pointY).start, "both_start_y");
                        Prefs.getInstance(stateContext).set(((FloatRange) rulerState.pointY).end, "both_end_y");
                    }
                }
                break;
            }
            // A cancelled gesture ends like a lift, so no stale pointer is kept.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // These saves run before the clamping below, so for this event the stored values
                // are the unclamped ones.
                pointerIds.clear();
                lastXs.clear();
                lastYs.clear();
                moveStartX.clear();
                moveStartY.clear();
                if (theme.mode == 4) {
                    Prefs.getInstance(stateContext).set(((FloatRange) rulerState.pointX).start, "horizontal_start_x");
                    Prefs.getInstance(stateContext).set(((FloatRange) rulerState.pointX).end, "horizontal_end_x");
                } else {
                    Prefs.getInstance(stateContext).set(((FloatRange) rulerState.pointX).start, "both_start_x");
                    Prefs.getInstance(stateContext).set(((FloatRange) rulerState.pointX).end, "both_end_x");
                    Prefs.getInstance(stateContext).set(((FloatRange) rulerState.pointY).start, "both_start_y");
                    Prefs.getInstance(stateContext).set(((FloatRange) rulerState.pointY).end, "both_end_y");
                }
            }
        }
        // Clamps after every event: x to 0..width minus rightMargin, the banner_height resource in
        // scaled units, e.g. 50 at scale 2 leaves end at most 1080 - 100 = 980 on a 1080 px view;
        // y to 0..height.
        FloatRange pointX = (FloatRange) rulerState.pointX;
        if (pointX.start < 0) {
            pointX.start = 0;
        }
        float maxEndX = width - rightMargin;
        if (pointX.end > maxEndX) {
            pointX.end = maxEndX;
        }
        FloatRange pointY = (FloatRange) rulerState.pointY;
        if (pointY.start < 0) {
            pointY.start = 0;
        }
        if (pointY.end > height) {
            pointY.end = height;
        }
        invalidate();
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

}
