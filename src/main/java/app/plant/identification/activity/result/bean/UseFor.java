/*
 * Serializable Gson bean pairing a category string with a list of type strings, read from the JSON
 * keys category and types.
 */
package app.plant.identification.activity.result.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UseFor implements Serializable{

    @SerializedName("category")
    private  String category;
    @SerializedName("types")
    private  List<String> types;



    public String getCategory() { return category; }

    /**
     * A response without types leaves this null, not an empty list.
     */
    public List<String> getTypes() { return types; }


    public void setCategory(String category) {
        this.category = category;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

}
