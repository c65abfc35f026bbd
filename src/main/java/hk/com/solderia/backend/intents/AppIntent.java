/*
 * Holds the keys and values for intent extras; the notification service puts SOURCE set to
 * SOURCE_GCM and CENTER_KEY into its tap bundle.
 */
package hk.com.solderia.backend.intents;

public class AppIntent {

    public static final String SOURCE = "source";

    public static final int SOURCE_EXTERNAL = 1;

    public static final int SOURCE_GCM = 3;

    public static final String CATEGORY = "category";

    public static final String CATEGORY_ORDER = "order";

    public static final String TYPE = "type";

    public static final String TYPE_REMINDER = "reminder";

    public static final String CENTER_KEY = "centerKey";

}
