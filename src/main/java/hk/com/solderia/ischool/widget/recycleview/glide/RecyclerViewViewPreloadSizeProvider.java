package hk.com.solderia.ischool.widget.recycleview.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.function.Function;
import com.bumptech.glide.ListPreloader;

/**
 * Preload size taken from the model itself as {width, height}. A model without a positive size
 * is not preloaded, since Glide can't preload to an empty target.
 */
public class RecyclerViewViewPreloadSizeProvider<T> implements ListPreloader.PreloadSizeProvider<T> {

    private final Function<T, Integer[]> sizeMapper;

    public RecyclerViewViewPreloadSizeProvider(Function<T, Integer[]> sizeMapper) {
        this.sizeMapper = sizeMapper;
    }

    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T item, int adapterPosition, int perItemPosition) {
        Integer[] size = sizeMapper.apply(item);
        if (size == null || size[0] <= 0 || size[1] <= 0) {
            return null;
        }
        return new int[]{size[0], size[1]};
    }
}
