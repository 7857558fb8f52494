/*
 * Backs the main screen's task buttons, which lead to four kinds of action. Daily check-in and
 * friend code both go through send, which posts the stored uniqueId and token from
 * Application.preferences. send picks the endpoint by whether a code was given and shows the
 * reply's "message" in showMessage. Other buttons open web pages from string resources, start the
 * colour quiz, or share invite() text through Facebook, WhatsApp or a chooser. The click methods
 * are wired by the ButterKnife binding made in onCreateView and released in onDestroyView.
 */
package com.galtevel.softcashminur.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtevel.softcashminur.Application;
import com.galtevel.softcashminur.R;
import com.galtevel.softcashminur.activity.ColorQuizActivity;
import com.galtevel.softcashminur.retrofit.ApiService;
import com.galtevel.softcashminur.retrofit.RetroClient;
import com.galtevel.softcashminur.utils.NetworkConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        // The unbinder is kept so that onDestroyView can clear the bound fields and listeners when
        // the view goes away while the fragment lives on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onclickbtnDailyCheckIn() {
        // A null code marks the daily check-in in send.
        send(null);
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
        // The market: scheme asks a store app to show this app's own page, named by its package.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
    }

    public void onclickFbShare() {
        // setPackage limits the share to that one app instead of offering a chooser.
        startActivity(invite().setPackage("com.facebook.katana"));
    }

    public void onclickWhatsUpShare() {
        startActivity(invite().setPackage("com.whatsapp"));
    }

    public void onclickYouTube() {
        open(R.string.url_youtube);
    }

    public void onclickInputFriendCode() {
        // The input field is made in code and placed in the dialog; its text is read only when the
        // send button is pressed.
        final EditText code = new EditText(getActivity());
        new AlertDialog.Builder(getActivity()).setTitle(R.string.task_inputfriendcode).setView(code)
                .setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is trimmed. An empty entry is still not null, so it goes to the
                        // friendCode call, not to the check-in.
                        send(code.getText().toString().trim());
                    }
                }).show();
    }

    public void onclickEarn() {
        startActivity(Intent.createChooser(invite(), getString(R.string.task_inviteearn)));
    }

    /**
     * Posts the user's uniqueId and token, with the friend's code if there is one (else it is the
     * daily check-in), and shows the reply's message.
     */
    private void send(String friendCode) {
        // Offline, the user sees the connection message and no request is made.
        if (!NetworkConnection.isNetworkAvailable(getActivity())) {
            showMessage(getString(R.string.check_connection));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Preferences returns "" for a key that sign-in never stored, so an unsigned user
            // posts empty strings.
            jsonObject.put("uniqueId", Application.preferences.getUniqueId());
            jsonObject.put("token", Application.preferences.getToken());
            // putOpt leaves out a null value. A check-in body holds only uniqueId and token, while
            // a code such as "AB12" adds "friendCode":"AB12".
            jsonObject.putOpt("friendCode", friendCode);
            ApiService api = RetroClient.getApiService();
            // The scalars converter sends and returns plain strings, so the JSON is serialised
            // here and parsed again in onResponse.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // This single null test chooses the endpoint: null posts to dailyCheckIn, and any
            // string posts to friendCode.
            Call<String> call = friendCode == null ? api.dailyCheckIn(body) : api.friendCode(body);
            // The call runs asynchronously. On Android, Retrofit delivers the callback on the main
            // thread, where dialogs can be shown.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // The body is null for a non-2xx reply. isAdded skips the dialog if the
                        // fragment left its activity before the reply came, since getActivity
                        // would then be null.
                        if (response.body() != null && isAdded()) {
                            // The reply must be a JSON object with a "message" key; otherwise the
                            // JSONException below is printed and nothing is shown.
                            showMessage(new JSONObject(response.body()).getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Shows a message in layout_dialog; OK closes it. */
    private void showMessage(String message) {
        // Uses a translucent full-screen theme, so the layout_dialog content sits over the screen.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog);
        ((TextView) dialog.findViewById(R.id.taxtMessage)).setText(message);
        dialog.show();
        dialog.findViewById(R.id.txtOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** Opens the page whose address is the given string resource. */
    private void open(int url) {
        // The resource must hold a full address with a scheme for ACTION_VIEW to find a handler.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))));
    }

    /** The invite text: the app's store link and the user's code. */
    private Intent invite() {
        // Both invite paths share this store link built from the package name.
        String link = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
        // invite_text is formatted with the link as its first argument and the user's uniqueId,
        // the code friends enter, as its second.
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                getString(R.string.invite_text, link, Application.preferences.getUniqueId()));
    }
}
