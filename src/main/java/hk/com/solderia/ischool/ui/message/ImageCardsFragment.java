/*
 * Shows a list of images as cards starting at a chosen index; each card can be shared or opened in
 * the full-screen viewer. create packs the images, the index and the localized share and error
 * texts into the arguments, which onCreate reads back. The HTTP client, exit listener and
 * localization are held only in fields, so a host must set them again after the fragment is
 * recreated. Pressing back reports the exit through the listener.
 */
package hk.com.solderia.ischool.ui.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageItem;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.imageslider.imagecards.ImageCardItem;
import hk.com.solderia.ischool.widget.imageslider.imagecards.ImageCardsView;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

public class ImageCardsFragment<A extends CustomBackendApplication<C, S>, C extends AbstractCenterRecord, S extends ParentStudentRecord> extends AbstractBaseFragment<A, C, S> implements OnBackCallback {

    /**
     * Argument keys written by create and read back in onCreate.
     */
    public static final String SHARE_HINT = "ShareHint";
    public static final String ERROR_MSG = "ErrorMsg";
    public static final String ITEMS = "Items";
    public static final String ITEM_INDEX = "ItemIndex";

    /**
     * Card shown first; stays 0 when the arguments carry no index.
     */
    private int itemIndex = 0;
    /**
     * Null when the arguments have no items; the view code then builds empty card lists.
     */
    private List<ImageItem> imageItems;
    private OkHttpClient okHttpClient;
    private String shareHint;
    /**
     * Called from onBackPress; when null, back does nothing here.
     */
    private Listener listener;
    private ILocalization localization;

    public static <A extends CustomBackendApplication<C, S>, C extends AbstractCenterRecord, S extends ParentStudentRecord> ImageCardsFragment<A, C, S>
    create(final ILocalization localization, final ImageItem[] imageItems, final int itemIndex, final OkHttpClient okHttpClient, final Listener listener) {
        final Bundle args = new Bundle();
        // The texts are localized once here, so the arguments keep them across recreation.
        args.putString(ERROR_MSG, localization.getTitle("Invalid PDF file"));
        args.putString(SHARE_HINT, localization.getTitle("Share"));
        args.putInt(ITEM_INDEX, itemIndex);
        // Stored as a parcelable array so onCreate can restore the items after recreation.
        args.putParcelableArray(ITEMS, imageItems);
        final ImageCardsFragment<A, C, S> fragment = new ImageCardsFragment<>();
        fragment.setArguments(args);
        fragment.setOkHttpClient(okHttpClient);
        fragment.setListener(listener);
        fragment.setLocalization(localization);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(SHARE_HINT)) {
                shareHint = bundle.getString(SHARE_HINT);
            }
            if (bundle.containsKey(ITEMS)) {
                // Each parcelable is cast back to ImageItem, the type create stored.
                imageItems = Stream.ofNullable(bundle.getParcelableArray(ITEMS))
                        .map(parcelable -> (ImageItem) parcelable)
                        .toList();
            }
            if (bundle.containsKey(ITEM_INDEX)) {
                itemIndex = bundle.getInt(ITEM_INDEX);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_cards, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout's root view must be an ImageCardsView, or this cast fails.
        final ImageCardsView imageCardsView = (ImageCardsView) view;
        final ImageCardItem.OnShareListener onShareListener = imageItem -> {
            // Sharing passes only the tapped item, with the client, localization and application
            // id.
            DialogBuilder.share(activity, okHttpClient, localization, application.getApplicationId(), Collections.singletonList(imageItem));
        };
        final List<ImageCardItem> imageCardItems = Stream.ofNullable(imageItems)
                .map(imageItem -> new ImageCardItem(imageItem, shareHint, onShareListener))
                .toList();
        // Built from the same list in the same order as the cards, so a card's index picks the
        // matching full-screen item.
        final List<FullScreenImageItem> fullScreenImageItems = Stream.ofNullable(this.imageItems)
                .map(FullScreenImageItem::new)
                .toList();
        final ImageCardsView.Listener onClickImageCardListener = (index, fileImageItem) -> {
            startActivity(FullScreenImageViewerActivity.getIntent(activity, localization, fullScreenImageItems, index, okHttpClient));
        };
        // The cards open at itemIndex, with image loading tied to this fragment through
        // Glide.with(this).
        imageCardsView.setImageCards(imageCardItems, itemIndex, Glide.with(this), onClickImageCardListener);
    }

    @Override
    public void onBackPress() {
        if (listener != null) {
            listener.onExitImageCardsFragment();
        }
    }

    /**
     * Not kept in the arguments, so it is lost on recreation unless set again.
     */
    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onExitImageCardsFragment();
    }

    public void setLocalization(ILocalization localization) {
        this.localization = localization;
    }

}
