package hk.com.solderia.backend.message.data;

import com.google.gson.annotations.SerializedName;

/**
 * The way a message reached its recipient. getName gives the same text as the Gson wire name,
 * which the outbox form sends back.
 */
public enum Channel {

    @SerializedName("APP") APP("APP"),
    @SerializedName("APP_SMS") APP_SMS("APP_SMS");

    private final String name;

    Channel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
