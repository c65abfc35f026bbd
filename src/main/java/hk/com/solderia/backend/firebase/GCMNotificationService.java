/*
 * Turns incoming Firebase data messages into a single system notification and signals the app that
 * a new message arrived. onCreate must run first, since it performs injection and obtains the
 * NotificationManager that every later callback uses. onMessageReceived reads title, subtitle and
 * message from the payload. It builds tap extras with getBundle and passes them to the subclass's
 * getPendingIntent, then emits a receive-new-message action on the subclass's MessageService
 * before posting. Subclasses supply the icon, the pending intent and the message service.
 */
package hk.com.solderia.backend.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import hk.com.solderia.backend.R;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.intents.AppIntent;
import hk.com.solderia.backend.message.service.MessageService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class GCMNotificationService<C extends AbstractCenterRecord> extends FirebaseMessagingService {

    protected static final Logger LOGGER = LoggerFactory.getLogger(GCMNotificationService.class);

    public static final String MESSAGE_KEY_CENTER_KEY = "centerkey";

    public static final String MESSAGE_KEY_TITLE = "title";

    public static final String MESSAGE_KEY_SUBTITLE = "subtitle";

    public static final String MESSAGE_KEY_MESSAGE = "message";

    /**
     * Every notification is posted under this one ID, so a new message replaces the previous
     * notification instead of stacking beside it.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Application context taken in onCreate; it supplies the channel name and the builder's
     * context.
     */
    private Context context;

    private NotificationManager mNotificationManager;

    @Override
    public void onCreate() {
        // Injection runs before anything else so injected members are in place before any message
        // callback uses them.
        AndroidInjection.inject(this);
        super.onCreate();
        LOGGER.debug("onCreate()");
        context = getApplicationContext();
        // The class-typed getSystemService overload exists from API 23 (M); older versions look
        // the service up by name and cast.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            mNotificationManager = context.getSystemService(NotificationManager.class);
        } else {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Builds the extras handed to getPendingIntent, e.g. payload {centerkey=abc} gives {source=3,
     * centerKey="abc"}; a missing centerkey entry is stored as null.
     */
    public Bundle getBundle(Map<String, String> data) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppIntent.SOURCE, AppIntent.SOURCE_GCM);
        bundle.putString(AppIntent.CENTER_KEY, data.get(MESSAGE_KEY_CENTER_KEY));
        return bundle;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Logs the payload as comma-joined key=value pairs, e.g. "title=Hi,message=Yo".
        LOGGER.debug("onMessageReceived[messageId:{}, data={}]",
                remoteMessage.getMessageId(),
                Stream.ofNullable(data)
                        .map(o -> String.format("%s=%s", o.getKey(), o.getValue()))
                        .collect(Collectors.joining(",")));

        // Any of these may be null. The else branch below runs only when all three are present.
        String title = data.get(MESSAGE_KEY_TITLE);
        String subtitle = data.get(MESSAGE_KEY_SUBTITLE);
        String message = data.get(MESSAGE_KEY_MESSAGE);
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(subtitle) || TextUtils.isEmpty(message)) {
            // No notification is shown unless title, subtitle and message are all present
        } else {
            // The pending intent becomes the notification's tap action, opening with the GCM
            // source and center key as extras.
            PendingIntent intent = getPendingIntent(getBundle(data));
            int defaults = Notification.DEFAULT_ALL;
            int notificationIcon = getNotificationIcon();

            LOGGER.debug("Sent Notification[title={}, subtitle={}, message={}]", title, subtitle, message);
            // Subscribers to the message subject hear about the new message before the
            // notification is built.
            getMessageService().getMessageSubject().onNext(MessageService.ACTION_RECEIVE_NEW_MESSAGE);
            NotificationCompat.Builder notificationBuilder;
            // From Android O a notification needs a channel; using the fixed ID "ID" each time
            // reuses one channel rather than adding a new one per message.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        "ID", context.getString(R.string.channel_notification),
                        NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(channel);
                notificationBuilder = new NotificationCompat.Builder(context, channel.getId());
            } else {
                notificationBuilder = new NotificationCompat.Builder(context);
            }
            // BigTextStyle shows the full message when expanded, while the content text is the
            // collapsed line; auto-cancel removes the notification once tapped.
            notificationBuilder.setSmallIcon(notificationIcon)
                    .setContentTitle(title)
                    .setSubText(subtitle)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentText(message)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(defaults)
                    .setContentIntent(intent)
                    .setAutoCancel(true);

            if (intent != null) {
                notificationBuilder.setContentIntent(intent);
            }

            mNotificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }

    }

    protected abstract int getNotificationIcon();

    /**
     * Receives the extras built by getBundle and returns the intent fired when the notification is
     * tapped.
     */
    protected abstract PendingIntent getPendingIntent(Bundle bundle);

    /**
     * The subject of the returned service receives ACTION_RECEIVE_NEW_MESSAGE each time a
     * notification is posted.
     */
    protected abstract MessageService getMessageService();

    @Override
    public void onDeletedMessages() {
        LOGGER.debug("onDeleteMessages");
        // Clears all of this app's notifications, not only the one under NOTIFICATION_ID.
        mNotificationManager.cancelAll();
    }

    @Override
    public void onMessageSent(String msgId) {
        LOGGER.debug("onMessageSent({})", msgId);
    }

    @Override
    public void onSendError(String msgId, Exception e) {
        LOGGER.debug("onSendError({}, {})", msgId, e.getMessage());
        LOGGER.error(msgId, e.getMessage());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }
}
