/*
 * Static helpers that the screen tests call in order: start first, then navigation, taps and
 * waits. start writes the given JSON to a temp file and points firebase.database.file at it before
 * building the activity, because DatabaseReference reads that file each time a listener is added.
 * Room work goes through one single-thread executor and blocks the caller until it ends, while the
 * main looper stays paused and moves only when idle runs it. waitUntil combines idling with real
 * sleeps so that network and database threads can finish.
 */
package com.velbebex.guitarchords;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.velbebex.guitarchords.database.ChordDao;
import com.velbebex.guitarchords.database.ChordDatabase;
import com.velbebex.guitarchords.models.Chord;
import com.velbebex.guitarchords.view.dashboard_navigation.DashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: starts DashboardActivity, navigates its graph, runs the main looper and
 * waits (bounded) for background work; gives each test its own Firebase data and an empty
 * chord_table.
 */
final class Host {

    /**
     * A single thread, so Room calls run one at a time in submission order; static, so every test
     * in the JVM shares it.
     */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private Host() {
    }

    /** Serves the given JSON as the Firebase database, clears chord_table, starts the app. */
    static DashboardActivity start(String databaseJson) throws Exception {
        File file = File.createTempFile("firebase", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), databaseJson.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
        // Emptied before the activity is built, so the app never sees rows left by an earlier
        // test.
        onBackground(() -> {
            dao().deleteAll();
            return null;
        });
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Runs the Firebase listener callbacks, which are posted to the main looper rather than
        // called at once.
        idle();
        return activity;
    }

    private static ChordDao dao() {
        return ChordDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).chordDao();
    }

    /** Room refuses the main thread (the test's), so its calls run on another one. */
    private static <T> T onBackground(Callable<T> work) {
        try {
            // get blocks the test until the work ends; a failure inside the work, or an interrupt,
            // comes back wrapped in a RuntimeException.
            return BACKGROUND.submit(work).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void store(Chord... chords) {
        onBackground(() -> {
            for (Chord chord : chords) {
                dao().insert(chord);
            }
            return null;
        });
    }

    /** The chordIds now in chord_table. */
    static List<Long> storedIds() {
        return onBackground(() -> {
            List<Long> ids = new ArrayList<>();
            // A raw query that bypasses the DAO; ORDER BY gives ascending ids, so rows inserted as
            // 3 then 1 come back as [1, 3].
            try (android.database.Cursor cursor = ChordDatabase.Companion
                    .getDatabase(RuntimeEnvironment.getApplication()).query(
                            "SELECT chordId FROM chord_table ORDER BY chordId", null)) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            }
            return ids;
        });
    }

    /** Runs what is due on the main looper, with a little time for frames and layout. */
    static void idle() {
        // idleFor moves the paused looper's clock 50 ms ahead and runs every task due in that
        // span, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall-clock time; the condition is checked after each idle, so a last
        // check runs before fail throws its AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // A real sleep gives background threads time that idling the looper does not.
            Thread.sleep(20);
        }
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static NavController nav(DashboardActivity activity) {
        return NavHostFragment.findNavController(navHost(activity));
    }

    static void navigate(DashboardActivity activity, int id, Bundle arguments) {
        nav(activity).navigate(id, arguments);
        idle();
    }

    static int destination(DashboardActivity activity) {
        // getCurrentDestination is null while no graph is set, and then this line throws.
        return nav(activity).getCurrentDestination().getId();
    }

    static Fragment screen(DashboardActivity activity) {
        return navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment navHost(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.myNavHostFragment);
    }

    /** The chord a cell or dialog binding shows (its protected variable). */
    static Chord chordOf(Object binding) throws Exception {
        // getClass gives the generated implementation subclass, but the variable is declared on
        // its superclass: it is named chord for ImageCellBinding and mChord for the others; a
        // wrong name throws NoSuchFieldException.
        java.lang.reflect.Field field = binding.getClass().getSuperclass().getDeclaredField(
                binding instanceof app.databinding.ImageCellBinding ? "chord" : "mChord");
        field.setAccessible(true);
        return (Chord) field.get(binding);
    }

    /** The shown view whose text is the given text, or null. */
    static View withText(View view, String text) {
        // A hidden view hides its whole subtree; the search is depth-first, and the first match in
        // child order wins.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals also matches a spanned CharSequence, which String.equals would reject.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
