/*
 * A row of the sales list, built from one SalesRecord plus the values the row needs beside it.
 * Those are the Glide request manager and center for the student's avatar, the student, the
 * product's display name and the date format. bindViewHolder fills the six views of
 * sale_record_list_item from these, and the view holder looks those views up once by id. Rows are
 * identified by the sale's key alone.
 */
package hk.com.solderia.iparent.sales.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.sales.datas.SalesRecord;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

import java.text.DateFormat;
import java.util.List;
import java.util.Objects;

/**
 * A row of the sales records: the product, the date of the sale and the student, with the amount
 * and the quantity.
 */
public class SaleRecordItem extends FlexibleItem<SaleRecordItem.SaleRecordItemViewHolder> {

    /**
     * Used only while binding, to load the student's avatar together with the center.
     */
    private final RequestManager requestManager;
    private final CenterRecord centerRecord;
    private final SalesRecord salesRecord;
    private final ParentStudentRecord studentRecord;
    /**
     * Resolved by the caller, since the record itself holds only a product code.
     */
    private final String productName;
    private final DateFormat dateFormat;

    public SaleRecordItem(RequestManager requestManager, CenterRecord centerRecord, SalesRecord salesRecord,
                          ParentStudentRecord studentRecord, String productName, DateFormat dateFormat) {
        this.requestManager = requestManager;
        this.centerRecord = centerRecord;
        this.salesRecord = salesRecord;
        this.studentRecord = studentRecord;
        this.productName = productName;
        this.dateFormat = dateFormat;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sale_record_list_item;
    }

    @Override
    public SaleRecordItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new SaleRecordItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SaleRecordItemViewHolder holder, int position, List<Object> payloads) {
        // Every view is set on each bind, so a recycled holder keeps no value from an earlier row.
        super.bindViewHolder(adapter, holder, position, payloads);

        holder.imgStudent.load(requestManager, centerRecord, studentRecord);
        holder.txtProduct.setText(productName);
        holder.txtSalesDate.setText(dateFormat.format(salesRecord.getSalesDate()));
        holder.txtStudentName.setText(LanguageUtils.getStudentName(studentRecord));
        // Shows the total fee, not the paid part, formatted as currency by MathUtils.
        holder.txtAmount.setText(MathUtils.formatAsCurrency(salesRecord.getTotalFee()));
        // Formats the int quantity with %s; for example, 3 becomes x3.
        holder.txtQuantity.setText(String.format("x%s", salesRecord.getQuantity()));
    }

    @Override
    public boolean equals(Object o) {
        // Two rows are equal when their sales keys are, whatever their other fields hold, and two
        // null keys also count as equal.
        return o instanceof SaleRecordItem && Objects.equals(((SaleRecordItem) o).salesRecord.getSalesKey(), salesRecord.getSalesKey());
    }

    @Override
    public int hashCode() {
        // Hashes only the sales key, matching equals; a null key hashes to 0.
        return Objects.hashCode(salesRecord.getSalesKey());
    }

    static class SaleRecordItemViewHolder extends FlexibleItemViewHolder {
        private final iSchoolImageAvatarView imgStudent;
        private final TextView txtProduct;
        private final TextView txtSalesDate;
        private final TextView txtStudentName;
        private final TextView txtAmount;
        private final TextView txtQuantity;

        SaleRecordItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            // Each id must exist in sale_record_list_item. A missing one leaves its field null,
            // and the next bind then fails on it.
            imgStudent = view.findViewById(R.id.img_student);
            txtProduct = view.findViewById(R.id.txt_product);
            txtSalesDate = view.findViewById(R.id.txt_sales_date);
            txtStudentName = view.findViewById(R.id.txt_student_name);
            txtAmount = view.findViewById(R.id.txt_amount);
            txtQuantity = view.findViewById(R.id.txt_quantity);
        }
    }
}
