/*
 * Gson target with public fields and no accessors. Missing keys leave null, 0 or 0L.
 * unlockTimeMillis is a long, so values beyond the int range fit.
 */
package app.plant.identification.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseAdRules implements Serializable {
    @SerializedName("aid")
    public String aid;
    @SerializedName("productId")
    public int productId;
    @SerializedName("total")
    public int total;
    @SerializedName("adPlatform")
    public String adPlatform;
    @SerializedName("ip")
    public String ip;
    @SerializedName("unlockTimeMillis")
    public long unlockTimeMillis;
}
