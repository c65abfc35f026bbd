/*
 * Drives a bottom navigation bar with Scheduled, Unscheduled and optional Pending tabs, each with
 * a count badge whose colour follows the checked tab. Calls need a set order: isShowPending fills
 * the menu item fields, setMenuItem then sets titles and creates badges, and setBadgeCount can
 * only colour badges that already exist. itemType records the checked tab. It is set by
 * setItemType or by a tap passed to the OnItemSelectListener, and setBadgeCount uses it to choose
 * which badge is highlighted.
 */
package hk.com.solderia.ischool.ui.classschedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import hk.com.solderia.ischool.ui.R;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class ClassScheduleBottomNavigationView extends BottomNavigationView {

    public enum ItemType  {
        Scheduled,
        Unscheduled,
        Pending
    }

    public interface OnItemSelectListener {
        void onSelect(ItemType itemType);
    }

    /**
     * These stay null until isShowPending runs, and setItemType and setMenuItem skip any that are
     * null.
     */
    private MenuItem menuItemScheduled;
    private MenuItem menuItemUnscheduled;
    private MenuItem menuItemPending;

    /**
     * setMenuItem creates these; updateBadge ignores any still null.
     */
    private Badge badgeScheduled;
    private Badge badgeUnscheduled;
    private Badge badgePending;
    private OnItemSelectListener onItemSelectListener;

    /**
     * Stays null until setItemType runs or a handled tap arrives; setBadgeCount compares against
     * it to pick the highlighted badge.
     */
    private ItemType itemType;

    public ClassScheduleBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateMenu(R.menu.class_schedule_bottom_nav_menu);
    }

    /**
     * When hidden, the pending item is removed from the menu and menuItemPending keeps its earlier
     * value, null if never set, so later pending calls do nothing.
     */
    public void isShowPending(boolean isShow) {
        Menu menu = getMenu();
        if (isShow) {
            menuItemPending = menu.findItem(R.id.menu_item_pending);
        } else {
            getMenu().removeItem(R.id.menu_item_pending);
        }

        menuItemScheduled = menu.findItem(R.id.menu_item_scheduled);
        menuItemUnscheduled = menu.findItem(R.id.menu_item_unscheduled);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
        // Returning true lets the bar mark the tapped item as selected. With no listener or an
        // unknown id it returns false, so the tap is not shown as a selection and itemType is
        // unchanged.
        setOnItemSelectedListener(item -> {

            ItemType selectItemType = null;

            int itemId = item.getItemId();
            if (itemId == R.id.menu_item_scheduled) {
                selectItemType = ItemType.Scheduled;
            } else if (itemId == R.id.menu_item_unscheduled) {
                selectItemType = ItemType.Unscheduled;
            } else if (itemId == R.id.menu_item_pending) {
                selectItemType = ItemType.Pending;
            }

            if (selectItemType != null && this.onItemSelectListener != null) {
                itemType = selectItemType;
                this.onItemSelectListener.onSelect(selectItemType);
                return true;
            }

            return false;
        });
    }

    /**
     * itemType must not be null, because a switch on a null enum throws NullPointerException.
     */
    public void setItemType(ItemType itemType) {
        this.itemType = itemType;

        MenuItem menuItem = null;
        switch (itemType) {
            case Scheduled:
                menuItem = menuItemScheduled;
                break;
            case Unscheduled:
                menuItem = menuItemUnscheduled;
                break;
            case Pending:
                menuItem = menuItemPending;
                break;
        }

        if (menuItem != null) {
            menuItem.setChecked(true);
        }
    }

    public ItemType getItemType() {
        return itemType;
    }

    /**
     * Call after isShowPending. findViewById locates the tab view carrying that menu id, and the
     * badge is bound to that view.
     */
    public void setMenuItem(String titleScheduled, String titleUnscheduled, String titlePending) {
        if (menuItemScheduled != null) {
            menuItemScheduled.setTitle(titleScheduled);
            badgeScheduled = initBadgeView(findViewById(R.id.menu_item_scheduled));
        }

        if (menuItemUnscheduled != null) {
            menuItemUnscheduled.setTitle(titleUnscheduled);
            badgeUnscheduled = initBadgeView(findViewById(R.id.menu_item_unscheduled));
        }

        if (menuItemPending != null) {
            menuItemPending.setTitle(titlePending);
            badgePending = initBadgeView(findViewById(R.id.menu_item_pending));
        }
    }

    /**
     * Example: with Pending checked, setBadgeCount(3, 0, 5) sets "3" and "0" in the badge colour
     * and "5" in badge_checked.
     */
    public void setBadgeCount(int scheduled, int unscheduled, int pending) {
        updateBadge(badgeScheduled, itemType == ItemType.Scheduled, scheduled);
        updateBadge(badgeUnscheduled, itemType == ItemType.Unscheduled, unscheduled);
        updateBadge(badgePending, itemType == ItemType.Pending, pending);
    }

    /**
     * A transparent background and no shadow leave only coloured text, placed at the vertical
     * centre of the tab's end edge.
     */
    private Badge initBadgeView(View targetView) {
        Context context = getContext();
        return new QBadgeView(context)
                .bindTarget(targetView)
                .setShowShadow(false)
                .setBadgeBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.badge))
                .setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    }

    private void updateBadge(Badge badge, boolean isChecked, int value) {
        if (badge != null) {
            badge.setBadgeTextColor(ContextCompat.getColor(getContext(), isChecked ? R.color.badge_checked : R.color.badge))
                    .setBadgeText(String.valueOf(value));
        }
    }
}
