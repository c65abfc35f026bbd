package hk.com.solderia.ischool.widget.recycleview.decorations;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import hk.com.solderia.ischool.ui.R;

/**
 * Draws a divider under every row, by default the thin grey one.
 */
public class DividerItemDecoration extends FlexibleItemDecoration {

    public DividerItemDecoration(Context context) {
        this(context, R.drawable.divider);
    }

    /**
     * The divider is a drawable or a colour resource; a colour is drawn as a one-pixel line.
     */
    public DividerItemDecoration(Context context, int dividerRes) {
        super(context);
        withDivider(dividerRes);

        if (mDivider instanceof ColorDrawable) {
            GradientDrawable line = new GradientDrawable();
            line.setColor(((ColorDrawable) mDivider).getColor());
            line.setSize(1, 1);
            mDivider = line;
        }
    }
}
