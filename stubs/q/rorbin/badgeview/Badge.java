/*
 * Stand-in for the BadgeView library (q.rorbin.badgeview), which can't be had: replaces its Badge
 * interface, a count badge shown on a target view. Only the members the app calls; QBadgeView
 * implements it.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View targetView);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeText(String text);
}
