/*
 * Reports a tap on a detail cell's play text as a plain chord click, passing the chord captured at
 * bind time to the adapter's ChordClickListener.
 */
package chords.adapters;

import android.view.View;

import com.velbebex.guitarchords.models.Chord;

final class DetailChordInfoClickListener implements View.OnClickListener {
    final Chord chord;
    final ChordAdapter.ChordClickListener itemClick;

    DetailChordInfoClickListener(
            Chord chord,
            ChordAdapter.ChordClickListener itemClick
    ) {
        this.chord = chord;
        this.itemClick = itemClick;
    }

    @Override
    public final void onClick(View v) {
        itemClick.onChordClick(chord);
    }
}
