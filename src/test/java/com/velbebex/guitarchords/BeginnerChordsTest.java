/*
 * Opens the beginner chords screen from the dashboard with two chords in the JSON given to start.
 * The first test expects both chords in a two-column grid, the progress bar gone and the hint text
 * shown. Tapping a cell then opens a dialog for that chord with its add-to-favourites row hidden.
 * The second test points the database file property at a path that does not exist and waits for
 * the error toast.
 */
package com.velbebex.guitarchords;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BeginnerChordsBinding;
import app.databinding.DialogImageCellBinding;
import app.databinding.ImageCellBinding;

import com.velbebex.guitarchords.view.dashboard_navigation.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.velbebex.guitarchords.Host.screen;
import static com.velbebex.guitarchords.Host.start;
import static com.velbebex.guitarchords.Host.tap;
import static com.velbebex.guitarchords.Host.waitUntil;
import static com.velbebex.guitarchords.Host.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class BeginnerChordsTest {

    /**
     * Two chords, C and G, so the wait below expects exactly two adapter items and two laid-out
     * children.
     */
    private static final String DATA = "{\"beginnerChords\": ["
            + "{\"chordId\": 1, \"chordName\": \"C\", \"chordSound\": \"c.mp3\", \"chordImgUrl\": \"\"},"
            + "{\"chordId\": 2, \"chordName\": \"G\", \"chordSound\": \"g.mp3\", \"chordImgUrl\": \"\"}]}";

    @Test
    public void showsTheBeginnerChordsInAGridAndAChordInADialog() throws Exception {
        DashboardActivity activity = start(DATA);
        tap(activity.findViewById(R.id.basicChordsCardView));
        BeginnerChordsBinding binding = DataBindingUtil.getBinding(screen(activity).getView());
        RecyclerView grid = binding.beginnerChordsRecyclerView;
        // Checks the child count as well as the adapter count, because the adapter can report two
        // items before the cells exist, and getChildAt below needs the views.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2
                && grid.getChildCount() == 2);

        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertNotNull(withText(binding.messageLayout, activity.getString(R.string.tap_for_more_options)));

        // Index 1 is the second chord, G, which the dialog is expected to show.
        ImageCellBinding cell = DataBindingUtil.getBinding(grid.getChildAt(1));
        tap(cell.chordImage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        DialogImageCellBinding dialogBinding = DataBindingUtil.findBinding(
                dialog.findViewById(R.id.addToFavouritesLayout));
        assertEquals("G", Host.chordOf(dialogBinding).getChordName());
        // A dialog opened from the beginner grid hides the add-to-favourites row.
        assertEquals(View.GONE, dialogBinding.addToFavouritesLayout.getVisibility());
    }

    @Test
    public void anUnreadableDatabaseShowsAToast() throws Exception {
        DashboardActivity activity = start(DATA);
        // The property is set after start and before the tap, so the dashboard opens normally and
        // the read triggered by the tap is the one that fails.
        System.setProperty("firebase.database.file", "/nonexistent/firebase.json");
        tap(activity.findViewById(R.id.basicChordsCardView));
        waitUntil(() -> "Something went wrong. Please try again".equals(ShadowToast.getTextOfLatestToast()));
    }
}
