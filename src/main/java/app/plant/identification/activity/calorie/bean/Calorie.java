package app.plant.identification.activity.calorie.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped dish of a calorie reply: its name and its calorie text.
 */
public class Calorie implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("calorie")
    private String calorie;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }
}
