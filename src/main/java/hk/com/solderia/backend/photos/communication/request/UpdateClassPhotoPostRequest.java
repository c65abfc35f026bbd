/*
 * The constructor fixes every field, so one instance describes one action on one post. Gson writes
 * the final instance fields, postaction included, but skips the static action constants.
 */
package hk.com.solderia.backend.photos.communication.request;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.photos.data.PostDisplay;

/**
 * JSON body of "updateclassphotopost": the user likes, unlikes, favourites or unfavourites a post.
 */
public class UpdateClassPhotoPostRequest {
    /**
     * The four values meant for the action argument. The constructor does not check that action is
     * one of them.
     */
    public static final String LIKE = "Like";
    public static final String UNLIKE = "Unlike";
    public static final String FAVORITE = "Favorite";
    public static final String UNFAVORITE = "Unfavorite";

    private final String postaction = "updateclassphotopost";
    private final String centerkey;
    private final String centerdb;
    private final String postkey;
    private final String action;

    /**
     * The center key is turned into text with String.valueOf, and the post key and action are
     * stored as given.
     */
    public <C extends AbstractCenterRecord> UpdateClassPhotoPostRequest(C center, PostDisplay post, String action) {
        this.centerkey = String.valueOf(center.getCenterkey());
        this.centerdb = center.getCenterdb();
        this.postkey = post.getPostkey();
        this.action = action;
    }
}
