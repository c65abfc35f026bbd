package hk.com.solderia.backend.data;

import java.util.Date;

/**
 * A message shown as a notification, with its title and content in both languages.
 */
public interface NotificationMessage {

    String getMessageChineseTitle();

    String getMessageEnglishTitle();

    Date getMessageDate();

    String getMessageChineseContent();

    String getMessageEnglishContent();
}
