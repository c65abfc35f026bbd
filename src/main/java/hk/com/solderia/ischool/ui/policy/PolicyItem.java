/*
 * Wraps one policy record as a flexible adapter item that inflates the policy_item layout and
 * fills in its header and body text. The adapter creates the view holder through
 * createFlexibleItemViewHolder and then calls bindViewHolder, which hands the record to the
 * holder.
 */
package hk.com.solderia.ischool.ui.policy;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.policy.communication.response.PolicyRecord;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.PolicyItemBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

public class PolicyItem extends FlexibleItem<PolicyItem.PolicyItemViewHolder> {

    private final PolicyRecord policyRecord;

    PolicyItem(PolicyRecord policyRecord) {
        this.policyRecord = policyRecord;
    }

    /**
     * Two items are equal when their records are equal, so items rebuilt from the same records
     * match each other.
     */
    @Override public boolean equals (Object o) {
        if (o instanceof PolicyItem) {
            final PolicyItem item = (PolicyItem) o;
            return this.policyRecord.equals(item.policyRecord);
        }
        return false;
    }

    @Override public int getLayoutRes () {
        return R.layout.policy_item;
    }

    @Override public PolicyItemViewHolder createFlexibleItemViewHolder (View view, FlexibleAdapter<IFlexible> adapter) {
        return new PolicyItemViewHolder(view, adapter);
    }

    @Override public void bindViewHolder (FlexibleAdapter<IFlexible> adapter, PolicyItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // Binds only when a record is present; otherwise the holder's text is left as it was.
        if (this.policyRecord != null)
            holder.setPolicy(this.policyRecord);
    }

    static class PolicyItemViewHolder extends FlexibleItemViewHolder {

        private final PolicyItemBinding binding;

        PolicyItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.binding = PolicyItemBinding.bind(view);
        }

        /**
         * The heading goes to the header text view and the content to the body text view.
         */
        void setPolicy (PolicyRecord policyRecord) {
            this.binding.txtPolicyHeader.setText(policyRecord.getHeading());
            this.binding.txtPolicy.setText(policyRecord.getContent());
        }
    }
}
