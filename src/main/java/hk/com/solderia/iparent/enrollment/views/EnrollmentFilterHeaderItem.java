/*
 * Header item for the enrollment filter list that shows only its title. It uses a framework
 * one-line layout. Headers with equal titles count as the same item, so the adapter can match them
 * up again when the list is rebuilt.
 */
package hk.com.solderia.iparent.enrollment.views;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * Section title of the enrollment filter, "Student" or "Subject".
 */
public class EnrollmentFilterHeaderItem extends AbstractHeaderItem<EnrollmentFilterHeaderItem.HeaderViewHolder> {

    private final String title;

    public EnrollmentFilterHeaderItem(String title) {
        this.title = title;
    }

    /**
     * Equality and hashCode rest on the title alone, so the title must be non-null, or both throw
     * NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof EnrollmentFilterHeaderItem && title.equals(((EnrollmentFilterHeaderItem) o).title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public int getLayoutRes() {
        // The root of this framework layout is a single TextView, which is why bindViewHolder
        // casts itemView directly.
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderViewHolder holder, int position, List<Object> payloads) {
        ((TextView) holder.itemView).setText(title);
    }

    /**
     * Needs no fields of its own; binding writes straight into itemView.
     */
    static class HeaderViewHolder extends FlexibleViewHolder {

        HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }
    }
}
