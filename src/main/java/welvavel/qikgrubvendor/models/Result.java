/*
 * Response model that holds fields for many kinds of reply at once: store status, menu, rating,
 * earnings totals and cuts, order lists, and the activated, message, success and token outcome
 * fields. Each reply fills only the keys it sends, and the other fields keep their defaults. The
 * menu, closedOrders and openOrders lists start as empty lists. Every other field, boxed numbers
 * and flags included, stays null when its key is absent.
 */
package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Result {

    @SerializedName("dynamic")
    @Expose
    private Boolean dynamic;

    /**
     * Uses the same key, standardTime, as the field in the OrderTime request body.
     */
    @SerializedName("standardTime")
    @Expose
    private Integer standardTime;

    @SerializedName("rating")
    @Expose
    private Double rating;

    @SerializedName("menu")
    @Expose
    private List<MenuCard> menu = new ArrayList<>();


    @SerializedName("online")
    @Expose
    private Boolean online;

    @SerializedName("restaurantName")
    @Expose
    private String restaurantName;

    /**
     * afterCut and beforeCut each hold an AmountCut, which in turn holds before and after lists,
     * so the amounts are nested two levels deep.
     */
    @SerializedName("afterCut")
    @Expose
    private AmountCut afterCut;

    @SerializedName("beforeCut")
    @Expose
    private AmountCut beforeCut;

    @SerializedName("percentageCut")
    @Expose
    private Double percentageCut;

    /**
     * These keys are capitalized, Week and Today, unlike the other lowercase keys. The
     * SerializedName annotation is what links them to the lowercase field names.
     */
    @SerializedName("Week")
    @Expose
    private Double week;

    @SerializedName("Today")
    @Expose
    private Double today;

    /**
     * OrderHistoryFragment.closedOrders copies every element of this list into its adapter list.
     * If the JSON holds an explicit null for this key, Gson replaces the default empty list with
     * null.
     */
    @SerializedName("closedOrders")
    @Expose
    private List<Info> closedOrders = new ArrayList<>();

    @SerializedName("openOrders")
    @Expose
    private List<Info> openOrders = new ArrayList<>();


    @SerializedName("activated")
    @Expose
    private Boolean activated;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("token")
    @Expose
    private String token;

    public Boolean getDynamic() {
        return dynamic;
    }

    public void setDynamic(Boolean dynamic) {
        this.dynamic = dynamic;
    }

    public Integer getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(Integer standardTime) {
        this.standardTime = standardTime;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public List<MenuCard> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuCard> menu) {
        this.menu = menu;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public AmountCut getAfterCut() {
        return afterCut;
    }

    public void setAfterCut(AmountCut afterCut) {
        this.afterCut = afterCut;
    }

    public AmountCut getBeforeCut() {
        return beforeCut;
    }

    public void setBeforeCut(AmountCut beforeCut) {
        this.beforeCut = beforeCut;
    }

    public Double getPercentageCut() {
        return percentageCut;
    }

    public void setPercentageCut(Double percentageCut) {
        this.percentageCut = percentageCut;
    }

    public Double getWeek() {
        return week;
    }

    public void setWeek(Double week) {
        this.week = week;
    }

    public Double getToday() {
        return today;
    }

    public void setToday(Double today) {
        this.today = today;
    }

    /**
     * Returns the list held by this object, so changes made through it show up in this Result.
     */
    public List<Info> getClosedOrders() {
        return closedOrders;
    }

    public void setClosedOrders(List<Info> closedOrders) {
        this.closedOrders = closedOrders;
    }

    public List<Info> getOpenOrders() {
        return openOrders;
    }

    public void setOpenOrders(List<Info> openOrders) {
        this.openOrders = openOrders;
    }

    public Boolean getActivated() {
        return activated;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
