/*
 * Forwards a tap on a chord library menu card to the adapter's item listener, passing the menu
 * captured when the row was bound; the clicked View is ignored.
 */
package chords.adapters;

import android.view.View;

import com.velbebex.guitarchords.models.ChordLibraryMenu;

/**
 * Click listener for Cards.
 */
final class ChordLibraryMenuClickListener implements View.OnClickListener {
    final ChordLibraryMenu menu;
    final ChordLibraryMenuAdapter.ChordLibraryMenuItemClickListener itemClick;

    ChordLibraryMenuClickListener(
            ChordLibraryMenu menu,
            ChordLibraryMenuAdapter.ChordLibraryMenuItemClickListener itemClick
    ) {
        this.menu = menu;
        this.itemClick = itemClick;
    }

    @Override
    public final void onClick(View v) {
        itemClick.onItemClick(menu);
    }
}
