/*
 * Gives typed access to the view_center_policy layout: an empty-state child, a RecyclerView of
 * policies and a RadioGroup. The layout is inflated into a required parent, which becomes the
 * root. bind wraps the empty-state child in an EmptyViewBinding before looking up the other two.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

public final class ViewCenterPolicyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Built by EmptyViewBinding.bind on the android.R.id.empty child, not held as a raw View.
     */
    @NonNull
    public final EmptyViewBinding empty;

    @NonNull
    public final RecyclerView listPolicy;

    @NonNull
    public final RadioGroup radioGpPolicy;

    private ViewCenterPolicyBinding(@NonNull View rootView, @NonNull EmptyViewBinding empty, @NonNull RecyclerView listPolicy, @NonNull RadioGroup radioGpPolicy) {
        this.rootView = rootView;
        this.empty = empty;
        this.listPolicy = listPolicy;
        this.radioGpPolicy = radioGpPolicy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCenterPolicyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with message "parent", before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's views to parent, which bind then searches and stores as the root.
        inflater.inflate(R.layout.view_center_policy, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCenterPolicyBinding bind(@NonNull View rootView) {
        int id;
        // id names the current lookup; if empty is found but list_policy is not,
        // EmptyViewBinding.bind has already run, the break leaves id as R.id.list_policy, and
        // radio_gp_policy is never searched.
        missingId: {
            id = android.R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

            id = R.id.list_policy;
            RecyclerView listPolicy = ViewBindings.findChildViewById(rootView, id);
            if (listPolicy == null) {
                break missingId;
            }

            id = R.id.radio_gp_policy;
            RadioGroup radioGpPolicy = ViewBindings.findChildViewById(rootView, id);
            if (radioGpPolicy == null) {
                break missingId;
            }

            return new ViewCenterPolicyBinding(rootView, binding_empty, listPolicy, radioGpPolicy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
