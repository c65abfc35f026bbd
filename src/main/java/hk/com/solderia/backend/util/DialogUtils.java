/*
 * Builds alert dialogs in the app's dialog theme and wraps RxJava streams so that an
 * iSchoolResponseException is shown to the user as a dialog with its message. The Single and
 * Completable transformers without "Display" in their names also exit the application when OK is
 * pressed, while the display variants only dismiss the dialog. Every transformer uses doOnError,
 * so the error still reaches downstream subscribers after the dialog appears, and other error
 * types pass through with no dialog.
 */
package hk.com.solderia.backend.util;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import hk.com.solderia.backend.R;
import hk.com.solderia.backend.communication.checksum.iSchoolResponseException;

import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

public class DialogUtils {

    /**
     * Uses the default app dialog theme.
     */
    public static AlertDialog.Builder build(final Context context) {
        return build(context, R.style.ischool_dialog_theme);
    }

    public static AlertDialog.Builder build(final Context context, final int themeRes) {
        return new AlertDialog.Builder(context, themeRes);
    }

    public static AlertDialog.Builder error(final Activity activity) {
        // The dialog cannot be cancelled, so the user can only leave through OK, which finishes
        // the calling activity.
        return build(activity, R.style.ischool_dialog_theme)
                .setTitle(R.string.title_server_error)
                .setMessage(R.string.msg_server_error)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    activity.finish();
                });
    }

    public static <T> SingleTransformer<T, T> applySingleErrorHandling(final Context context) {
        // show() runs on whichever thread delivers the error, and Android dialogs need the main
        // thread.
        return single -> single.doOnError(e -> {
            if (e instanceof iSchoolResponseException) {
                // OK dismisses the dialog and then exits the whole application through
                // ActivityUtils.
                build(context, R.style.ischool_dialog_theme)
                        .setMessage(e.getMessage())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            // Close dialog
                            dialog.dismiss();
                            // Exit app
                            ActivityUtils.exitApplication(context);
                        })
                        .show();
            }
        });
    }

    public static <T> SingleTransformer<T, T> applyDisplayErrorHandling(final Context context) {
        return single -> single.doOnError(e -> {
            // Same check as above, but OK only closes the dialog and the app keeps running.
            if (e instanceof iSchoolResponseException) {
                build(context, R.style.ischool_dialog_theme)
                        .setMessage(e.getMessage())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            // Close dialog
                            dialog.dismiss();
                        })
                        .show();
            }
        });
    }

    public static <T> ObservableTransformer<T, T> applyDisplayObservableErrorHandling(final Context context) {
        // Observable counterpart of applyDisplayErrorHandling, with the same dismiss-only OK
        // button.
        return observable -> observable.doOnError(e -> {
            if (e instanceof iSchoolResponseException) {
                build(context, R.style.ischool_dialog_theme)
                        .setMessage(e.getMessage())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            // Close dialog
                            dialog.dismiss();
                        })
                        .show();
            }
        });
    }

    /**
     * Completable counterpart of applySingleErrorHandling, where OK exits the application.
     */
    public static <T> CompletableTransformer applyCompleteErrorHandling(final Context context) {
        return completable -> completable.doOnError(e -> {
            if (e instanceof iSchoolResponseException) {
                build(context, R.style.ischool_dialog_theme)
                        .setMessage(e.getMessage())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            // Close dialog
                            dialog.dismiss();
                            // Exit app
                            ActivityUtils.exitApplication(context);
                        })
                        .show();
            }
        });
    }
}
