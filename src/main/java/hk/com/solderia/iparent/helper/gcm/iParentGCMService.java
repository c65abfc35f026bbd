/*
 * Adapts the shared push-notification service to the parent app by overriding its hooks for the
 * icon, the tap intent and the message service. It also passes each new registration token to the
 * application object. Its fields are set by iParentGCMService_MembersInjector and are null until
 * then.
 */
package hk.com.solderia.iparent.helper.gcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.firebase.GCMNotificationService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Inject;

/**
 * The app's push receiver. A tap on its notification opens the main screen at the message's
 * centre, or the start when no one is signed in; a new token is stored.
 */
public class iParentGCMService extends GCMNotificationService<CenterRecord> {

    @Inject
    iParentMessageService messageService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    OnlinePaymentService onlinePaymentService;

    @Override
    protected int getNotificationIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    protected PendingIntent getPendingIntent(Bundle bundle) {
        // The target is fixed when the notification is built: MainActivity when a center record is
        // selected, else SplashScreenActivity. CLEAR_TOP with SINGLE_TOP makes a running instance
        // at the top of the task receive the extras in onNewIntent, instead of a second instance
        // being created.
        Intent intent = new Intent(this, centerService.isSelectCenterRecord() ? MainActivity.class : SplashScreenActivity.class)
                .putExtras(bundle)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, notifications aimed at the same activity
        // share one PendingIntent, and each new one replaces its extras.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected MessageService getMessageService() {
        return messageService;
    }

    @Override
    public void onNewToken(String token) {
        // The superclass handling runs before the token is stored. The cast throws
        // ClassCastException unless the Application object is a CustomBackendApplication.
        super.onNewToken(token);
        ((CustomBackendApplication<?, ?>) getApplication()).setRegId(token);
    }
}
