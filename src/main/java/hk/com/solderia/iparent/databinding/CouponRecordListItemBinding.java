/*
 * Wraps the coupon record list item layout, whose root view is itself a CouponRecordView, so
 * callers get that view already typed. The binding holds no child views, and both inflate methods
 * end in bind, which only casts the given view.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.sales.views.CouponRecordView;

public final class CouponRecordListItemBinding implements ViewBinding {
    @NonNull
    private final CouponRecordView rootView;

    private CouponRecordListItemBinding(@NonNull CouponRecordView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CouponRecordView getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand, so the root is always
        // the new view. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.coupon_record_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponRecordListItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a CouponRecordView throws ClassCastException here.
        return new CouponRecordListItemBinding((CouponRecordView) rootView);
    }
}
