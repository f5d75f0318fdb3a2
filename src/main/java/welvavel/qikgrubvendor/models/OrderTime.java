/*
 * Request body pairing the token with a standardTime value, sent under the keys token and
 * standardTime. The constructor sets both fields. standardTime is a boxed Integer, so a null
 * passed in stays null.
 */
package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTime {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("standardTime")
    @Expose
    private Integer standardTime;

    public OrderTime(String token, Integer standardTime) {
        this.token = token;
        this.standardTime = standardTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(Integer standardTime) {
        this.standardTime = standardTime;
    }
}
