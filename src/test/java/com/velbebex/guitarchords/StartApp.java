/*
 * Builds DashboardActivity, runs the tasks that are due on the main looper, then walks the decor
 * view tree depth-first. It prints one line per shown view and adds two spaces of indent per
 * level; a view that is not shown is skipped along with its whole subtree.
 */
package com.velbebex.guitarchords;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbebex.guitarchords.view.dashboard_navigation.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: starts DashboardActivity and prints what the
 * screen shows, each visible view with its id and text. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        // idle runs only what is due now; unlike Host.idle, it does not advance the clock to reach
        // delayed posts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids that are not resource entries, such as generated ones, make this throw
            // Resources.NotFoundException.
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
