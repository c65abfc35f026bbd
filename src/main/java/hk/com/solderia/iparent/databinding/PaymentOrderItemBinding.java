/*
 * Binds the payment_order_item layout for one order row: a LinearLayout root with an avatar, a
 * title, three description lines, an amount and a selection image. inflate inflates the layout
 * unattached and optionally adds the root to parent. bind then resolves the seven children in a
 * fixed order and throws a NullPointerException naming the first missing id.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class PaymentOrderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView orderAmt;

    @NonNull
    public final iSchoolImageAvatarView orderAvatar;

    @NonNull
    public final AppCompatTextView orderDesc1;

    @NonNull
    public final AppCompatTextView orderDesc2;

    @NonNull
    public final AppCompatTextView orderDesc3;

    @NonNull
    public final AppCompatImageView orderSelected;

    @NonNull
    public final AppCompatTextView orderTitle;

    private PaymentOrderItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView orderAmt,
            @NonNull iSchoolImageAvatarView orderAvatar, @NonNull AppCompatTextView orderDesc1,
            @NonNull AppCompatTextView orderDesc2, @NonNull AppCompatTextView orderDesc3,
            @NonNull AppCompatImageView orderSelected, @NonNull AppCompatTextView orderTitle) {
        this.rootView = rootView;
        this.orderAmt = orderAmt;
        this.orderAvatar = orderAvatar;
        this.orderDesc1 = orderDesc1;
        this.orderDesc2 = orderDesc2;
        this.orderDesc3 = orderDesc3;
        this.orderSelected = orderSelected;
        this.orderTitle = orderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is passed, so the inflater returns the row's
        // own root and uses parent only for layout params. When attachToParent is true, the root
        // is added afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.payment_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentOrderItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: amount, avatar, the three descriptions, the selection image,
        // then the title. Since each lookup sets id before searching, a layout missing both
        // order_desc2 and order_title reports only order_desc2.
        missingId: {
            id = R.id.order_amt;
            AppCompatTextView orderAmt = ViewBindings.findChildViewById(rootView, id);
            if (orderAmt == null) {
                break missingId;
            }

            id = R.id.order_avatar;
            iSchoolImageAvatarView orderAvatar = ViewBindings.findChildViewById(rootView, id);
            if (orderAvatar == null) {
                break missingId;
            }

            id = R.id.order_desc1;
            AppCompatTextView orderDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (orderDesc1 == null) {
                break missingId;
            }

            id = R.id.order_desc2;
            AppCompatTextView orderDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (orderDesc2 == null) {
                break missingId;
            }

            id = R.id.order_desc3;
            AppCompatTextView orderDesc3 = ViewBindings.findChildViewById(rootView, id);
            if (orderDesc3 == null) {
                break missingId;
            }

            id = R.id.order_selected;
            // orderSelected is an image view, found by id like the text views. If the view under
            // that id were of a different type, the assignment would throw a ClassCastException
            // instead of reaching the missing-id path.
            AppCompatImageView orderSelected = ViewBindings.findChildViewById(rootView, id);
            if (orderSelected == null) {
                break missingId;
            }

            id = R.id.order_title;
            AppCompatTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderTitle == null) {
                break missingId;
            }

            // The root cast requires the row's top-level view to be a LinearLayout. Each field
            // keeps the exact view that was found, so later changes made through the binding act
            // on the live row.
            return new PaymentOrderItemBinding((LinearLayout) rootView, orderAmt, orderAvatar, orderDesc1, orderDesc2,
                    orderDesc3, orderSelected, orderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
