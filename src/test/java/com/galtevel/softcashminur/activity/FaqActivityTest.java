/*
 * Checks that the FAQ screen shows its title and exactly one view with the fourth answer's text,
 * and that the back arrow finishes the activity.
 */
package com.galtevel.softcashminur.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.galtevel.softcashminur.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {
    @Test
    public void showsTitleQuestionsAndAnswersAndBackCloses() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        assertEquals("FAQ", activity.txtAppbarList.getText().toString());
        ArrayList<View> found = new ArrayList<>();
        // Searching the whole decor view for the faq_a4 string and expecting one match fails both
        // when the answer is missing and when it is shown twice.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.faq_a4), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        activity.imgBackList.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
