/*
 * A header row of the flexible list that shows one title string in the payment_order_header
 * layout, whose root view is the title's TextView.
 */
package hk.com.solderia.iparent.payment.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * The title row of a section of payment rows, such as "Enrollment" or "Sales".
 */
public class OrderHeaderItem extends AbstractHeaderItem<OrderHeaderItem.OrderHeaderItemViewHolder> {

    private final String title;

    public OrderHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.payment_order_header;
    }

    @Override
    public OrderHeaderItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new OrderHeaderItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, OrderHeaderItemViewHolder holder, int position, List<Object> payloads) {
        holder.title.setText(title);
    }

    @Override
    public boolean equals(Object o) {
        // Headers are equal when their titles are, and two null titles count as equal. A rebuilt
        // header with the same title therefore matches the old one in the adapter.
        return o instanceof OrderHeaderItem && TextUtils.equals(title, ((OrderHeaderItem) o).title);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null title hashes to 0, and any other title hashes to the title's own
        // hash.
        return title == null ? 0 : title.hashCode();
    }

    static class OrderHeaderItemViewHolder extends FlexibleItemViewHolder {
        private final TextView title;

        OrderHeaderItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            // The cast requires the layout's root view to be a TextView; any other root fails here
            // with a ClassCastException.
            title = (TextView) view;
        }
    }
}
