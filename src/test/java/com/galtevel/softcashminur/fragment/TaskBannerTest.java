/*
 * Checks the buttons and menu of MainActivity's TaskBanner fragment under Robolectric, with the
 * local Backend HTTP server running and U1001 signed in. Clicks go through click, which returns
 * the next intent the activity started; the check-in and friend-code cases then open the credit
 * history and friend list screens to confirm the change the backend recorded.
 */
package com.galtevel.softcashminur.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galtevel.softcashminur.R;
import com.galtevel.softcashminur.Screen;
import com.galtevel.softcashminur.activity.ColorQuizActivity;
import com.galtevel.softcashminur.activity.CreaditHistoyActivity;
import com.galtevel.softcashminur.activity.FaqActivity;
import com.galtevel.softcashminur.activity.FriendListActivity;
import com.galtevel.softcashminur.activity.MainActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class TaskBannerTest {
    private MainActivity activity;
    private TaskBanner banner;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Screen.backend();
        Screen.signIn("U1001", "token-asha");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle();
        // The banner is the fragment that MainActivity placed in android.R.id.content, so it has
        // to be there once setup and settling are done.
        banner = (TaskBanner) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Intent click(View button) {
        assertTrue(button.isShown());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing, so a caller that then reads the intent
        // fails at that point.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(String address, View button) {
        Intent intent = click(button);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    @Test
    public void theTaskButtonsStartWhatTheyName() {
        assertEquals(ColorQuizActivity.class.getName(), click(banner.btnQuiz).getComponent().getClassName());
        assertOpens("market://details?id=com.galtevel.softcashminur", banner.btnRateUs);
        assertOpens(activity.getString(R.string.url_hot_offer), banner.btnHotOffer);
        assertOpens(activity.getString(R.string.url_today_offer), banner.btnTodayOffer);
        assertOpens(activity.getString(R.string.url_youtube), banner.btnYouTube);

        Intent chooser = click(banner.btnInviteEarn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent invite = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = invite.getStringExtra(Intent.EXTRA_TEXT);
        // The invite text must carry the store link and U1001, the signed-in user's id, which is
        // what another user enters as a friend code.
        assertTrue(text, text.contains("store/apps/details?id=com.galtevel.softcashminur") && text.contains("U1001"));
        assertEquals(Intent.ACTION_SEND + " text/plain", invite.getAction() + " " + invite.getType());
        for (View share : new View[]{banner.btnFbShare, banner.btnWhatsUpShare}) {
            Intent sent = click(share);
            assertEquals(Intent.ACTION_SEND + " text/plain " + text, sent.getAction() + " " + sent.getType() + " " + sent.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(share == banner.btnFbShare ? "com.facebook.katana" : "com.whatsapp", sent.getPackage());
        }
    }

    @Test
    public void theMenuOpensCreditHistoryFriendsAndFaq() {
        Menu menu = shadowOf(activity).getOptionsMenu();
        Class<?>[] screens = {CreaditHistoyActivity.class, FriendListActivity.class, FaqActivity.class};
        // The menu must hold exactly three items, and item i must open screens[i], so adding or
        // reordering items breaks this test.
        assertEquals(screens.length, menu.size());
        for (int i = 0; i < screens.length; i++) {
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aDailyCheckInIsCreditedOnceADayAndShowsInCreditHistory() throws Exception {
        click(banner.btnDailyCheckIn);
        Screen.settle();
        // The second check-in is refused because the Backend finds this user's Daily Check In
        // credit already dated LocalDate.now().
        assertEquals("Checked in: 5 credits added.", Screen.message());
        click(banner.btnDailyCheckIn);
        Screen.settle();
        assertEquals("You have already checked in today.", Screen.message());

        // The new credit is expected in row 1, the top row, dated with the same LocalDate.now()
        // that the Backend stored.
        assertEquals("Daily Check In | " + LocalDate.now() + " | 5.0", row(CreaditHistoyActivity.class, 1));
    }

    private static String row(Class<? extends Activity> type, int row) throws Exception {
        ListView list = Robolectric.buildActivity(type).setup().get().findViewById(R.id.listView);
        Screen.settle();
        return Screen.text(list.getAdapter().getView(row - 1, null, list));
    }

    private String sendFriendCode(String code) throws Exception {
        click(banner.btnInputFriendCode);
        AlertDialog dialog = (AlertDialog) Screen.dialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.settle();
        return Screen.message();
    }

    @Test
    public void aFriendCodeIsCreditedOnceAndMakesAFriendWrongCodesAreRefused() throws Exception {
        Screen.signIn("U1004", "token-john");
        // U1004 has no referrer yet, and the Backend checks the referrer before the code, so these
        // codes reach the code check; U1004 is refused because it is the user's own id.
        for (String wrong : new String[]{"", "U9999", "U1004"}) {
            assertEquals("Invalid friend code.", sendFriendCode(wrong));
        }
        assertEquals("Friend code accepted: 10 credits added.", sendFriendCode("U1001"));
        // Accepting U1001 sets the user's referrer, so U1003 is refused for that reason, whatever
        // user it matches.
        assertEquals("You have already used a friend code.", sendFriendCode("U1003"));

        Screen.signIn("U1001", "token-asha");
        // The Backend lists friends in the order the users were loaded, and John is expected in
        // row 3 of U1001's list.
        assertEquals("John | john@example.com", row(FriendListActivity.class, 3));
    }
}
