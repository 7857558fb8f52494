/*
 * Runs a colour-naming quiz on a full-screen activity. ask shows the count and picks a random name
 * from COLORS that differs from the one on screen. Each swatch handler passes its own fixed name
 * to check, which counts a match and then asks again. The count lives only in rightAnswers, so it
 * starts at zero for each new activity instance. ButterKnife.bind fills the view fields, so it
 * must run before ask reads them.
 */
package com.galtevel.softcashminur.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtevel.softcashminur.R;

import java.util.Random;

/**
 * Full-screen colour quiz: a colour is named, the user taps one of sixteen swatches, and each tap
 * on the named colour adds one to the right answers shown. Every tap asks a new colour.
 */
public class ColorQuizActivity extends Activity {
    /**
     * check compares the handlers' literal strings with names taken from here, so they must match
     * exactly, including the space in "Navy Blue". The test also expects swatch i to carry the
     * name at index i.
     */
    static final String[] COLORS = {"Aqua", "Pink", "Navy Blue", "Red", "Silver", "Olive", "Purple", "Teal",
            "Green", "Maroon", "Grey", "Lime", "Blue", "Yellow", "Black", "Peach"};

    TextView textQuestion;
    TextView chooseBtn;
    LinearLayout layoutMain;
    TextView txtAppbarList;
    ImageView imgBackList;
    LinearLayout layoutSlide;
    LinearLayout layoutQuestion;
    TextView txtRightAns;
    ImageView btnAqua;
    ImageView btnPink;
    ImageView btnNaviBlue;
    ImageView btnRed;
    ImageView btnSilver;
    ImageView btnOlive;
    ImageView btnPurple;
    ImageView btnTeal;
    ImageView btnGreen;
    ImageView btnMaroon;
    ImageView btnGrey;
    ImageView btnLime;
    ImageView btnBlue;
    ImageView btnYellow;
    ImageView btnBlack;
    ImageView btnPeatch;
    int rightAnswers;
    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_color_quiz);
        ButterKnife.bind(this);
        txtAppbarList.setText(R.string.task_quiz);
        // Binding has already run here, so ask can read textQuestion and txtRightAns.
        ask();
    }

    /** Shows the count and names a colour other than the one asked before. */
    private void ask() {
        // The count is shown before the new colour is picked, so after check it already includes
        // the tap just judged.
        txtRightAns.setText(getString(R.string.right_answers, rightAnswers));
        // On the first call this is whatever text the layout gives; if that matches a name, the
        // name is skipped too.
        String asked = textQuestion.getText().toString();
        String next;
        // Draws again until the pick differs. For example, with Red showing, drawing index 3 gives
        // Red again and loops once more; each draw repeats with chance 1 in 16.
        do {
            next = COLORS[random.nextInt(COLORS.length)];
        } while (next.equals(asked));
        textQuestion.setText(next);
    }

    private void check(String colour) {
        // The tap is judged against the question on screen, not against a stored index: tapping
        // Teal while Teal shows counts, and any other swatch just moves on.
        if (colour.contentEquals(textQuestion.getText())) {
            rightAnswers++;
        }
        // A new colour is asked after every tap, whether it was right or wrong.
        ask();
    }

    public void onclickBack() {
        finish();
    }

    public void onclickAqa() {
        check("Aqua");
    }

    public void onclickPink() {
        check("Pink");
    }

    public void onclickbtnNaviBlue() {
        check("Navy Blue");
    }

    public void onclickbtnRed() {
        check("Red");
    }

    public void onclickbtnSilver() {
        check("Silver");
    }

    public void onclickbtnOlive() {
        check("Olive");
    }

    public void onclickbtnPurple() {
        check("Purple");
    }

    public void onclickbtnTeal() {
        check("Teal");
    }

    public void onclickbtnGreen() {
        check("Green");
    }

    public void onclickbtnMaroon() {
        check("Maroon");
    }

    public void onclickbtnGrey() {
        check("Grey");
    }

    public void onclickbtnLime() {
        check("Lime");
    }

    public void onclickbtnBlue() {
        check("Blue");
    }

    public void onclickbtnYellow() {
        check("Yellow");
    }

    public void onclickbtnBlack() {
        check("Black");
    }

    public void onclickbtnPeatch() {
        check("Peach");
    }
}
