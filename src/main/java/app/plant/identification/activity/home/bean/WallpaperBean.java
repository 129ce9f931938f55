/*
 * Holds one wallpaper entry. Gson fills the two image strings from the JSON keys con_image1 and
 * pre_image1, while the two boolean flags have no SerializedName annotation and so use Gson's
 * normal field-name mapping. Implementing Serializable lets instances go through Java
 * serialization, such as Intent extras.
 */
package app.plant.identification.activity.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WallpaperBean implements Serializable {

    @SerializedName("con_image1")
    private String conImage;
    @SerializedName("pre_image1")
    private String preImage;

    private boolean isDynamic;
    private boolean isFree;

    public String getConImage() {
        return conImage;
    }

    public String getPreImage() {
        return preImage;
    }

    public boolean isDynamic() {
        return isDynamic;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setConImage(String conImage) {
        this.conImage = conImage;
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setPreImage(String preImage) {
        this.preImage = preImage;
    }

}
