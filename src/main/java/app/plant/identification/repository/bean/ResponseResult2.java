package app.plant.identification.repository.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Moments server reply: code 0 is success, msg the server's message, result the returned items.
 */
public class ResponseResult2<T> implements Serializable {
    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("result")
    public List<T> result;
}
