package hk.com.solderia.ischool.widget.adapter;

import android.content.Context;

import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

/**
 * Divider of the notification centre: rows are divided, a gap follows each section, and the
 * last row has no divider.
 */
public class NotificationCenterDividerItemDecoration extends DividerItemDecoration {

    private static final int SECTION_GAP_DP = 8;

    public NotificationCenterDividerItemDecoration(Context context) {
        super(context);
        withDrawDividerOnLastItem(false);
        withSectionGapOffset(SECTION_GAP_DP);
    }
}
