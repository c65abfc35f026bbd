package hk.com.solderia.ischool.widget.recycleview;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * Base of a list's Glide preloading that reads its models from the list's adapter. Set the adapter
 * and the request manager before the preloader scrolls.
 */
public abstract class CustomViewPreloadSizeProvider<T extends IFlexible> implements ListPreloader.PreloadModelProvider<T>, ListPreloader.PreloadSizeProvider<T> {

    protected FlexibleAdapter<T> adapter;

    protected RequestManager requestManager;

    public void setAdapter(FlexibleAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }
}
