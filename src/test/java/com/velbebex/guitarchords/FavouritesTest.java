/*
 * Covers the favourites screen, which lists the stored chords in a two-column grid and shows an
 * empty state when none are left. Each test stores a placeholder chord with id 0 and a null flag,
 * plus chosen favourites, and then opens the screen from the dashboard. The tests check that cells
 * are ordered by id and that the placeholder never gets a cell. They also check that the dialog
 * heart removes and re-adds a chord, and that the remove-all confirmation clears everything on OK
 * and keeps everything on cancel.
 */
package com.velbebex.guitarchords;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogImageCellBinding;
import app.databinding.FavouritesBaseBinding;
import app.databinding.ImageCellBinding;

import com.velbebex.guitarchords.models.Chord;
import com.velbebex.guitarchords.view.dashboard_navigation.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.velbebex.guitarchords.Host.chordOf;
import static com.velbebex.guitarchords.Host.screen;
import static com.velbebex.guitarchords.Host.start;
import static com.velbebex.guitarchords.Host.storedIds;
import static com.velbebex.guitarchords.Host.tap;
import static com.velbebex.guitarchords.Host.waitUntil;
import static com.velbebex.guitarchords.Host.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Searched for anywhere under the root, so it is found whatever view holds it.
     */
    private static final String EMPTY_TEXT = "No favourite chords yet";

    /** Stores the beginner screen's placeholder and the given chords, then opens the favourites. */
    private static FavouritesBaseBinding openFavourites(DashboardActivity activity, Chord... chords) throws Exception {
        // The placeholder has id 0 and a null flag. The grid leaves it out, so two favourites give
        // two cells.
        Host.store(new Chord(0L, "", "", "", null));
        Host.store(chords);
        tap(activity.findViewById(R.id.favouritesChordCardView));
        return DataBindingUtil.getBinding(screen(activity).getView());
    }

    private static Chord favourite(long id) {
        return new Chord(id, "chord " + id, id + ".mp3", "", true);
    }

    private static AlertDialog openRemoveAll(FavouritesBaseBinding binding) throws Exception {
        RecyclerView grid = binding.favouritesRecyclerView;
        // Two cells for the two favourites; the placeholder never gets a cell.
        waitUntil(() -> grid.getChildCount() == 2);
        // On this screen, the add-chord row opens the remove-all confirmation.
        tap(binding.addChordLayout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), "Warning"));
        assertNotNull(withText(dialog.getWindow().getDecorView(), "Are you sure you want to remove all the chords?"));
        return dialog;
    }

    private static void assertEmptyState(FavouritesBaseBinding binding) {
        assertEquals(View.VISIBLE, binding.emptyStateLayout.getVisibility());
        assertNotNull(withText(binding.getRoot(), EMPTY_TEXT));
    }

    @Test
    public void showsTheStoredFavouritesWithoutThePlaceholder() throws Exception {
        DashboardActivity activity = start("{}");
        // Stored as 12 then 11 but shown as 11 then 12, so the grid orders cells by id, not by the
        // order they were stored in.
        FavouritesBaseBinding binding = openFavourites(activity, favourite(12), favourite(11));
        RecyclerView grid = binding.favouritesRecyclerView;
        waitUntil(() -> grid.getChildCount() == 2);

        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(11L, (long) chordOf(DataBindingUtil.getBinding(grid.getChildAt(0))).getChordId());
        assertEquals(12L, (long) chordOf(DataBindingUtil.getBinding(grid.getChildAt(1))).getChordId());
        assertNull(withText(binding.getRoot(), EMPTY_TEXT));
        assertEquals(View.GONE, binding.emptyStateLayout.getVisibility());
    }

    @Test
    public void theDialogHeartRemovesAndAddsBackAFavourite() throws Exception {
        DashboardActivity activity = start("{}");
        RecyclerView grid = openFavourites(activity, favourite(11), favourite(12)).favouritesRecyclerView;
        waitUntil(() -> grid.getChildCount() == 2);
        ImageCellBinding cell = DataBindingUtil.getBinding(grid.getChildAt(0));
        tap(cell.chordImage);
        DialogImageCellBinding dialog = DataBindingUtil.findBinding(
                ShadowDialog.getLatestDialog().findViewById(R.id.addToFavouritesLayout));

        tap(dialog.favouriteIcon);
        assertEquals(R.drawable.ic_heart_remove_fav, shadowOf(dialog.favouriteIcon.getDrawable()).getCreatedFromResId());
        // Removing 11 leaves the placeholder and 12. The icon switches at once, while the store is
        // waited for.
        waitUntil(() -> storedIds().equals(Arrays.asList(0L, 12L)));

        tap(dialog.favouriteIcon);
        assertEquals(R.drawable.ic_heart_fav, shadowOf(dialog.favouriteIcon.getDrawable()).getCreatedFromResId());
        // Re-adding brings 11 back among the stored ids, placeholder included.
        waitUntil(() -> storedIds().equals(Arrays.asList(0L, 11L, 12L)));
    }

    @Test
    public void okRemovesAllTheChords() throws Exception {
        DashboardActivity activity = start("{}");
        FavouritesBaseBinding binding = openFavourites(activity, favourite(11), favourite(12));
        AlertDialog dialog = openRemoveAll(binding);

        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // Waits on the store, the empty state and the adapter together, because each updates
        // separately after OK. The empty id list shows that OK removes the placeholder too.
        waitUntil(() -> storedIds().isEmpty() && binding.emptyStateLayout.getVisibility() == View.VISIBLE
                && binding.favouritesRecyclerView.getAdapter().getItemCount() == 0);
        assertEmptyState(binding);
    }

    @Test
    public void cancelKeepsTheChords() throws Exception {
        DashboardActivity activity = start("{}");
        FavouritesBaseBinding binding = openFavourites(activity, favourite(11), favourite(12));
        Dialog dialog = openRemoveAll(binding);

        tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE));

        // Cancel only dismisses the dialog: the ids, placeholder included, and both cells remain.
        assertEquals(false, dialog.isShowing());
        assertEquals(Arrays.asList(0L, 11L, 12L), storedIds());
        assertEquals(2, binding.favouritesRecyclerView.getChildCount());
    }

    @Test
    public void onlyThePlaceholderShowsTheEmptyState() throws Exception {
        DashboardActivity activity = start("{}");
        // With only the placeholder stored, the screen counts as empty.
        FavouritesBaseBinding binding = openFavourites(activity);

        waitUntil(() -> binding.emptyStateLayout.getVisibility() == View.VISIBLE);
        assertEmptyState(binding);
    }
}
