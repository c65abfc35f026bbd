/*
 * Robolectric test that draws a TimeClockCircle with two identical outer slots and one inner slot.
 * It then reads the arcs recorded by the legacy canvas shadow and the text of the two labels.
 */
package hk.com.solderia.ischool.widget.timeslot;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import hk.com.solderia.ischool.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeClockCircleTest {

    @Test
    public void timeSlotsBecomeArcsOfTheRightAngles() {
        TimeClockCircle clock = new TimeClockCircle(ApplicationProvider.getApplicationContext(), null);
        clock.setTimeSlots(TimeSlot.create("06:00-09:00, 06:00-09:00"), TimeSlot.create("12:00-13:30"), "%@1h", "%@1m");
        // Measures and lays out at 400 by 400 so the view has a size before it draws.
        clock.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        clock.layout(0, 0, 400, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        clock.draw(canvas);

        // The repeated slot is drawn once; angles are on a 24-hour dial turned so 00:00 is at the top.
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        assertEquals(2, shadow.getArcPaintHistoryCount());
        ShadowCanvas.ArcPaintHistoryEvent outer = shadow.getDrawnArc(0);
        // A 24-hour dial gives 15 degrees an hour, less 90 because canvas angle 0 points right. So
        // 06:00 starts at 6×15−90 = 0 and three hours sweep 45, while 12:00 starts at 180−90 = 90
        // and 1.5 hours sweep 22.5.
        assertEquals(0f, outer.startAngle, 0.001f);
        assertEquals(45f, outer.sweepAngle, 0.001f);
        ShadowCanvas.ArcPaintHistoryEvent inner = shadow.getDrawnArc(1);
        assertEquals(90f, inner.startAngle, 0.001f);
        assertEquals(22.5f, inner.sweepAngle, 0.001f);
        // Expects 3 hours and 0 minutes, which matches the outer slot counted once, not twice and
        // not the inner slot's 1.5 hours.
        assertEquals("3h", ((TextView) clock.findViewById(R.id.hour_label)).getText().toString());
        assertEquals("0m", ((TextView) clock.findViewById(R.id.minute_label)).getText().toString());
    }
}
