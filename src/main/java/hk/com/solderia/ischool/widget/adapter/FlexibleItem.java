package hk.com.solderia.ischool.widget.adapter;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

/**
 * Base of the list rows. A subclass names its layout and creates its holder in
 * createFlexibleItemViewHolder; bindViewHolder fills it.
 */
public abstract class FlexibleItem<VH extends FlexibleItemViewHolder> extends AbstractFlexibleItem<VH> {

    @Override
    public VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return createFlexibleItemViewHolder(view, adapter);
    }

    public abstract VH createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter);

    /**
     * The adapter already marks a selected row activated; subclasses bind their own views.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
    }
}
