/*
 * Gson target for one name/value pair. The JSON keys are all lowercase, unlike the camel-case
 * field names.
 */
package app.plant.identification.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseServerBean implements Serializable {
    @SerializedName("keyvalue")
    public String keyValue;
    @SerializedName("keyname")
    public String keyName;
}
