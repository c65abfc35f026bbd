/*
 * Abstract base for payment rows that a FlexibleAdapter shows under an OrderHeaderItem. Each row
 * is filterable and selectable. The constructor keeps the record, builds the avatar URL and
 * formats the unpaid amount, while subclass constructors then fill the title and description
 * fields. bindViewHolder copies those fields into the nested view holder, shows the selection mark
 * only outside IDLE mode, and highlights any active filter text. The holder redraws the mark
 * itself when its activation is toggled.
 */
package hk.com.solderia.iparent.payment.item;

import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.data.PaymentRecord;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.PaymentOrderItemBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.adapter.FlexibleSectionItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.List;

public abstract class OrderSectionItem<I extends PaymentRecord>
                extends FlexibleSectionItem<OrderSectionItem.OrderSectionItemViewHolder, OrderHeaderItem>
                implements IFilterable<String>
{
    /**
     * These protected text fields are written by subclass constructors after super returns, then
     * read by filter and bindViewHolder.
     */
    protected String avatarUrl;
    protected String title;
    protected String amt;
    protected String desc1;
    protected String desc2;
    protected String desc3;
    protected int desc3TxtColor;
    protected RequestManager requestManager;

    /**
     * The wrapped record is the only thing subclass equals implementations compare.
     */
    private final I item;

    OrderSectionItem(OrderHeaderItem header,
                     RequestManager requestManager,
                     CenterRecord centerRecord,
                     ParentStudentRecord studentRecord,
                     I record)
    {
        super(header);

        this.requestManager = requestManager;

        this.item = record;
        this.avatarUrl = ServerImageHelper.getStudentImageURL(centerRecord, studentRecord);
        // The amount shown is what is still owed: a total fee of 500 with 200 paid gives "$"
        // followed by MathUtils.format of 300.
        this.amt = String.format("$%s", MathUtils.format(record.getTotalFee() - record.getPaid()));
    }

    @Override
    public boolean filter(String constraint) {
        // A row matches when any one of the five texts contains the constraint according to
        // RecyclerViewProgressUtils.contain. The avatar URL is never searched.
        return Stream.of(title, amt, desc1, desc2, desc3)
                .anyMatch(text -> RecyclerViewProgressUtils.contain(text, constraint));
    }

    public I getItem() {
        return item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.payment_order_item;
    }

    @Override
    public OrderSectionItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new OrderSectionItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, OrderSectionItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        holder.bind(requestManager, avatarUrl);
        holder.bind(title, amt, desc1, desc2, desc3, desc3TxtColor);
        // The selection mark shows only when the adapter is not in IDLE mode. Its icon depends on
        // whether this position is selected.
        holder.bind(adapter.getMode() != SelectableAdapter.Mode.IDLE, adapter.isSelected(position));

        // Highlighting replaces the text that bind set just above, so it must run after bind. With
        // no filter, the plain text stays.
        if (adapter.hasFilter()) {
            String filter = adapter.getFilter(String.class);
            FlexibleUtils.highlightText(holder.binding.orderTitle, title, filter);
            FlexibleUtils.highlightText(holder.binding.orderAmt, amt, filter);
            FlexibleUtils.highlightText(holder.binding.orderDesc1, desc1, filter);
            FlexibleUtils.highlightText(holder.binding.orderDesc2, desc2, filter);
            FlexibleUtils.highlightText(holder.binding.orderDesc3, desc3, filter);
        }
    }

    @Override
    public boolean isSelectable() {
        // Every payment row can be selected, whatever its record.
        return true;
    }

    @Override
    public abstract boolean equals(Object o);

    /* ------------ *
     * VIEW HOLDERS *
     * ------------ */

    static class OrderSectionItemViewHolder extends FlexibleItemViewHolder {
        PaymentOrderItemBinding binding;

        OrderSectionItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The binding is made once per recycled view and reused on every bind.
            binding = PaymentOrderItemBinding.bind(view);
        }

        void bind(RequestManager manager, String avatarUrl) {
            // The avatar loads through the given Glide RequestManager, with ic_boyimage as the
            // fallback drawable.
            binding.orderAvatar.load(manager, avatarUrl, R.drawable.ic_boyimage);
        }

        void bind(String title, String amt, String desc1, String desc2, String desc3, int desc3Color) {
            binding.orderTitle.setText(title);
            binding.orderAmt.setText(amt);
            binding.orderDesc1.setText(desc1);
            binding.orderDesc2.setText(desc2);
            // A null or empty second line is hidden rather than left as a blank gap. The first
            // line is always shown.
            binding.orderDesc2.setVisibility(TextUtils.isEmpty(desc2) ? View.GONE : View.VISIBLE);
            binding.orderDesc3.setText(desc3);
            binding.orderDesc3.setTextColor(desc3Color);
            // The third line is hidden the same way, so rows that pass an empty desc3 show only
            // two description lines.
            binding.orderDesc3.setVisibility(TextUtils.isEmpty(desc3) ? View.GONE : View.VISIBLE);
        }

        void bind(boolean isVisible, boolean isSelected) {
            LOGGER.debug("isVisible={}, isSelected={}", isVisible, isSelected);
            binding.orderSelected.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            binding.orderSelected.setImageResource(isSelected ? R.drawable.order_selected_pressed : R.drawable.order_selected);
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();

            // This runs after super has toggled the selection state. It reads the new state at the
            // bound position and redraws the mark, so the icon changes without a full rebind.
            boolean isSelected = mAdapter.isSelected(getBindingAdapterPosition());
            bind(mAdapter.getMode() != SelectableAdapter.Mode.IDLE, isSelected);
        }
    }
}
