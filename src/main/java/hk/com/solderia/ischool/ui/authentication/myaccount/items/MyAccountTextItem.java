/*
 * A tappable account row in the FlexibleAdapter list that belongs to a MyAccountHeaderItem, given
 * at construction or replaced later through setHeader. Binding writes the title into the txt_title
 * view and installs a click handler that passes this row's SelectItem to the listener. Rows
 * compare equal only when they hold the same SelectItem object, so the adapter treats such rows as
 * one item whatever their titles or headers.
 */
package hk.com.solderia.ischool.ui.authentication.myaccount.items;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.authentication.myaccount.MyAccountView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * An account row in the group of its header. A tap reports the row's SelectItem to the listener.
 */
public class MyAccountTextItem extends FlexibleItem<MyAccountTextItem.MyAccountTextItemViewHolder>
        implements ISectionable<MyAccountTextItem.MyAccountTextItemViewHolder, MyAccountHeaderItem> {

    /**
     * Not final, because setHeader can move the row under another header after construction.
     */
    private MyAccountHeaderItem header;
    private final String title;
    private final MyAccountView.Listener listener;
    private final MyAccountView.SelectItem selectItem;

    public MyAccountTextItem(MyAccountHeaderItem header, String title, MyAccountView.Listener listener, MyAccountView.SelectItem selectItem) {
        this.header = header;
        this.title = title;
        this.listener = listener;
        this.selectItem = selectItem;
    }

    @Override
    public MyAccountHeaderItem getHeader() {
        return header;
    }

    @Override
    public void setHeader(MyAccountHeaderItem header) {
        this.header = header;
    }

    @Override
    public boolean equals(Object o) {
        // Compared with ==, not equals. Header, title and listener play no part in the comparison.
        return o instanceof MyAccountTextItem && selectItem == ((MyAccountTextItem) o).selectItem;
    }

    @Override
    public int hashCode() {
        // Throws a NullPointerException if selectItem is null. Rows equal under == share the same
        // selectItem object, so they also get the same hash.
        return selectItem.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.my_account_text_item;
    }

    @Override
    public MyAccountTextItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MyAccountTextItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MyAccountTextItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        holder.txtTitle.setText(title);
        // Set again on every bind because holders are reused. Without this, a recycled holder
        // would report the previous row's SelectItem.
        holder.itemView.setOnClickListener(v -> listener.onSelectItem(selectItem));
    }

    static class MyAccountTextItemViewHolder extends FlexibleItemViewHolder {
        final TextView txtTitle;

        MyAccountTextItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            txtTitle = view.findViewById(R.id.txt_title);
        }
    }
}
