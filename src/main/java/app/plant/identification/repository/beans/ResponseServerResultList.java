/*
 * Same shape as ResponseServerResult, but the list is read from the singular key result despite
 * the field name results.
 */
package app.plant.identification.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseServerResultList<T> implements Serializable {
    @SerializedName("code")
    public int code;
    @SerializedName("result")
    public List<T> results;
}
