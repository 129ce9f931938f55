/*
 * Holds the transaction id that Gson reads from a reply's "tranId" field.
 */
package app.plant.identification.repository.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedBackResult implements Serializable {
    @SerializedName("tranId")
    public String tranId;
}
