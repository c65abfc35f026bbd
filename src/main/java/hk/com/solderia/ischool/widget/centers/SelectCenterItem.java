/*
 * Wraps a centre record as a CheckableImageItem for lists of centres to pick from; all the work
 * happens in the constructor.
 */
package hk.com.solderia.ischool.widget.centers;

import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import java.util.Locale;

/**
 * A centre to pick, shown with its avatar and its name in the given locale.
 */
public class SelectCenterItem<C extends AbstractCenterRecord> extends CheckableImageItem<C> {

    /**
     * The centre itself is the item's value, which RecyclerViewBottomSheetDialog matches against
     * its selected value with equals.
     */
    public SelectCenterItem(RequestManager requestManager, C center, Locale locale) {
        super(requestManager, center, ServerImageHelper.getCenterAvatarURL(center), R.drawable.ic_boyimage,
                LanguageUtils.getCenterName(center, locale));
    }
}
