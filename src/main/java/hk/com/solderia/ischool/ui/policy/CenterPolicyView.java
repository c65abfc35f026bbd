/*
 * Shows policy records grouped by category, with a row of radio buttons for the categories above a
 * list of the chosen category's records. setPolicyRecords returns a Completable whose body groups
 * the records into a shared map, rebuilds the buttons and installs a checked-change listener.
 * Checking a button looks up that category's items in the map and swaps a new adapter into the
 * list. Nothing changes until the Completable is subscribed, and while it runs a progress dialog
 * is shown and failures go through the dialog error handling.
 */
package hk.com.solderia.ischool.ui.policy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.policy.communication.response.PolicyRecord;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ViewCenterPolicyBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CenterPolicyView extends RelativeLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(CenterPolicyView.class);

    private ViewCenterPolicyBinding binding;

    /**
     * Category to items, in the order each category first appears in the records; replaced on
     * every setPolicyRecords call and read by the radio listener.
     */
    private Map<String, List<PolicyItem>> items;

    /**
     * Adapter for the selected category, replaced with a new instance on every selection.
     */
    FlexibleAdapter<PolicyItem> adapter;

    public CenterPolicyView(Context context) {
        super(context);
        init(context);
    }

    public CenterPolicyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CenterPolicyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates the layout with this view as its parent, so the bound children live inside this
        // view.
        binding = ViewCenterPolicyBinding.inflate(inflater, this);
    }

    @Override protected void onFinishInflate () {
        super.onFinishInflate();
        // Runs once the view has been inflated from XML, and gives the list a vertical,
        // non-reversed layout.
        binding.listPolicy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    public Completable setPolicyRecords (List<PolicyRecord> policyRecords) {
        return Completable.create(emitter -> {
            // A null list becomes an empty stream and so an empty map. Grouping into a
            // LinkedHashMap keeps first-seen order: records in categories A, B, A give A with the
            // first and third record, then B with the second.
            items = Stream.ofNullable(policyRecords)
                    .collect(Collectors.groupingBy(
                            PolicyRecord::getCategory,
                            LinkedHashMap::new,
                            Collectors.mapping(
                                    PolicyItem::new,
                                    Collectors.toList()
                            )
                    ));
            final List<String> categories = Stream.ofNullable(items.keySet()).toList();

            // Width 0 with weight 1 makes the buttons split the row evenly; the same params object
            // goes to every button.
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1f;
            // Clearing first lets a repeat call replace the old buttons; a listener left from an
            // earlier call receives id -1, which matches no button.
            binding.radioGpPolicy.clearCheck();
            binding.radioGpPolicy.removeAllViews();
            for (int i = 0 ; i < categories.size() ; i++) {
                final String category = categories.get(i);
                final int styleRes;
                // Style follows position so the row reads as one segmented control: one category
                // gets the single style, three get left, middle and right.
                if (categories.size() >= 2) {
                    if (i == 0)
                        styleRes = R.style.radio_button_left;
                    else if (i == categories.size() - 1)
                        styleRes = R.style.radio_button_right;
                    else
                        styleRes = R.style.radio_button_middle;
                }
                else
                    styleRes = R.style.radio_button_single;
                final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), styleRes);
                final RadioButton radioButton = new RadioButton(contextThemeWrapper, null, 0);
                radioButton.setLayoutParams(lp);
                // Ids equal positions, 0 to n-1, which the listener and the check(0) call below
                // rely on.
                radioButton.setId(i);
                radioButton.setText(category);
                radioButton.setTag(category);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setClickable(true);
                binding.radioGpPolicy.addView(radioButton);
            }
            // Finds the button with the checked id, marks it selected, and shows the items stored
            // under its text, which is the category name.
            binding.radioGpPolicy.setOnCheckedChangeListener((group, checkedId) -> {
                if (group.getId() == binding.radioGpPolicy.getId()) {
                    for (int i = 0; i < binding.radioGpPolicy.getChildCount(); i++) {
                        final RadioButton radioButton = (RadioButton) binding.radioGpPolicy.getChildAt(i);
                        if (radioButton.getId() == checkedId) {
                            radioButton.setSelected(true);
                            final String category = radioButton.getText().toString();
                            LOGGER.debug("Selected {}", category);
                            final List<PolicyItem> policyItems = items.get(category);
                            adapter = new FlexibleAdapter<>(policyItems);
                            RecyclerViewProgressUtils.updateItems(binding.listPolicy, adapter, policyItems, binding.empty.empty);
                        }
                    }
                }
            });
            // The listener must be set before this call. With no categories, no button has id 0
            // and the list is emptied here instead.
            binding.radioGpPolicy.check(0);
            if (categories.isEmpty()) {
                final List<PolicyItem> policyItems = new ArrayList<>();
                adapter = new FlexibleAdapter<>(policyItems);
                RecyclerViewProgressUtils.updateItems(binding.listPolicy, adapter, policyItems, binding.empty.empty);
            }
            // Completing lets the composed loading and progress transformers finish.
            emitter.onComplete();
        })
                .compose(RecyclerViewCompleteUtils.loading(binding.listPolicy))
                .compose(DialogBuilder.applyCompletableProgressDialog(getContext()));
    }

}
