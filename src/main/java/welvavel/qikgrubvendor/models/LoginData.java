/*
 * Request body for login, carrying the phone number, password and device id under the keys
 * phoneNo, password and deviceID. The constructor sets all three together, and the setters allow
 * changes before the object is sent.
 */
package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginData {
    @SerializedName("phoneNo")
    @Expose
    private String phoneNo;

    @SerializedName("password")
    @Expose
    private String password;

    /**
     * The Java name device_ID differs from the JSON key deviceID; code reads it through
     * getDevice_ID.
     */
    @SerializedName("deviceID")
    @Expose
    private String device_ID;


    public LoginData(String phoneNo, String password, String device_ID) {
        this.phoneNo = phoneNo;
        this.password = password;
        this.device_ID = device_ID;
    }

    public String getDevice_ID() {
        return device_ID;
    }

    public void setDevice_ID(String device_ID) {
        this.device_ID = device_ID;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
