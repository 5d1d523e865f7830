package com.velbebex.guitarchords.view.dashboard_navigation.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.databinding.k;

import c.b.b.h.f_2;
import c.b.b.h.n;

import chords.adapters.ChordLibraryMenuAdapter;
import chords.adapters.SubMenuAdapter;

import com.velbebex.guitarchords.models.ChordLibraryMenu;
import com.velbebex.guitarchords.models.SubMenu;
import com.velbebex.guitarchords.utils.AppUtils;

import d.w.d.g_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unused")
public final class ChordMenuViewModel extends androidx.lifecycle.a_2 {

    private k loading = new k(false);
    private Context context;
    private final List<ChordLibraryMenu> menus = new ArrayList<>();
    private int selectedIndex;
    private c.b.b.h.d_2 database;
    private SharedPreferences sharedPreferences;

    public ChordMenuViewModel(Application application) {
        super(application);
        g_2.b(application, "application");
        this.context = application.getApplicationContext();
    }

    public final void loadMenus(final ChordLibraryMenuAdapter adapter, final SubMenuAdapter subMenuChordAdapter) {

        g_2.b(adapter, "adapter");
        g_2.b(subMenuChordAdapter, "subMenuChordAdapter");

        sharedPreferences = AppUtils.companion.getPreferences(this.context);

        f_2 firebaseDatabase = f_2.c();
        g_2.a(firebaseDatabase, "FirebaseDatabase.getInstance()");
        c.b.b.h.d_2 reference = firebaseDatabase.a();
        g_2.a(reference, "FirebaseDatabase.getInstance().reference");
        database = reference;
        // The saved chord index defaults to 0 when none is stored, which selects the first menu.
        selectedIndex = sharedPreferences.getInt("CHORD_ID", 0);
        // Set before the listener is attached; it is cleared only when a non-empty menu list
        // arrives, so an error or empty result leaves it true.
        loading.a(true);


        n listener = new n() {

            @Override
            public void a(c.b.b.h.a_2 dataSnapshot) {
                g_2.b(dataSnapshot, "dataSnapshot");
                // Cleared on each callback so repeated snapshots replace the list instead of
                // appending duplicates.
                menus.clear();

                Iterable<c.b.b.h.a_2> children = dataSnapshot.a();
                g_2.a(children, "dataSnapshot.children");
                Collection<ChordLibraryMenu> destination = menus;

                for (c.b.b.h.a_2 element : children) {
                    ChordLibraryMenu menu = element.a(ChordLibraryMenu.class);

                    // Children that fail to map to ChordLibraryMenu are skipped silently.
                    if (menu != null)
                        destination.add(menu);
                }

                Collection<ChordLibraryMenu> menusCopy = menus;
                if (!(menusCopy == null || menusCopy.isEmpty())) {
                    loading.a(false);
                    adapter.setMenus(menus);
                    // selectedIndex must be below the menu count; a stale stored index larger than
                    // the list throws here.
                    ArrayList<SubMenu> subMenus = menus.get(selectedIndex).getSubMenu();
                    if (subMenus == null) {
                        // A null submenu list fails the null check and stops before the submenu
                        // adapter is updated.
                        g_2.a();
                        return;
                    }
                    subMenuChordAdapter.setSubMenus(subMenus);
                }

            }

            @Override
            public void a(c.b.b.h.b_2 databaseError) {
                g_2.b(databaseError, "databaseError");
                Toast.makeText(context, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
            }
        };

        // Listens on the "chordLibraryMainMenu" node; updates keep arriving after the first load.
        database
                .a("chordLibraryMainMenu")
                .a(listener);


    }

    public final k getLoading() {
        return loading;
    }
}
