/*
 * Shows the friends list on a full-screen activity that reuses the credit-history layout and binds
 * its views by hand. onCreate hands this activity to FriendListImpl as its view and starts the
 * load. FriendListImpl then reports through the three FriendListView methods: progress shown, the
 * list, progress hidden. Each list delivered replaces the adapter, so the screen shows only the
 * latest one.
 */
package com.galtevel.softcashminur.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.galtevel.softcashminur.R;
import com.galtevel.softcashminur.fragment.friend_list.FriendListImpl;
import com.galtevel.softcashminur.fragment.friend_list.FriendListView;
import com.galtevel.softcashminur.models.FriendList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Full-screen list of the friends who joined with the user's code: name and mail id. It receives
 * its data through the FriendListView callbacks.
 */
public class FriendListActivity extends Activity implements FriendListView {
    ListView listView;
    ProgressDialog pd;
    FriendListImpl friendList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The credit-history layout is reused, so the title is set to the friends string and the
        // back image is wired here.
        setContentView(R.layout.listview_credit_history);
        ((TextView) findViewById(R.id.txtAppbarList)).setText(R.string.friends);
        findViewById(R.id.imgBackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = findViewById(R.id.listView);
        // The activity is passed twice, presumably once as the context and once as the
        // FriendListView that receives the results.
        friendList = new FriendListImpl(this, this);
        friendList.getFriendList();
    }

    @Override
    public void showFriendList(ArrayList<FriendList> arrayListFriendList) {
        // Each friend becomes one row map, with "name" going to text1 and "mail" to text2 of the
        // two-line platform row. An empty list gives an adapter with no rows.
        List<Map<String, String>> rows = new ArrayList<>();
        for (FriendList friend : arrayListFriendList) {
            Map<String, String> row = new HashMap<>();
            row.put("name", friend.getStrName());
            row.put("mail", friend.getStrEmailId());
            rows.add(row);
        }
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "mail"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void showProgressDialog() {
        // The dialog is indeterminate and not cancelable, so the back key cannot dismiss it while
        // the load runs.
        pd = ProgressDialog.show(this, null, getString(R.string.please_wait), true, false);
    }

    @Override
    public void hideProgressDialog() {
        // The null check covers a hide that arrives before any show.
        if (pd != null) {
            pd.dismiss();
        }
    }
}
