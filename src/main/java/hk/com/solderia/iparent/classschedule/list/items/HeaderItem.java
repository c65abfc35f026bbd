/*
 * Builds the plain text section headers of the class schedule list for FlexibleAdapter. One of two
 * static build methods turns either a tab with its class count or a picked calendar date into a
 * title string. That string is the item's whole state: bindViewHolder shows it, and equals and
 * hashCode compare it, so the adapter treats headers with the same text as the same header.
 */
package hk.com.solderia.iparent.classschedule.list.items;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Section title of the class schedule: the tab, or for unscheduled classes the class or make-up
 * part, with the number of classes; or the date picked on the calendar.
 */
public class HeaderItem extends AbstractHeaderItem<HeaderItem.HeaderViewHolder> {

    private final String title;

    private HeaderItem(String title) {
        this.title = title;
    }

    /**
     * A negative count is left out of the title.
     */
    public static HeaderItem build(ILocalization localization, ClassScheduleService.ClassType classType, boolean isMakeup, int count) {
        // Tabs other than Unscheduled use the enum name as the localization key, so Scheduled
        // looks up "Scheduled". Unscheduled splits by isMakeup into "Makeup" or "Class".
        String key = classType != ClassScheduleService.ClassType.Unscheduled ? classType.toString() : isMakeup ? "Makeup" : "Class";
        String title = localization.getTitle(key);
        // With a title of Makeup and a count of 3 the text becomes "Makeup (3)"; a count of -1
        // gives just "Makeup".
        return new HeaderItem(count < 0 ? title : String.format("%s (%s)", title, count));
    }

    /**
     * A null date gives an empty header rather than failing.
     */
    public static HeaderItem build(SimpleDateFormat dateFormat, Calendar selectedDate) {
        return new HeaderItem(selectedDate == null ? "" : dateFormat.format(selectedDate.getTime()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HeaderItem && title.equals(((HeaderItem) o).title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public int getLayoutRes() {
        // This framework layout is a single TextView, which the cast in bindViewHolder depends on.
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderViewHolder holder, int position, List<Object> payloads) {
        ((TextView) holder.getContentView()).setText(title);
    }

    static class HeaderViewHolder extends FlexibleViewHolder {

        HeaderViewHolder(View view, FlexibleAdapter adapter) {
            // true is FlexibleViewHolder's sticky-header flag.
            super(view, adapter, true);
        }
    }
}
