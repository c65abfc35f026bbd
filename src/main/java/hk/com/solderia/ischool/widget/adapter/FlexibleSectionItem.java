package hk.com.solderia.ischool.widget.adapter;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

import java.util.List;

/**
 * A FlexibleItem that belongs to the section of its header.
 */
public abstract class FlexibleSectionItem<VH extends FlexibleItemViewHolder, H extends IHeader> extends AbstractSectionableItem<VH, H> {

    public FlexibleSectionItem(H header) {
        super(header);
    }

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
