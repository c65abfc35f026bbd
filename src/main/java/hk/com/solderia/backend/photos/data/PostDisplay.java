/*
 * Holds one class photo post read from JSON, with the user's like and favourite state that the app
 * can change locally. The raw attachments become display attachments only through setCenterRecord,
 * so getAttachments returns null until that call has run. setIsLike keeps the like count in step
 * with the user's own flag.
 */
package hk.com.solderia.backend.photos.data;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.photos.communication.response.PostAttachment;

import java.util.Date;
import java.util.List;

/**
 * A class photo post. The centre is not part of the JSON; the code that receives the posts sets
 * it, which gives the photos their addresses.
 */
public class PostDisplay {

    private String postkey;
    private String classname;
    private String title;
    private String description;
    private Date postdate;
    private int noofliked;
    private boolean liked;
    private boolean favorite;
    private List<PostAttachment> attachments;
    /**
     * Transient, so Gson neither reads nor writes it; it is filled only from attachments by
     * setCenterRecord.
     */
    private transient List<PostAttachmentDisplay> attachmentDisplays;

    public String getPostkey() {
        return postkey;
    }

    public String getClassname() {
        return classname;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Date getPostdate() {
        return postdate;
    }

    public int getNoofliked() {
        return noofliked;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * The like count follows the user's own like.
     */
    public void setIsLike(boolean isLike) {
        // Only a real change moves the count, so repeats do nothing: with liked false and
        // noofliked 4, setIsLike(true) gives 5, a second setIsLike(true) leaves 5, and
        // setIsLike(false) brings it back to 4.
        if (this.liked != isLike) {
            this.noofliked += isLike ? 1 : -1;
            this.liked = isLike;
        }
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.favorite = isFavorite;
    }

    public List<PostAttachmentDisplay> getAttachments() {
        return attachmentDisplays;
    }

    public <C extends AbstractCenterRecord> PostDisplay setCenterRecord(C center) {
        // Stream.ofNullable turns null attachments into an empty list. Each call builds a new
        // list, so calling it again with another centre replaces the earlier displays.
        this.attachmentDisplays = Stream.ofNullable(attachments)
                .map(attachment -> new PostAttachmentDisplay(center, attachment))
                .toList();
        return this;
    }
}
