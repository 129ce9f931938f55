/*
 * Request body with a caller-supplied nickName and avator. userId is filled from AppInfo at
 * construction, as in PlantPostBody, so App.instance must be set before an instance is created.
 */
package app.plant.identification.repository.request;

import app.plant.identification.App;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import appinfo.AppInfo;

public class PlantUserBody implements Serializable {
    @SerializedName("userId")
    String userId = AppInfo.getUserId(App.instance.getApplicationContext());
    @SerializedName("nickName")
    String nickName;
    @SerializedName("avator")
    String avator;

    public PlantUserBody(String nickName, String avator) {
        this.nickName = nickName;
        this.avator = avator;
    }
}
