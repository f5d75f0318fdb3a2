/*
 * Builds the Retrofit client for the vendor API and runs its calls asynchronously, sending
 * successful results back to the screen that made them. retrofit() creates a QikGrubApi backed by
 * a long-timeout OkHttp client. Each of the three call helpers enqueues a Call and shows either a
 * progress dialog or a pull-to-refresh spinner. When the body's success flag is true, the helper
 * switches on a caller-supplied key string, casts the activity or fragment, and invokes its
 * handler. A false flag shows the server message, and "Invalid Token" triggers
 * Validation.validToken. HTTP errors and network failures show fixed toasts.
 * isWorkingInternetPersent, checkInternet and reInternetAlert form a retry loop for missing
 * connectivity.
 */
package welvavel.qikgrubvendor.restFulApi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

import welvavel.qikgrubvendor.activities.FirstActivity;
import welvavel.qikgrubvendor.activities.HomeActivity;
import welvavel.qikgrubvendor.activities.LoginActivity;
import welvavel.qikgrubvendor.activities.MenuInfoActivity;
import welvavel.qikgrubvendor.fragment.EarningsFragment;
import welvavel.qikgrubvendor.fragment.HomeFragment;
import welvavel.qikgrubvendor.fragment.MenuFragment;
import welvavel.qikgrubvendor.fragment.OrderHistoryFragment;
import welvavel.qikgrubvendor.models.Result;
import welvavel.qikgrubvendor.other.Progress;
import welvavel.qikgrubvendor.other.Utility;
import welvavel.qikgrubvendor.other.Validation;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class QikGrubRestAdapter {
    public static QikGrubApi retrofit() {
        // A system property can override the base URL. Retrofit requires the base URL to end in
        // "/", and the relative paths in QikGrubApi resolve against it.
        String BASE_URL = System.getProperty("qikgrub.baseUrl", "https://vendor-api.example/vendor/");

        // Each call builds a new Retrofit instance and a new OkHttpClient; nothing is cached
        // between calls.
        Retrofit retrofit = new Retrofit.Builder()
                .client(getClient())
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(QikGrubApi.class);
    }

    /**
     * Connect and read timeouts are each ten minutes, so a stalled request can hold the loader
     * open for that long before onFailure runs.
     */
    private static OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .build();

    }

    /**
     * Call this on the UI thread, because it shows a dialog. The activity must match the key: the
     * login and OTP keys cast to LoginActivity, "live" to HomeActivity, and the menu keys to
     * MenuInfoActivity. Any other pairing throws ClassCastException inside the callback.
     */
    public static <T> void callActivityRetrofit(Call<T> call, final Activity activity, final String callRestFulApi) {
        // The loader is shown before the request is enqueued and is dismissed in both callbacks,
        // so every outcome closes it.
        final ProgressDialog progress = Progress.showLoader(activity);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                progress.dismiss();
                Log.d("TAG", "Response :" + response.toString());
                if (response.isSuccessful()) {
                    // The body is cast to Result whatever T is, so callers must pass Calls that
                    // return Result, as every QikGrubApi method does.
                    if (((Result) response.body()).getSuccess()) {
                        // Keys are compared with String.equals, so callers must pass the exact
                        // text, including the trailing space in "add menu ". A key that matches no
                        // case does nothing after the dialog closes.
                        switch (callRestFulApi) {
                            case "login":
                                ((LoginActivity) activity).callRetrofit((Result) response.body());
                                break;
                            case "otp generate":
                                ((LoginActivity) activity).callOtpGenerate();
                                break;
                            case "otp verify":
                                ((LoginActivity) activity).callOtpVerify();
                                break;
                            case "forgot password":
                                ((LoginActivity) activity).callForgotVerify();
                                break;
                            case "live":
                                ((HomeActivity) activity).retrofitOnline();
                                Toast.makeText(activity.getApplicationContext(),((Result) response.body()).getMessage(),Toast.LENGTH_SHORT).show();
                                break;
                            case "add menu ":
                                ((MenuInfoActivity) activity).callRetrofit();
                                Toast.makeText(activity.getApplicationContext(),((Result) response.body()).getMessage(),Toast.LENGTH_SHORT).show();
                                break;
                            case "update menu":
                                ((MenuInfoActivity) activity).onBackPressed();
                                Toast.makeText(activity.getApplicationContext(),((Result) response.body()).getMessage(),Toast.LENGTH_SHORT).show();
                                break;
                            // "location" and "standard time" need no follow-up; a success response
                            // only closes the loader.
                            case "location":
                                break;
                            case "standard time":
                                break;
                        }
                    } else {
                        // When the server reports failure, its message is shown. An exact "Invalid
                        // Token" message also sends the activity through Validation.validToken.
                        Toast.makeText(activity.getApplicationContext(),((Result) response.body()).getMessage(),Toast.LENGTH_SHORT).show();
                        if (((Result) response.body()).getMessage().equals("Invalid Token")){
                            Validation.validToken(activity);
                        }

                    }
                } else {
                    // A non-2xx status lands here. The key is appended to the fixed text, giving
                    // for example "...after some time. login".
                    Toast.makeText(activity.getApplicationContext()," We're sorry for inconvenience, server is down. Please check back after some time. "+callRestFulApi,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                progress.dismiss();
                // onFailure covers transport errors such as no connection or a timeout. Here too
                // the key is appended to the message.
                Toast.makeText(activity.getApplicationContext(),"Please check your internet connectivity and try again. " + callRestFulApi,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Used for pull-to-refresh screens: no dialog is shown, and the swipe spinner is stopped on
     * both paths. The activity is used only for toasts and token handling, while the fragment
     * receives the result.
     */
    public static <T> void callFragmentRetrofit(Call<T> call, final Activity activity, final String callRestFulApi, final SwipeRefreshLayout mRefresh, final Fragment fragment) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The refreshing check means a call started without a swipe leaves the spinner
                // untouched.
                if (mRefresh.isRefreshing()){
                    mRefresh.setRefreshing(false);
                }
                if (response.isSuccessful()) {
                    if (((Result) response.body()).getSuccess()) {
                        switch (callRestFulApi) {
                            // "open orders" here passes the fetched list to
                            // HomeFragment.openOrder. In callFragment the same key means something
                            // different.
                            case "open orders":
                                ((HomeFragment) fragment).openOrder((Result) response.body());
                                break;
                            case "fetch menu":
                                ((MenuFragment) fragment).fetchMenu((Result) response.body());
                                break;
                            case "close orders":
                                ((OrderHistoryFragment) fragment).closedOrders((Result) response.body());
                                break;
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(),((Result) response.body()).getMessage(),Toast.LENGTH_SHORT).show();
                        if (((Result) response.body()).getMessage().equals("Invalid Token")){
                            Validation.validToken(activity);
                        }

                    }
                } else {
                    Toast.makeText(activity.getApplicationContext()," We're sorry for inconvenience, server is down. Please check back after some time. "+callRestFulApi,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (mRefresh.isRefreshing()){
                    mRefresh.setRefreshing(false);
                }
                Toast.makeText(activity.getApplicationContext(),"Please check your internet connectivity and try again. " + callRestFulApi,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Like callActivityRetrofit, this blocks the screen with a loader, but it sends results to a
     * fragment. Logout needs only the activity.
     */
    public static <T> void callFragment(Call<T> call, final Activity activity, final String callRestFulApi,final Fragment fragment) {
        final ProgressDialog progress = Progress.showLoader(activity);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                progress.dismiss();
                if (response.isSuccessful()) {
                    if (((Result) response.body()).getSuccess()) {
                        switch (callRestFulApi) {
                            case "logout":
                                // The saved token is overwritten before leaving, so the next
                                // launch no longer has the old session token.
                                Utility.setString(activity, "token", "");
                                // NEW_TASK together with CLEAR_TASK starts FirstActivity as the
                                // root of a fresh task and finishes every existing activity, so
                                // Back cannot return to logged-in screens.
                                activity.startActivity(new Intent(activity, FirstActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                break;
                            case "earning":
                                ((EarningsFragment) fragment).earningCall((Result) response.body());
                                break;
                            // After an order action succeeds, this key makes HomeFragment re-fetch
                            // its open orders and then shows the server's message.
                            case "open orders":
                                ((HomeFragment) fragment).callOpenOrders();
                                Toast.makeText(activity,""+((Result) response.body()).getMessage(),Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(),((Result) response.body()).getMessage(),Toast.LENGTH_SHORT).show();
                        if (((Result) response.body()).getMessage().equals("Invalid Token")){
                            Validation.validToken(activity);
                        }

                    }
                } else {
                    Toast.makeText(activity.getApplicationContext()," We're sorry for inconvenience, server is down. Please check back after some time. "+callRestFulApi,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(activity.getApplicationContext(),"Please check your internet connectivity and try again. " + callRestFulApi,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true as soon as any reported network is in the CONNECTED state, and false when there
     * is no ConnectivityManager or none is connected. It checks link state only, not whether the
     * server can be reached.
     */
    public static boolean isWorkingInternetPersent(Context context){
        ConnectivityManager connectivityManager =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager !=null){
            NetworkInfo [] netInfoArry =  connectivityManager.getAllNetworkInfo();
            if(netInfoArry !=null){
                for(int i=0; i < netInfoArry.length; i++){
                    if(netInfoArry[i].getState()== NetworkInfo.State.CONNECTED ){
                        return true;
                    }
                }
            }
        }
        return false;

    }
    /**
     * The dialog cannot be dismissed by Back or by an outside touch, so the user must choose Exit,
     * which finishes the activity, or Try Again.
     */
    public static void checkInternet(final Activity context){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("Internet Permission");
        dialogBuilder.setMessage("Internet not available. Please check your connection or try again in a few minutes.");
        dialogBuilder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.finish();
            }
        });
        dialogBuilder.setPositiveButton("Try Agian", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button click closes this dialog. reInternetAlert then opens a new one only
                // if the device is still offline, so the loop repeats until a network connects or
                // the user exits.
                reInternetAlert(context);
            }
        });
        AlertDialog internetAlert = dialogBuilder.create();
        internetAlert.setCancelable(false);
        internetAlert.setCanceledOnTouchOutside(false);

        internetAlert.show();

    }
    public static void reInternetAlert(final Activity context){
        boolean isNetWork = isWorkingInternetPersent(context);
        if(!isNetWork) {
            checkInternet(context);
        }
    }

}
