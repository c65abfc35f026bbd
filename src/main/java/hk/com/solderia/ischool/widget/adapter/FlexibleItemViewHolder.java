/*
 * Common base of the row holders; it passes the view and adapter on to FlexibleViewHolder and
 * gives each subclass a logger named after its runtime class.
 */
package hk.com.solderia.ischool.widget.adapter;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holder of a FlexibleItem's row.
 */
public abstract class FlexibleItemViewHolder extends FlexibleViewHolder {

    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());

    public FlexibleItemViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }
}
