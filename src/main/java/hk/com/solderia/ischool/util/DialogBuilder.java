/*
 * Builds dialogs and RxJava transformers that tie a blocking progress dialog to a stream's
 * lifetime, largely by delegating to DialogUtils. Each progress transformer creates its dialog
 * when the transformer is built, shows it on subscribe and dismisses it in doFinally, so it closes
 * on success, error or disposal. Some variants also append the DialogUtils error handling. The
 * remaining methods build bottom sheets of checkable items, either for choosing a file type or for
 * saving versus sharing a download, and share picks between that sheet and sharing directly.
 */
package hk.com.solderia.ischool.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.DialogUtils;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class DialogBuilder {

    public static AlertDialog.Builder build (Context context, int theme) {
        return DialogUtils.build(context, theme);
    }

    public static AlertDialog.Builder progress (Context context) {
        // Not cancelable, so the user cannot close it while the work runs; it goes away only when
        // code dismisses it.
        return build(context, R.style.ischool_progress_dialog_theme)
                .setView(R.layout.progress_dialog)
                .setCancelable(false);
    }

    public static AlertDialog.Builder error (Activity activity) {
        return DialogUtils.error(activity);
    }

    public static <T> ObservableTransformer<T, T> applyProgressDialog (Context context) {
        // One dialog per transformer: reusing the transformer for several subscriptions shows and
        // dismisses this same dialog.
        final AlertDialog progressDialog = progress(context).create();
        return observable -> observable
                .doOnSubscribe(disposable -> progressDialog.show())
                .doFinally(progressDialog::dismiss);
    }

    public static <T> SingleTransformer<T, T> applySingleProgressDialog (Context context) {
        final AlertDialog progressDialog = progress(context).create();
        return single -> single
                .doOnSubscribe(disposable -> progressDialog.show())
                .doFinally(progressDialog::dismiss)
                .compose(applySingleErrorHandling(context));
    }

    public static <T> SingleTransformer<T, T> applySingleProgressDialogOnly (Context context) {
        final AlertDialog progressDialog = progress(context).create();
        return single -> single
                .doOnSubscribe(disposable -> progressDialog.show())
                .doFinally(progressDialog::dismiss);
    }

    public static <T> SingleTransformer<T, T> applySingleErrorHandling (Context context) {
        return DialogUtils.applySingleErrorHandling(context);
    }

    public static <T> SingleTransformer<T, T> applyDisplayErrorHandling(Context context) {
        return DialogUtils.applyDisplayErrorHandling(context);
    }

    public static <T> ObservableTransformer<T, T> applyDisplayObservableErrorHandling(Context context) {
        return DialogUtils.applyDisplayObservableErrorHandling(context);
    }

    /**
     * Completable counterpart of applySingleProgressDialog, as used by CenterPolicyView; errors
     * then pass through the DialogUtils completable handling.
     */
    public static CompletableTransformer applyCompletableProgressDialog (Context context) {
        final AlertDialog progressDialog = progress(context).create();
        return completable -> completable
                .doOnSubscribe(disposable -> progressDialog.show())
                .doFinally(progressDialog::dismiss)
                .compose(applyCompletableErrorHandling(context));
    }

    public static CompletableTransformer applyCompletableErrorHandling (Context context) {
        return DialogUtils.applyCompleteErrorHandling(context);
    }

    public static BottomSheetDialog selectAttachmentDialog (Context context, Function<FileType, String> nameMapper, List<FileType> values, RecyclerViewBottomSheetDialog.Listener<FileType> actionListener, DialogInterface.OnCancelListener cancelListener) {
        final Dialog attachmentDialog = new RecyclerViewBottomSheetDialog<>(context, R.color.gray_divider, R.color.clear_color, BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        // A null list gives an empty sheet. Each label comes from nameMapper; if it returns null,
        // Optional.map is empty and the value's toString is used instead.
        final List<CheckableImageItem<FileType>> attachmentItems = Stream.ofNullable(values)
                .map(value -> new CheckableImageItem<FileType>(null, value, null, -1, Optional.of(value).map(nameMapper).orElse(value.toString())))
                .toList();
        attachmentDialog.setTitle(" ");
        attachmentDialog.setCancelable(true);
        attachmentDialog.setCanceledOnTouchOutside(true);
        ((RecyclerViewBottomSheetDialog<FileType>) attachmentDialog).setItems( attachmentItems, null,actionListener);
        attachmentDialog.setOnCancelListener(cancelListener);
        // Returned without being shown; the caller decides when to show it.
        return (BottomSheetDialog) attachmentDialog;
    }

    public static void share (FragmentActivity activity, OkHttpClient okHttpClient, ILocalization localization, String downloadUrl, List<String> names) {
        // When ActivityUtils reports that the gallery option applies, the user chooses in a sheet;
        // otherwise the file is downloaded and shared at once. Either way the work is bound to the
        // activity's lifecycle through RxUtils.
        if (ActivityUtils.isShowDownloadToGallery(activity))
            showShareDialog(activity, okHttpClient, localization, downloadUrl, names).show();
        else
            ActivityUtils.downloadAndShare(activity, okHttpClient, localization, downloadUrl, names)
                    .as(RxUtils.bindLifeCycle(activity))
                    .subscribe();
    }

    public static Dialog showShareDialog(FragmentActivity activity, OkHttpClient okHttpClient, ILocalization localization, String downloadUrl, List<String> names) {
        final Dialog dialog = new RecyclerViewBottomSheetDialog<>(activity, R.color.gray_divider, R.color.clear_color, BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        final List<CheckableImageItem<String>> items = new ArrayList<>();
        // Item values are fixed keys that the listener matches below; only the labels are
        // localized.
        final CheckableImageItem<String> saveItem = new CheckableImageItem<>(null, "SaveToGallery", null, -1, localization.getTitle("Save to local album"));
        saveItem.setRadius(0);
        items.add(saveItem);
        final CheckableImageItem<String> shareItem = new CheckableImageItem<>(null, "Share", null, -1, localization.getTitle("Share"));
        shareItem.setRadius(0);
        items.add(shareItem);
        dialog.setTitle("");
        ((RecyclerViewBottomSheetDialog<String>) dialog).setItems(items, null, (value) -> {
            // At most one branch runs per tap, since a value can equal only one key; any other
            // value does nothing.
            if (TextUtils.equals(value, "SaveToGallery"))
                ActivityUtils.downloadToGallery(activity, okHttpClient, localization, downloadUrl, names)
                        .as(RxUtils.bindLifeCycle(activity))
                        .subscribe();
            if (TextUtils.equals(value, "Share"))
                ActivityUtils.downloadAndShare(activity, okHttpClient, localization, downloadUrl, names)
                        .as(RxUtils.bindLifeCycle(activity))
                        .subscribe();
        });
        // Returned unshown; share calls show on it.
        return dialog;
    }

}
