/*
 * Header item for one group of notification rows, keyed by its type string. It shows its title
 * followed by its count in brackets, so "Next Class" with a count of 3 reads "Next Class (3)".
 * Headers of the same type are equal, whatever their title or count.
 */
package hk.com.solderia.iparent.notifications.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * Title of a home screen section with its record count. Like every header it starts hidden, and the
 * adapter shows it above its section's first record.
 */
public class NotificationSectionHeader extends FlexibleItem<NotificationSectionHeader.NotificationSectionHeaderViewHolder>
        implements IHeader<NotificationSectionHeader.NotificationSectionHeaderViewHolder> {

    private final String type;
    private final String title;
    private final int count;

    public NotificationSectionHeader(String type, String title, int count) {
        this.type = type;
        this.title = title;
        this.count = count;
        setHidden(true);
        // The header can't be selected, so selection acts only on the rows.
        setSelectable(false);
    }

    /**
     * The title key of a section type: "firstclass" gives "First Class".
     */
    public static String getTitle(String type) {
        // Unmapped types fall through and return themselves, so "pendingrenewal" gives "Pending
        // Renewal" while "holiday" stays "holiday". A null type throws NullPointerException, as
        // any switch on a String does.
        switch (type) {
            case "firstclass":
                return "First Class";
            case "nextclass":
                return "Next Class";
            case "lastclass":
                return "Last Class";
            case "pendingrenewal":
                return "Pending Renewal";
            default:
                return type;
        }
    }

    @Override
    public NotificationSectionHeaderViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new NotificationSectionHeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationSectionHeaderViewHolder holder, int position, List<Object> payloads) {
        // The cast means the layout's root view must itself be the TextView.
        super.bindViewHolder(adapter, holder, position, payloads);

        ((TextView) holder.itemView).setText(String.format("%s (%d)", title, count));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.notification_section_header;
    }

    @Override
    public boolean equals(Object o) {
        // Only the type decides equality, so a header with a new count counts as the same item as
        // the old one.
        return o instanceof NotificationSectionHeader && TextUtils.equals(type, ((NotificationSectionHeader) o).type);
    }

    @Override
    public int hashCode() {
        // The type must not be null, or hashing throws.
        return type.hashCode();
    }

    static class NotificationSectionHeaderViewHolder extends FlexibleItemViewHolder {

        NotificationSectionHeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }
    }
}
