/*
 * Static preference key names plus boolean read and write helpers over the app's default
 * SharedPreferences. Both helpers use the same default file, so a value stored by
 * setBooleanPreference is what getBooleanPreference later returns for that key.
 */
package app.giftcard;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    /**
     * Keys are public static and not final; readers and writers must agree on the same string
     * value.
     */
    public static String spinerCountKey = "spiner_count";
    public static String luckyTimerKey = "lucky_timer";
    public static String quizTimerKey = "quiz_timer";
    public static String luckySpinKey = "lucky_spin";
    public static String luckyVideoKey = "luckey_video";
    public static String scratchCardKey = "scratch_card";
    public static String specialVideoKey = "special_video";
    public static String inviteFriendKey = "invite_friend";
    public static String gameKey = "game";

    /**
     * get boolean data
     */
    public static Boolean getBooleanPreference(Context mcontext, String key, Boolean defaultValue) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mcontext);
        // A missing key yields defaultValue; a null defaultValue is unboxed to boolean here and
        // throws NullPointerException.
        return sharedPrefs.getBoolean(key, defaultValue);
    }

    /**
     * set boolean data
     */
    public static void setBooleanPreference(Context mContext, String key, Boolean keyValue) {

        SharedPreferences sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor prefEditor = sharedPrefs.edit();
        prefEditor.putBoolean(key, keyValue);
        // commit writes synchronously, so the value is stored before this method returns.
        prefEditor.commit();

    }

}
