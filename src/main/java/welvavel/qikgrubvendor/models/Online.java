/*
 * Shared request body for many vendor calls. It carries the token plus whatever the chosen
 * constructor fills: an online flag, an order's ready or completed state, a page size, an item's
 * availability, or a message for an order. Fields that are not set stay null, and Gson by default
 * omits them from the JSON. Several constructors differ only in parameter order and in primitive
 * versus boxed types, so the order of the arguments decides which overload runs.
 */
package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Online {


    @SerializedName("online")
    @Expose
    private Boolean online;


    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("ready")
    @Expose
    private Boolean ready;

    @SerializedName("orderID")
    @Expose
    private Integer order_id;

    @SerializedName("completed")
    @Expose
    private Boolean completed;


    @SerializedName("perPage")
    @Expose
    private Integer perPage;

    @SerializedName("available")
    @Expose
    private Boolean available;
    @SerializedName("itemID")
    @Expose
    private Integer item_id;

    @SerializedName("message")
    @Expose
    private String message;

    public Online(String token, Boolean online) {
        this.token = token;
        this.online = online;
    }

    public Online(String token) {
        this.token = token;
    }

    /**
     * Tell this apart from the next constructor by parameter order: (token, Integer, boolean) sets
     * ready, while (token, boolean, Integer) sets completed. For example, new Online(t, 5, true)
     * builds a body with orderID 5 and ready true.
     */
    public Online(String token, Integer order_id, boolean ready) {
        this.ready = ready;
        this.order_id = order_id;
        this.token = token;
    }

    public Online(String token, boolean completed, Integer order_id) {
        this.completed = completed;
        this.order_id = order_id;
        this.token = token;
    }

    /**
     * Takes a primitive int, unlike the (token, Boolean) constructor. A call such as new Online(t,
     * 20) lands here and sets perPage to 20.
     */
    public Online(String token, int perPage) {
        this.token = token;
        this.perPage = perPage;
    }

    public Online(boolean available, String token, Integer item_id) {
        this.available = available;
        this.item_id = item_id;
        this.token = token;
    }

    /**
     * The message is sent under the key message together with the order id; no getter exposes it.
     */
    public Online(String token, String msg, Integer order_id) {
        this.order_id = order_id;
        this.token = token;
        this.message = msg;
    }

    public Integer getItem_id() {
        return item_id;
    }

    public void setItem_id(Integer item_id) {
        this.item_id = item_id;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Boolean getReady() {
        return ready;
    }

    public void setReady(Boolean ready) {
        this.ready = ready;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }
}
