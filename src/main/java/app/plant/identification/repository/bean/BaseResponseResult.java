package app.plant.identification.repository.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Status fields every JSON reply may carry; 200 in either one is success.
 */
public class BaseResponseResult implements Serializable {
    @SerializedName("statusCode")
    public int statusCode;

    @SerializedName("status")
    public int status;
}
