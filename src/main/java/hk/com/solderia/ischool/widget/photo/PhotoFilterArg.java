/*
 * Holds the photo list's search state as a value object: keyword and favourites-only flag,
 * compared and hashed by both fields.
 */
package hk.com.solderia.ischool.widget.photo;

import com.annimon.stream.Objects;

import java.io.Serializable;

/**
 * The photo corner's search: a keyword, and whether only the favourite posts are shown.
 */
public class PhotoFilterArg implements Serializable {

    private final String keyword;
    private final boolean favoriteOnly;

    public PhotoFilterArg(String keyword, boolean favoriteOnly) {
        this.keyword = keyword;
        this.favoriteOnly = favoriteOnly;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isFavoriteOnly() {
        return favoriteOnly;
    }

    /**
     * Two arguments are equal when both the flag and the keyword match; a null keyword equals only
     * another null keyword.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PhotoFilterArg) {
            PhotoFilterArg arg = (PhotoFilterArg) o;
            return favoriteOnly == arg.favoriteOnly && Objects.equals(keyword, arg.keyword);
        }
        return false;
    }

    /**
     * Hashes the same two fields equals compares, so equal arguments hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(keyword, favoriteOnly);
    }

    @Override
    public String toString() {
        return String.format("keyword=%s, favoriteOnly=%s", keyword, favoriteOnly);
    }
}
