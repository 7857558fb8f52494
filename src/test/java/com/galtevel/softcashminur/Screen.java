package com.galtevel.softcashminur;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevel.softcashminur.utils.Preferences;

import backend.Backend;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

/** What the start and the tests share. */
public final class Screen {
    /** Stores the user as the app's sign-in (not part of this code) would. */
    public static void signIn(String uniqueId, String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences(Preferences.NAME, Context.MODE_PRIVATE).edit()
                .putString(Preferences.UNIQUE_ID, uniqueId).putString(Preferences.TOKEN, token).commit();
    }

    public static Backend backend() throws IOException {
        Backend backend = new Backend(Backend.DATA);
        backend.start(Backend.PORT);
        return backend;
    }

    public static void noNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until no backend call is in flight and no progress dialog shows. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        } while (busy() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof ProgressDialog && dialog.isShowing()) {
            return true;
        }
        // OkHttp names a thread after the address it calls until the reply is handed on.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static String message() {
        return ((TextView) dialog().findViewById(R.id.taxtMessage)).getText().toString();
    }

    /** A view's text, or the texts inside it joined. */
    public static String text(View view) {
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String inner = text(((ViewGroup) view).getChildAt(i));
            text += text.isEmpty() || inner.isEmpty() ? inner : " | " + inner;
        }
        return text;
    }
}
