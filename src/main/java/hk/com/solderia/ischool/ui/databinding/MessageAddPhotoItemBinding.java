/*
 * Gives typed access to the message_add_photo_item layout: a FrameLayout root with an
 * AttachmentView and an ImageView under img_message_del. The inflate methods create a standalone
 * root and pass it to bind, which must find both children before the binding exists.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.attachment.AttachmentView;

public final class MessageAddPhotoItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AttachmentView attachmentView;

    @NonNull
    public final ImageView imgMessageDel;

    private MessageAddPhotoItemBinding(@NonNull FrameLayout rootView, @NonNull AttachmentView attachmentView,
                                       @NonNull ImageView imgMessageDel) {
        this.rootView = rootView;
        this.attachmentView = attachmentView;
        this.imgMessageDel = imgMessageDel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageAddPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageAddPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item's own root; parent, when given, only
        // shapes its layout params, and addView below needs it non-null.
        View root = inflater.inflate(R.layout.message_add_photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageAddPhotoItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run attachment_view then img_message_del; id holds whichever was last tried, so
        // if only img_message_del is absent, the message names it.
        missingId: {
            id = R.id.attachment_view;
            AttachmentView attachmentView = ViewBindings.findChildViewById(rootView, id);
            if (attachmentView == null) {
                break missingId;
            }

            id = R.id.img_message_del;
            ImageView imgMessageDel = ViewBindings.findChildViewById(rootView, id);
            if (imgMessageDel == null) {
                break missingId;
            }

            // rootView must be a FrameLayout or this cast throws ClassCastException.
            return new MessageAddPhotoItemBinding((FrameLayout) rootView, attachmentView, imgMessageDel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
