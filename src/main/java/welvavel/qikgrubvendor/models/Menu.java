/*
 * Request body carrying a menu item's category, name, description, price and veg flag with the
 * session token; the seven-argument constructor adds the item id.
 */
package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of addmenu and, with the item's id, of updatemenu.
 */
public class Menu {

    @SerializedName("token")
    @Expose
    private String token;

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
     * Boxed from the float argument, e.g. 120.5f is sent as 120.5.
     */
    @SerializedName("price")
    @Expose
    private Float price;

    @SerializedName("veg")
    @Expose
    private Boolean veg;

    /**
     * Left null for a new item.
     */
    @SerializedName("itemID")
    @Expose
    private Integer itemId;

    public Menu(String token, String category, String name, String desc, float price, boolean veg) {
        this.token = token;
        this.category = category;
        this.name = name;
        this.desc = desc;
        this.price = price;
        this.veg = veg;
    }

    public Menu(String token, String category, String name, String desc, float price, boolean veg, int itemId) {
        // Chains to the six-argument constructor, then boxes itemId, so both constructors set the
        // same fields apart from it.
        this(token, category, name, desc, price, veg);
        this.itemId = itemId;
    }
}
