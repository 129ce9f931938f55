/*
 * Gson target holding three pass flags and three day counts, paired by the b, f and n prefixes.
 * Keys missing from the JSON leave false and 0.
 */
package app.plant.identification.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseAdCheck implements Serializable {
    @SerializedName("b_ispass")
    public boolean b_ispass;
    @SerializedName("f_ispass")
    public boolean f_ispass;
    @SerializedName("n_ispass")
    public boolean n_ispass;
    @SerializedName("n_day")
    public int n_day;
    @SerializedName("b_day")
    public int b_day;
    @SerializedName("f_day")
    public int f_day;
}
