/*
 * Drives the chord library screen: a list of keys and the chord types of the selected key, both
 * read from chordLibraryMainMenu in the JSON given to start. Tapping a key stores its chordId
 * under CHORD_ID in the app's preferences and shows that key's sub-menu. A key without a sub-menu
 * leaves the previous types in place. Tapping a type opens the basic chords destination with its
 * subMenuId as CHORD_ID. The file also checks the sub-menu screen, the Parcel round trip of
 * SubMenu and the toast for an unreadable database.
 */
package com.velbebex.guitarchords;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SubMenuBinding;
import app.databinding.TypeSelectorBinding;

import com.velbebex.guitarchords.models.SubMenu;
import com.velbebex.guitarchords.view.dashboard_navigation.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.velbebex.guitarchords.Host.destination;
import static com.velbebex.guitarchords.Host.screen;
import static com.velbebex.guitarchords.Host.start;
import static com.velbebex.guitarchords.Host.tap;
import static com.velbebex.guitarchords.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ChordLibraryTest {

    /**
     * Three keys: C with two types, D with one, and E with no subMenu field at all. E drives the
     * case where the types list is left unchanged.
     */
    private static final String DATA = "{\"chordLibraryMainMenu\": ["
            + "{\"chordId\": 0, \"name\": \"C\", \"subMenu\": [{\"subMenuName\": \"C major\", \"subMenuId\": 11},"
            + " {\"subMenuName\": \"C minor\", \"subMenuId\": 12}]},"
            + "{\"chordId\": 1, \"name\": \"D\", \"subMenu\": [{\"subMenuName\": \"D major\", \"subMenuId\": 21}]},"
            + "{\"chordId\": 2, \"name\": \"E\"}]}";

    private static TypeSelectorBinding openLibrary(DashboardActivity activity) throws Exception {
        tap(activity.findViewById(R.id.chordLibraryCardView));
        TypeSelectorBinding binding = DataBindingUtil.getBinding(screen(activity).getView());
        // Waits only for the three key cells. The types list is read straight after this and is
        // expected to be filled by then.
        waitUntil(() -> binding.typeOfKeyRecyclerView.getChildCount() == 3);
        return binding;
    }

    /** The texts of a list's cells, in order. */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each cell is taken to be a ViewGroup whose first child is a TextView. Any other cell
            // layout makes this cast throw.
            texts.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return texts;
    }

    private static int storedKey(DashboardActivity activity) {
        // Defaults to -1, so a key that was never stored cannot pass as key C, whose chordId is 0.
        return activity.getSharedPreferences("GuitarChordsSharedPreferences", Context.MODE_PRIVATE)
                .getInt("CHORD_ID", -1);
    }

    @Test
    public void showsTheKeysAndTheChordTypesOfTheFirstKey() throws Exception {
        TypeSelectorBinding binding = openLibrary(start(DATA));

        assertEquals(Arrays.asList("C", "D", "E"), texts(binding.typeOfKeyRecyclerView));
        // Before any tap, the types come from the first key, C.
        assertEquals(Arrays.asList("C major", "C minor"), texts(binding.typeOfChordsRecyclerView));
        assertEquals(View.GONE, binding.progressBar.getVisibility());
    }

    @Test
    public void tappingAKeyStoresItAndShowsItsChordTypes() throws Exception {
        DashboardActivity activity = start(DATA);
        TypeSelectorBinding binding = openLibrary(activity);

        tap(binding.typeOfKeyRecyclerView.getChildAt(1));

        assertEquals(1, storedKey(activity));
        // D's single type replaces C's two.
        assertEquals(Arrays.asList("D major"), texts(binding.typeOfChordsRecyclerView));
    }

    @Test
    public void tappingAChordTypeOpensItsDetails() throws Exception {
        DashboardActivity activity = start(DATA);
        TypeSelectorBinding binding = openLibrary(activity);

        tap(binding.typeOfChordsRecyclerView.getChildAt(1));

        assertEquals(R.id.basicChordsFragment, destination(activity));
        // Child 1 of C's types is C minor, whose subMenuId 12 becomes the argument.
        assertEquals(12L, screen(activity).getArguments().getLong("CHORD_ID"));
    }

    @Test
    public void aKeyWithoutSubMenuLeavesTheChordTypes() throws Exception {
        DashboardActivity activity = start(DATA);
        TypeSelectorBinding binding = openLibrary(activity);

        tap(binding.typeOfKeyRecyclerView.getChildAt(2));

        // E's chordId is still stored even though E has no types to show.
        assertEquals(2, storedKey(activity));
        assertEquals(Arrays.asList("C major", "C minor"), texts(binding.typeOfChordsRecyclerView));
    }

    @Test
    public void aDatabaseErrorShowsAToast() throws Exception {
        DashboardActivity activity = start(DATA);
        // Set after start, so only the library's read, triggered by the tap, meets the missing
        // file.
        System.setProperty("firebase.database.file", "/nonexistent/firebase.json");
        tap(activity.findViewById(R.id.chordLibraryCardView));
        waitUntil(() -> "Something went wrong. Please try again".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSubMenuScreenListsItsArgumentAndOpensAChord() throws Exception {
        DashboardActivity activity = start(DATA);
        // With null arguments, the sub-menu screen shows an empty list instead of failing.
        Host.navigate(activity, R.id.chordLibrarySubMenuFragment, null);
        SubMenuBinding empty = DataBindingUtil.getBinding(screen(activity).getView());
        assertEquals(0, empty.subMenuRecyclerView.getAdapter().getItemCount());

        Bundle arguments = new Bundle();
        // The list goes in as a parcelable array list under CHORD_LIBRARY_SUB_MENU, and the screen
        // shows it in order.
        arguments.putParcelableArrayList("CHORD_LIBRARY_SUB_MENU",
                new ArrayList<>(Arrays.asList(new SubMenu("A major", 31L), new SubMenu("A minor", 32L))));
        Host.navigate(activity, R.id.chordLibrarySubMenuFragment, arguments);
        SubMenuBinding binding = DataBindingUtil.getBinding(screen(activity).getView());
        waitUntil(() -> binding.subMenuRecyclerView.getChildCount() == 2);
        assertEquals(Arrays.asList("A major", "A minor"), texts(binding.subMenuRecyclerView));

        tap(binding.subMenuRecyclerView.getChildAt(1));
        assertEquals(R.id.basicChordsFragment, destination(activity));
        // Tapping A minor passes its id, 32.
        assertEquals(32L, screen(activity).getArguments().getLong("CHORD_ID"));
    }

    @Test
    public void aSubMenuKeepsANullIdThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new SubMenu("A major", null).writeToParcel(parcel, 0);
        // Rewinds to position 0 so the creator reads the fields back from the start. A null id has
        // to survive the round trip.
        parcel.setDataPosition(0);

        SubMenu read = SubMenu.CREATOR.createFromParcel(parcel);
        assertEquals("A major", read.getSubMenuName());
        assertNull(read.getSubMenuId());
    }
}
