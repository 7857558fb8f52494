/*
 * Checks the friend list screen against the local Backend HTTP server for a user with two friends,
 * a user with none, and with the network off. Unlike the credit history test, setUp does not sign
 * in; each case signs in through friendsOf.
 */
package com.galtevel.softcashminur.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;

import com.galtevel.softcashminur.R;
import com.galtevel.softcashminur.Screen;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Screen.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in, builds the activity, settles, and returns the list's adapter, which is null when
     * the activity never set one, as the no-network case expects.
     */
    private static ListAdapter friendsOf(String uniqueId, String token) throws Exception {
        Screen.signIn(uniqueId, token);
        FriendListActivity activity = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        Screen.settle();
        return activity.listView.getAdapter();
    }

    @Test
    public void listsTheFriendsNamesAndMailIds() throws Exception {
        ListAdapter friends = friendsOf("U1001", "token-asha");
        assertEquals(2, friends.getCount());
        // Each row is expected as first name and mail id joined by " | ", with Ravi before Meena.
        assertEquals("Ravi | ravi@example.com", Screen.text(friends.getView(0, null, null)));
        assertEquals("Meena | meena@example.com", Screen.text(friends.getView(1, null, null)));
    }

    @Test
    public void aUserWithNoFriendsGetsAnEmptyList() throws Exception {
        assertEquals(0, friendsOf("U1004", "token-john").getCount());
    }

    @Test
    public void withoutNetworkShowsCheckConnection() throws Exception {
        Screen.noNetwork();
        assertEquals(null, friendsOf("U1001", "token-asha"));
        // The expected text comes from the dialog's own context, because no activity reference is
        // kept here.
        assertEquals(Screen.dialog().getContext().getString(R.string.check_connection), Screen.message());
    }
}
