package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for login.
 */
public class LoginData {
    /**
     * The field named email is sent under the JSON key "phoneNo".
     */
    @SerializedName("phoneNo")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Sent as "deviceID".
     */
    @SerializedName("deviceID")
    @Expose
    private String device_ID;


    public LoginData(String email, String password, String device_ID) {
        this.email = email;
        this.password = password;
        this.device_ID = device_ID;
    }

    public String getDevice_ID() {
        return device_ID;
    }

    public void setDevice_ID(String device_ID) {
        this.device_ID = device_ID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
