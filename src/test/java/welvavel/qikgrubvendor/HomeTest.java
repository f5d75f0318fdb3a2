/*
 * Robolectric tests that drive HomeActivity against the inherited test server: the GPS prompt, the
 * online switch and location reports, the live order list with its ready, complete and cancel
 * actions, and the history and earnings views. Each test either signs in and builds the activity
 * itself or takes one from the inherited home() helper. Server state is changed directly through
 * QikGrubRestAdapter.retrofit(), and await then waits until the screen or the logged requests
 * catch up. MenuTest also uses the reflective field reader defined here.
 */
package welvavel.qikgrubvendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import welvavel.qikgrubvendor.activities.HomeActivity;
import welvavel.qikgrubvendor.models.Online;
import welvavel.qikgrubvendor.other.Utility;
import welvavel.qikgrubvendor.restFulApi.QikGrubRestAdapter;

public class HomeTest extends AppTest {

    /**
     * With GPS off, the positive button keeps the tabs away until GPS is on, and the negative
     * button finishes the activity. A vendor stored as static skips the prompt altogether.
     */
    @Test
    public void gpsDialogUntilGpsIsOnExceptForAStaticVendor() throws Exception {
        signIn(false);
        gps(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tabs stay absent while GPS is off, both before and after one press of the positive
        // button.
        assertNull(home.findViewById(R.id.tabs));
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(home.findViewById(R.id.tabs));
        // Turning GPS on only takes effect at the next positive press, which then brings up the
        // tabs.
        gps(true);
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(home.findViewById(R.id.tabs));

        gps(false);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());

        // Setting the static flag before the next activity is built is what removes the GPS check
        // for this vendor.
        Utility.setBoolean(home, "static", true);
        // The latest dialog is captured first so the check below can tell that no new AlertDialog
        // appeared during setup.
        Dialog before = ShadowDialog.getLatestDialog();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(home.findViewById(R.id.tabs));
        assertTrue(ShadowDialog.getLatestDialog() == before || !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
    }

    /**
     * A location fix must be reported once at start and again after five idle minutes. The status
     * switch then turns the vendor online, and a spinner change sends the new standard time.
     */
    @Test
    public void onlineSwitchStandardTimeAndLocation() throws Exception {
        signIn(false);
        gps(true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.97);
        location.setLongitude(77.59);
        // The location is simulated before the activity starts, so a fix is already there to send
        // right away.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(location);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> sent("location ").size() == 1);
        assertTrue(sent("location ").get(0).contains("12.97,77.59"));
        // Advancing the main looper five minutes brings a second report, so the reports repeat on
        // a timer rather than being sent once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        await(() -> sent("location ").size() == 2);

        click(home, R.id.status);
        awaitToast("You are Online");
        assertTrue(Utility.getBoolean(home, "online"));

        // The spinner starts on the stored time, and position 2 sends "standardTime":45 in the
        // request body.
        assertEquals("30 Minutes", ((Spinner) home.findViewById(R.id.time)).getSelectedItem());
        ((Spinner) home.findViewById(R.id.time)).setSelection(2);
        await(() -> sent("ordertime ").size() > 0);
        assertTrue(sent("ordertime ").get(0).contains("\"standardTime\":45"));
    }

    /**
     * Three open orders come from the server. One is then completed through the API, and the
     * pull-to-refresh listener reloads the list so the count drops to two.
     */
    @Test
    public void openOrdersListedAndRefreshed() throws Exception {
        HomeActivity home = home();
        TextView live = home.findViewById(R.id.live);
        await(() -> "3 Live Orders".equals(live.getText().toString()));
        assertEquals("Spice Garden", ((TextView) home.findViewById(R.id.restName)).getText().toString());
        assertEquals("#101 Asha", text(row(home.findViewById(R.id.orderlist), 0), R.id.name));
        assertEquals("2 x Veg Burger", text(row(home.findViewById(R.id.orderlist), 0), R.id.items));
        // The price line is the stored currency prefix followed by the total printed as a double,
        // here "₹ " and 240.0.
        assertEquals("\u20B9 240.0", text(row(home.findViewById(R.id.orderlist), 0), R.id.price));

        // Order 103 is completed on the server, not on the screen, so only a refresh can make the
        // list notice it.
        QikGrubRestAdapter.retrofit().setOrderComplete(new Online(token(), true, 103)).execute();
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection lets the test call onRefresh as a swipe would.
        SwipeRefreshLayout.OnRefreshListener listener = field(refresh, "mListener");
        // The refreshing flag is set first, so the assertion below proves the screen clears it
        // once the reload is done.
        refresh.setRefreshing(true);
        listener.onRefresh();
        await(() -> "2 Live Orders".equals(live.getText().toString()));
        assertFalse(refresh.isRefreshing());
    }

    /**
     * Order 101 is marked ready, which disables its ready button, and is then completed. The new
     * first row, order 102, is then cancelled with a typed reason that must reach the cancel
     * request.
     */
    @Test
    public void readyCompleteAndCancelAnOpenOrder() throws Exception {
        HomeActivity home = home();
        TextView live = home.findViewById(R.id.live);
        await(() -> "3 Live Orders".equals(live.getText().toString()));
        RecyclerView orders = home.findViewById(R.id.orderlist);
        row(orders, 0).findViewById(R.id.ready).performClick();
        awaitToast("Order #101 is ready");
        await(() -> "Ready".equals(text(row(orders, 0), R.id.status)));
        assertFalse(row(orders, 0).findViewById(R.id.ready).isEnabled());

        row(orders, 0).findViewById(R.id.complete).performClick();
        awaitToast("Order #101 completed");
        await(() -> "2 Live Orders".equals(live.getText().toString()));

        // With 101 gone from the list, row 0 is order #102, so cancel acts on that order.
        row(orders, 0).findViewById(R.id.cancel).performClick();
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reason field is found by walking the dialog's view tree with editText rather than by
        // id.
        editText(reason.getWindow().getDecorView()).setText("Out of stock");
        press(DialogInterface.BUTTON_POSITIVE);
        awaitToast("Order #102 cancelled");
        // The singular "1 Live Order" shows that the label's wording follows the count.
        await(() -> "1 Live Order".equals(live.getText().toString()));
        assertTrue(sent("order/cancel ").get(0).contains("Out of stock"));
    }

    /**
     * Order 101 is closed as completed and 102 as cancelled through the API. The third tab must
     * then list eight history rows, with #102 marked Cancelled and its actions hidden.
     */
    @Test
    public void historyShowsClosedOrders() throws Exception {
        HomeActivity home = home();
        String token = token();
        QikGrubRestAdapter.retrofit().setOrderComplete(new Online(token, true, 101)).execute();
        QikGrubRestAdapter.retrofit().cancel(new Online(token, "Closed early", 102)).execute();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The history list sits in the first child fragment of the third top-level fragment, so
        // two fragment managers are walked.
        RecyclerView history = home.getSupportFragmentManager().getFragments().get(2)
                .getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.orderlist);
        await(() -> history.getAdapter().getItemCount() == 8);
        View cancelled = null;
        // The test does not fix the row order, so every row is scanned. The last match is kept,
        // and no match leaves cancelled null, which makes the assertions below throw.
        for (int i = 0; i < 8; i++) {
            if (text(row(history, i), R.id.name).equals("#102 Ravi")) {
                cancelled = row(history, i);
            }
        }
        assertEquals("Cancelled", text(cancelled, R.id.status));
        assertEquals(View.GONE, cancelled.findViewById(R.id.actions).getVisibility());
    }

    /**
     * Tab index 2 shows today's and this week's earnings, both 90.0. It also loads a weekly list
     * through one earnings/weekly/3 request, with nine rows, the first showing 90.0 after and
     * 100.0 before.
     */
    @Test
    public void earningsTotalsAndWeeklyPages() throws Exception {
        HomeActivity home = home();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        TextView today = home.findViewById(R.id.today);
        await(() -> today.getText().length() > 0);
        // Two spaces separate the symbol from the amount in these totals, but only one in the
        // weekly rows.
        assertEquals("\u20B9  90.0", today.getText().toString());
        assertEquals("\u20B9  90.0", ((TextView) home.findViewById(R.id.week)).getText().toString());
        RecyclerView weeks = home.findViewById(R.id.list);
        await(() -> sent("earnings/weekly/3 ").size() == 1);
        assertEquals("\u20B9 90.0", text(row(weeks, 0), R.id.after));
        assertEquals("\u20B9 100.0", text(row(weeks, 0), R.id.before));
        assertEquals(9, weeks.getAdapter().getItemCount());
    }

    /**
     * Depth-first search that returns the view itself if it is an EditText, else the first one
     * found among a ViewGroup's children in order, else null.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof check sits in the loop condition, so a view that is neither an EditText
        // nor a group falls straight through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads a field declared on the owner's own runtime class, private or not. Inherited fields
     * are not found and raise NoSuchFieldException. The cast to T is unchecked, so a wrong type
     * fails only where the caller uses the value.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
