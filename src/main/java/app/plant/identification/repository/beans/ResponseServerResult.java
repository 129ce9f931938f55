/*
 * Generic envelope holding a status code and the list found under the key results. Gson needs the
 * full parameterized type to build T elements.
 */
package app.plant.identification.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseServerResult<T> implements Serializable {
    @SerializedName("code")
    public int code;
    @SerializedName("results")
    public List<T> results;
}
