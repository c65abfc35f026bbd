/*
 * Read-only avatar, image and gender of a lead, with two gender tests.
 */
package hk.com.solderia.backend.data.istaff;

import android.text.TextUtils;

public class Lead {

    private String avatar;
    private String image;
    private String gender;

    public String getAvatar() {
        return avatar;
    }

    public String getImage() {
        return image;
    }

    /**
     * The match is exact, so null, "m" or any other value makes both tests false.
     */
    public boolean isMale() {
        return TextUtils.equals("M", gender);
    }

    public boolean isFemale() {
        return TextUtils.equals("F", gender);
    }
}
