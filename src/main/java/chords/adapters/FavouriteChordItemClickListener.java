/*
 * Passes a tap on a favourite chord's image to the favourite adapter's listener as a chord click,
 * using the chord stored at bind time rather than looking up the row position.
 */
package chords.adapters;

import android.view.View;

import com.velbebex.guitarchords.models.Chord;

/**
 * Click listener for Favourite Chord Item.
 */

final class FavouriteChordItemClickListener implements View.OnClickListener {
    final Chord chord;
    final FavouriteChordAdapter.FavouriteChordClickListener itemClick;

    FavouriteChordItemClickListener(Chord chord,
                                    FavouriteChordAdapter.FavouriteChordClickListener itemClick) {
        this.chord = chord;
        this.itemClick = itemClick;
    }

    @Override
    public final void onClick(View v) {
        itemClick.onChordClick(chord);
    }
}
