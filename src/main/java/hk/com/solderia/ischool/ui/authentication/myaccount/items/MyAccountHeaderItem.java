/*
 * A header item for the FlexibleAdapter list of account rows. It shows the my_account_header_item
 * layout, cannot be selected, and its holder keeps no views of its own. MyAccountTextItem rows
 * refer to an instance of this class as their header, and because equality is by identity, rows
 * share a group only when they hold the very same header object.
 */
package hk.com.solderia.ischool.ui.authentication.myaccount.items;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

/**
 * The gap above a group of account rows. Each instance starts its own group.
 */
public class MyAccountHeaderItem extends FlexibleItem<MyAccountHeaderItem.MyAccountHeaderItemViewHolder>
        implements IHeader<MyAccountHeaderItem.MyAccountHeaderItemViewHolder> {

    public MyAccountHeaderItem() {
        setSelectable(false);
    }

    @Override
    public boolean equals(Object o) {
        // Identity equality: two headers are equal only if they are the same object, so two new
        // headers with identical content still start separate groups. hashCode follows the same
        // rule through identityHashCode.
        return this == o;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.my_account_header_item;
    }

    @Override
    public MyAccountHeaderItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MyAccountHeaderItemViewHolder(view, adapter);
    }

    static class MyAccountHeaderItemViewHolder extends FlexibleItemViewHolder {
        MyAccountHeaderItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }
    }
}
