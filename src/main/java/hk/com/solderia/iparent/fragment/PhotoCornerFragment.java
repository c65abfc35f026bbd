/*
 * Shows the class photo feed and lets the user search it, filter it to favourites, and like,
 * favourite, share or open the photos of each post. load() asks PhotoService for the class photos
 * and wraps each post in a PostCardItem. Each item shares the selected center, the locale, one
 * PostCardPresenter and one Glide RequestManager, and PhotoCornerView renders the list. The
 * toolbar menu adds a search view and a favourite toggle, and both pass the current keyword and
 * favourite state to PhotoCornerView.search. When an update-local-data event arrives, a flag is
 * set so the next completed load scrolls the list back to the top.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;
import hk.com.solderia.backend.photos.data.PostDisplay;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.photo.PhotoCornerView;
import hk.com.solderia.ischool.widget.photo.PostCard;
import hk.com.solderia.ischool.widget.photo.PostCardItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Locale;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class PhotoCornerFragment extends BaseFragment implements OnBackCallback {

    /**
     * Created once in onCreate and shared by every card that load() builds, so card actions all
     * route through the same presenter instance.
     */
    private PostCardPresenter postCardPresenter;
    private SearchView mSearchView;
    /**
     * Holds the last query text, or null before the user types. It is passed again on every search
     * call, so toggling the favourite filter or reopening the search re-applies the same keyword.
     */
    private String searchKeyword;
    /**
     * Assigned only when the menu is created; load() collapses this item's action view each time
     * posts arrive.
     */
    private MenuItem searchItem;
    private MenuItem favoriteItem;
    private PhotoCornerView photoCornerView;
    private Locale locale;

    /**
     * Supplied from outside through setOnClickedThumbnail; the presenter forwards thumbnail clicks
     * to it without a null check, so it must be set before a card can be clicked.
     */
    private OnClickedThumbnail onClickedThumbnail;

    @Inject
    PhotoService<CenterRecord> photoService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    @SuppressWarnings("all")
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    @Inject
    ILocalization localization;

    @Inject
    LanguageService languageService;

    @Inject
    OkHttpClient okHttpClient;

    /**
     * Set by the update-local-data subscription and cleared by the next load that completes, so
     * one update produces at most one scroll to the top.
     */
    private boolean isScrollToTop = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so locale already holds the localization locale when the
        // presenter captures it here.
        postCardPresenter = new PostCardPresenter(locale);
        // This only raises the scroll flag; the reload itself comes from the view's own load path.
        resultHelper.getUpdateLocalDataSubject()
                .doOnNext(status -> isScrollToTop = true)
                .as(bindLifecycle())
                .subscribe();
    }

    public PhotoCornerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        photoCornerView = (PhotoCornerView) inflater.inflate(R.layout.fragment_photo_home, container, false);
        return photoCornerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view gets a callback that re-runs load(), so it can trigger reloads itself; each
        // reload is bound to this fragment's lifecycle like the first one.
        photoCornerView.setPresenter(() -> load().as(bindLifecycle()).subscribe());
        load().as(bindLifecycle())
                .subscribe();
        // The provider is tied to the view lifecycle owner at RESUMED, so its menu items exist
        // only while the view is resumed and are removed when the view drops below that state.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.internal_activity_photo_home_tool_bar, menu);
                searchItem = menu.findItem(R.id.photo_home_search);
                favoriteItem = menu.findItem(R.id.photo_home_filter_favorite);
                // The favourite filter starts hidden and disabled, and appears only while the
                // search is expanded.
                favoriteItem.setVisible(false);
                favoriteItem.setEnabled(false);
                mSearchView = (SearchView) searchItem.getActionView();
                mSearchView.setQueryHint(localization.getTitle("Search"));
                mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                    @Override
                    public boolean onQueryTextSubmit(String newText) {
                        // Submitting is handled the same way as typing, so filtering happens on
                        // every keystroke and no separate submit step is needed.
                        return onQueryTextChange(newText);
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        searchKeyword = newText;
                        photoCornerView.search(searchKeyword, favoriteItem.isChecked());
                        return true;
                    }
                });
                searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        LOGGER.info("on menu item action expand");
                        favoriteItem.setVisible(true);
                        favoriteItem.setEnabled(true);
                        favoriteItem.setChecked(false);
                        // mutate() gives this icon its own drawable state, so the tint does not
                        // leak to other drawables loaded from the same resource. White matches the
                        // unchecked state set just above.
                        favoriteItem.getIcon().mutate().setColorFilter(
                                ContextCompat.getColor(activity, R.color.foreground_white_primary),
                                PorterDuff.Mode.SRC_IN
                        );
                        // Expanding the search re-runs the search right away with the stored
                        // keyword and the favourite filter switched off.
                        photoCornerView.search(searchKeyword, favoriteItem.isChecked());
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        LOGGER.info("on menu item action collapse");
                        favoriteItem.setVisible(false);
                        favoriteItem.setEnabled(false);
                        favoriteItem.setChecked(false);
                        // Asks the activity to rebuild its options menu, which runs onCreateMenu
                        // again and restores the initial hidden favourite item and a fresh search
                        // view.
                        activity.invalidateOptionsMenu();
                        return true;
                    }
                });
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.photo_home_filter_favorite) {
                    // The check state is flipped first, so the colour chosen below reflects the
                    // new state: red when only favourites are shown, white otherwise.
                    menuItem.setChecked(!menuItem.isChecked());
                    int color = ContextCompat.getColor(
                            activity,
                            menuItem.isChecked() ? R.color.red : R.color.foreground_white_primary
                    );
                    menuItem.getIcon().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    photoCornerView.search(searchKeyword, favoriteItem.isChecked());
                    return true;
                }
                // Returning false leaves every other menu item to other handlers.
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }


    /**
     * Returns a Completable that finishes when PhotoCornerView has loaded the mapped cards.
     * Stream.ofNullable turns a null post list into an empty card list. Glide.with(this) ties
     * image requests to this fragment's lifecycle. The scroll check runs only after completion, so
     * it scrolls the newly shown list.
     */
    private Completable load() {
        RequestManager requestManager = Glide.with(this);
        // The center is read once per load, and every card built in this load carries that same
        // center.
        CenterRecord center = centerService.getSelectCenterRecord();
        return photoCornerView.load(photoService.getClassPhoto()
                .doOnSuccess(posts -> searchItem.collapseActionView())
                .map(posts -> Stream.ofNullable(posts)
                        .map(post -> new PostCardItem<>(center, locale, post, postCardPresenter, requestManager))
                        .toList()), requestManager
        ).doOnComplete(() -> {
            if (isScrollToTop) {
                photoCornerView.scrollToTop();
                isScrollToTop = false;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // Injection has to come before anything reads the injected fields; the next lines already
        // use localization to fill locale.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        locale = localization.getLocale();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view reference is cleared so the destroyed fragment does not keep the inflated
        // layout alive.
        photoCornerView = null;
    }

    @Override
    public void onBackPress() {
        // The back behaviour assumes the host is MainActivity. If the search view is collapsed,
        // back switches to the notifications center fragment. Otherwise the first back press only
        // collapses the search.
        MainActivity mainActivity = (MainActivity) activity;
        if (mSearchView.isIconified()) {
            mainActivity.setNotificationsCenterFragment();
        } else {
            mSearchView.setIconified(true);
        }
    }

    /**
     * Card callbacks are implemented against this fragment's services. The three hint strings are
     * looked up once at construction and returned unchanged afterwards.
     */
    private class PostCardPresenter implements PostCard.Presenter<CenterRecord> {

        private final Locale locale;
        private final String likeHint, favouriteHint, shareHint;

        PostCardPresenter(Locale locale) {
            this.locale = locale;
            this.likeHint = localization.getTitle("Like");
            this.favouriteHint = localization.getTitle("Favourite");
            this.shareHint = localization.getTitle("Share");
        }

        @Override
        public void onClickedThumbnail(CenterRecord center, PostDisplay post, PostAttachmentDisplay attachment) {
            onClickedThumbnail.onClickedThumbnail(center, post, attachment);
        }

        @Override
        public Single<PostDisplay> onClickedLike(CenterRecord center, PostDisplay post) {
            // The target state is the opposite of the current flag, and the post's flag is updated
            // only after the service call succeeds. A failed call leaves the post unchanged, and
            // the same post object is emitted back to the card.
            boolean isLiked = !post.isLiked();
            return photoService.setLikePost(center, post, isLiked)
                    .toSingle(() -> post)
                    .doOnSuccess(p -> post.setIsLike(isLiked));
        }

        @Override
        public Single<PostDisplay> onClickedFavorite(CenterRecord center, PostDisplay post) {
            // Works like the like toggle: the favourite flag is inverted, sent to the service, and
            // written to the post only on success.
            boolean isFavorite = !post.isFavorite();
            return photoService.setFavoritePost(center, post, isFavorite)
                    .toSingle(() -> post)
                    .doOnSuccess(p -> post.setIsFavorite(isFavorite));
        }

        @Override
        public void onClickedShare(CenterRecord center, PostDisplay post) {
            // Passes the file URL of every attachment of the post to the share dialog, together
            // with the HTTP client and the application id.
            DialogBuilder.share(
                    activity,
                    okHttpClient,
                    localization,
                    application.getApplicationId(),
                    Stream.of(post.getAttachments()).map(PostAttachmentDisplay::getFileURL).toList()
            );
        }

        @Override
        public String getLikeDescription(CenterRecord center, boolean isLiked, int noOfLiked) {
            // noOfLiked counts the current user when isLiked is true. Liked with 2 gives the "You
            // and 1 other like it" title. Liked with 5 formats "You and", 4, "others like it".
            // Liked with 1 or less gives "You like it". Not liked with 1 gives "1 person likes
            // it", with 3 formats 3 and "others like it", and with 0 or less gives an empty
            // string.
            if (isLiked) {
                return noOfLiked == 2 ?
                        localization.getTitle("You and 1 other like it") :
                        (noOfLiked > 2 ?
                                String.format(
                                        locale,
                                        "%s %d %s",
                                        localization.getTitle("You and"), noOfLiked - 1, localization.getTitle("others like it")
                                ) :
                                localization.getTitle("You like it")
                        );
            } else {
                return noOfLiked == 1 ? localization.getTitle("1 person likes it") :
                        noOfLiked > 1 ? String.format(locale, "%d %s", noOfLiked, localization.getTitle("others like it")) :
                                "";
            }
        }

        @Override
        public String getLikeHint() {
            return likeHint;
        }

        @Override
        public String getFavoriteHint() {
            return favouriteHint;
        }

        @Override
        public String getShareHint() {
            return shareHint;
        }

        @Override
        public void onClickedEdit(CenterRecord center, PostDisplay post) {

        }
    }

    /**
     * The listener is stored as given and replaces any previous one.
     */
    public void setOnClickedThumbnail(OnClickedThumbnail onClickedThumbnail) {
        this.onClickedThumbnail = onClickedThumbnail;
    }

    public interface OnClickedThumbnail {
        void onClickedThumbnail(CenterRecord center, PostDisplay post, PostAttachmentDisplay attachment);
    }
}
