/*
 * Opens the launcher on the TaskBanner fragment, which fills the content area. The options menu
 * offers Credit History, Friends and FAQ.
 */
package com.galtevel.softcashminur.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.galtevel.softcashminur.R;
import com.galtevel.softcashminur.fragment.TaskBanner;

/**
 * The launcher: the task banner, and a menu to Credit History, Friends and FAQ.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing TaskBanner, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new TaskBanner()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item carries its intent, so choosing it starts that activity with no
        // onOptionsItemSelected override. The ids and orders 1 to 3 fix the menu's order.
        menu.add(Menu.NONE, 1, 1, R.string.credit_history).setIntent(new Intent(this, CreaditHistoyActivity.class));
        menu.add(Menu.NONE, 2, 2, R.string.friends).setIntent(new Intent(this, FriendListActivity.class));
        menu.add(Menu.NONE, 3, 3, R.string.faq).setIntent(new Intent(this, FaqActivity.class));
        return super.onCreateOptionsMenu(menu);
    }
}
