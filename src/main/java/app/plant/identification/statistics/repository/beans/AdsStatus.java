/*
 * One ad entry parsed by Gson. It carries a unit id, a platform code and a format code, each code
 * with its own percentage.
 */
package app.plant.identification.statistics.repository.beans;

import app.plant.identification.statistics.constant.PlatformName;
import app.plant.identification.statistics.constant.PlatformType;

import com.google.gson.annotations.SerializedName;

import StringTable.StringDecoder;

import java.io.Serializable;

public class AdsStatus implements Serializable {

    @SerializedName("adid")
    public String adid;
    @SerializedName("namePercent")
    public int namePercent;
    @SerializedName("type")
    public int type;
    @SerializedName("typePercent")
    public int typePercent;
    @SerializedName("name")
    public int name;

    @Override
    public String toString() {
        // Builds the text from string table pieces 72 to 76 and turns name and type into labels
        // through PlatformName and PlatformType. An unknown code prints the fallback label instead
        // of failing, and adid is followed by a literal quote and closing brace.
        return StringDecoder.decode(72) +
                PlatformName.getName(name) +
                StringDecoder.decode(73) +
                namePercent +
                StringDecoder.decode(74) +
                PlatformType.getName(type) +
                StringDecoder.decode(75) +
                typePercent +
                StringDecoder.decode(76) +
                adid + '\'' +
                '}';
    }
}
