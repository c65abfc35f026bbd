package hk.com.solderia.backend.message.data;

/**
 * An image of an inbox record, read by Gson from "photoarray".
 */
public class PhotoEntry {

    private String imagename;

    public String getImageName() {
        return imagename;
    }
}
