/*
 * Gson model for one amount entry: a numeric amount and its weekDate string as sent by the server.
 * Both are boxed types and stay null when their key is absent.
 */
package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmountInfo {
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("weekDate")
    @Expose
    private String weekDate;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getWeekDate() {
        return weekDate;
    }

    public void setWeekDate(String weekDate) {
        this.weekDate = weekDate;
    }

}
