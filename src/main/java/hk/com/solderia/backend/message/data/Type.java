/*
 * Two message directions, serialized by Gson in lowercase.
 */
package hk.com.solderia.backend.message.data;

import com.google.gson.annotations.SerializedName;

public enum Type {

    @SerializedName("received")
    Received,
    @SerializedName("sent")
    Sent
}
