/*
 * Robolectric tests for signing in: the first screen's routing, field validation, and login
 * results for activated and not-activated vendors. They also cover the forgot-password chain of
 * phone, OTP and new-password dialogs, a stale token, and the different failures a call can meet.
 * A fresh LoginActivity is built before each test and kept in login. submit fills its fields and
 * presses login, and awaitNext waits for the activity that login starts. Stored session values are
 * read back through Utility with that activity as context, and the dialog helpers inspect dialogs
 * through ShadowDialog.
 */
package welvavel.qikgrubvendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import welvavel.qikgrubvendor.activities.ConfirmedActivity;
import welvavel.qikgrubvendor.activities.FirstActivity;
import welvavel.qikgrubvendor.activities.HomeActivity;
import welvavel.qikgrubvendor.activities.LoginActivity;
import welvavel.qikgrubvendor.other.Utility;

public class LoginTest extends AppTest {

    /**
     * Rebuilt before each test, and replaced inside refusedAndFailedCallsAreToldApart whenever the
     * base URL or the server changes.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Without a session, the login button leads to LoginActivity. After signIn(true) the first
     * screen goes straight to home, which has exactly four tabs in the order listed.
     */
    @Test
    public void firstActivityLeadsToLoginAndHomeHasFourTabs() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        click(first, R.id.login);
        assertEquals(LoginActivity.class.getName(), next(first).getComponent().getClassName());

        signIn(true);
        first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(first).getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"HOME", "MENU", "ORDERS", "BUSINESS"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    /**
     * Each bad field sets an error on its TextInputLayout, and correcting the phone clears its
     * earlier error. No dialog appears at any point, which the test takes to mean nothing was
     * sent.
     */
    @Test
    public void fieldErrorsSendNothing() {
        submit("12345", PASSWORD);
        assertEquals("Phone number is not valid", layout(R.id.input_phone).getError());
        submit(PHONE, "short");
        assertNull(layout(R.id.input_phone).getError());
        assertEquals("Password must be atleast 8 characters", layout(R.id.input_password).getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * A wrong password only shows a toast. The right one opens home and stores the token,
     * currency, time and rating, with online and static both false.
     */
    @Test
    public void activatedVendorReachesHomeWithSessionStored() {
        submit(PHONE, "wrongpassword");
        awaitToast("Invalid phone number or password");
        submit(PHONE, PASSWORD);
        assertEquals(HomeActivity.class.getName(), awaitNext().getComponent().getClassName());
        assertFalse(Utility.getString(login, "token").isEmpty());
        // The currency is stored with a trailing space, so it can be put straight in front of
        // amounts.
        assertEquals("\u20B9 ", Utility.getString(login, "currency"));
        assertEquals("30 Minutes", Utility.getString(login, "time"));
        assertEquals("4.3", Utility.getString(login, "rating"));
        assertFalse(Utility.getBoolean(login, "online"));
        assertFalse(Utility.getBoolean(login, "static"));
    }

    /**
     * Spinner position 1 picks another country code for this phone. This vendor is not activated,
     * so login opens ConfirmedActivity, stores an empty token and still stores a dollar currency.
     */
    @Test
    public void vendorNotActivatedReachesConfirmedWithTokenWiped() {
        ((Spinner) login.findViewById(R.id.code)).setSelection(1);
        submit("5551234567", "cornercafe");
        assertEquals(ConfirmedActivity.class.getName(), awaitNext().getComponent().getClassName());
        assertEquals("", Utility.getString(login, "token"));
        assertEquals("$ ", Utility.getString(login, "currency"));
    }

    /**
     * Walks the whole reset: the phone dialog, an OTP dialog replaced by a resend, a wrong then a
     * right OTP, a mismatched then a matching new password, and a login that accepts only the new
     * password.
     */
    @Test
    public void forgotPasswordSetsANewOne() {
        click(login, R.id.forgot);
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.number)).setText(PHONE);
        // OTPs appear on standard output, so System.out is swapped for a buffer and put back in
        // finally even if a wait fails.
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            phone.findViewById(R.id.submit).performClick();
            await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.otp) != null);
            Dialog first = ShadowDialog.getLatestDialog();
            first.findViewById(R.id.resend).performClick();
            // Waiting for a dialog that differs from first but also has the otp field separates
            // the resent OTP dialog from the first one.
            await(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().findViewById(R.id.otp) != null);
            assertFalse(first.isShowing());
        } finally {
            System.setOut(console);
        }
        // Matches lines such as "OTP for 91" + PHONE + ": 1234". The two find calls run in order
        // and both must succeed, one per send, leaving group(1) on the second, current code.
        Matcher otp = Pattern.compile("OTP for 91" + PHONE + ": (\\d+)").matcher(sms.toString());
        assertTrue(otp.find() && otp.find());
        Dialog otpDialog = ShadowDialog.getLatestDialog();
        // Cancelling the OTP dialog raises the exit prompt, and answering no leaves the OTP dialog
        // showing.
        assertTrue(exitPrompt(otpDialog, DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertEquals("Sent to your mobile " + PHONE, ((TextView) otpDialog.findViewById(R.id.num)).getText().toString());
        ((EditText) otpDialog.findViewById(R.id.otp)).setText("0");
        otpDialog.findViewById(R.id.verify).performClick();
        awaitToast("Invalid OTP");
        ((EditText) otpDialog.findViewById(R.id.otp)).setText(otp.group(1));
        // Verify is pressed twice: two password dialogs end up opened but only one still shows, so
        // the double tap must not leave a duplicate on screen.
        otpDialog.findViewById(R.id.verify).performClick();
        otpDialog.findViewById(R.id.verify).performClick();
        await(() -> passwordDialogs(false) == 2);
        assertEquals(1, passwordDialogs(true));
        assertFalse(phone.isShowing() || otpDialog.isShowing());

        // Cancelling this dialog and answering no must also keep it open before the passwords are
        // typed.
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(exitPrompt(password, DialogInterface.BUTTON_NEGATIVE).isShowing());
        ((EditText) password.findViewById(R.id.password)).setText("newpassword");
        ((EditText) password.findViewById(R.id.confirm_password)).setText("otherpassword");
        password.findViewById(R.id.submit).performClick();
        awaitToast("Password entered did not match");
        ((EditText) password.findViewById(R.id.confirm_password)).setText("newpassword");
        password.findViewById(R.id.submit).performClick();
        await(() -> !password.isShowing());

        // The old password is now refused, which shows the reset reached the server.
        submit(PHONE, PASSWORD);
        awaitToast("Invalid phone number or password");
        submit(PHONE, "newpassword");
        assertEquals(HomeActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    /**
     * Answering yes to the exit prompt closes the phone dialog that was cancelled.
     */
    @Test
    public void exitPromptClosesThePhoneDialog() {
        click(login, R.id.forgot);
        assertFalse(exitPrompt(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE).isShowing());
    }

    /**
     * A stale token makes home send the vendor back to FirstActivity as a new task over a cleared
     * stack and wipe the stored token. Static is set so the GPS prompt cannot block the start.
     */
    @Test
    public void unknownTokenReturnsToFirstActivity() {
        Utility.setString(login, "token", "stale");
        Utility.setBoolean(login, "static", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent[] first = new Intent[1];
        // The one-element array lets the lambda both test and keep the started intent, since a
        // local captured by a lambda must stay effectively final.
        await(() -> (first[0] = next(home)) != null);
        assertEquals(FirstActivity.class.getName(), first[0].getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, first[0].getFlags());
        assertEquals("", Utility.getString(login, "token"));
    }

    /**
     * A base URL pointing at a wrong path on the running server gives the server-down toast, while
     * a stopped server gives the connectivity toast. With every network marked disconnected, a new
     * login screen shows an "Internet not available" dialog.
     */
    @Test
    public void refusedAndFailedCallsAreToldApart() {
        // The property is set before the activity is built, so that activity's calls use the new
        // base URL.
        System.setProperty("qikgrub.baseUrl", "http://127.0.0.1:" + server.port() + "/elsewhere/");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(PHONE, PASSWORD);
        awaitToast(" We're sorry for inconvenience, server is down. Please check back after some time. login");
        server.stop();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(PHONE, PASSWORD);
        awaitToast("Please check your internet connectivity and try again. login");
        ConnectivityManager manager = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each network type the manager lists is replaced with a disconnected one, so no connected
        // network remains.
        for (NetworkInfo network : manager.getAllNetworkInfo()) {
            shadowOf(manager).setNetworkInfo(network.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, network.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
        // Building the activity is enough here: the dialog appears during setup, before any
        // submit.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("Internet not available"));
    }

    /**
     * Cancels the dialog, checks the prompt that follows and answers it.
     */
    private static Dialog exitPrompt(Dialog dialog, int answer) {
        // Cancel, not dismiss, is what raises the prompt. The looper is idled so the prompt
        // becomes the latest dialog before its text is read, and the cancelled dialog is returned
        // so the caller can check whether it still shows.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Are you sure you want to exit?", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        press(answer);
        return dialog;
    }

    /**
     * The new-password dialogs opened so far, or only those still showing.
     */
    private static long passwordDialogs(boolean showing) {
        // A new-password dialog is recognised by its confirm_password field. getShownDialogs also
        // keeps closed dialogs, so showing adds an isShowing filter.
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.findViewById(R.id.confirm_password) != null && (!showing || dialog.isShowing())).count();
    }

    /**
     * Each call fills both fields and presses login, so validation and the request run again every
     * time.
     */
    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login, R.id.login);
    }

    private TextInputLayout layout(int id) {
        return login.findViewById(id);
    }

    /**
     * Waits until login has started an activity and returns that intent.
     */
    private Intent awaitNext() {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = next(login)) != null);
        return started[0];
    }
}
