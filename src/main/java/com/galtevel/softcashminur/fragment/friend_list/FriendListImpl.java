/*
 * Loads the user's friend list from the server for a FriendListView. getFriendList checks
 * connectivity, shows progress, and posts the stored token and uniqueId as a JSON body. When a
 * body arrives, parseResponse turns its data array into FriendList objects holding first name and
 * email, then calls showFriendList. Without a connection it shows a dismissible dialog instead and
 * sends nothing.
 */
package com.galtevel.softcashminur.fragment.friend_list;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galtevel.softcashminur.Application;
import com.galtevel.softcashminur.R;
import com.galtevel.softcashminur.models.FriendList;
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

public class FriendListImpl implements FriendListPresontor  {
    Context context;
    FriendListView friendListView;
    /**
     * Reassigned only after the data array is found, so a malformed response leaves the previous
     * list in this field untouched.
     */
    ArrayList<FriendList> arrayListFriendList;

    private static final String TAG = "FriendListImpl";

    public FriendListImpl(Context context, FriendListView friendListView) {
        this.context = context;
        this.friendListView = friendListView;
    }

    @Override
    public void getFriendList() {
        if(NetworkConnection.isNetworkAvailable(context)){
            // Shown before the call is built; each callback path below hides it again.
            friendListView.showProgressDialog();
            ApiService api = RetroClient.getApiService();
            JSONObject jsonObject = new JSONObject();
            try {
                // The key order differs from the credit-history request, but JSON object keys are
                // unordered, so the body carries the same fields.
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId",Application.preferences.getUniqueId());
                RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),(jsonObject.toString()));
                Call<String> call = api.getFriendList(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call <String> call, Response<String> response) {
                        // Progress is hidden first on a response. A null body, as for a non-2xx
                        // status under Retrofit, then delivers no list.
                        friendListView.hideProgressDialog();
                        if (response.body() != null) {
                            parseResponse(response.body());
                        }
                    }
                    @Override
                    public void onFailure(Call <String> call, Throwable t) {
                        // A failure only hides progress; the view gets neither a list nor an
                        // error.
                        friendListView.hideProgressDialog();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            // Same offline dialog as the credit-history presenter: layout_dialog with the
            // check_connection text, closed by txtOk.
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
     * A JSONException is logged and showFriendList is skipped when the body is not an object, data
     * is absent, or an entry is not an object. Each entry's mailId becomes the email and firstName
     * becomes the name; absent keys fall back to optString's default instead of throwing. An empty
     * data array is still delivered as an empty list.
     */
    private void parseResponse(String body){
        try {
            JSONObject jsonObject = new JSONObject(body);
            jsonObject.optBoolean("response");
            jsonObject.optString("message");
            JSONArray jsonArraydata = jsonObject.getJSONArray("data");
            arrayListFriendList = new ArrayList<>();
            for(int i = 0 ;i < jsonArraydata.length();i++){
                JSONObject jsonObject1 = jsonArraydata.getJSONObject(i);
                String emailId= jsonObject1.optString("mailId");
                String firstName= jsonObject1.optString("firstName");
                jsonObject1.optString("lastName");
                FriendList friendList = new FriendList();
                friendList.setStrName(firstName);
                friendList.setStrEmailId(emailId);
                arrayListFriendList.add(friendList);
            }
            friendListView.showFriendList(arrayListFriendList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
