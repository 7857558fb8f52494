/*
 * Reads the signed-in user's id and token, and ten ad unit ids, from one private SharedPreferences
 * file. The file's name and keys are public so that the sign-in, and Screen.signIn in tests, can
 * write the same entries. Every getter goes through get, so an unset key reads as "" and never as
 * null.
 */
package com.galtevel.softcashminur.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's uniqueId and token, and the ad unit ids, as the app's sign-in stored them.
 */
public class Preferences {
    /**
     * This is the SharedPreferences file name; readers and writers must use the same one.
     */
    public static final String NAME = "softcashminur";
    public static final String UNIQUE_ID = "uniqueId";
    public static final String TOKEN = "token";
    public static final String AD_MOB_BANNER = "adMobBanner";
    public static final String AD_MOB_FUL_SCREEN = "adMobFulScreen";

    private final SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // The default "" lets callers use a missing key without a null check.
        return sharedPreferences.getString(key, "");
    }

    public String getUniqueId() { return get(UNIQUE_ID); }
    public String getToken() { return get(TOKEN); }

    /**
     * Ad keys are the base name plus a digit; for example, AD_MOB_BANNER + 1 is "adMobBanner1".
     * There are five banner and five full-screen keys.
     */
    public String getAdMobBanner1() { return get(AD_MOB_BANNER + 1); }
    public String getAdMobBanner2() { return get(AD_MOB_BANNER + 2); }
    public String getAdMobBanner3() { return get(AD_MOB_BANNER + 3); }
    public String getAdMobBanner4() { return get(AD_MOB_BANNER + 4); }
    public String getAdMobBanner5() { return get(AD_MOB_BANNER + 5); }

    public String getAdMobFulScreen1() { return get(AD_MOB_FUL_SCREEN + 1); }
    public String getAdMobFulScreen2() { return get(AD_MOB_FUL_SCREEN + 2); }
    public String getAdMobFulScreen3() { return get(AD_MOB_FUL_SCREEN + 3); }
    public String getAdMobFulScreen4() { return get(AD_MOB_FUL_SCREEN + 4); }
    public String getAdMobFulScreen5() { return get(AD_MOB_FUL_SCREEN + 5); }
}
