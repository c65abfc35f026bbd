/*
 * Row for a subject that is due for renewal. Its date text is the record's renewal reminder date,
 * formatted once in the constructor, and the student, subject and avatar come from the base row.
 */
package hk.com.solderia.iparent.notifications.item;

import com.annimon.stream.Optional;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.iparent.data.NotificationRecord;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A pending renewal row: the date from which the subject is due for renewal.
 */
public class NotificationPendingRenewalSubjectItem extends NotificationRecordItem {

    private final String dateText;

    public NotificationPendingRenewalSubjectItem(NotificationSectionHeader header, NotificationRecord record,
                                                 SimpleDateFormat dateFormat, CenterRecord center,
                                                 Optional<iParentSubjectRecord> subject, String title,
                                                 Optional<ParentStudentRecord> student, Locale locale, boolean isLast) {
        super(header, record, center, subject, title, student, locale);

        // Only a date format is taken, so this row shows no time line, unlike the class rows.
        this.dateText = dateFormat.format(record.getRenewalreminderdate());
    }

    @Override
    String getDateText() {
        return dateText;
    }
}
