package app.plant.identification.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body base that carries the product id; subclasses add their own fields beside it.
 */
public class BodyProductId implements Serializable {
    @SerializedName("productId")
    private long productId;

    public BodyProductId(long productId) {
        this.productId = productId;
    }
}
