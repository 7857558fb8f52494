package com.galtevel.softcashminur.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galtevel.softcashminur.R;
import com.galtevel.softcashminur.Screen;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreaditHistoyActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(Backend.DATA);
        backend.start(Backend.PORT);
        Screen.signIn("U1001", "token-asha");
    }

    @After
    public void tearDown() {
        backend.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void noNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void listsTheUsersCreditsNewestFirstAndBackCloses() throws Exception {
        CreaditHistoyActivity activity = Robolectric.buildActivity(CreaditHistoyActivity.class).setup().get();
        Screen.settle();

        assertEquals("Credit History", activity.txtAppbarList.getText().toString());
        ListAdapter adapter = activity.listView.getAdapter();
        assertEquals(4, adapter.getCount());
        View newest = adapter.getView(0, null, activity.listView);
        assertEquals("Quiz", text(newest, R.id.txtviewAdd));
        assertEquals("5.0", text(newest, R.id.txtPoint));
        assertEquals("2026-12-02", text(newest, R.id.txtviewDate));
        assertEquals("Sign Up Bonus", text(adapter.getView(3, null, activity.listView), R.id.txtviewAdd));

        activity.imgBackList.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkShowsCheckConnectionUntilOk() {
        noNetwork();
        CreaditHistoyActivity activity = Robolectric.buildActivity(CreaditHistoyActivity.class).setup().get();

        Dialog dialog = Screen.dialog();
        assertEquals(activity.getString(R.string.check_connection),
                ((TextView) dialog.findViewById(R.id.taxtMessage)).getText().toString());
        dialog.findViewById(R.id.txtOk).performClick();
        assertFalse(dialog.isShowing());
        assertNull(activity.listView.getAdapter());
    }

    @Test
    public void aRefusedReplyLeavesTheListAsItWas() throws Exception {
        CreaditHistoyActivity activity = Robolectric.buildActivity(CreaditHistoyActivity.class).setup().get();
        Screen.settle();
        ListAdapter shown = activity.listView.getAdapter();

        Screen.signIn("U1001", "not-the-token");
        activity.creaditHistory.getCreaditHistoryList();
        Screen.settle();

        assertSame(shown, activity.listView.getAdapter());
        assertEquals(4, shown.getCount());
    }
}
