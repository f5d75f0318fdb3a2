/*
 * Gson model for one order: its items, ready flag, price, customer name, order id and spice meter,
 * each read from the JSON key shown. The items list defaults to an empty list. The other mapped
 * fields stay null when their key is absent.
 */
package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Info {

    @SerializedName("items")
    @Expose
    private List<Item> items = new ArrayList<>();
    @SerializedName("orderReady")
    @Expose
    private Boolean orderReady;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("userName")
    @Expose
    private String userName;
    /**
     * The JSON key is orderID, while the field and its accessors are named orderId.
     */
    @SerializedName("orderID")
    @Expose
    private Integer orderId;
    @SerializedName("spiceMeter")
    @Expose
    private Integer spiceMeter;
    /**
     * Unlike the fields above, these three carry no Expose or SerializedName annotation. Whether
     * Gson fills them depends on how it is configured; for example, a filter that keeps only
     * Expose fields would skip them.
     */
    private String date;
    private String instructions;
    private boolean isCancelled;

    public boolean isCancelled() {
        return isCancelled;
    }

    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public Integer getSpiceMeter() {
        return spiceMeter;
    }

    public void setSpiceMeter(Integer spiceMeter) {
        this.spiceMeter = spiceMeter;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Boolean getOrderReady() {
        return orderReady;
    }

    public void setOrderReady(Boolean orderReady) {
        this.orderReady = orderReady;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

}
