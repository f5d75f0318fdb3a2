/*
 * Menu item as read from the server's JSON, one field per key; any key absent from the JSON leaves
 * its field null.
 */
package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of the vendor's menu as the server sends it.
 */
public class MenuCard {

    @SerializedName("itemID")
    @Expose
    private Integer itemId;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("desc")
    @Expose
    private String desc;

    /**
     * A Double here, while the Menu request body sends a Float.
     */
    @SerializedName("price")
    @Expose
    private Double price;

    @SerializedName("veg")
    @Expose
    private Boolean veg;

    @SerializedName("available")
    @Expose
    private Boolean available;

    /**
     * Getters return the boxed values, so callers that unbox veg or available need them present.
     */
    public Integer getItemId() {
        return itemId;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public Double getPrice() {
        return price;
    }

    public Boolean getVeg() {
        return veg;
    }

    public Boolean getAvailable() {
        return available;
    }
}
