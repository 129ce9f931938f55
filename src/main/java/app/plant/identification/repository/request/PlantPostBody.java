/*
 * Request body for creating a post: the nick name, text and picture come from the caller, and the
 * user id is added automatically.
 */
package app.plant.identification.repository.request;

import app.plant.identification.App;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import appinfo.AppInfo;

public class PlantPostBody implements Serializable {

    @SerializedName("userId")
    String userId = AppInfo.getUserId(App.instance.getApplicationContext());
    @SerializedName("nickName")
    String nickName;
    @SerializedName("textword")
    String textword;
    @SerializedName("pic")
    String pic;

    public PlantPostBody(String nickName, String textword, String pic) {
        this.nickName = nickName;
        this.textword = textword;
        this.pic = pic;
    }
}
