/*
 * Loads the chord library's top-level menus from the Firebase Realtime Database and pushes them,
 * together with the submenus of the saved selection, into two list adapters. loadMenus reads the
 * saved index from shared preferences, raises the loading flag and registers a value listener.
 * Each snapshot rebuilds the shared menus list, and the loading flag drops again on data or on
 * error.
 */
package com.velbebex.guitarchords.view.dashboard_navigation.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import chords.adapters.ChordLibraryMenuAdapter;
import chords.adapters.SubMenuAdapter;

import com.velbebex.guitarchords.models.ChordLibraryMenu;
import com.velbebex.guitarchords.models.SubMenu;
import com.velbebex.guitarchords.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class ChordMenuViewModel extends androidx.lifecycle.AndroidViewModel {

    private ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * The application context, not an activity, so it can outlive any screen holding this view
     * model and still show toasts.
     */
    private Context context;
    /**
     * Reused across updates: each snapshot clears and refills it, and the same list object is
     * handed to the menu adapter.
     */
    private final List<ChordLibraryMenu> menus = new ArrayList<>();
    /**
     * Index into menus taken from the CHORD_ID preference, default 0. It is read once per
     * loadMenus call, not on each update.
     */
    private int selectedIndex;
    private com.google.firebase.database.DatabaseReference database;
    private SharedPreferences sharedPreferences;
    private ValueEventListener menuListener;

    public ChordMenuViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.context = application.getApplicationContext();
    }

    public final void loadMenus(final ChordLibraryMenuAdapter adapter, final SubMenuAdapter subMenuChordAdapter) {

        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(subMenuChordAdapter, "subMenuChordAdapter");

        // Uses the app-wide preference file that AppUtils.clearPreferences wipes, so after a clear
        // the selection falls back to 0.
        sharedPreferences = AppUtils.companion.getPreferences(this.context);

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(firebaseDatabase, "FirebaseDatabase.getInstance()");
        com.google.firebase.database.DatabaseReference reference = firebaseDatabase.getReference();
        Intrinsics.checkExpressionValueIsNotNull(reference, "FirebaseDatabase.getInstance().reference");
        database = reference;
        selectedIndex = sharedPreferences.getInt("CHORD_ID", 0);
        // Set before the listener is attached; it is cleared when the menu list or an error
        // arrives.
        loading.set(true);


        ValueEventListener listener = new ValueEventListener() {

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                Intrinsics.checkParameterIsNotNull(dataSnapshot, "dataSnapshot");
                // Clearing first keeps entries from the previous snapshot out of the list.
                menus.clear();

                Iterable<com.google.firebase.database.DataSnapshot> children = dataSnapshot.getChildren();
                Intrinsics.checkExpressionValueIsNotNull(children, "dataSnapshot.children");
                for (com.google.firebase.database.DataSnapshot element : children) {
                    // Children that Firebase cannot map come back null and are skipped, so a
                    // menu's position can differ from its child order in the database.
                    ChordLibraryMenu menu = element.getValue(ChordLibraryMenu.class);

                    if (menu != null)
                        menus.add(menu);
                }

                loading.set(false);
                // An empty result leaves both adapters as they were. Otherwise selectedIndex must
                // be below the menu count; for example, a saved index of 4 with only 3 menus makes
                // get throw IndexOutOfBoundsException.
                if (!menus.isEmpty()) {
                    adapter.setMenus(menus);
                    ArrayList<SubMenu> subMenus = menus.get(selectedIndex).getSubMenu();
                    if (subMenus == null) {
                        // A selected menu without a submenu list ends in a NullPointerException
                        // here; the return after it is never reached.
                        Intrinsics.throwNpe();
                        return;
                    }
                    subMenuChordAdapter.setSubMenus(subMenus);
                }

            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                Intrinsics.checkParameterIsNotNull(databaseError, "databaseError");
                loading.set(false);
                // The details in databaseError are not shown; the user sees one generic message.
                Toast.makeText(context, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
            }
        };

        // Listens on the "chordLibraryMainMenu" node; updates keep arriving after the first load,
        // until the next call or onCleared removes the listener.
        if (menuListener != null)
            database.child("chordLibraryMainMenu").removeEventListener(menuListener);
        // addValueEventListener returns the listener it was given, so menuListener holds the same
        // object that later removal needs.
        menuListener = database
                .child("chordLibraryMainMenu")
                .addValueEventListener(listener);


    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // database is assigned only when loadMenus runs, which is also when menuListener becomes
        // non-null, so this one check covers both.
        if (menuListener != null)
            database.child("chordLibraryMainMenu").removeEventListener(menuListener);
    }

    public final ObservableBoolean getLoading() {
        return loading;
    }
}
