/*
 * A selectable text row whose check icon shows only while the adapter reports its position as
 * selected. bindViewHolder sets the text, icon and tint, then the check state from
 * adapter.isSelected. The holder's toggleActivation reads the selection again after
 * FlexibleViewHolder toggles it, so a tap updates the icon without a rebind. Equality and hashing
 * go by id, so the adapter treats rows with the same id as the same item.
 */
package hk.com.solderia.ischool.widget.adapter.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * A text row that shows the check icon in the given colour while it is selected. The id names
 * what the row stands for; two rows are equal when their ids are.
 */
public class CheckboxTextItem extends FlexibleItem<CheckboxTextItem.CheckboxTextItemViewHolder> {

    private final String id;
    private final String text;
    private final int iconRes;
    private final int color;

    public CheckboxTextItem(Context context, String id, String text, @DrawableRes int iconRes, @ColorRes int colorRes) {
        this.id = id;
        this.text = text;
        this.iconRes = iconRes;
        // Resolved to a colour value once, with the given context, so binding needs no context.
        this.color = ContextCompat.getColor(context, colorRes);
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals counts two null ids as equal, so two rows without an id match each
        // other.
        return o instanceof CheckboxTextItem && TextUtils.equals(id, ((CheckboxTextItem) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, in step with equals treating null ids as equal.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.checkbox_text_item;
    }

    @Override
    public CheckboxTextItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CheckboxTextItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CheckboxTextItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        holder.bind(text, iconRes, color);
        // Runs after bind, so a recycled holder never keeps the previous row's check state.
        holder.setChecked(adapter.isSelected(position));
    }

    static class CheckboxTextItemViewHolder extends FlexibleItemViewHolder {

        private final TextView txtTitle;
        private final ImageView imgChecked;

        CheckboxTextItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            txtTitle = view.findViewById(R.id.txt_title);
            imgChecked = view.findViewById(R.id.img_checked);
        }

        void bind(String text, int iconRes, int color) {
            txtTitle.setText(text);
            imgChecked.setImageResource(iconRes);
            imgChecked.setColorFilter(color);
        }

        void setChecked(boolean checked) {
            // INVISIBLE keeps the icon's space, so the text does not shift when the check toggles.
            imgChecked.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();

            // Read after super has toggled, so the icon shows the new selection state.
            setChecked(mAdapter.isSelected(getFlexibleAdapterPosition()));
        }
    }
}
