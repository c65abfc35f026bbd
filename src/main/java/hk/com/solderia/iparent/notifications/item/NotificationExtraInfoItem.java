/*
 * Summary row of the home screen, built from the response's counts and amount. The constructor
 * stores the titles, values, pay flag and three click listeners, and bindViewHolder writes them
 * into the layout's views each time the row is bound. Every item of this type equals every other,
 * so a new summary row counts as the same item as the old one.
 */
package hk.com.solderia.iparent.notifications.item;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * The home screen's summary row: unread messages, the outstanding amount with "Pay" where the
 * centre takes payment in the app, and the valid coupons. Each opens its screen.
 */
public class NotificationExtraInfoItem extends FlexibleItem<NotificationExtraInfoItem.NotificationExtraInfoItemViewHolder> {

    private final String messageTitle;
    private final int unreadMessageCount;
    private final String outstandingTitle;
    private final double outstandingAmount;
    private final boolean isPayEnabled;
    private final String payTitle;
    private final String couponTitle;
    private final int validCouponCount;
    private final View.OnClickListener messageClickListener;
    /**
     * One payment listener serves both the Pay button and the outstanding amount area.
     */
    private final View.OnClickListener paymentClickListener;
    private final View.OnClickListener couponClickListener;

    public NotificationExtraInfoItem(String messageTitle, int unreadMessageCount,
                                     String outstandingTitle, double outstandingAmount,
                                     boolean isPayEnabled, String payTitle,
                                     String couponTitle, int validCouponCount,
                                     View.OnClickListener messageClickListener,
                                     View.OnClickListener paymentClickListener,
                                     View.OnClickListener couponClickListener) {
        this.messageTitle = messageTitle;
        this.unreadMessageCount = unreadMessageCount;
        this.outstandingTitle = outstandingTitle;
        this.outstandingAmount = outstandingAmount;
        this.isPayEnabled = isPayEnabled;
        this.payTitle = payTitle;
        this.couponTitle = couponTitle;
        this.validCouponCount = validCouponCount;
        this.messageClickListener = messageClickListener;
        this.paymentClickListener = paymentClickListener;
        this.couponClickListener = couponClickListener;
    }

    @Override
    public NotificationExtraInfoItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new NotificationExtraInfoItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationExtraInfoItemViewHolder holder, int position, List<Object> payloads) {
        // Every view is set again on each bind, so a reused holder keeps none of an earlier row's
        // values.
        super.bindViewHolder(adapter, holder, position, payloads);

        View view = holder.itemView;
        view.<TextView>findViewById(R.id.txt_notification_messages_count).setText(String.valueOf(unreadMessageCount));
        view.<TextView>findViewById(R.id.txt_notification_messages_title).setText(messageTitle);
        // The amount is formatted as currency by MathUtils, while the two counts are plain decimal
        // strings.
        view.<TextView>findViewById(R.id.txt_notification_outstanding_amount).setText(MathUtils.formatAsCurrency(outstandingAmount));
        view.<TextView>findViewById(R.id.txt_notification_outstanding_title).setText(outstandingTitle);
        view.<TextView>findViewById(R.id.txt_notification_coupon_count).setText(String.valueOf(validCouponCount));
        view.<TextView>findViewById(R.id.txt_notification_coupon_title).setText(couponTitle);

        Button payButton = view.findViewById(R.id.btn_notification_pay);
        payButton.setText(payTitle);
        // GONE, not INVISIBLE, so the button takes up no space when pay is off. The outstanding
        // area below still gets the payment listener, so tapping it opens payment either way.
        payButton.setVisibility(isPayEnabled ? View.VISIBLE : View.GONE);
        payButton.setOnClickListener(paymentClickListener);

        // Each whole area takes the tap, not only its text.
        view.findViewById(R.id.layout_notification_messages).setOnClickListener(messageClickListener);
        view.findViewById(R.id.layout_notification_outstanding).setOnClickListener(paymentClickListener);
        view.findViewById(R.id.layout_notification_coupon).setOnClickListener(couponClickListener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.notification_extra_info_item;
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores every field: any two summary rows are equal, whatever their counts.
        return o instanceof NotificationExtraInfoItem;
    }

    @Override
    public int hashCode() {
        // Constant class hash, which matches equals treating all instances as one.
        return NotificationExtraInfoItem.class.hashCode();
    }

    /**
     * Keeps no view fields, so bindViewHolder looks the views up on each bind.
     */
    static class NotificationExtraInfoItemViewHolder extends FlexibleItemViewHolder {

        NotificationExtraInfoItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }
    }
}
