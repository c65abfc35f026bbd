/*
 * Draws two concentric rings of pie wedges with a hole in the middle. The outer ring spans radius
 * r down to 2r/3 and shows timeSlots. The inner ring spans 2r/3 down to r/3 and shows timeSlots2,
 * and the centre disc of radius r/3 is painted in the hole color. Each ring is drawn in its own
 * offscreen layer, where a CLEAR-mode circle punches out the middle before the layer is merged
 * back, so the erase touches only that ring. Colors and slot lists are fixed at construction.
 */
package hk.com.solderia.ischool.widget.timeslot;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeSlotDrawable extends Drawable {
    private final static Logger LOGGER = LoggerFactory.getLogger(TimeSlotDrawable.class);
    private final boolean isShowLabel;
    private final int baseColor;
    private final int base2Color;
    private final int arcColor;
    private final int arc2Color;
    private final int holeColor;
    private final List<TimeSlot> timeSlots;
    private final List<TimeSlot> timeSlots2;

    /**
     * Scratch objects reused on every draw, so drawing allocates none of them.
     */
    private Rect bounds;
    private RectF boundRectF;
    private RectF arcRectF;
    private RectF arc2RectF;
    private Paint basePaint;
    private Paint arcPaint;
    private Paint arc2Paint;
    private Paint holePaint;
    private Xfermode clearHoleXfermode;
    private Xfermode holeXfermode;

    public TimeSlotDrawable(boolean isShowLabel,
                            @ColorInt int baseColor, @ColorInt int base2Color,
                            @ColorInt int arcColor, @ColorInt int arc2Color, @ColorInt int holeColor,
                            List<TimeSlot> timeSlots, List<TimeSlot> timeSlots2) {
        this.isShowLabel = isShowLabel;
        this.baseColor = baseColor;
        this.base2Color = base2Color;
        this.arcColor = arcColor;
        this.arc2Color = arc2Color;
        this.holeColor = holeColor;
        this.timeSlots = timeSlots;
        this.timeSlots2 = timeSlots2;

        init();
    }

    private void init() {
        bounds = new Rect();
        boundRectF = new RectF();
        arcRectF = new RectF();
        arc2RectF = new RectF();

        basePaint = new Paint();
        basePaint.setAntiAlias(true);
        basePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        basePaint.setColor(baseColor);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        arcPaint.setColor(arcColor);

        arc2Paint = new Paint();
        arc2Paint.setAntiAlias(true);
        arc2Paint.setStyle(Paint.Style.FILL_AND_STROKE);
        arc2Paint.setColor(arcColor);

        holePaint = new Paint();
        holePaint.setAntiAlias(true);
        holePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(holeColor);

        // CLEAR erases the layer's pixels under the shape; SRC_OVER blends normally.
        clearHoleXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        holeXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The geometry comes from the canvas clip, not from getBounds.
        canvas.getClipBounds(bounds);
        float x = bounds.centerX();
        float y = bounds.centerY();
        // With labels, the outer radius is 75% of half the width, which leaves a margin; without
        // labels it is half the width, divided as ints before widening. Example: a width of 200
        // gives r 75 and inner radii 25 and 50 with labels, or 100, about 33.3 and 66.7 without.
        float radius = isShowLabel ? bounds.width() * 0.75f / 2 : bounds.width() / 2;
        float miniRadius = radius / 3;
        float miniRadius2 = 2 * miniRadius;

        boundRectF.set(bounds);

        basePaint.setColor(baseColor);
        // An offscreen layer at full alpha, so the clear below erases only this ring's pixels and
        // not what the canvas already holds.
        int layerId = canvas.saveLayerAlpha(boundRectF, 255, Canvas.ALL_SAVE_FLAG);
        canvas.drawCircle(x, y, radius, basePaint);

        // A square of side 2r centred on half the width and height: for 200x200 and r 75 it runs
        // from 25,25 to 175,175.
        arcRectF.set((bounds.width() - 2 * radius) / 2, (bounds.height() - 2 * radius) / 2,
                (bounds.width() - 2 * radius) / 2 + 2 * radius, (bounds.height() - 2 * radius) / 2 + 2 * radius);

        arcPaint.setColor(arcColor);
        for (TimeSlot timeSlot : timeSlots) {
            TimeSlot.Arc arc = timeSlot.getArc();
            LOGGER.debug("TimeSlot Time[{}-{}] Angle[{}-{}]", String.format(Locale.US, "%d:%d", timeSlot.getStartHour(), timeSlot.getStartMinute()),
                    String.format(Locale.US, "%d:%d", timeSlot.getEndHour(), timeSlot.getEndMinute()),
                    arc.getStartAngle(), arc.getSweepAngle());
            // Canvas puts 0 degrees at three o'clock, so subtracting 90 makes a slot angle of 0
            // start at twelve; useCenter true draws filled wedges.
            canvas.drawArc(arcRectF, arc.getStartAngle() - 90, arc.getSweepAngle(), true, arcPaint);
        }

        // Clearing the disc of radius 2r/3 leaves only the outer ring; the mode is reset so later
        // base-paint draws blend normally.
        basePaint.setXfermode(clearHoleXfermode);
        basePaint.setColor(baseColor);
        canvas.drawCircle(x, y, miniRadius2, basePaint);
        basePaint.setXfermode(null);

        // Merges the first ring onto the canvas.
        canvas.restoreToCount(layerId);

        basePaint.setColor(base2Color);
        layerId = canvas.saveLayerAlpha(boundRectF, 255, Canvas.ALL_SAVE_FLAG);
        // The second layer holds the inner ring on the base2 color and is cleared below to radius
        // r/3.
        canvas.drawCircle(x, y, miniRadius2, basePaint);

        arc2RectF.set((bounds.width() - 2 * miniRadius2) / 2, (bounds.height() - 2 * miniRadius2) / 2,
                (bounds.width() - 2 * miniRadius2) / 2 + 2 * miniRadius2, (bounds.height() - 2 * miniRadius2) / 2 + 2 * miniRadius2);

        arc2Paint.setColor(arc2Color);
        for (TimeSlot timeSlot : timeSlots2) {
            TimeSlot.Arc arc = timeSlot.getArc();
            LOGGER.debug("TimeSlot Time[{}-{}] Angle[{}-{}]", String.format(Locale.US, "%d:%d", timeSlot.getStartHour(), timeSlot.getStartMinute()),
                    String.format(Locale.US, "%d:%d", timeSlot.getEndHour(), timeSlot.getEndMinute()),
                    arc.getStartAngle(), arc.getSweepAngle());
            canvas.drawArc(arc2RectF, arc.getStartAngle() - 90, arc.getSweepAngle(), true, arc2Paint);
        }

        basePaint.setXfermode(clearHoleXfermode);
        basePaint.setColor(baseColor);
        canvas.drawCircle(x, y, miniRadius, basePaint);
        basePaint.setXfermode(null);

        canvas.restoreToCount(layerId);

        holePaint.setColor(holeColor);
        holePaint.setXfermode(holeXfermode);
        // Drawn on the canvas itself with SRC_OVER, so a translucent hole color blends with
        // whatever lies under the empty centre of both rings.
        canvas.drawCircle(x, y, miniRadius, holePaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reports TRANSPARENT, since pixels outside the outer circle are left undrawn.
        return PixelFormat.TRANSPARENT;
    }
}
