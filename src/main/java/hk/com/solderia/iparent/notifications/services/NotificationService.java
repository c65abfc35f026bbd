/*
 * Builds the notification feed shown to a parent. It sends a retrieve-notifications request for
 * the selected center and the logged-in username, then, inside the Single's map step, sorts the
 * returned records into four groups (first class, next class, last class, pending renewal) by
 * comparing their dates with the current time. One shared indexed function turns each group's
 * records into list items: it looks up the student and subject, builds a title and marks the last
 * item of each group. The final list starts with an optional image slider header and an optional
 * messages/outstanding-payment item, followed by the four groups in a fixed order. No request is
 * made until the returned Single is subscribed.
 */
package hk.com.solderia.iparent.notifications.services;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.IndexedFunction;
import com.annimon.stream.function.Predicate;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SubjectScheduleRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.data.NotificationRecord;
import hk.com.solderia.iparent.notifications.communications.NotificationCommunicationService;
import hk.com.solderia.iparent.notifications.communications.data.request.RetrieveParentNotificationsRequest;
import hk.com.solderia.iparent.notifications.item.NotificationClassItem;
import hk.com.solderia.iparent.notifications.item.NotificationExtraInfoItem;
import hk.com.solderia.iparent.notifications.item.NotificationPendingRenewalSubjectItem;
import hk.com.solderia.iparent.notifications.item.NotificationRecordItem;
import hk.com.solderia.iparent.notifications.item.NotificationSectionHeader;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.imageslider.ImageSlider;
import hk.com.solderia.ischool.widget.imageslider.ImageSliderHeaderItem;
import hk.com.solderia.ischool.widget.imageslider.SlideRecordItem;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The only state is the injected services, set once in the constructor. The feed is rebuilt from
 * scratch for each response, so one instance can serve repeated refreshes.
 */
public class NotificationService {

    private static final Logger LOGGER = LoggerFactory.getLogger(NotificationService.class);

    private final CenterService<CenterRecord> centerService;

    private final AccountService<CenterRecord, ParentStudentRecord> accountService;

    private final StudentService<ParentStudentRecord, CenterRecord> studentService;

    private final SubjectService<iParentSubjectRecord, CenterRecord> subjectService;

    private final ILocalization localization;

    private final BackendServerHttpCommunicationService communicationService;

    private final ImageSliderService imageSliderService;


    public NotificationService(AccountService<CenterRecord, ParentStudentRecord> accountService,
                               CenterService<CenterRecord> centerService,
                               StudentService<ParentStudentRecord, CenterRecord> studentService,
                               ILocalization localization,
                               BackendServerHttpCommunicationService communicationService,
                               SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
                               ImageSliderService imageSliderService) {
        this.accountService = accountService;
        this.centerService = centerService;
        this.studentService = studentService;
        this.localization = localization;
        this.communicationService = communicationService;
        this.subjectService = subjectService;
        this.imageSliderService = imageSliderService;
    }


    /**
     * The selected center, username and locale are read when this method is called, not when the
     * Single is subscribed. The context, Glide manager and click listeners are captured and only
     * used when the response arrives, so they must still be valid then.
     */
    public Single<List<FlexibleItem>> retrieveParentNotificationsRequest(final Context context, final RequestManager glide,
                                                                         final ImageSlider.Listener listener,
                                                                         final View.OnClickListener messageClickListener,
                                                                         final View.OnClickListener paymentClickListener,
                                                                         final View.OnClickListener couponClickListener) {
        final CenterRecord centerRecord = this.centerService.getSelectCenterRecord();

        RetrieveParentNotificationsRequest request = new RetrieveParentNotificationsRequest(centerRecord, this.accountService.getUsername());

        final Locale locale = this.localization.getLocale();

        return this.communicationService.createService(NotificationCommunicationService.class)
                .retrieveParentNotifications(request)
                .map(notificationRecordResponse -> {
                    // The time pattern comes from the server-format string resource and is pinned
                    // to Locale.US, while the date pattern uses the app's chosen locale. Both
                    // formatters are created per response, so no instance is shared between
                    // emissions.
                    final SimpleDateFormat timeFormat = new SimpleDateFormat(context.getString(R.string.time_format_server), Locale.US);
                    final SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.date_format_patten), locale);

                    // One "now" is taken per response, so every group compares against the same
                    // instant.
                    Date now = new Date();
                    // Records with a null or empty subject code are dropped from every group.
                    Predicate<NotificationRecord> hasSubject = notificationRecord -> TextUtils.isEmpty(notificationRecord.getSubject()) == false;

                    List<NotificationRecord> unsortedNotificationRecords = notificationRecordResponse.getNotificationRecords();
                    // First-class group: records whose first class date is after now.
                    // Stream.ofNullable turns a null record list into an empty stream, so a
                    // response without records yields four empty groups.
                    List<NotificationRecord> firstClassNotificationRecords = Stream.ofNullable(unsortedNotificationRecords)
                            .filter(hasSubject)
                            .filter(notificationRecord -> notificationRecord.getFirstclass().compareTo(now) > 0)
                            .map(notificationRecord -> {
                                // The source record is tagged before it is copied, and later
                                // groups re-tag the same source record. Each group therefore holds
                                // its own copy rather than the shared object.
                                notificationRecord.setMessageType("firstclass");
                                return new NotificationRecord(notificationRecord);
                            })
                            .toList();

                    // Next-class group: first skips any record whose schedule key, student key and
                    // subject all match an entry in the first-class group. It then keeps records
                    // with a valid next class date that differs from the last class date. For
                    // example, a record whose first class is tomorrow appears only as first class,
                    // even if its next class is set.
                    List<NotificationRecord> nextClassNotificationRecords = Stream.ofNullable(unsortedNotificationRecords)
                            .filterNot(notificationRecord -> Stream.ofNullable(firstClassNotificationRecords).anyMatch(firstClassNotificationRecord -> TextUtils.equals(firstClassNotificationRecord.getSchedulekey(), notificationRecord.getSchedulekey()) && firstClassNotificationRecord.getStudentkey() == notificationRecord.getStudentkey() && TextUtils.equals(firstClassNotificationRecord.getSubject(), notificationRecord.getSubject())))
                            .filter(hasSubject)
                            .filter(notificationRecord -> DateUtils.isInvalid(notificationRecord.getNextclass()) == false && notificationRecord.getLastclass().equals(notificationRecord.getNextclass()) == false)
                            .map(notificationRecord -> {
                                notificationRecord.setMessageType("nextclass");
                                return new NotificationRecord(notificationRecord);
                            })
                            .toList();

                    // Last-class group: the next class date equals the last class date, and that
                    // date is still after now.
                    List<NotificationRecord> lastClassNotificationRecords = Stream.ofNullable(unsortedNotificationRecords)
                            .filter(hasSubject)
                            .filter(notificationRecord -> notificationRecord.getLastclass().equals(notificationRecord.getNextclass()) && notificationRecord.getLastclass().compareTo(now) > 0)
                            .map(notificationRecord -> {
                                notificationRecord.setMessageType("lastclass");
                                return new NotificationRecord(notificationRecord);
                            })
                            .toList();

                    // Pending-renewal group: the renewal reminder date is valid and already in the
                    // past. This test ignores class dates, so a record can appear here as well as
                    // in one of the class groups.
                    List<NotificationRecord> pendingRenewalNotificationRecords = Stream.ofNullable(unsortedNotificationRecords)
                            .filter(hasSubject)
                            .filter(notificationRecord -> DateUtils.isInvalid(notificationRecord.getRenewalreminderdate()) == false && notificationRecord.getRenewalreminderdate().compareTo(now) < 0)
                            .map(notificationRecord -> {
                                notificationRecord.setMessageType("pendingrenewal");
                                return new NotificationRecord(notificationRecord);
                            })
                            .toList();

                    // Maps each message type to its group. The item function uses it to find a
                    // group's size when deciding which item is last.
                    Map<String, List<NotificationRecord>> recordsByType = new HashMap<>();
                    recordsByType.put("firstclass", firstClassNotificationRecords);
                    recordsByType.put("nextclass", nextClassNotificationRecords);
                    recordsByType.put("lastclass", lastClassNotificationRecords);
                    recordsByType.put("pendingrenewal", pendingRenewalNotificationRecords);

                    // One header per group carries the localized title and the group's record
                    // count. Every item in a group gets the same header object.
                    Map<String, NotificationSectionHeader> notificationSectionHeaderMap = new HashMap<>();
                    notificationSectionHeaderMap.put("firstclass", new NotificationSectionHeader("firstclass", this.localization.getTitle(NotificationSectionHeader.getTitle("firstclass")), firstClassNotificationRecords.size()));
                    notificationSectionHeaderMap.put("nextclass", new NotificationSectionHeader("nextclass", this.localization.getTitle(NotificationSectionHeader.getTitle("nextclass")), nextClassNotificationRecords.size()));
                    notificationSectionHeaderMap.put("lastclass", new NotificationSectionHeader("lastclass", this.localization.getTitle(NotificationSectionHeader.getTitle("lastclass")), lastClassNotificationRecords.size()));
                    notificationSectionHeaderMap.put("pendingrenewal", new NotificationSectionHeader("pendingrenewal", this.localization.getTitle(NotificationSectionHeader.getTitle("pendingrenewal")), pendingRenewalNotificationRecords.size()));

                    // Debug log of each group's size. The order follows the HashMap, not the
                    // display order.
                    Stream.ofNullable(recordsByType)
                            .forEach(entry -> {
                                String messageType = entry.getKey();
                                int size = entry.getValue().size();
                                LOGGER.debug("Messaget Type: {}, Size: {}", messageType, size);
                            });

                    // The same function is used by all four mapIndexed calls, so i restarts at 0
                    // for each group. The group an item belongs to is read from the record's
                    // message type, not from the list it came from.
                    IndexedFunction<NotificationRecord, NotificationRecordItem> notificationRecordItemIndexedFunction = (i, notificationRecord) -> {
                        String messageType = notificationRecord.getMessageType();
                        // The student is looked up by the numeric student key as a string. The
                        // Optional is passed on as-is, so an unknown student still produces an
                        // item.
                        Optional<ParentStudentRecord> student = this.studentService.getStudent(String.valueOf(notificationRecord.getStudentkey()));

                        NotificationSectionHeader notificationSectionHeader = notificationSectionHeaderMap.get(messageType);
                        boolean isLast;
                        // An item is last when its index equals its group's size minus one. For
                        // example, a next-class group of 3 records marks only index 2. If no group
                        // matches the type, orElse(1) makes the target 0. The map holds one entry
                        // per key, so findSingle sees at most one match.
                        if (i == Stream.ofNullable(recordsByType).filter(entry -> TextUtils.equals(entry.getKey(), messageType)).mapToInt(value -> value.getValue().size()).findSingle().orElse(1) - 1) {
                            isLast = true;
                        } else {
                            isLast = false;
                        }

                        String subjectCode = notificationRecord.getSubject();
                        String scheduleKey = notificationRecord.getSchedulekey();

                        Optional<iParentSubjectRecord> optionalSubjectRecord = this.subjectService.getSubjectForSubjectCode(subjectCode);

                        // If the subject code is known, the title is the localized schedule name
                        // for the record's schedule key wrapped as "(name)", or empty when that
                        // schedule is not found. If the subject code is unknown, the raw code is
                        // used. So a known subject with schedule "Morning" gives "(Morning)", and
                        // an unknown code "MATH" gives "MATH".
                        String title = optionalSubjectRecord.map(subjectRecord -> subjectRecord.getSubjectScheduleRecord(scheduleKey)
                                .map(schedule -> this.localization.getTitle(schedule.getSchedulename()))
                                .map(schedulename -> String.format("(%s)", schedulename)).orElse(""))
                                .orElse(subjectCode);


                        // The three class groups share one item type and differ only by header and
                        // message type. Pending renewal uses its own item type, which takes no
                        // time format.
                        if (TextUtils.equals(messageType, "firstclass")
                                || TextUtils.equals(messageType, "nextclass")
                                || TextUtils.equals(messageType, "lastclass")) {
                            return new NotificationClassItem(notificationSectionHeader, notificationRecord, centerRecord, optionalSubjectRecord, title, dateFormat, timeFormat, student, locale, isLast);
                        } else if (TextUtils.equals(messageType, "pendingrenewal")) {
                            return new NotificationPendingRenewalSubjectItem(notificationSectionHeader, notificationRecord, dateFormat, centerRecord, optionalSubjectRecord, title, student, locale, isLast);
                        } else {
                            return null;
                        }

                    };

                    // Groups are appended in fixed display order: first class, next class, last
                    // class, pending renewal.
                    List<FlexibleItem> notificationRecordItems = new ArrayList<>();
                    notificationRecordItems.addAll(Stream.ofNullable(firstClassNotificationRecords).mapIndexed(notificationRecordItemIndexedFunction).toList());
                    notificationRecordItems.addAll(Stream.ofNullable(nextClassNotificationRecords).mapIndexed(notificationRecordItemIndexedFunction).toList());
                    notificationRecordItems.addAll(Stream.ofNullable(lastClassNotificationRecords).mapIndexed(notificationRecordItemIndexedFunction).toList());
                    notificationRecordItems.addAll(Stream.ofNullable(pendingRenewalNotificationRecords).mapIndexed(notificationRecordItemIndexedFunction).toList());

                    List<FlexibleItem> result = new ArrayList<>();
                    // The slider header is added only when the response has at least one slide
                    // record; a null slide list counts as none.
                    if (Stream.ofNullable(notificationRecordResponse.getSlideRecords()).count() > 0) {
                        // The slide records are stored in the shared image slider service, which
                        // then builds the slide items. The header item keeps a reference to that
                        // same service.
                        List<SlideRecordItem> slideRecordItems = this.imageSliderService.setSlideRecords(notificationRecordResponse.getSlideRecords())
                                .getSlideRecordItems(false, false, null, glide);

                        ImageSliderHeaderItem imageSliderHeaderItem = new ImageSliderHeaderItem(slideRecordItems, this.imageSliderService, glide, listener);
                        result.add(imageSliderHeaderItem);
                    }

                    int unreadMessageCount = notificationRecordResponse.getUnreadMessageCount();
                    double outstandingAmount = notificationRecordResponse.getOutstandingAmount();
                    int validCouponCount = notificationRecordResponse.getValidCouponCount();

                    // The extra-info item appears when there are unread messages or an amount is
                    // outstanding. A positive coupon count alone does not add it, though the count
                    // is passed along when the item does appear. Whether in-app payment is offered
                    // comes from the selected center.
                    if (unreadMessageCount > 0 || outstandingAmount > 0.0) {
                        NotificationExtraInfoItem notificationExtraInfoItem = new NotificationExtraInfoItem(this.localization.getTitle("Messages"), unreadMessageCount,
                                this.localization.getTitle("Outstanding"), outstandingAmount,
                                centerRecord.isEnableParentInAppPayAndroid(),
                                this.localization.getTitle("Pay"),
                                this.localization.getTitle("Coupon"),
                                validCouponCount,
                                messageClickListener, paymentClickListener, couponClickListener);
                        result.add(notificationExtraInfoItem);
                    }

                    // Notification items always come after the optional slider and extra-info
                    // items.
                    result.addAll(Stream.ofNullable(notificationRecordItems).toList());

                    // Debug log of each item's class and view type; a null item is logged rather
                    // than dereferenced.
                    Stream.ofNullable(result)
                            .forEach(item -> {
                                if (item != null) {
                                    LOGGER.debug("{} viewType: {}", item.getClass().getSimpleName(), item.getItemViewType());
                                } else {
                                    LOGGER.debug("Item is null");
                                }
                            });


                    return result;
                });
    }

}
