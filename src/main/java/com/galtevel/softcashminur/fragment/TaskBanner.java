package com.galtevel.softcashminur.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtevel.softcashminur.Application;
import com.galtevel.softcashminur.R;
import com.galtevel.softcashminur.activity.ColorQuizActivity;

/**
 * The main screen's ten task buttons.
 */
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
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_banner, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onclickbtnDailyCheckIn() {
    }

    public void onclickGames() {
        open(R.string.url_hot_offer);
    }

    public void onclickbtnQuiz() {
        startActivity(new Intent(getActivity(), ColorQuizActivity.class));
    }

    public void onclickbtnTodayOffer() {
        open(R.string.url_today_offer);
    }

    public void onclickbtnRateUs() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
    }

    public void onclickFbShare() {
        startActivity(invite().setPackage("com.facebook.katana"));
    }

    public void onclickWhatsUpShare() {
        startActivity(invite().setPackage("com.whatsapp"));
    }

    public void onclickYouTube() {
        open(R.string.url_youtube);
    }

    public void onclickInputFriendCode() {
    }

    public void onclickEarn() {
        startActivity(Intent.createChooser(invite(), getString(R.string.task_inviteearn)));
    }

    /** Opens the page whose address is the given string resource. */
    private void open(int url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))));
    }

    /** The invite text: the app's store link and the user's code. */
    private Intent invite() {
        String link = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                getString(R.string.invite_text, link, Application.preferences.getUniqueId()));
    }
}
