/*
 * Gson-mapped, Serializable treatment plan holding three lists of strings, read from the JSON keys
 * immediate_actions, short_term_care and long_term_care. @Keep stops shrinking from removing or
 * renaming the fields that Gson reads by reflection.
 */
package app.plant.identification.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class TreatmentPlan implements Serializable {

    @SerializedName("immediate_actions")
    private List<String> immediateActions;

    @SerializedName("long_term_care")
    private List<String> longTermCare;

    @SerializedName("short_term_care")
    private List<String> shortTermCare;

    public TreatmentPlan() {
    }

    /**
     * The parameters run immediate, short-term, long-term, unlike the field order; the lists are
     * stored as given and not copied, so later changes by the caller show through the getters.
     */
    public TreatmentPlan(List<String> immediateActions, List<String> shortTermCare, List<String> longTermCare) {
        this.immediateActions = immediateActions;
        this.shortTermCare = shortTermCare;
        this.longTermCare = longTermCare;
    }

    public List<String> getImmediateActions() {
        return immediateActions;
    }

    public List<String> getLongTermCare() {
        return longTermCare;
    }

    public List<String> getShortTermCare() {
        return shortTermCare;
    }

    public void setImmediateActions(List<String> immediateActions) {
        this.immediateActions = immediateActions;
    }

    public void setLongTermCare(List<String> longTermCare) {
        this.longTermCare = longTermCare;
    }

    public void setShortTermCare(List<String> shortTermCare) {
        this.shortTermCare = shortTermCare;
    }

}
