/*
 * Request body carrying only a uuid. The field is final and set once by the constructor.
 */
package app.plant.identification.repository.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeletePlantBody implements Serializable {

    @SerializedName("uuid")
    final String uuid;

    public DeletePlantBody(String uuid) {
        this.uuid = uuid;
    }
}
