/*
 * A checkable filter row that sits under a section header in a FlexibleAdapter list. Subclasses
 * supply the key and display name. Whether a row shows as checked is not stored in the item. It is
 * read from the adapter's selection at bind time, and again whenever the holder's activation is
 * toggled, so the selection state lives only in the adapter.
 */
package hk.com.solderia.iparent.enrollment.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * Filter row under a "Student" or "Subject" header, checked while selected. Two rows of one kind
 * are equal when their keys are.
 */
public abstract class EnrollmentFilterItem extends FlexibleItem<EnrollmentFilterItem.FilterItemViewHolder>
        implements ISectionable<EnrollmentFilterItem.FilterItemViewHolder, EnrollmentFilterHeaderItem> {

    /**
     * Not final, because the adapter may move the row under another header through setHeader.
     */
    private EnrollmentFilterHeaderItem header;
    private final String key;
    private final String name;

    EnrollmentFilterItem(EnrollmentFilterHeaderItem header, String key, String name) {
        this.header = header;
        this.key = key;
        this.name = name;
    }

    @Override
    public EnrollmentFilterHeaderItem getHeader() {
        return header;
    }

    @Override
    public void setHeader(EnrollmentFilterHeaderItem header) {
        this.header = header;
    }

    @Override
    public boolean equals(Object o) {
        // Requires the same concrete class. A student row and a subject row with equal keys
        // therefore stay distinct. TextUtils.equals makes two null keys equal as well.
        return o != null && o.getClass() == getClass() && TextUtils.equals(key, ((EnrollmentFilterItem) o).key);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null key hashes to 0, so rows with null keys share a bucket and
        // compare equal.
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.checkbox_text_item;
    }

    @Override
    public FilterItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new FilterItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FilterItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // The checked state comes from the adapter's selection at this position, after the base
        // class binds.
        holder.bind(name, adapter.isSelected(position));
    }

    static class FilterItemViewHolder extends FlexibleItemViewHolder {

        private final TextView txtTitle;
        private final ImageView imgChecked;

        FilterItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            txtTitle = view.findViewById(R.id.txt_title);
            imgChecked = view.findViewById(R.id.img_checked);
            // The check icon and its tint are set once per holder; bind only changes its
            // visibility.
            imgChecked.setImageResource(R.mipmap.ic_check_circle_white_24dp);
            imgChecked.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDarkBlue));
        }

        void bind(String text, boolean checked) {
            txtTitle.setText(text);
            setChecked(checked);
        }

        /**
         * After the base toggle, the check mark is set to the adapter's selection at this holder's
         * current position, so it updates without a rebind.
         */
        @Override
        public void toggleActivation() {
            super.toggleActivation();
            setChecked(mAdapter.isSelected(getFlexibleAdapterPosition()));
        }

        private void setChecked(boolean checked) {
            // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when
            // the row is checked.
            imgChecked.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
