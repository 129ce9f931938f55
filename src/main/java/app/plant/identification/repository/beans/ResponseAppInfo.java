/*
 * Gson target that nests a ResponseAdSetting and a ResponseAdCheck. Each nested object stays null
 * when its key is absent.
 */
package app.plant.identification.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseAppInfo implements Serializable {
    @SerializedName("currentTime")
    public long currentTime;
    /**
     * Gson binds this field to the JSON key BLlist, not to the field name, so the annotation value
     * must match the server's key.
     */
    @SerializedName("BLlist")
    public boolean isWhiteList;
    @SerializedName("developmentAdSetting")
    public ResponseAdSetting developmentAdSetting;
    @SerializedName("invalidAdCheck")
    public ResponseAdCheck invalidAdCheck;
}
