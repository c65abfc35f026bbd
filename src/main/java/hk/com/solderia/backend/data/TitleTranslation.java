/*
 * Stores a title's translations together with its center and platform. It only holds and returns
 * strings, so choosing the text for the current language and handling a missing translation fall
 * to its callers.
 */
package hk.com.solderia.backend.data;

/**
 * The English, Traditional and Simplified Chinese text of one title at one center.
 */
public class TitleTranslation {

    private String title;
    private int centerkey;
    /**
     * Platform is plain text, and this class checks it against no fixed set of values.
     */
    private String platform;
    private String english;
    private String chinese;
    private String schinese;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getSchinese() {
        return schinese;
    }

    public void setSchinese(String schinese) {
        this.schinese = schinese;
    }
}
