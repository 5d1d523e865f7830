/*
 * Exercises the chord details screen. It is opened on the basic chords destination with a CHORD_ID
 * argument and reads the chordDetails node of the JSON given to start. The tests cover the
 * favourite heart on the details cell and in the variation dialog, and playing the chord sound
 * through Robolectric's MediaPlayer shadow. They also cover the two-column variations grid with
 * stored favourites marked, and an id with no node leaving the list empty. Favourites are stored
 * with Host.store and read back through storedIds. The tests wait on these because the writes land
 * after the tap.
 */
package com.velbebex.guitarchords;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BeginnerChordsBinding;
import app.databinding.DetailChordCellBinding;
import app.databinding.DialogImageCellBinding;
import app.databinding.ImageCellBinding;

import com.velbebex.guitarchords.models.Chord;
import com.velbebex.guitarchords.view.dashboard_navigation.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChordDetailsTest {

    /**
     * One details node, keyed 11, with three variations. Ids 12 and 13 exist only as variations,
     * and id 99, used below, has no node at all.
     */
    private static final String DATA = "{\"chordDetails\": {\"11\": {\"chordId\": 11, \"chordSound\": \"c.mp3\","
            + " \"variations\": ["
            + "{\"chordId\": 11, \"chordName\": \"C major\", \"chordSound\": \"c-major.mp3\", \"chordImgUrl\": \"\"},"
            + "{\"chordId\": 12, \"chordName\": \"C major 2\", \"chordSound\": \"c2.mp3\", \"chordImgUrl\": \"\"},"
            + "{\"chordId\": 13, \"chordName\": \"C major 3\", \"chordSound\": \"c3.mp3\", \"chordImgUrl\": \"\"}]}}}";

    /**
     * The details screen uses the beginner chords binding, so this one recycler view holds both
     * the single details cell and, later, the variations grid.
     */
    private static RecyclerView list(DashboardActivity activity) {
        BeginnerChordsBinding binding = DataBindingUtil.getBinding(screen(activity).getView());
        return binding.beginnerChordsRecyclerView;
    }

    /** Opens the details screen of the chord, as the chord library does, and waits for its cells. */
    private static DashboardActivity openDetails(long chordId, int cells, Chord... favourites) throws Exception {
        DashboardActivity activity = start(DATA);
        // Favourites are stored before navigating, so the screen already sees them when it loads.
        Host.store(favourites);
        Bundle arguments = new Bundle();
        arguments.putLong("CHORD_ID", chordId);
        Host.navigate(activity, R.id.basicChordsFragment, arguments);
        // cells is 1 for a known id and 0 for a missing one. With 0, the wait only proves that the
        // adapter has been set.
        waitUntil(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == cells);
        return activity;
    }

    private static DetailChordCellBinding cell(DashboardActivity activity) {
        return DataBindingUtil.getBinding(list(activity).getChildAt(0));
    }

    /**
     * Names the drawable resource the icon was created from, so hearts can be compared by resource
     * id.
     */
    private static int heart(ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Opens the variations grid from the details cell and waits for its three cells. */
    private static RecyclerView openVariations(DashboardActivity activity) throws Exception {
        tap(cell(activity).variationsIcon);
        // Opening the variations records a flag in the fragment's arguments. The flag is checked
        // before waiting for the grid.
        assertTrue(screen(activity).getArguments().getBoolean("CHORD_VARIATIONS_CLICKED"));
        // Three cells, one for each variation of chord 11.
        waitUntil(() -> list(activity).getChildCount() == 3);
        return list(activity);
    }

    private static DialogImageCellBinding openDialog(RecyclerView grid, int position) {
        ImageCellBinding imageCell = DataBindingUtil.getBinding(grid.getChildAt(position));
        tap(imageCell.chordImage);
        return DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.addToFavouritesLayout));
    }

    @Test
    public void showsTheFirstVariationWithAFullHeartForAFavourite() throws Exception {
        // Chord 11 is stored as a favourite, so the first variation, C major, shows a full heart.
        DashboardActivity activity = openDetails(11, 1, new Chord(11L, "C major", "c-major.mp3", "", true));

        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("C major", chordOf(cell(activity)).getChordName());
        assertEquals(R.drawable.ic_heart_fav, heart(cell(activity).favouriteIcon));
    }

    @Test
    public void theHeartAddsAndRemovesTheFavourite() throws Exception {
        DashboardActivity activity = openDetails(11, 1);
        assertEquals(R.drawable.ic_heart_remove_fav, heart(cell(activity).favouriteIcon));

        // The first tap stores id 11 and fills the heart. The second tap removes the id and
        // empties the heart. Both steps wait, because the store and the icon update after the tap.
        tap(cell(activity).favouriteIcon);
        waitUntil(() -> storedIds().contains(11L)
                && heart(cell(activity).favouriteIcon) == R.drawable.ic_heart_fav);

        tap(cell(activity).favouriteIcon);
        waitUntil(() -> !storedIds().contains(11L)
                && heart(cell(activity).favouriteIcon) == R.drawable.ic_heart_remove_fav);
    }

    @Test
    public void playStartsTheChordSound() throws Exception {
        DashboardActivity activity = openDetails(11, 1);
        // Gives the first variation's sound a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("c-major.mp3"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] created = new MediaPlayer[1];
        // Captures the player that the app creates, since the test has no other handle on it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);

        tap(cell(activity).playText);

        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(created[0]).getState());
        assertEquals(DataSource.toDataSource("c-major.mp3"), shadowOf(created[0]).getDataSource());
        // Two seconds passes the 1000 ms duration. END then shows that the player was released
        // after it completed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());
    }

    @Test
    public void aMissingSoundShowsAToastAndReleasesThePlayer() throws Exception {
        DashboardActivity activity = openDetails(11, 1);
        // Makes setting this data source throw IOException, which is the path expected to toast
        // and release the player.
        ShadowMediaPlayer.addException(DataSource.toDataSource("c-major.mp3"), new IOException("missing"));
        MediaPlayer[] created = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);

        tap(cell(activity).playText);

        assertEquals("Something went wrong. Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());
    }

    @Test
    public void variationsShowEveryVariationWithTheFavouritesMarked() throws Exception {
        // Only variation 12 is stored as a favourite.
        DashboardActivity activity = openDetails(11, 1, new Chord(12L, "C major 2", "c2.mp3", "", true));
        RecyclerView grid = openVariations(activity);

        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        BeginnerChordsBinding binding = DataBindingUtil.getBinding(screen(activity).getView());
        assertNotNull(withText(binding.messageLayout, activity.getString(R.string.tap_for_more_options)));
        // Variation 11 was never stored, so its flag stays null rather than false, while 12 reads
        // TRUE.
        assertNull(chordOf(DataBindingUtil.getBinding(grid.getChildAt(0))).isFavourite());
        assertEquals(Boolean.TRUE, chordOf(DataBindingUtil.getBinding(grid.getChildAt(1))).isFavourite());
    }

    @Test
    public void theDialogHeartRemovesAndAddsAFavouriteVariation() throws Exception {
        DashboardActivity activity = openDetails(11, 1, new Chord(12L, "C major 2", "c2.mp3", "", true));
        // Position 1 is variation 12, the stored favourite, so the row is visible and the heart is
        // full.
        DialogImageCellBinding dialog = openDialog(openVariations(activity), 1);
        assertEquals(View.VISIBLE, dialog.addToFavouritesLayout.getVisibility());
        assertEquals(R.drawable.ic_heart_fav, heart(dialog.favouriteIcon));

        tap(dialog.favouriteIcon);
        // The icon changes at once on the tap, while the stored ids change later and are waited
        // for.
        assertEquals(R.drawable.ic_heart_remove_fav, heart(dialog.favouriteIcon));
        waitUntil(() -> !storedIds().contains(12L));

        tap(dialog.favouriteIcon);
        assertEquals(R.drawable.ic_heart_fav, heart(dialog.favouriteIcon));
        waitUntil(() -> storedIds().contains(12L));
    }

    @Test
    public void theDialogHeartAddsAVariationWithNoFavouriteFlag() throws Exception {
        DashboardActivity activity = openDetails(11, 1);
        // Position 2 is variation 13, which was never stored and has a null flag. A tap must still
        // treat it as not a favourite and add it.
        DialogImageCellBinding dialog = openDialog(openVariations(activity), 2);
        assertNull(chordOf(dialog).isFavourite());

        tap(dialog.favouriteIcon);
        assertEquals(R.drawable.ic_heart_fav, heart(dialog.favouriteIcon));
        waitUntil(() -> storedIds().contains(13L));
    }

    @Test
    public void aMissingChordDetailsNodeLeavesTheListEmpty() throws Exception {
        // Id 99 has no details node. Idling after the wait lets any late load finish before the
        // count is read.
        DashboardActivity activity = openDetails(99, 0);
        Host.idle();

        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}
