package hk.com.solderia.backend.photos.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.Collections;

/**
 * Asks for the class photo posts of the centre that the user's students may see, with the user's
 * likes and favourites.
 */
public class RetrieveClassPhotoPostRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveClassPhotoPostRequest(C center, String username) {
        super("retrieveclassphotopost", Collections.singletonList(center), username);
    }
}
