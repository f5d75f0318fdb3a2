package welvavel.qikgrubvendor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vendorserver.VendorServer;
import welvavel.qikgrubvendor.activities.HomeActivity;
import welvavel.qikgrubvendor.activities.LoginActivity;
import welvavel.qikgrubvendor.models.LoginData;
import welvavel.qikgrubvendor.other.Utility;
import welvavel.qikgrubvendor.restFulApi.QikGrubRestAdapter;

/**
 * Each test gets a fresh vendor server stand-in, seeded from stubs/vendor-seed.json, and the app
 * pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public abstract class AppTest {
    protected static final String PHONE = "9876543210", PASSWORD = "spicegarden";
    protected VendorServer server;

    @Before
    public void startServer() throws Exception {
        server = VendorServer.start(0, "stubs/vendor-seed.json");
        System.setProperty("qikgrub.baseUrl", "http://127.0.0.1:" + server.port() + "/vendor/");
    }

    @After
    public void stopServer() {
        // ButterKnife re-arms its click listeners through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, as the server's answers arrive on it.
     */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Signs the seeded vendor in: the server's answer is stored by LoginActivity's own handler.
     */
    protected static void signIn(boolean staticVendor) throws Exception {
        Utility.setString(RuntimeEnvironment.getApplication(), "currency", "\u20B9 ");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.callRetrofit(QikGrubRestAdapter.retrofit().login(new LoginData("91" + PHONE, PASSWORD, "device")).execute().body());
        // Drops the start of HomeActivity that this answer makes, so that a later next() can't
        // take it for the start under test.
        next(login);
        Utility.setBoolean(login, "static", staticVendor);
    }

    /**
     * The calls the server answered whose path starts with prefix.
     */
    protected List<String> sent(String prefix) {
        List<String> calls = server.received();
        calls.removeIf(call -> !call.startsWith(prefix));
        return calls;
    }

    protected static HomeActivity home() throws Exception {
        signIn(true);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    protected static String token() {
        return Utility.getString(RuntimeEnvironment.getApplication(), "token");
    }

    protected static void gps(boolean enabled) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row at position, after laying the list out so that it binds the rows it shows.
     */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        list.scrollToPosition(position);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
