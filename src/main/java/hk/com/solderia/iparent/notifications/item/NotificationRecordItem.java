/*
 * Base row for one notification record within a section. The constructor resolves the student, the
 * student's name and the subject text once. bindViewHolder loads the avatar from the centre and
 * student, shows the texts, and takes the date from the subclass through getDateText. Rows compare
 * by four record fields, so two rows for the same message type, subject, schedule and student are
 * equal.
 */
package hk.com.solderia.iparent.notifications.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.data.NotificationRecord;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

import java.util.List;
import java.util.Locale;

/**
 * A home screen row for one notification record in its section: the student, the subject with its
 * schedule, and the date the subclass gives.
 */
public abstract class NotificationRecordItem extends FlexibleItem<NotificationRecordItem.NotificationRecordItemViewHolder>
        implements ISectionable<NotificationRecordItem.NotificationRecordItemViewHolder, NotificationSectionHeader> {

    /**
     * Not final, because the adapter can reassign it through setHeader.
     */
    private NotificationSectionHeader header;
    private final NotificationRecord record;
    private final CenterRecord center;
    private final ParentStudentRecord student;
    private final String studentName;
    private final String subjectName;

    NotificationRecordItem(NotificationSectionHeader header, NotificationRecord record, CenterRecord center,
                           Optional<iParentSubjectRecord> subject, String title, Optional<ParentStudentRecord> student,
                           Locale locale) {
        this.header = header;
        this.record = record;
        this.center = center;
        // Null when there is no student, and the avatar load then receives null.
        this.student = student.orElse(null);
        // Empty text when the student is absent.
        this.studentName = student.map(LanguageUtils::getStudentName).orElse("");
        // With a subject, the text is the name LanguageUtils gives for the locale, a space, then
        // the title, so "Maths" and "Lesson" give "Maths Lesson". Without a subject it is the
        // title alone.
        this.subjectName = subject.map(s -> String.format("%s %s", LanguageUtils.getSubjectName(s, locale), title)).orElse(title);
    }

    /**
     * Called on every bind, so the subclasses return text they prepared at construction.
     */
    abstract String getDateText();

    @Override
    public NotificationSectionHeader getHeader() {
        return header;
    }

    @Override
    public void setHeader(NotificationSectionHeader header) {
        this.header = header;
    }

    @Override
    public NotificationRecordItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new NotificationRecordItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationRecordItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        holder.avatar.load(center, student);
        holder.student.setText(studentName);
        holder.subject.setText(subjectName);
        holder.date.setText(getDateText());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.notification_record_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof NotificationRecordItem) {
            NotificationRecord other = ((NotificationRecordItem) o).record;
            // TextUtils.equals counts two nulls as equal, so rows whose message types, subjects or
            // schedule keys are both missing still match on those fields.
            return TextUtils.equals(record.getMessageType(), other.getMessageType())
                    && TextUtils.equals(record.getSubject(), other.getSubject())
                    && TextUtils.equals(record.getSchedulekey(), other.getSchedulekey())
                    && record.getStudentkey() == other.getStudentkey();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal rows give equal hashes.
        return Objects.hash(record.getMessageType(), record.getSubject(), record.getSchedulekey(), record.getStudentkey());
    }

    /**
     * Looks up the four views once, when the holder is created, and each bind reuses them.
     */
    static class NotificationRecordItemViewHolder extends FlexibleItemViewHolder {
        final iSchoolImageAvatarView avatar;
        final TextView student;
        final TextView subject;
        final TextView date;

        NotificationRecordItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            avatar = view.findViewById(R.id.img_notification_student);
            student = view.findViewById(R.id.txt_notification_student);
            subject = view.findViewById(R.id.txt_notification_subject);
            date = view.findViewById(R.id.txt_notification_date);
        }
    }
}
