/*
 * Gson-mapped, serializable result holding a name (ename), a nested plant snap object and a score,
 * each read from the JSON key of the same name.
 */
package app.plant.identification.activity.result.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoogleIdentifyInfo implements Serializable {
    @SerializedName("ename")
    private String ename;
    @SerializedName("plantSnap")
    private GooglePlantSnap plantSnap;
    /**
     * A primitive double, so a response without this key leaves it at 0.0.
     */
    @SerializedName("score")
    private double score;


    public String getEname() {
        return ename;
    }

    public  GooglePlantSnap getPlantSnap() {
        return plantSnap;
    }
    public  double getScore() {
        return score;
    }


    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setPlantSnap(GooglePlantSnap plantSnap) {
        this.plantSnap = plantSnap;
    }
    public void setScore(double score) {
        this.score = score;
    }

}
