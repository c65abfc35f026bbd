/*
 * Read-only holder of one image name, with no setter.
 */
package hk.com.solderia.backend.data.istaff;

public class MessagePhotoRecord {

    private String imageName;

    public String getImageName() {
        return imageName;
    }
}
