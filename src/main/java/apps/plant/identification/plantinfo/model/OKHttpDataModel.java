/*
 * Gson-mapped data entry; when a key is missing from the JSON, the int fields stay 0 and the
 * String fields stay null.
 */
package apps.plant.identification.plantinfo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OKHttpDataModel implements Serializable {

    @SerializedName("vercode")
    public int vercode;

    @SerializedName("name")
    public String name;

    @SerializedName("mi")
    public int mi;

    @SerializedName("md5Code")
    public String md5Code;

    @SerializedName("url")
    public String url;

    @SerializedName("ma")
    public int ma;
}
