/*
 * Reports a tap on a detail cell's variations icon as a selection of the bound chord, with the
 * detail-mode flag set to true so the receiver knows which layout it came from.
 */
package chords.adapters;

import android.view.View;

import com.velbebex.guitarchords.models.Chord;

/**
 * Click listener for Detailed View Cards.
 */
final class DetailChordVariationsClickListener implements View.OnClickListener {
    final Chord chord;
    final ChordAdapter.ChordClickListener itemClick;

    DetailChordVariationsClickListener(
            Chord chord,
            ChordAdapter.ChordClickListener itemClick) {
        this.chord = chord;
        this.itemClick = itemClick;
    }

    @Override
    public final void onClick(View v) {
        itemClick.onChordSelected(chord,true);
    }
}
