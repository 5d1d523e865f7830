/*
 * Checks the dashboard activity. On start it shows four cards and a version line built from the
 * package's versionName. It also leaves the GuitarChordsSharedPreferences file empty, even when a
 * key was stored beforehand. Each card navigates to its own destination, and popping returns to
 * the dashboard. The share button sends an ACTION_SEND text ending in the package name. The rate
 * button opens the store link, and falls back to a second link when only that one resolves.
 */
package com.velbebex.guitarchords;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.velbebex.guitarchords.view.dashboard_navigation.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.velbebex.guitarchords.Host.destination;
import static com.velbebex.guitarchords.Host.nav;
import static com.velbebex.guitarchords.Host.start;
import static com.velbebex.guitarchords.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Both lists are empty, so the screens the cards open have nothing to load.
     */
    private static final String DATA = "{\"beginnerChords\": [], \"chordLibraryMainMenu\": []}";

    @Test
    public void showsTheFourCardsAndTheVersionHavingClearedThePreferences() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the key exists before the activity starts and its
        // clearing can be observed.
        app.getSharedPreferences("GuitarChordsSharedPreferences", Context.MODE_PRIVATE)
                .edit().putInt("CHORD_ID", 3).commit();
        DashboardActivity activity = start(DATA);

        for (int card : new int[]{R.id.basicChordsCardView, R.id.chordLibraryCardView,
                R.id.favouritesChordCardView, R.id.feedbackCardView}) {
            assertTrue(activity.findViewById(card).isShown());
        }
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // Pins the versionName that the test build reports, so the version line is checked against
        // a known value.
        assertEquals("1.0", versionName);
        assertEquals("Version " + versionName,
                ((TextView) activity.findViewById(R.id.versionTxt)).getText().toString());
        assertTrue(app.getSharedPreferences("GuitarChordsSharedPreferences", Context.MODE_PRIVATE)
                .getAll().isEmpty());
    }

    @Test
    public void eachCardOpensItsScreen() throws Exception {
        DashboardActivity activity = start(DATA);
        int[][] cards = {{R.id.basicChordsCardView, R.id.basicChordsFragment},
                {R.id.chordLibraryCardView, R.id.chordLibraryFragment},
                {R.id.favouritesChordCardView, R.id.favouriteChordsFragment},
                {R.id.feedbackCardView, R.id.feedbackFragment}};
        for (int[] card : cards) {
            tap(activity.findViewById(card[0]));
            assertEquals(card[1], destination(activity));
            // Pops back and idles so each card is tapped from the dashboard again. Asserting the
            // dashboard destination proves that the pop took effect.
            nav(activity).popBackStack();
            Host.idle();
            assertEquals(R.id.dashboardFragment, destination(activity));
        }
    }

    @Test
    public void shareSendsTheShareTextWithThePackageName() throws Exception {
        DashboardActivity activity = start(DATA);
        tap(activity.findViewById(R.id.shareBtn));

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(activity.getString(R.string.send_intent_type), sent.getType());
        // The share text is followed directly by the package name, with no separator.
        assertEquals(activity.getString(R.string.share_text) + "com.velbebex.guitarchords",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreLink() throws Exception {
        DashboardActivity activity = start(DATA);
        tap(activity.findViewById(R.id.rateBtn));

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.play_store_link) + activity.getPackageName()),
                sent.getData());
        // Compares only these three bits, so other flags set by the app or the platform do not
        // fail the test.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        assertEquals(flags, sent.getFlags() & flags);
    }

    @Test
    public void rateFallsBackToTheSecondLinkWhenNoActivityTakesTheFirst() throws Exception {
        DashboardActivity activity = start(DATA);
        // The second link is the only intent the package manager resolves here.
        Uri second = Uri.parse(activity.getString(R.string.play_store_link_two) + activity.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, second), browser);
        // With activity checking on, starting an intent that nothing resolves throws. The first
        // link therefore fails, and the code has to fall back to the second.
        shadowOf(activity.getApplication()).checkActivities(true);

        tap(activity.findViewById(R.id.rateBtn));

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(second, sent.getData());
    }
}
