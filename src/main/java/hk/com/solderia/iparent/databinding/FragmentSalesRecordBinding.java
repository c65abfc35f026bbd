/*
 * Binds the fragment_sales_record layout, whose root is itself a SwipeRefreshLayout wrapping a
 * sales record list and an empty-state view. inflate inflates the layout unattached, optionally
 * adds the root to parent, and calls bind. bind checks only the two children, and the refresh
 * field is the root view itself, so getRoot and salesRecordRefresh return the same object.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.databinding.EmptyViewBinding;

public final class FragmentSalesRecordBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final EmptyViewBinding empty;

    @NonNull
    public final RecyclerView salesRecordList;

    @NonNull
    public final SwipeRefreshLayout salesRecordRefresh;

    private FragmentSalesRecordBinding(@NonNull SwipeRefreshLayout rootView, @NonNull EmptyViewBinding empty,
            @NonNull RecyclerView salesRecordList, @NonNull SwipeRefreshLayout salesRecordRefresh) {
        this.rootView = rootView;
        this.empty = empty;
        this.salesRecordList = salesRecordList;
        this.salesRecordRefresh = salesRecordRefresh;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSalesRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSalesRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sales_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSalesRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = android.R.id.empty;
            // The empty-state view is found by the platform id android.R.id.empty and, after the
            // null check, wrapped in its own EmptyViewBinding.
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

            id = R.id.sales_record_list;
            RecyclerView salesRecordList = ViewBindings.findChildViewById(rootView, id);
            if (salesRecordList == null) {
                break missingId;
            }

            // No lookup is needed for the refresh layout because it is the root, so it can never
            // take the missing-id path. A root of another type fails the cast with a
            // ClassCastException instead.
            SwipeRefreshLayout salesRecordRefresh = (SwipeRefreshLayout) rootView;

            return new FragmentSalesRecordBinding((SwipeRefreshLayout) rootView, binding_empty, salesRecordList, salesRecordRefresh);
        }
        // id still holds the last id tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
