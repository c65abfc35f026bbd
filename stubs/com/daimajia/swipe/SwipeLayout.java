/*
 * Stand-in for daimajia's AndroidSwipeLayout library, which can't be had: replaces its
 * SwipeLayout. The last child is the surface; a horizontal drag moves it and pulls the view added
 * for that edge out beside it (the Right view is revealed by dragging to the left). Let go past
 * half of that view, the row stays open; else it closes. Only the members the app calls.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left, Right
    }

    /**
     * The edge views are pulled out beside the surface, the one mode of this stand-in.
     */
    public enum ShowMode {
        PullOut
    }

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downOffset;
    private float offset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * A null view takes the edge's drag away.
     */
    public void addDrag(DragEdge dragEdge, View child) {
        if (child == null) {
            dragViews.remove(dragEdge);
        } else {
            dragViews.put(dragEdge, child);
        }
    }

    public void setShowMode(ShowMode showMode) {
    }

    public void close() {
        setOffset(0);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        if (!swipeEnabled) {
            close();
        }
    }

    public View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downOffset = offset;
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && swipeEnabled && !dragging) {
            float dx = Math.abs(event.getX() - downX);
            dragging = dx > touchSlop && dx > Math.abs(event.getY() - downY);
            if (dragging) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        onInterceptTouchEvent(event);
        if (dragging && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setOffset(Math.max(-width(DragEdge.Right), Math.min(width(DragEdge.Left), downOffset + event.getX() - downX)));
        } else if (dragging && event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            float width = width(offset < 0 ? DragEdge.Right : DragEdge.Left);
            setOffset(Math.abs(offset) > width / 2 ? Math.signum(offset) * width : 0);
            dragging = false;
        }
        return true;
    }

    private float width(DragEdge dragEdge) {
        View view = dragViews.get(dragEdge);
        return view == null ? 0 : view.getWidth();
    }

    /**
     * Moves the surface by the offset and keeps the edge views against its sides.
     */
    private void setOffset(float offset) {
        this.offset = offset;
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        View right = dragViews.get(DragEdge.Right);
        if (right != null) {
            right.setTranslationX(getWidth() + offset - right.getLeft());
        }
        View left = dragViews.get(DragEdge.Left);
        if (left != null) {
            left.setTranslationX(offset - left.getRight());
        }
    }
}
