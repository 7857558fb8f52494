/*
 * Runs the app headless under Robolectric, driven by system properties. "user" signs in as
 * id:token, "activity" picks a start screen, and "steps" lists comma-separated names to tap or
 * "type:" entries to fill. After each step, Screen.settle waits for backend calls and progress
 * dialogs to finish. The run then ends if the activity is finishing, follows an activity it
 * started, or prints the screen. show and print write the menu, the visible texts and controls,
 * list rows, and any open dialog.
 */
package com.galtevel.softcashminur;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start under Robolectric, run by name only: see the README. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // The limit of 2 keeps colons inside the token. "U1001:token-asha" gives U1001 and
        // token-asha, while a value with no colon fails on user[1].
        String[] user = System.getProperty("user", "U1001:token-asha").split(":", 2);
        Screen.signIn(user[0], user[1]);
        String name = System.getProperty("activity", "");
        // With no activity named, the package's launcher intent is used; otherwise the name is a
        // simple class name inside the activity package.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.galtevel.softcashminur")
                : new Intent().setClassName("com.galtevel.softcashminur", "com.galtevel.softcashminur.activity." + name);
        Activity activity = open(intent);
        // An empty property splits to one empty string, which is skipped, so the run just opens
        // and prints the first screen.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            act(activity, step);
            Screen.settle();
            // Tapping back finishes the activity, which ends the run here.
            if (activity.isFinishing()) {
                System.out.println("(" + activity.getClass().getSimpleName() + " closed)");
                return;
            }
            // A started intent naming a class is opened and printed in place of the current
            // screen. One without a component, such as a share or browser view, is only printed
            // with its extras.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                activity = open(started);
                continue;
            } else if (started != null) {
                System.out.println("(started " + started.toUri(0) + " " + started.getExtras() + ")");
            }
            show(activity);
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so its views, menu and first
        // requests exist before settling.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Screen.settle();
        show(activity);
        return activity;
    }

    private static void act(Activity activity, String step) {
        // An open dialog is searched instead of the activity, so steps act on the dialog while it
        // shows; menu titles are the fallback when nothing matches.
        Dialog dialog = Screen.dialog();
        Menu menu = shadowOf(activity).getOptionsMenu();
        // A "type:" step searches for the first text field instead of a name.
        View view = find((dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView(),
                step.startsWith("type:") ? null : step);
        if (view instanceof EditText) {
            ((EditText) view).setText(step.substring(5));
        } else if (view != null) {
            // A click on a word goes to the control that holds it.
            (view.isClickable() ? view : (View) view.getParent()).performClick();
        } else {
            for (int i = 0; menu != null && i < menu.size(); i++) {
                if (step.contentEquals(menu.getItem(i).getTitle())) {
                    // Running the item starts the intent attached to it, as MainActivity's menu
                    // does.
                    menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                    return;
                }
            }
            throw new IllegalArgumentException("Nothing on screen is named " + step);
        }
    }

    /** The first visible view whose id name or text is the name (with no name: the text field). */
    private static View find(View view, String name) {
        // Hidden views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The ternary's else branch is the whole || expression: a view matches by its resource
        // entry name or by its exact text.
        if (name == null ? view instanceof EditText : name.equals(idName(view))
                || view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // List rows are not searched; the adapter builds them and print shows them separately.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof AdapterView) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            System.out.println("  menu: " + menu.getItem(i).getTitle());
        }
        print(activity.getWindow().getDecorView());
        if (Screen.dialog() != null) {
            System.out.println("  -- dialog --");
            print(Screen.dialog().getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        String id = idName(view);
        if (view.getVisibility() != View.VISIBLE) {
            return;
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            System.out.println("  list " + id + ", " + list.getAdapter().getCount() + " rows:");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println("    " + (i + 1) + ". " + Screen.text(list.getAdapter().getView(i, null, list)));
            }
        } else if (view instanceof TextView && ((TextView) view).length() > 0 || id != null && view.isClickable()) {
            System.out.println("  " + view.getClass().getSimpleName() + (id != null ? " " + id : "") + ": " + Screen.text(view));
            return;
        }
        for (int i = 0; view instanceof ViewGroup && !(view instanceof AdapterView) && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static String idName(View view) {
        // App resource ids have 0x7f as their top byte, so 0x7f0a0012 >>> 24 is 0x7f and yields a
        // name, while platform ids give null.
        return view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
    }
}
