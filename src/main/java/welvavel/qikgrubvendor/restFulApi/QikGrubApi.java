/*
 * Declares the vendor backend's endpoints as a Retrofit interface. Each method is a POST whose
 * model argument is serialized to JSON by the Gson converter, and whose reply is parsed into the
 * shared Result model. QikGrubRestAdapter.retrofit() supplies the implementation. The returned
 * Call objects go to that class's callActivityRetrofit, callFragmentRetrofit or callFragment
 * helpers, which check Result's success flag and send the body back to the requesting screen.
 */
package welvavel.qikgrubvendor.restFulApi;

import welvavel.qikgrubvendor.models.CurrentLocation;
import welvavel.qikgrubvendor.models.LoginData;
import welvavel.qikgrubvendor.models.Menu;
import welvavel.qikgrubvendor.models.OTP;
import welvavel.qikgrubvendor.models.Online;
import welvavel.qikgrubvendor.models.OrderTime;
import welvavel.qikgrubvendor.models.Result;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface QikGrubApi {

    /**
     * Paths have no leading slash, so they resolve relative to the base URL's path and do not
     * replace it.
     */
    @POST("login")
    Call<Result> login(@Body LoginData loginData);

    @POST("otp/generate")
    Call<Result> forgotOtp(@Body OTP otp);

    @POST("otp/verify")
    Call<Result> verifyOtp(@Body OTP otp);

    @POST("forgotpassword")
    Call<Result> verfyForgotPassword(@Body OTP otp);

    /**
     * The order, menu-fetch, availability, logout and online endpoints all reuse the Online model
     * as their request body.
     */
    @POST("order/open")
    Call<Result> getOpenOrders(@Body Online online);

    @POST("order/closed")
    Call<Result> getClosedOrders(@Body Online online);

    @POST("logout")
    Call<Result> logout(@Body Online online);

    @POST("online")
    Call<Result> checkOnline(@Body Online online);

    @POST("order/ready")
    Call<Result> setOrderReady(@Body Online online);

    @POST("order/complete")
    Call<Result> setOrderComplete(@Body Online online);

    @POST("order/cancel")
    Call<Result> cancel(@Body Online online);

    @POST("addmenu")
    Call<Result> addmenu(@Body Menu menu);

    @POST("fetchmenu")
    Call<Result> getMenu(@Body Online online);

    @POST("item_available")
    Call<Result> setItemAvailability(@Body Online online);

    @POST("updatemenu")
    Call<Result> updatemenu(@Body Menu menu);

    @POST("ordertime")
    Call<Result> standardTime(@Body OrderTime orderTime);

    @POST("location")
    Call<Result> currentLocation(@Body CurrentLocation currentLocation);

    /**
     * The pageno argument fills the {pageno} segment and is URL-encoded; for example, "2" produces
     * earnings/weekly/2.
     */
    @POST("earnings/weekly/{pageno}")
    Call<Result> getEarning(@Body Online online, @Path("pageno") String pageno);

}
