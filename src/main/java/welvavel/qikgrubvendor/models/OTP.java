/*
 * Request body for the one-time-password steps, carrying phoneNo, otp and password. Each
 * constructor sets a subset and leaves the rest null: phone only, phone with code, or all three.
 * By default Gson skips null fields when serializing, so unset values are left out of the JSON.
 */
package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTP {
    @SerializedName("phoneNo")
    @Expose
    private String phoneNo;

    @SerializedName("otp")
    @Expose
    private Integer oTP;

    @SerializedName("password")
    @Expose
    private String password;


    public OTP(String PhoneNo) {
        this.phoneNo = PhoneNo;
    }

    public OTP(String phoneNo, Integer otp, String password){
        this.phoneNo = phoneNo;
        this.oTP =otp;
        this.password = password;
    }

    public OTP(String PhoneNo, Integer oTP) {
        this.phoneNo = PhoneNo;
        this.oTP = oTP;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String PhoneNo) {
        this.phoneNo = PhoneNo;
    }

    public Integer getOTP() {
        return oTP;
    }

    public void setOTP(Integer oTP) {
        this.oTP = oTP;
    }
}
