/*
 * Three CompletableTransformers that tie a view's state to the life of a Completable. Each change
 * is made when the Completable is subscribed and undone in doFinally, which runs on completion,
 * error or disposal. Each first moves later signals to the main thread with observeOn, so the
 * doFinally work after completion or error runs there. PhotoCornerView composes all three onto one
 * load, so the list, refresh layout and progress bar change together.
 */
package hk.com.solderia.ischool.widget.recycleview;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hk.com.solderia.ischool.util.Ui;

import io.reactivex.CompletableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecyclerViewCompleteUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(RecyclerViewCompleteUtils.class);

    public static CompletableTransformer loading(SwipeRefreshLayout swipeRefreshLayout) {
        return upstream -> upstream
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    LOGGER.debug("Lock SwipeRefreshLayout, Run in {} thread", Thread.currentThread().getName());

                    // Disabled so that a pull during the load cannot start a second refresh.
                    swipeRefreshLayout.setEnabled(false);
                })
                .doFinally(() -> {
                    LOGGER.debug("Unlock SwipeRefreshLayout, Run in {} thread", Thread.currentThread().getName());

                    // Stops the spinner that a user pull started, then allows pulling again.
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(true);
                });
    }

    public static CompletableTransformer loading(RecyclerView recyclerView) {
        return upstream -> upstream
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    LOGGER.debug("Hide RecyclerView");

                    // INVISIBLE rather than GONE keeps the list's space in the layout while it
                    // loads.
                    recyclerView.setVisibility(View.INVISIBLE);
                })
                .doFinally(() -> {
                    LOGGER.debug("Show RecyclerView");

                    recyclerView.setVisibility(View.VISIBLE);
                });
    }

    public static CompletableTransformer loading(ProgressBar progress) {
        return upstream -> upstream
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> Ui.runOnUiThread(() -> {
                    LOGGER.debug("Show Progress View");

                    progress.setVisibility(View.VISIBLE);
                }))
                .doFinally(() -> Ui.runOnUiThread(() -> {
                    LOGGER.debug("Hide Progress View");

                    progress.setVisibility(View.INVISIBLE);
                }));
    }
}
