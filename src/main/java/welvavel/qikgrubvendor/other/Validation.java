package welvavel.qikgrubvendor.other;

import android.app.Activity;
import android.content.Intent;

import welvavel.qikgrubvendor.activities.FirstActivity;

/**
 * Input rules of the login and forgot-password forms, and the way out of an expired session.
 */
public class Validation {

    /**
     * True when the number is NOT valid: a valid one is exactly 10 digits, typed without the
     * country code. Both callers read a true result as an error.
     */
    public static boolean validatePhone(String phone) {
        return !phone.matches("[0-9]{10}");
    }

    /**
     * True for a password of 8 or more characters.
     */
    public static boolean validatePassword(String password) {
        return password.length() >= 8;
    }

    /**
     * The server no longer knows the token: it is wiped and the app starts over at FirstActivity in
     * a cleared task.
     */
    public static void validToken(Activity activity) {
        Utility.setString(activity, "token", "");
        activity.startActivity(new Intent(activity, FirstActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
