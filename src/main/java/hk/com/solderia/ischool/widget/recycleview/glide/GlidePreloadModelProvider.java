package hk.com.solderia.ischool.widget.recycleview.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;

/**
 * Gives the Glide request of a model, so a view loads it the same way it was preloaded.
 */
public interface GlidePreloadModelProvider<T> {

    /**
     * Null when the model has nothing to load.
     */
    @Nullable
    RequestBuilder<?> getPreloadRequestBuilder(@NonNull T item);
}
