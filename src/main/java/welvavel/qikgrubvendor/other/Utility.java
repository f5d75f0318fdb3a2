package welvavel.qikgrubvendor.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The vendor's session and settings, kept in one SharedPreferences file. A missing string reads as
 * "" and a missing flag as false.
 */
public class Utility {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("qikgrubvendor", Context.MODE_PRIVATE);
    }

    public static void setString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void setBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }
}
