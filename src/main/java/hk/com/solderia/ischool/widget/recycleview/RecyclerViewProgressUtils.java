/*
 * Static helpers for list screens: a case-insensitive substring test for filters, and overloads
 * that attach a FlexibleAdapter to a RecyclerView, replace its items and bind an empty view. Most
 * overloads only fill in defaults, a FadeInLeftAnimator and forceDiff true, and forward to a
 * fuller overload. Each updateItems overload that takes an empty view creates a new
 * EmptyViewHelper on every call and returns it.
 */
package hk.com.solderia.ischool.widget.recycleview;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.IntStream;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecyclerViewProgressUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(RecyclerViewProgressUtils.class);

    /**
     * A null or empty text or keyword never matches. Otherwise both are upper-cased:
     * contain("Sports Day", "day") looks for "DAY" in "SPORTS DAY", finds it at index 7 and
     * returns true.
     */
    public static boolean contain(String fullText, String keyword) {
        if (TextUtils.isEmpty(fullText) || TextUtils.isEmpty(keyword)) {
            return false;
        } else {
            boolean result = TextUtils.indexOf(fullText.toUpperCase(), keyword.toUpperCase()) > -1;

            LOGGER.debug("Search Keyword: Keyword={}, FullText={}, Result:{}", keyword, fullText, result);

            return result;
        }
    }

    public static void refreshItemDecoration(RecyclerView recyclerView, List<RecyclerView.ItemDecoration> itemDecorationList) {
        // Marks the current decorations for re-layout, then adds each listed one in order;
        // decorations already on the view are not removed here.
        recyclerView.invalidateItemDecorations();

        for (RecyclerView.ItemDecoration itemDecoration : itemDecorationList) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public static void setItemAnimator(RecyclerView recyclerView, RecyclerView.ItemAnimator itemAnimator) {
        recyclerView.setItemAnimator(itemAnimator);
    }

    public static void setItemAnimator(RecyclerView recyclerView) {
        // The default animator for the overloads that take none.
        setItemAnimator(recyclerView, new FadeInLeftAnimator());
    }

    public static <T extends AbstractFlexibleItem<?>> EmptyViewHelper initAdapter(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter, View emptyView) {
        return initAdapter(recyclerView, flexibleAdapter, emptyView, new FadeInLeftAnimator());
    }

    public static <T extends AbstractFlexibleItem<?>> EmptyViewHelper initAdapter(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter, View emptyView, RecyclerView.ItemAnimator itemAnimator) {
        initAdapter(recyclerView, flexibleAdapter, itemAnimator);

        // Bind EmptyView
        return EmptyViewHelper.create(
                flexibleAdapter,
                emptyView,
                null,
                new EmptyViewHelper.OnEmptyViewListener() {

                    @Override
                    public void onUpdateEmptyDataView(int size) {
                        LOGGER.debug("OnEmptyViewListener#onUpdateEmptyDataView(size={})", size);
                    }

                    @Override
                    public void onUpdateEmptyFilterView(int size) {
                        LOGGER.debug("OnEmptyViewListener#onUpdateEmptyFilterView(size={})", size);
                    }
                });
    }

    /**
     * updateItems calls this after changing the data, so the RecyclerView is given the adapter
     * again.
     */
    public static <T extends AbstractFlexibleItem<?>> void initAdapter(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter, RecyclerView.ItemAnimator itemAnimator) {
        recyclerView.setAdapter(flexibleAdapter);
    }

    public static <T extends AbstractFlexibleItem<?>> EmptyViewHelper initAdapter(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter, View emptyView, List<RecyclerView.ItemDecoration> itemDecorationList) {
        // Decorations are refreshed before the adapter is attached.
        refreshItemDecoration(recyclerView, itemDecorationList);
        return initAdapter(recyclerView, flexibleAdapter, emptyView);
    }

    public static void initAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * The items are replaced first, then the empty view is bound to the updated adapter.
     */
    public static <T extends AbstractFlexibleItem<?>> EmptyViewHelper updateItems(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter, List<T> items, View emptyView, RecyclerView.ItemAnimator itemAnimator, boolean forceDiff) {
        updateItems(recyclerView, flexibleAdapter, items, itemAnimator, forceDiff);

        // Bind EmptyView
        return EmptyViewHelper.create(
                flexibleAdapter,
                emptyView,
                null,
                new EmptyViewHelper.OnEmptyViewListener() {

                    @Override
                    public void onUpdateEmptyDataView(int size) {
                        LOGGER.debug("OnEmptyViewListener#onUpdateEmptyDataView(size={})", size);
                    }

                    @Override
                    public void onUpdateEmptyFilterView(int size) {
                        LOGGER.debug("OnEmptyViewListener#onUpdateEmptyFilterView(size={})", size);
                    }
                });
    }

    public static <T extends AbstractFlexibleItem<?>> EmptyViewHelper updateItems(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter, List<T> items, View emptyView, List<RecyclerView.ItemDecoration> itemDecorationList) {
        refreshItemDecoration(recyclerView, itemDecorationList);
        return updateItems(recyclerView, flexibleAdapter, items, emptyView);
    }

    public static <T extends AbstractFlexibleItem<?>> EmptyViewHelper updateItems(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter, List<T> items, View emptyView) {
        // forceDiff defaults to true here and in the other overloads that leave it out.
        return updateItems(recyclerView, flexibleAdapter, items, emptyView, new FadeInLeftAnimator(), true);
    }

    public static <T extends AbstractFlexibleItem<?>> EmptyViewHelper updateItems(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter, List<T> items, View emptyView, boolean forceDiff) {
        return updateItems(recyclerView, flexibleAdapter, items, emptyView, new FadeInLeftAnimator(), forceDiff);
    }

    public static <T extends AbstractFlexibleItem<?>> void updateItems(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter, List<T> items) {
        updateItems(recyclerView, flexibleAdapter, items, new FadeInLeftAnimator(), true);
    }

    public static <T extends AbstractFlexibleItem<?>> void updateItems(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter, List<T> items, boolean forceDiff) {
        updateItems(recyclerView, flexibleAdapter, items, new FadeInLeftAnimator(), forceDiff);
    }

    /**
     * Shared core of the updateItems overloads: clears the adapter, loads the new list through
     * updateDataSet and sets the adapter on the RecyclerView again.
     */
    private static <T extends AbstractFlexibleItem<?>> void updateItems(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter, List<T> items, RecyclerView.ItemAnimator itemAnimator, boolean forceDiff) {
        // Clear Items
        IntStream.range(0, flexibleAdapter.getItemCount()).forEach(flexibleAdapter::removeItem);

        LOGGER.debug("Current size={}", flexibleAdapter.getMainItemCount());

        // forceDiff is passed straight to the adapter; the logs on either side record the main
        // item count before and after.
        flexibleAdapter.updateDataSet(items, forceDiff);

        LOGGER.debug("Update size={}", flexibleAdapter.getMainItemCount());

        // Set & Refresh Adapter
        initAdapter(recyclerView, flexibleAdapter, itemAnimator);
    }

    public static <T extends AbstractFlexibleItem<?>> void clearAdapter(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter) {
        // Also drops every scroll listener on the view, including any preloader added elsewhere.
        flexibleAdapter.clear();
        recyclerView.clearOnScrollListeners();
    }

    public static <T extends AbstractFlexibleItem<?>> void updateItemsGoToTop(RecyclerView recyclerView, FlexibleAdapter<T> flexibleAdapter, List<T> items, LinearLayoutManager linearLayoutManager) {
        // The list is hidden while the data set is swapped without a forced diff, then shown
        // again.
        recyclerView.setVisibility(View.INVISIBLE);

        flexibleAdapter.updateDataSet(items, false);

        recyclerView.setVisibility(View.VISIBLE);

        // An offset of 0 puts the first item flush with the top edge, not merely somewhere in
        // view.
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
    }
}
