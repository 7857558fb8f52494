/*
 * Drives the credit history screen under Robolectric against the local Backend HTTP server, signed
 * in as U1001 with its matching token. Each test starts the server in setUp and stops it in
 * tearDown, and calls Screen.settle before any check that depends on a backend reply. The cases
 * cover the listed rows and back button, the no-network dialog, a refused reply, and which stored
 * ad unit ids the activity uses.
 */
package com.galtevel.softcashminur.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.galtevel.softcashminur.R;
import com.galtevel.softcashminur.Screen;
import com.galtevel.softcashminur.utils.Preferences;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class CreaditHistoyActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Screen.backend();
        Screen.signIn("U1001", "token-asha");
    }

    @After
    public void tearDown() {
        // Stopping the server and then running what is queued on the main looper lets posted work,
        // such as an ad-load callback, run before the next test starts.
        backend.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheUsersCreditsNewestFirstAndBackCloses() throws Exception {
        CreaditHistoyActivity activity = Robolectric.buildActivity(CreaditHistoyActivity.class).setup().get();
        Screen.settle();

        assertEquals("Credit History", activity.txtAppbarList.getText().toString());
        ListAdapter adapter = activity.listView.getAdapter();
        assertEquals(4, adapter.getCount());
        // Rows are expected newest first, so row 0 holds the newest of the four credits and row 3
        // the oldest; each expected string joins name, date and amount with " | ".
        assertEquals("Quiz | 2026-12-02 | 5.0", Screen.text(adapter.getView(0, null, activity.listView)));
        assertEquals("Sign Up Bonus | 2026-11-20 | 50.0", Screen.text(adapter.getView(3, null, activity.listView)));

        activity.imgBackList.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkShowsCheckConnectionUntilOk() {
        Screen.noNetwork();
        CreaditHistoyActivity activity = Robolectric.buildActivity(CreaditHistoyActivity.class).setup().get();

        // With the network off, the check-connection message is expected, the OK button must
        // dismiss the dialog, and the list never gets an adapter.
        assertEquals(activity.getString(R.string.check_connection), Screen.message());
        Dialog dialog = Screen.dialog();
        dialog.findViewById(R.id.txtOk).performClick();
        assertFalse(dialog.isShowing());
        assertNull(activity.listView.getAdapter());
    }

    @Test
    public void aRefusedReplyLeavesTheListAsItWas() throws Exception {
        CreaditHistoyActivity activity = Robolectric.buildActivity(CreaditHistoyActivity.class).setup().get();
        Screen.settle();
        ListAdapter shown = activity.listView.getAdapter();

        // A token that does not match U1001 makes the Backend answer the reload with response
        // false, so the activity must keep the very adapter it already showed, still with four
        // rows.
        Screen.signIn("U1001", "not-the-token");
        activity.creaditHistory.getCreaditHistoryList();
        Screen.settle();

        assertSame(shown, activity.listView.getAdapter());
        assertEquals(4, shown.getCount());
    }

    @Test
    public void adsAreRequestedWithEachOfTheFiveStoredUnitIds() throws Exception {
        Screen.noNetwork();
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences(Preferences.NAME, 0).edit();
        // Five banner and five full-screen ids are stored under each key prefix plus a suffix from
        // 1 to 5; for example, the banner prefix plus 3 holds banner3.
        for (int n = 1; n <= 5; n++) {
            editor.putString(Preferences.AD_MOB_BANNER + n, "banner" + n).putString(Preferences.AD_MOB_FUL_SCREEN + n, "full" + n);
        }
        editor.commit();
        // mInterstitialAd is private, so it is read by reflection; it may be null after creation,
        // and is then skipped.
        Field interstitial = CreaditHistoyActivity.class.getDeclaredField("mInterstitialAd");
        interstitial.setAccessible(true);
        Set<String> banners = new TreeSet<>();
        Set<String> interstitials = new TreeSet<>();
        // The activity is built 60 times because all five ids must turn up across builds, not
        // within one; each controller is destroyed before the next is built.
        for (int i = 0; i < 60; i++) {
            ActivityController<CreaditHistoyActivity> controller = Robolectric.buildActivity(CreaditHistoyActivity.class).setup();
            LinearLayout adContainer = controller.get().findViewById(R.id.layoutViewAdd);
            banners.add(((AdView) adContainer.getChildAt(0)).getAdUnitId());
            PublisherInterstitialAd ad = (PublisherInterstitialAd) interstitial.get(controller.get());
            if (ad != null) {
                interstitials.add(ad.getAdUnitId());
            }
            controller.destroy();
        }
        // A TreeSet drops repeats and sorts, so this passes whatever order the ids came in,
        // provided all five and nothing else were seen.
        assertEquals("[banner1, banner2, banner3, banner4, banner5]", banners.toString());
        assertEquals("[full1, full2, full3, full4, full5]", interstitials.toString());
    }
}
