package app.plant.identification.repository.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Feedback reply: a single "results" object.
 */
public class ResponseFeedBackResult<T> implements Serializable {
    @SerializedName("results")
    public T results;
}
