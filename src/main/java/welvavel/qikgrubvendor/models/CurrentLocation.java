package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the location call: the token and "latitude,longitude".
 */
public class CurrentLocation {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("location")
    @Expose
    private String location;

    public CurrentLocation(String token, String location) {
        this.token = token;
        this.location = location;
    }
}
