/*
 * Binds the fragment_payment_recycler_view layout: a LinearLayout root with a RecyclerView list, a
 * SwipeRefreshLayout, an empty-state view, a footer layout, order description and price texts, and
 * a confirm button. inflate inflates the layout unattached, optionally adds the root to parent,
 * and hands the root to bind. bind resolves seven children in a fixed order, two of them by
 * platform ids, and wraps the empty view in its own binding. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.databinding.EmptyViewBinding;

public final class FragmentPaymentRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton buttonConfirm;

    @NonNull
    public final EmptyViewBinding empty;

    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView orderDesc;

    @NonNull
    public final AppCompatTextView orderPrice;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    private FragmentPaymentRecyclerViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttonConfirm,
            @NonNull EmptyViewBinding empty, @NonNull LinearLayout layoutFooter, @NonNull RecyclerView list,
            @NonNull AppCompatTextView orderDesc, @NonNull AppCompatTextView orderPrice, @NonNull SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.buttonConfirm = buttonConfirm;
        this.empty = empty;
        this.layoutFooter = layoutFooter;
        this.list = list;
        this.orderDesc = orderDesc;
        this.orderPrice = orderPrice;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root for bind. Parent, when
        // given, only supplies layout params, and attaching is a separate step that needs parent
        // to be non-null.
        View root = inflater.inflate(R.layout.fragment_payment_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_confirm;
            AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            // The empty-state view uses the platform id android.R.id.empty, not an app resource.
            // It is fetched as a plain View and, once known to exist, wrapped by
            // EmptyViewBinding.bind, so the field exposes the included layout's own views.
            id = android.R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

            id = R.id.layout_footer;
            LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            // The list is likewise found by the platform id android.R.id.list. If that child
            // exists but is not a RecyclerView, the assignment fails with a ClassCastException
            // rather than taking the missing-id path.
            id = android.R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.order_desc;
            AppCompatTextView orderDesc = ViewBindings.findChildViewById(rootView, id);
            if (orderDesc == null) {
                break missingId;
            }

            id = R.id.order_price;
            AppCompatTextView orderPrice = ViewBindings.findChildViewById(rootView, id);
            if (orderPrice == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            return new FragmentPaymentRecyclerViewBinding((LinearLayout) rootView, buttonConfirm, binding_empty, layoutFooter, list,
                    orderDesc, orderPrice, swipeLayout);
        }
        // This point is only reached through a break, so id names a missing view. getResourceName
        // also resolves platform ids, which puts the android package in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
