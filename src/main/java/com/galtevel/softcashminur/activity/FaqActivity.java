/*
 * Shows a full-screen FAQ page with a title bar whose back button closes it. The layout supplies
 * the content, and ButterKnife fills the two view fields.
 */
package com.galtevel.softcashminur.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtevel.softcashminur.R;

/**
 * Full-screen questions and answers about using the app.
 */
public class FaqActivity extends Activity {
    ImageView imgBackList;
    TextView txtAppbarList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_faq);
        // Binding must precede the next line, which writes to the bound txtAppbarList.
        ButterKnife.bind(this);
        txtAppbarList.setText(R.string.faq);
    }

    public void onclickBack() {
        finish();
    }
}
