/*
 * Fetches the user's credit history from the server and hands it to a CreaditHistoryView as a list
 * of CreaditHistory objects. getCreaditHistoryList checks connectivity, shows progress, and posts
 * the stored uniqueId and token as a JSON body. On a response it hides progress and passes the raw
 * string to parseResponse, which builds the list and calls showCreaditHistory. Without a
 * connection it shows only a dismissible dialog and sends nothing.
 */
package com.galtevel.softcashminur.fragment.creadit_history;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galtevel.softcashminur.Application;
import com.galtevel.softcashminur.R;
import com.galtevel.softcashminur.models.CreaditHistory;
import com.galtevel.softcashminur.retrofit.ApiService;
import com.galtevel.softcashminur.retrofit.RetroClient;
import com.galtevel.softcashminur.utils.NetworkConnection;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreaditHistoryImpl implements CreaditHistoryPresontor {
    private static final String TAG = "CreaditHistoryImpl";
    Context context;
    CreaditHistoryView creaditHistoryView;
    /**
     * Replaced by a new list on every parse, so each delivered list holds only that response's
     * entries.
     */
    ArrayList<CreaditHistory> arrayCreaditHistory;
    public CreaditHistoryImpl(Context context, CreaditHistoryView creaditHistoryView) {
        this.context = context;
        this.creaditHistoryView = creaditHistoryView;
    }

    @Override
    public void getCreaditHistoryList() {
        // When offline, no request is made and no progress dialog is shown, so nothing needs
        // hiding on this path.
        if(NetworkConnection.isNetworkAvailable(context)){
            creaditHistoryView.showProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("token",Application.preferences.getToken());
                ApiService api = RetroClient.getApiService();
                RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),(jsonObject.toString()));
                Call<String> call = api.getCreaditeHistory(body);
                // enqueue runs the call asynchronously. Retrofit on Android delivers these
                // callbacks on the main thread, which lets them touch the view directly.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call <String> call, Response<String> response) {
                        // Progress is hidden on both the response and failure paths. A null body,
                        // which Retrofit gives for a non-2xx status, ends here without any list
                        // reaching the view.
                        creaditHistoryView.hideProgressDialog();
                        if (response.body() != null) {
                            parseResponse(response.body());
                        }
                    }
                    @Override
                    public void onFailure(Call <String> call, Throwable t) {
                        // Network or conversion errors only hide the progress dialog; the view
                        // gets no list and no message.
                        creaditHistoryView.hideProgressDialog();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            // Shows a full-screen translucent dialog built from layout_dialog with the
            // check_connection text; txtOk only dismisses it.
            final Dialog dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
            taxtMessage.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Expects an object containing a data array of objects. If the body is not an object, data is
     * absent or not an array, or an entry is not an object, the JSONException is logged and
     * showCreaditHistory is skipped. An empty array still delivers an empty list. Absent fields
     * take org.json's opt defaults instead of throwing, for example 0 for id and NaN for
     * tagCredit.
     */
    private void parseResponse(String body){
        arrayCreaditHistory = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            jsonObject.optBoolean("response");
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0;i<jsonArray.length();i++){
                JSONObject j = jsonArray.getJSONObject(i);
                CreaditHistory creaditHistory = new CreaditHistory();
                creaditHistory.setId(j.optInt("id"));
                creaditHistory.setUniqueId(j.optString("uniqueId"));
                creaditHistory.setTagName(j.optString("tagName"));
                creaditHistory.setTagId(j.optInt("tagId"));
                creaditHistory.setTagCredit(j.optDouble("tagCredit"));
                creaditHistory.setDate(j.optString("date"));
                arrayCreaditHistory.add(creaditHistory);
            }
            creaditHistoryView.showCreaditHistory(arrayCreaditHistory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
