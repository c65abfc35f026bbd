package hk.com.solderia.iparent.enrollment.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * Filter row for one student, checked while selected. EnrollmentSubjectItem shares its layout and
 * holder.
 */
public class EnrollmentStudentItem extends FlexibleItem<EnrollmentStudentItem.FilterItemViewHolder>
        implements ISectionable<EnrollmentStudentItem.FilterItemViewHolder, EnrollmentFilterHeaderItem> {

    private EnrollmentFilterHeaderItem header;
    private final ParentStudentRecord studentRecord;
    private final String name;

    public EnrollmentStudentItem(EnrollmentFilterHeaderItem header, ParentStudentRecord studentRecord, String name) {
        this.header = header;
        this.studentRecord = studentRecord;
        this.name = name;
    }

    public ParentStudentRecord getStudentRecord() {
        return studentRecord;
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
        return o instanceof EnrollmentStudentItem
                && TextUtils.equals(studentRecord.getStudentkey(), ((EnrollmentStudentItem) o).studentRecord.getStudentkey());
    }

    @Override
    public int hashCode() {
        return studentRecord.getStudentkey() == null ? 0 : studentRecord.getStudentkey().hashCode();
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
        holder.bind(name, adapter.isSelected(position));
    }

    static class FilterItemViewHolder extends FlexibleItemViewHolder {

        private final TextView txtTitle;
        private final ImageView imgChecked;

        FilterItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            txtTitle = view.findViewById(R.id.txt_title);
            imgChecked = view.findViewById(R.id.img_checked);
            imgChecked.setImageResource(R.mipmap.ic_check_circle_white_24dp);
            imgChecked.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDarkBlue));
        }

        void bind(String text, boolean checked) {
            txtTitle.setText(text);
            setChecked(checked);
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
            setChecked(mAdapter.isSelected(getFlexibleAdapterPosition()));
        }

        private void setChecked(boolean checked) {
            imgChecked.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
