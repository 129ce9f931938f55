/*
 * Holds one settings record that Gson parses from JSON. Each SerializedName ties a JSON key to a
 * public int field, and the ads key fills a list of per-ad AdsStatus entries.
 */
package app.plant.identification.repository.beans;

import app.plant.identification.statistics.repository.beans.AdsStatus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * AdsStatus also implements Serializable, so the ads entries can be serialized along with this
 * record.
 */
public class SenseStatus implements Serializable {

    @SerializedName("ads")
    public List<AdsStatus> ads;
    @SerializedName("isOpen")
    public int isOpen;
    @SerializedName("dayMaxTimes")
    public int dayMaxTimes;
    @SerializedName("userType")
    public int userType;
    @SerializedName("installOpen")
    public int installOpen;
    @SerializedName("spacing")
    public int spacing;
    @SerializedName("backPercent")
    public int backPercent;
    @SerializedName("reopen")
    public int reopen;
    @SerializedName("closePagePercent")
    public int closePagePercent;

    @Override
    public String toString() {
        // Prints every field in declaration order. The ads list prints through each element's
        // AdsStatus.toString, and a null list prints as null.
        return "SenseStatus{" +
                "ads=" + ads +
                ", isOpen=" + isOpen +
                ", dayMaxTimes=" + dayMaxTimes +
                ", userType=" + userType +
                ", installOpen=" + installOpen +
                ", spacing=" + spacing +
                ", backPercent=" + backPercent +
                ", reopen=" + reopen +
                ", closePagePercent=" + closePagePercent +
                '}';
    }
}
