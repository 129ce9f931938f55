package app.plant.identification.repository.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Identification/search reply: the "results" list and the server's transaction id.
 */
public class ResponseArrayResult<T> implements Serializable {
    @SerializedName("results")
    public List<T> results;

    @SerializedName("tranId")
    public String tranId;
}
