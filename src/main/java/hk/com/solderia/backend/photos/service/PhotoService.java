/*
 * Fetches the class photo posts of the selected centre for the logged-in user, and sends like and
 * favourite changes for a post. Each call makes a new PhotoCommunicationService and applies the
 * RxUtils schedulers. getClassPhoto pairs every post with the centre so that its attachments get
 * built. setLikePost and setFavoritePost turn their boolean into an action constant and share
 * update.
 */
package hk.com.solderia.backend.photos.service;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.photos.communication.PhotoCommunicationService;
import hk.com.solderia.backend.photos.communication.request.RetrieveClassPhotoPostRequest;
import hk.com.solderia.backend.photos.communication.request.UpdateClassPhotoPostRequest;
import hk.com.solderia.backend.photos.data.PostDisplay;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The class photo posts of the selected centre, and the user's likes and favourites on the server.
 */
public class PhotoService<C extends AbstractCenterRecord> {

    private final AccountService<C, ?> accountService;
    private final CenterService<C> centerService;
    private final BackendServerHttpCommunicationService communicationService;

    public PhotoService(AccountService<C, ?> accountService,
                        CenterService<C> centerService,
                        ILocalization localization,
                        BackendServerHttpCommunicationService communicationService) {
        this.accountService = accountService;
        this.centerService = centerService;
        this.communicationService = communicationService;
    }

    public Single<List<PostDisplay>> getClassPhoto() {
        // The centre is read once and captured, so the request and the attachment building use the
        // same centre even if the selection changes before the reply arrives.
        final C center = centerService.getSelectCenterRecord();
        // A null reply becomes an empty list. setCenterRecord returns the post itself, so the list
        // holds the same objects Gson created.
        return communicationService.createService(PhotoCommunicationService.class)
                .retrieveClassPhotoPost(new RetrieveClassPhotoPostRequest(center, accountService.getUsername()))
                .map(posts -> Stream.ofNullable(posts)
                        .map(post -> post.setCenterRecord(center))
                        .toList())
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Only sends the action to the server. Nothing here changes the post's liked flag or like
     * count; PostDisplay.setIsLike does that separately.
     */
    public Completable setLikePost(C center, PostDisplay post, boolean isLike) {
        return update(center, post, isLike ? UpdateClassPhotoPostRequest.LIKE : UpdateClassPhotoPostRequest.UNLIKE);
    }

    public Completable setFavoritePost(C center, PostDisplay post, boolean isFavorite) {
        return update(center, post, isFavorite ? UpdateClassPhotoPostRequest.FAVORITE : UpdateClassPhotoPostRequest.UNFAVORITE);
    }

    private Completable update(C center, PostDisplay post, String action) {
        // ignoreElement drops the reply's value, so only success or an error reaches the caller.
        return communicationService.createService(PhotoCommunicationService.class)
                .updateClassPhotoPost(new UpdateClassPhotoPostRequest(center, post, action))
                .ignoreElement()
                .compose(RxUtils.applyCompletableSchedulers());
    }
}
