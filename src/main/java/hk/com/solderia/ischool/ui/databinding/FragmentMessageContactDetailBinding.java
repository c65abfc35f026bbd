/*
 * Gives typed access to the views of the fragment_message_contact_detail layout: a LinearLayout
 * root with an empty-state child, a MessageEditor and a RecyclerView. Both inflate methods end in
 * bind, which is the only place an instance is built, so every field has been found and is
 * non-null before the private constructor runs.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.message.MessageEditor;

public final class FragmentMessageContactDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyViewBinding empty;

    @NonNull
    public final MessageEditor messageEditor;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentMessageContactDetailBinding(@NonNull LinearLayout rootView, @NonNull EmptyViewBinding empty,
                                                @NonNull MessageEditor messageEditor, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.empty = empty;
        this.messageEditor = messageEditor;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageContactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only lends layout params and the returned
        // view is the layout's own root; attaching happens below. With attachToParent true, a null
        // parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_message_contact_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageContactDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id on the first view not found; if
        // message_editor is absent, id holds R.id.message_editor and the message names it.
        missingId: {
            id = android.R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

            id = R.id.message_editor;
            MessageEditor messageEditor = ViewBindings.findChildViewById(rootView, id);
            if (messageEditor == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new FragmentMessageContactDetailBinding((LinearLayout) rootView, binding_empty, messageEditor, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
