/*
 * Gson target of four string fields. lat and lon arrive as text and must be parsed before any
 * arithmetic.
 */
package app.plant.identification.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseNewIp implements Serializable {

    @SerializedName("lat")
    public String lat;
    @SerializedName("lon")
    public String lon;
    @SerializedName("query")
    public String query;
    @SerializedName("countryCode")
    public String countryCode;
}
