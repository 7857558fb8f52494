/*
 * Tests the quiz on a real activity under Robolectric. Each colour in turn is set as the question,
 * its swatch is tapped, and then a wrong swatch is tapped. This checks that the count rises only
 * for the match, that every tap asks a new colour, and that back finishes the activity.
 */
package com.galtevel.softcashminur.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorQuizActivityTest {
    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs anything the click posted before the assertions read the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View swatch(ColorQuizActivity activity, int i) {
        // Swatches lie in four rows of four inside layoutSlide, so index 6 is row 1, column 2. The
        // test relies on that order matching COLORS.
        return ((ViewGroup) activity.layoutSlide.getChildAt(i / 4)).getChildAt(i % 4);
    }

    @Test
    public void aRightTapCountsAWrongOneDoesNotAndANewColourIsAsked() {
        ColorQuizActivity activity = Robolectric.buildActivity(ColorQuizActivity.class).setup().get();
        assertEquals("Right answers: 0", activity.txtRightAns.getText().toString());
        for (int i = 0; i < 16; i++) {
            // The question is set directly, so the check does not depend on the random pick.
            activity.textQuestion.setText(ColorQuizActivity.COLORS[i]);
            tap(swatch(activity, i));
            assertEquals("Right answers: " + (i + 1), activity.txtRightAns.getText().toString());
            // ask must have replaced the just-answered colour.
            assertNotEquals(ColorQuizActivity.COLORS[i], activity.textQuestion.getText().toString());
            activity.textQuestion.setText(ColorQuizActivity.COLORS[i]);
            // The next swatch, wrapping from 15 to 0, is always a wrong answer, so the count must
            // stay at i + 1.
            tap(swatch(activity, (i + 1) % 16));
            assertEquals("Right answers: " + (i + 1), activity.txtRightAns.getText().toString());
        }

        tap(activity.imgBackList);
        assertTrue(activity.isFinishing());
    }
}
