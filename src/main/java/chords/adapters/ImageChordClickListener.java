/*
 * Handles taps on a chord cell's image and forwards them as a chord selection only when the
 * adapter runs in favourite mode.
 */
package chords.adapters;

import android.view.View;

import com.velbebex.guitarchords.models.Chord;

/**
 * Click listener for Image Cards.
 */
final class ImageChordClickListener implements View.OnClickListener {
    final boolean favouriteMode;
    final Chord chord;
    final ChordAdapter.ChordClickListener itemClick;

    ImageChordClickListener(
            boolean favouriteMode,
            Chord chord,
            ChordAdapter.ChordClickListener itemClick
    ) {
        this.favouriteMode = favouriteMode;
        this.chord = chord;
        this.itemClick = itemClick;
    }

    @Override
    public final void onClick(View v) {
        // Outside favourite mode the tap does nothing; inside it the selection is sent with
        // isDetailMode false, which marks the image layout as the source.
        if (favouriteMode) {
            itemClick.onChordSelected(chord, false);
        }
    }
}
