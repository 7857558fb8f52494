package com.galtevel.softcashminur;

import com.galtevel.softcashminur.utils.Preferences;

/**
 * Holds the app-wide preferences, made once when the process starts.
 */
public class Application extends android.app.Application {
    public static Preferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new Preferences(this);
    }
}
