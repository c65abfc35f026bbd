/*
 * Read-only holder of the home screen response: the class notification records, slides, unread
 * message count, outstanding amount and valid coupon count. No code here assigns the fields, so
 * unless deserialization fills them the lists stay null and the numbers stay zero.
 */
package hk.com.solderia.iparent.notifications.communications.data.response;

import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.iparent.data.NotificationRecord;

import java.util.List;

public class RetrieveParentNotificationsResponse {

    /**
     * Null, not an empty list, when never assigned.
     */
    private List<NotificationRecord> notificationRecords;
    private List<SlideRecord> slideRecords;
    private int unreadMessageCount;
    private double outstandingAmount;
    private int validCouponCount;

    public List<NotificationRecord> getNotificationRecords() {
        return notificationRecords;
    }

    public List<SlideRecord> getSlideRecords() {
        return slideRecords;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public double getOutstandingAmount() {
        return outstandingAmount;
    }

    public int getValidCouponCount() {
        return validCouponCount;
    }
}
