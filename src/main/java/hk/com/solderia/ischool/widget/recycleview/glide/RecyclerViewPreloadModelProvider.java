/*
 * Feeds Glide's list preloader and the rows' own image loading from one place. getPreloadItems
 * turns the adapter row at a position into its models through the items mapper, and
 * getPreloadRequestBuilder turns a model into a request through the request builder mapper.
 * Adapter and request builder mapper are set after construction; until then nothing is preloaded.
 */
package hk.com.solderia.ischool.widget.recycleview.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.Collections;
import java.util.List;

/**
 * Preloads the models each row of a list holds (for example the attachments of a message). The
 * rows come from the adapter, their models from the items mapper and the requests from the
 * request builder mapper.
 */
public class RecyclerViewPreloadModelProvider<I extends IFlexible, T> implements ListPreloader.PreloadModelProvider<T>, GlidePreloadModelProvider<T> {

    /**
     * Exposed so rows can load with the same manager the preloader uses.
     */
    private final RequestManager requestManager;
    private final Function<I, List<T>> itemsMapper;
    /**
     * Set later because it is often built from this provider's request manager.
     */
    private Function<T, RequestBuilder<?>> requestBuilderMapper;
    private FlexibleAdapter<I> adapter;

    public RecyclerViewPreloadModelProvider(RequestManager requestManager, Function<I, List<T>> itemsMapper) {
        this.requestManager = requestManager;
        this.itemsMapper = itemsMapper;
    }

    public void setRequestBuilderMapper(Function<T, RequestBuilder<?>> requestBuilderMapper) {
        this.requestBuilderMapper = requestBuilderMapper;
    }

    public void setAdapter(FlexibleAdapter<I> adapter) {
        this.adapter = adapter;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    @NonNull
    @Override
    public List<T> getPreloadItems(int position) {
        // No adapter, a null item at the position or a null list from the mapper all give an empty
        // list rather than a failure.
        return Optional.ofNullable(adapter)
                .map(a -> a.getItem(position))
                .map(itemsMapper)
                .orElse(Collections.emptyList());
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull T item) {
        // A null request tells the caller there is nothing to load for this model.
        return requestBuilderMapper == null ? null : requestBuilderMapper.apply(item);
    }
}
