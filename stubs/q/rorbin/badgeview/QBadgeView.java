/*
 * Stand-in for the BadgeView library (q.rorbin.badgeview), which can't be had: replaces its
 * QBadgeView, the badge text drawn over its target view. The target must be a FrameLayout (a
 * bottom navigation item is one); the badge sits in it at the badge gravity. Only the members the
 * app calls.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {

    private final GradientDrawable background = new GradientDrawable();

    public QBadgeView(Context context) {
        super(context);
        background.setCornerRadius(Float.MAX_VALUE);
        setBackground(background);
    }

    @Override
    public Badge bindTarget(View targetView) {
        ((ViewGroup) targetView).addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        setShadowLayer(showShadow ? 2 : 0, 0, 1, Color.GRAY);
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        setTextColor(color);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
        requestLayout();
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        setText(text);
        return this;
    }
}
