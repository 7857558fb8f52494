package com.galtevel.softcashminur.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorQuizActivityTest {
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRightTapCountsAWrongOneDoesNotAndANewColourIsAsked() {
        ColorQuizActivity activity = Robolectric.buildActivity(ColorQuizActivity.class).setup().get();
        View[] swatches = {activity.btnAqua, activity.btnPink, activity.btnNaviBlue, activity.btnRed,
                activity.btnSilver, activity.btnOlive, activity.btnPurple, activity.btnTeal, activity.btnGreen,
                activity.btnMaroon, activity.btnGrey, activity.btnLime, activity.btnBlue, activity.btnYellow,
                activity.btnBlack, activity.btnPeatch};
        assertEquals("Right answers: 0", activity.txtRightAns.getText().toString());
        for (int i = 0; i < swatches.length; i++) {
            activity.textQuestion.setText(ColorQuizActivity.COLORS[i]);
            tap(swatches[i]);
            assertEquals("Right answers: " + (i + 1), activity.txtRightAns.getText().toString());
            assertNotEquals(ColorQuizActivity.COLORS[i], activity.textQuestion.getText().toString());
            activity.textQuestion.setText(ColorQuizActivity.COLORS[i]);
            tap(swatches[(i + 1) % swatches.length]);
            assertEquals("Right answers: " + (i + 1), activity.txtRightAns.getText().toString());
        }

        tap(activity.imgBackList);
        assertTrue(activity.isFinishing());
    }
}
