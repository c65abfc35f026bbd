/*
 * Builds the row for a first, next or last class notification. It picks the record's class date
 * that matches the message type and fixes the row's two-line date text once, in the constructor.
 */
package hk.com.solderia.iparent.notifications.item;

import com.annimon.stream.Optional;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.iparent.data.NotificationRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A first, next or last class row: the date and time of that class.
 */
public class NotificationClassItem extends NotificationRecordItem {

    private final String dateText;

    public NotificationClassItem(NotificationSectionHeader header, NotificationRecord record, CenterRecord center,
                                 Optional<iParentSubjectRecord> subject, String title,
                                 SimpleDateFormat dateFormat, SimpleDateFormat timeFormat,
                                 Optional<ParentStudentRecord> student, Locale locale, boolean isLast) {
        // The base row resolves the student and subject texts before the date is chosen here.
        super(header, record, center, subject, title, student, locale);

        Date classDate;
        // Only firstclass and lastclass are named, so any other type, nextclass included, uses the
        // next class date.
        switch (record.getMessageType()) {
            case "firstclass":
                classDate = record.getFirstclass();
                break;
            case "lastclass":
                classDate = record.getLastclass();
                break;
            default:
                classDate = record.getNextclass();
        }
        // The formatted date goes on the first line and the formatted time on the second. Both
        // formats are used only here, so later changes to them do not affect the row.
        this.dateText = String.format("%s\n%s", dateFormat.format(classDate), timeFormat.format(classDate));
    }

    @Override
    String getDateText() {
        return dateText;
    }
}
