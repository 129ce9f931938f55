package app.plant.identification.activity.result.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One community post from the moments server. Picture and avatar are host/path strings without
 * the scheme; likeTime is the seeded count and realLikeTime the users' likes.
 */
public class PlantPost implements Serializable {
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("textword")
    private String textword;
    @SerializedName("avatorPic")
    private String avatorPic;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("likeTime")
    private long likeTime;
    @SerializedName("realLikeTime")
    private long realLikeTime;

    public String getUuid() { return uuid; }

    public String getUserId() { return userId; }

    public String getNickName() { return nickName; }

    public String getTextword() { return textword; }

    public String getAvatorPic() { return avatorPic; }

    public String getPicUrl() { return picUrl; }

    public long getLikeTime() { return likeTime; }

    public long getRealLikeTime() { return realLikeTime; }
}
