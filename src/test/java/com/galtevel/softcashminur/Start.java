package com.galtevel.softcashminur;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's start on this machine, under Robolectric (its host here). Run by name only:
 *   mvn -q test -Dtest=Start [-Duser=uniqueId:token] [-Dactivity=Name] [-Dsteps=a,b,...]
 * It stores the signed-in user, opens the launcher activity (or the named one of the activity
 * package), waits for the backend's reply and prints what is on screen, then does each step as a
 * user would and prints the screen again: a step names a view by its id or the text it shows and
 * clicks it, names a menu item by its title, is "back", or is "type:text" for the text field shown.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        String[] user = System.getProperty("user", "U1001:token-asha").split(":", 2);
        Screen.signIn(user[0], user[1]);
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.galtevel.softcashminur")
                : new Intent().setClassName("com.galtevel.softcashminur", "com.galtevel.softcashminur.activity." + name);
        Deque<Activity> stack = new ArrayDeque<>();
        stack.push(open(intent));
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            act(stack.peek(), step);
            Screen.settle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (stack.peek().isFinishing()) {
                System.out.println("(" + stack.pop().getClass().getSimpleName() + " closed)");
                if (stack.isEmpty()) {
                    return;
                }
            }
            if (started != null && started.getComponent() != null) {
                stack.push(open(started));
            } else if (started != null) {
                System.out.println("(started " + started + (started.getExtras() != null ? " " + started.getExtras() : "") + ")");
                show(stack.peek());
            } else {
                show(stack.peek());
            }
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Screen.settle();
        show(activity);
        return activity;
    }

    private static void act(Activity activity, String step) {
        Dialog dialog = Screen.dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        if (step.equals("back")) {
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
        } else if (step.startsWith("type:")) {
            ((EditText) find(root, EditText.class, null)).setText(step.substring(5));
        } else if (find(root, View.class, step) != null) {
            find(root, View.class, step).performClick();
        } else {
            Menu menu = shadowOf(activity).getOptionsMenu();
            for (int i = 0; menu != null && i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (step.contentEquals(item.getTitle())) {
                    menu.performIdentifierAction(item.getItemId(), 0);
                    return;
                }
            }
            throw new IllegalArgumentException("Nothing on screen is named " + step);
        }
    }

    /** The first shown view of the type whose id name or text is the given name (any, if null). */
    private static View find(View view, Class<?> type, String name) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view) && (name == null || name.equals(idName(view))
                || view instanceof TextView && name.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, name);
                if (found != null) {
                    // A click on a word goes to the control that holds it.
                    return name != null && !found.isClickable() && found.getParent() instanceof View
                            && ((View) found.getParent()).isClickable() ? (View) found.getParent() : found;
                }
            }
        }
        return null;
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.getActionBar() != null
                && activity.getActionBar().isShowing() ? " [" + activity.getActionBar().getTitle() + "]" : ""));
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            System.out.println("  menu: " + menu.getItem(i).getTitle());
        }
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = Screen.dialog();
        if (dialog != null) {
            System.out.println("  -- dialog --");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " " + id : "") + ": " + ((TextView) view).getText());
        } else if (id != null && (view instanceof ImageView || view.isClickable())) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id);
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            System.out.println(indent + "list " + id + ", " + list.getAdapter().getCount() + " rows:");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println(indent + "  " + (i + 1) + ". " + texts(list.getAdapter().getView(i, null, list)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts.length() > 0 ? " | " : "").append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static String idName(View view) {
        return view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
    }
}
