package com.galtevel.softcashminur.fragment;

import android.app.Fragment;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TaskBanner extends Fragment {
    LinearLayout btnDailyCheckIn;
    LinearLayout btnHotOffer;
    LinearLayout btnQuiz;
    LinearLayout btnTodayOffer;
    LinearLayout btnRateUs;
    LinearLayout btnFbShare;
    LinearLayout btnWhatsUpShare;
    LinearLayout btnYouTube;
    LinearLayout btnInputFriendCode;
    LinearLayout btnInviteEarn;
    RelativeLayout layoutFbShare;
    LinearLayout layoutAllButton;
    TextView txtMesgaeBalance;

    public void onclickbtnDailyCheckIn() {
    }

    public void onclickGames() {
    }

    public void onclickbtnQuiz() {
    }

    public void onclickbtnTodayOffer() {
    }

    public void onclickbtnRateUs() {
    }

    public void onclickFbShare() {
    }

    public void onclickWhatsUpShare() {
    }

    public void onclickYouTube() {
    }

    public void onclickInputFriendCode() {
    }

    public void onclickEarn() {
    }
}
