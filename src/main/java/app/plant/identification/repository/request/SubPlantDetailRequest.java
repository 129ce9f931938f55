/*
 * Request body with two strings, aid and sub, serialized under keys of the same names. Its setters
 * let a caller change either value after construction and before Gson serializes it.
 */
package app.plant.identification.repository.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubPlantDetailRequest implements Serializable {
    @SerializedName("aid")
    private String aid;
    @SerializedName("sub")
    private String sub;

    public SubPlantDetailRequest(String aid, String sub) {
        this.aid = aid;
        this.sub = sub;
    }

    public String getAid() {
        return aid;
    }

    public String getSub() {
        return sub;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }
}
