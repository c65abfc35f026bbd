/*
 * Binds the fragment_class_schedule_filter layout: a LinearLayout root with an included
 * empty-state view, the class-type filter list and a header text. The empty view is found by the
 * platform id android.R.id.empty rather than by an app id. It is then wrapped in its own
 * EmptyViewBinding, so callers reach its contents through the empty field. inflate creates the
 * root unattached and delegates to bind, which checks the three children in order and throws a
 * NullPointerException naming the first missing id.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.databinding.EmptyViewBinding;

public final class FragmentClassScheduleFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyViewBinding empty;

    @NonNull
    public final RecyclerView recyclerViewClassTypeFilter;

    @NonNull
    public final TextView txtHeaderClassStudent;

    private FragmentClassScheduleFilterBinding(@NonNull LinearLayout rootView, @NonNull EmptyViewBinding empty,
            @NonNull RecyclerView recyclerViewClassTypeFilter, @NonNull TextView txtHeaderClassStudent) {
        this.rootView = rootView;
        this.empty = empty;
        this.recyclerViewClassTypeFilter = recyclerViewClassTypeFilter;
        this.txtHeaderClassStudent = txtHeaderClassStudent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClassScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClassScheduleFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_class_schedule_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClassScheduleFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = android.R.id.empty;
            // The view is looked up as a plain View because the field stores the nested binding,
            // not the view itself. Only after the null check is it handed to
            // EmptyViewBinding.bind, so a missing empty view is reported here by its id.
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

            id = R.id.recycler_view_class_type_filter;
            RecyclerView recyclerViewClassTypeFilter = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewClassTypeFilter == null) {
                break missingId;
            }

            id = R.id.txt_header_class_student;
            TextView txtHeaderClassStudent = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderClassStudent == null) {
                break missingId;
            }

            // This line is reached only when all three lookups succeed, and the cast requires the
            // root to be a LinearLayout.
            return new FragmentClassScheduleFilterBinding((LinearLayout) rootView, binding_empty, recyclerViewClassTypeFilter, txtHeaderClassStudent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
