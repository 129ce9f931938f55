/*
 * Request body for a like on the given uuid. realLikeTime is a constant 1, serialized with every
 * instance.
 */
package app.plant.identification.repository.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlantPostLikeBody implements Serializable {
    @SerializedName("uuid")
    final String uuid;

    @SerializedName("realLikeTime")
    final int realLikeTime = 1;

    public PlantPostLikeBody(String uuid) {
        this.uuid = uuid;
    }
}
