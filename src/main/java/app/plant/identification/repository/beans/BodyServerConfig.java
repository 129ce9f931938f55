/*
 * Request body that describes the running client to the server. It passes the product id to its
 * superclass constructor and adds id, version, channel, install-age and country fields, each
 * serialized by Gson under its @SerializedName key. Every value except the country comes from a
 * constructor argument. The country is read from the device's default locale at construction time.
 * Getters and setters are plain field accessors.
 */
package app.plant.identification.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class BodyServerConfig extends BodyProductId implements Serializable {
    @SerializedName("aid")
    private String aid;
    @SerializedName("cVersion")
    private int cVersion;
    @SerializedName("cVersionName")
    private String cVersionName;
    @SerializedName("local")
    private String local;
    @SerializedName("aver")
    private int aver;
    @SerializedName("channel")
    private String channel;
    @SerializedName("installDays")
    private long installDays;

    /**
     * The parameter order differs from the field declaration order, and local is not a parameter
     * at all.
     */
    public BodyServerConfig(long productId, int aver, String aid, int cVersion, String cVersionName,String channel,long installDays) {
        super(productId);
        this.aver = aver;
        this.aid = aid;
        this.cVersion = cVersion;
        this.cVersionName = cVersionName;
        // The country is read once here, so a locale change after construction is not reflected
        // unless setLocal is called. Locale.getCountry returns an empty string when the locale has
        // no country.
        local = Locale.getDefault().getCountry();
        this.channel = channel;
        this.installDays = installDays;
    }

    public String getAid() {
        return aid;
    }

    public int getAver() {
        return aver;
    }

    public String getChannel() {
        return channel;
    }

    public long getInstallDays() {
        return installDays;
    }

    public String getLocal() {
        return local;
    }

    public int getcVersion() {
        return cVersion;
    }

    public String getcVersionName() {
        return cVersionName;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAver(int aver) {
        this.aver = aver;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setInstallDays(long installDays) {
        this.installDays = installDays;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setcVersion(int cVersion) {
        this.cVersion = cVersion;
    }

    public void setcVersionName(String cVersionName) {
        this.cVersionName = cVersionName;
    }
}
