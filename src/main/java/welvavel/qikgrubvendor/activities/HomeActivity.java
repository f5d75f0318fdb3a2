/*
 * Runs the vendor's main screen: four tabbed fragments, an online/offline switch and a standard
 * order time spinner, whose changes are each posted to the QikGrub API with the stored token. On
 * create, the screen is built at once if the stored "static" flag is true; otherwise it waits
 * until the GPS provider is on, behind a dialog offering Retry or Exit. setupHome binds the views,
 * fills the pager and spinner, and starts location reporting, which sends coordinates now and then
 * again on a timer through the shared Handler. When "static" is false, onPause cancels that timer
 * and onResume starts it again.
 */
package welvavel.qikgrubvendor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import java.util.Arrays;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.adapter.ViewPagerAdapter;
import welvavel.qikgrubvendor.fragment.BusinessFragment;
import welvavel.qikgrubvendor.fragment.HomeFragment;
import welvavel.qikgrubvendor.fragment.MenuFragment;
import welvavel.qikgrubvendor.fragment.OrdersFragment;
import welvavel.qikgrubvendor.maps.GPSTracker;
import welvavel.qikgrubvendor.models.CurrentLocation;
import welvavel.qikgrubvendor.models.Online;
import welvavel.qikgrubvendor.models.OrderTime;
import welvavel.qikgrubvendor.models.Result;
import welvavel.qikgrubvendor.other.Progress;
import welvavel.qikgrubvendor.other.Utility;
import welvavel.qikgrubvendor.restFulApi.QikGrubApi;
import welvavel.qikgrubvendor.restFulApi.QikGrubRestAdapter;

import retrofit2.Call;

public class HomeActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.status)
    Switch mStatus;
    @BindView(R.id.time)
    Spinner mTime;
    /**
     * Both flags start false and are only ever set to true, never reset.
     */
    boolean resumed = false, timeFlag = false;
    private String token;
    private GPSTracker gps;
    private QikGrubApi qikGrubApi;
    /**
     * The number before the space is sent as minutes, so "45 Minutes" gives 45; the labels must
     * also match the saved "time" string exactly.
     */
    String[] time = {"15 Minutes", "30 Minutes", "45 Minutes", "60 Minutes","180 Minutes","300 Minutes"};
    private Fragment home, menu, orders, business;
    private ProgressDialog progress;
    /**
     * Created while the activity is built, so posted tasks run on that thread; updateLocation
     * posts to it and onPause removes from it.
     */
    final Handler h = new Handler();
    /**
     * Indexed by pager position in onPageSelected, so its order and length must match the
     * fragments added in setupViewPager.
     */
    String[] title = {"HOME", "MENU", "ORDERS","BUSINESS"};
    /**
     * Holds the most recent repeating location task so that onPause can remove it; each
     * updateLocation call replaces it.
     */
    private Runnable mUpdateTimeTask;
    private AlertDialog gpsAlert;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When "static" is true the GPS check is skipped, and updateLocation and onPause also do
        // nothing, so no location is reported.
        if (!Utility.getBoolean(getBaseContext(), "static")) {
            reGpsCheck();
        } else {
            setupHome();
        }

    }

    /**
     * Retry in the dialog calls back here, so the check repeats until GPS is enabled or the user
     * picks Exit.
     */
    public void reGpsCheck(){
        if (isGpsPersent())
            setupHome();
        else
            checkGps();

    }

    /**
     * Checks only that the GPS provider is enabled, not that a location fix is available.
     */
    public boolean isGpsPersent(){
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE );
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            return false;
        }
        return true;
    }

    public void checkGps(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this );
        dialogBuilder.setTitle("GPS Permission");
        dialogBuilder.setMessage("Please turn on your GPS for QikGrub to work and try again");
        dialogBuilder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Exit can close the activity before any content view or binding was set up.
                finish();
            }
        });

        dialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                reGpsCheck();
            }
        });

        gpsAlert = dialogBuilder.create();
        // Back and outside taps cannot dismiss it, so the user must choose; if Retry finds GPS
        // still off, a new dialog is built and shown.
        gpsAlert.setCancelable(false);
        gpsAlert.setCanceledOnTouchOutside(false);
        gpsAlert.show();
    }


    /**
     * Must run once per activity: the bound fields, qikGrubApi and gps stay null until it runs,
     * and a second call would start a second repeating location task.
     */
    void setupHome(){
        setContentView(R.layout.activity_home);
        // Binding needs the layout set on the line above, because the views are looked up in it.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Home");
        mToolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        qikGrubApi = QikGrubRestAdapter.retrofit();
        setupViewPager(mPager);
        mTime.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_text, time));
        token = Utility.getString(this, "token");
        progress = Progress.showLoader(this);
        progress.dismiss();
        gps = new GPSTracker(this);
        // The switch listener is already attached, so restoring a stored true fires onCheckChange
        // and resends the status; that is why qikGrubApi and token are set first.
        mStatus.setChecked(Utility.getBoolean(this, "online"));
        mTabs.setupWithViewPager(mPager);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                getSupportActionBar().setTitle(title[position]);
                QikGrubRestAdapter.reInternetAlert(HomeActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The saved "time" must equal a label, e.g. "30 Minutes" selects index 1; any other string
        // makes indexOf return -1.
        mTime.setSelection(Arrays.asList(time).indexOf(Utility.getString(this, "time")));
        mTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The first call comes from the initial selection, not from the user
                if (timeFlag) {
                    // For "180 Minutes", split(" ")[0] is "180" and parseInt gives 180, which is
                    // sent with the token as the standard time.
                    Call<Result> call = qikGrubApi.standardTime(new OrderTime(token, Integer.parseInt(time[i].split(" ")[0])));
                    QikGrubRestAdapter.callActivityRetrofit(call, HomeActivity.this, "standard time");
                }
                timeFlag = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        updateLocation();
    }




    @Override
    protected void onPause() {
        super.onPause();
        // Only the latest task in mUpdateTimeTask is removed; when "static" is true nothing was
        // posted.
        if (!Utility.getBoolean(getBaseContext(), "static")) {
            h.removeCallbacks(mUpdateTimeTask);
        }
    }

    /**
     * Sends once right away, then posts a task that reposts itself. Each call makes a new task, so
     * the previous one must already be removed (onPause does this) or two chains would run.
     */
    void updateLocation() {
        if (!Utility.getBoolean(getBaseContext(), "static")) {
            sendLocation();
            // Report the location again every five minutes
            h.postDelayed(mUpdateTimeTask = new Runnable() {
                @Override
                public void run() {
                    sendLocation();
                    // Reposting this same Runnable keeps mUpdateTimeTask pointing at the live
                    // task, so a single removeCallbacks ends the chain; 300000 ms is five minutes.
                    h.postDelayed(this, 300000);
                }
            }, 300000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because setupHome already started updates; gps is null
        // while the GPS dialog is still up.
        if (resumed && gps != null)
            updateLocation();
        resumed = true;
    }

    /**
     * Sends nothing when the tracker cannot give a location; otherwise latitude and longitude are
     * joined by a comma into one string.
     */
    void sendLocation() {
        if (gps.canGetLocation()) {
            Call<Result> call = qikGrubApi.currentLocation(new CurrentLocation(token, gps.getLatitude() + "," + gps.getLongitude()));
            QikGrubRestAdapter.callActivityRetrofit(call, this, "location");
        }

    }

    /**
     * Needs the support action bar, which exists only after setupHome has run.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Tabs appear in add order (HOME, MENU, ORDERS, BUSINESS), the same order as the title array.
     */
    public void setupViewPager(ViewPager upViewPager) {
        home = new HomeFragment();
        menu = new MenuFragment();
        orders = new OrdersFragment();
        business = new BusinessFragment();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), false);
        adapter.addFragment(home, "HOME");
        adapter.addFragment(menu, "MENU");
        adapter.addFragment(orders, "ORDERS");
        adapter.addFragment(business, "BUSINESS");
        upViewPager.setAdapter(adapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's home/up button only shows a toast here; it does not navigate.
            case android.R.id.home:
                Toast.makeText(this, "You Clicked Home", Toast.LENGTH_SHORT).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Sends the same request as onCheckChange (current switch state under the "live" tag) but
     * without the log line.
     */
    void checkOnline(){
        Call<Result> call = qikGrubApi.checkOnline(new Online(token, mStatus.isChecked()));
        QikGrubRestAdapter.callActivityRetrofit(call, HomeActivity.this, "live");
    }

    /**
     * Called by the binding on every change of checked state, including the setChecked call in
     * setupHome.
     */
    @OnCheckedChanged(R.id.status)
    void onCheckChange(){
        Log.d("TAG", "Status :" + mStatus.isChecked());
        Call<Result> call = qikGrubApi.checkOnline(new Online(token, mStatus.isChecked()));
        QikGrubRestAdapter.callActivityRetrofit(call, HomeActivity.this, "live");
    }


    /**
     * Stores the switch state that setupHome restores on the next start.
     */
    public void retrofitOnline() {
        Utility.setBoolean(this, "online", mStatus.isChecked());
    }
}
