package hk.com.solderia.iparent.enrollment.views;

import android.text.TextUtils;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;

import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;

import java.util.List;

/**
 * Filter row for one subject, checked while selected; the filter keeps its short name.
 */
public class EnrollmentSubjectItem extends FlexibleItem<EnrollmentStudentItem.FilterItemViewHolder>
        implements ISectionable<EnrollmentStudentItem.FilterItemViewHolder, EnrollmentFilterHeaderItem> {

    private EnrollmentFilterHeaderItem header;
    private final iParentSubjectRecord subjectRecord;
    private final String name;
    private final String shortName;

    public EnrollmentSubjectItem(EnrollmentFilterHeaderItem header, iParentSubjectRecord subjectRecord, String name, String shortName) {
        this.header = header;
        this.subjectRecord = subjectRecord;
        this.name = name;
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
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
        return o instanceof EnrollmentSubjectItem
                && TextUtils.equals(subjectRecord.getSubjectkey(), ((EnrollmentSubjectItem) o).subjectRecord.getSubjectkey());
    }

    @Override
    public int hashCode() {
        return subjectRecord.getSubjectkey() == null ? 0 : subjectRecord.getSubjectkey().hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.checkbox_text_item;
    }

    @Override
    public EnrollmentStudentItem.FilterItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new EnrollmentStudentItem.FilterItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, EnrollmentStudentItem.FilterItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(name, adapter.isSelected(position));
    }
}
