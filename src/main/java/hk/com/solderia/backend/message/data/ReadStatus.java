/*
 * Lists read states. Each constant carries a name string that matches its identifier and its Gson
 * serialized name, and getName returns it.
 */
package hk.com.solderia.backend.message.data;

import com.google.gson.annotations.SerializedName;

public enum ReadStatus {

    @SerializedName("ALL") ALL("ALL"),
    @SerializedName("NA") NA("NA"),
    @SerializedName("NONE") NONE("NONE"),
    @SerializedName("SOME") SOME("SOME");

    private final String name;

    ReadStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
