package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of an order: a dish and how many of it.
 */
public class Item {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    public String getName() {
        return name;
    }

    public Integer getQuantity() {
        return quantity;
    }
}
