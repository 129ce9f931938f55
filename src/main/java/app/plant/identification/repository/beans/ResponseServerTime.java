/*
 * Gson target for a server time reply. The timestamp stays a string, and result stays null when
 * its key is absent. The nested State holds only an int status.
 */
package app.plant.identification.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseServerTime implements Serializable {
    @SerializedName("currentts")
    public String currentts;
    @SerializedName("result")
    public State result;

    public static class State implements Serializable {
        @SerializedName("status")
        public int status;
    }

}
