/*
 * Draws a centred row of page dots over the bottom of a horizontal RecyclerView, one dot per
 * adapter item, with the first visible item's dot marked active. getItemOffsets gives every item a
 * bottom inset of indicatorHeight, and onDrawOver paints the dots after the children are drawn,
 * centred vertically in a strip of that same height at the bottom of the parent.
 */
package hk.com.solderia.ischool.widget.imageslider.decorations;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of dots over the bottom of a horizontal pager, one per page; the dot of the page shown is
 * filled white, the others are grey.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private static final int COLOR_ACTIVE = 0xFFFFFFFF;
    /**
     * ARGB white with alpha 0x66 out of 0xFF, which is about 40% opacity.
     */
    private static final int COLOR_INACTIVE = 0x66FFFFFF;

    /**
     * Sizes are given in dp and turned into pixels with the system density; at density 2 a dot has
     * a 6 px radius and dot centres are 16 px apart.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final float indicatorHeight = 16 * density;
    private final float radius = 3 * density;
    private final float spacing = 8 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        // A single page, an empty adapter or no adapter gets no dots.
        if (itemCount < 2) {
            return;
        }

        // The spacing runs from one dot centre to the next, so the row spans (itemCount - 1)
        // spacings; for 3 items at spacing 16 px that is 32 px, and a 1080 px wide parent gives
        // startX 524 and centres at 524, 540 and 556.
        float totalWidth = (itemCount - 1) * spacing;
        float startX = (parent.getWidth() - totalWidth) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;

        // The layout manager must be a LinearLayoutManager or this cast throws; while a swipe is
        // under way the first visible item is the page sliding out to the left.
        int active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == active ? COLOR_ACTIVE : COLOR_INACTIVE);
            canvas.drawCircle(startX + i * spacing, y, radius, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The inset is the strip height truncated to whole pixels.
        outRect.bottom = (int) indicatorHeight;
    }
}
