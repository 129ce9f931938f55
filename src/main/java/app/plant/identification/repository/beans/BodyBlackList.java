/*
 * Serializable request body of four strings and one int, each written by Gson under the JSON key
 * in its @SerializedName, which here matches the field name. The constructor fills every field at
 * once. The setters let a caller change a single value before the object is serialized.
 */
package app.plant.identification.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BodyBlackList implements Serializable {
    @SerializedName("shado")
    private String shado;
    @SerializedName("wise")
    private String wise;
    @SerializedName("ur")
    private String ur;
    @SerializedName("pt")
    private int pt;
    @SerializedName("lip")
    private String lip;

    /**
     * Arguments go in the order shado, wise, ur, pt, lip, and the three leading strings share a
     * type, so swapping them still compiles.
     */
    public BodyBlackList(String shado, String wise, String ur,int pt,String lip) {
        this.shado = shado;
        this.wise = wise;
        this.ur = ur;
        this.pt = pt;
        this.lip = lip;
    }

    public String getLip() {
        return lip;
    }

    public int getPt() {
        return pt;
    }

    public String getShado() {
        return shado;
    }

    public String getUr() {
        return ur;
    }

    public String getWise() {
        return wise;
    }

    public void setLip(String lip) {
        this.lip = lip;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public void setShado(String shado) {
        this.shado = shado;
    }

    public void setUr(String ur) {
        this.ur = ur;
    }

    public void setWise(String wise) {
        this.wise = wise;
    }
}
