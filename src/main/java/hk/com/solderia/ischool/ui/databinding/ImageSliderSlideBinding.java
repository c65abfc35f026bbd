/*
 * Gives typed access to the image_slider_slide layout: a LinearLayout root with an AttachmentView
 * and three TextViews. Either inflate method produces the root and hands it to bind. bind finds
 * the four children in order, attachment_view first and txt_desc last, and builds the binding only
 * when all of them are present.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.attachment.AttachmentView;

public final class ImageSliderSlideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AttachmentView attachmentView;

    @NonNull
    public final TextView txtCenter;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDesc;

    private ImageSliderSlideBinding(@NonNull LinearLayout rootView, @NonNull AttachmentView attachmentView,
                                    @NonNull TextView txtCenter, @NonNull TextView txtDate, @NonNull TextView txtDesc) {
        this.rootView = rootView;
        this.attachmentView = attachmentView;
        this.txtCenter = txtCenter;
        this.txtDate = txtDate;
        this.txtDesc = txtDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSliderSlideBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and built
        // without a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSliderSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate returning the slide root rather than parent; the optional
        // addView then requires parent to be non-null.
        View root = inflater.inflate(R.layout.image_slider_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSliderSlideBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup: if attachment_view and txt_center are found but txt_date
        // is not, the break leaves id as R.id.txt_date, and only that id appears in the
        // NullPointerException message.
        missingId: {
            id = R.id.attachment_view;
            AttachmentView attachmentView = ViewBindings.findChildViewById(rootView, id);
            if (attachmentView == null) {
                break missingId;
            }

            id = R.id.txt_center;
            TextView txtCenter = ViewBindings.findChildViewById(rootView, id);
            if (txtCenter == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_desc;
            TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            return new ImageSliderSlideBinding((LinearLayout) rootView, attachmentView, txtCenter, txtDate, txtDesc);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
