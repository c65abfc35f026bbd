/*
 * Enumerates the kinds of message contact; each constant's Gson serialized name is the same as its
 * identifier.
 */
package hk.com.solderia.backend.message.data;

import com.google.gson.annotations.SerializedName;

public enum MessageContactType {

    @SerializedName("Student")
    Student,
    @SerializedName("Lead")
    Lead,
    @SerializedName("Staff")
    Staff,
    @SerializedName("Center")
    Center,
    @SerializedName("Group")
    Group,
    @SerializedName("Broadcast")
    Broadcast
}
