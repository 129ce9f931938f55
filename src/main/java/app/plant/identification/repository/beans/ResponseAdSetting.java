/*
 * Gson target of five int limits: maxClick, maxTime and one level maximum each for N, B and F. A
 * missing key leaves 0.
 */
package app.plant.identification.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseAdSetting implements Serializable {
    @SerializedName("maxClick")
    public int maxClick;
    @SerializedName("maxTime")
    public int maxTime;
    @SerializedName("maxNLevel")
    public int maxNLevel;
    @SerializedName("maxBLevel")
    public int maxBLevel;
    @SerializedName("maxFLevel")
    public int maxFLevel;
}
