package chords.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageCellBinding;

import com.velbebex.guitarchords.models.Chord;

import java.util.ArrayList;

/**
* This adapter is responsible to set CURRENT ON CLICK event on RecyclerView Items
* and have a Reference of Domain Model to set them on View Holder
* It also inflates the View Holder through factory
* @property chords list of favourite chords (domain model) to be shown in RecyclerView Item
 * @param clickListener to perform action on item of Recycler View
*/
public final class FavouriteChordAdapter
        extends RecyclerView.Adapter<FavouriteChordAdapter.FavouriteChordViewHolder> {
    private final FavouriteChordClickListener clickListener;
    /**
     * Starts empty so nothing shows before setChords is called.
     */
    private ArrayList<Chord> chords = new ArrayList<>(); //initialize chords array to store favourite chords

    public FavouriteChordAdapter(FavouriteChordClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * method to get total items count of chords
     */
    @Override
    public int getItemCount() {
        return chords.size();
    }

    /**
     * method to bind/set chord properties on View Holder of RecyclerView
     */
    @Override
    public void onBindViewHolder(FavouriteChordViewHolder holder, int position) {
        Chord chord = chords.get(position);
        // Position is below getItemCount while the list is unchanged, so get stays in range.
        holder.bind(chord, clickListener);
    }

    /**
     * method to create View Holder object, param will provide inflate context info
     */
    @Override
    public FavouriteChordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share the image cell layout, so viewType is not used.
        return FavouriteChordViewHolder.factory.create(parent);
    }

    /**
     * method to set new value of chords property
     */
    public final void setChords(ArrayList<Chord> value){
        // The given list is kept by reference, not copied; changes to it made by the caller show
        // only after another notify call.
        chords = value;
        notifyDataSetChanged();
    }

    public static final class FavouriteChordViewHolder extends RecyclerView.ViewHolder {
        /**
         * Factory for constructing {@link FavouriteChordViewHolder} wrapping {@link ImageCellBinding}
         */
        public static final Factory factory = new Factory();

        private ImageCellBinding imageCellLayoutBinding;

        public FavouriteChordViewHolder(ImageCellBinding imageCellLayoutBinding) {
            super(imageCellLayoutBinding.getRoot());
            this.imageCellLayoutBinding = imageCellLayoutBinding;
        }

        /**
         * method to bind click event on view and set chord param
         */
        public final void bind(Chord chord, FavouriteChordClickListener itemClick) {
            imageCellLayoutBinding.setChord(chord);
            // A fresh listener per bind keeps a recycled row reporting the chord it currently
            // shows.
            imageCellLayoutBinding.chordImage.setOnClickListener(new FavouriteChordItemClickListener(chord,itemClick));
            imageCellLayoutBinding.executePendingBindings();
        }

        public static final class Factory {
            private Factory() {
            }

            public final FavouriteChordViewHolder create(ViewGroup parent) {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                ImageCellBinding binding = ImageCellBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                return new FavouriteChordViewHolder(binding);
            }
        }

    }
    /**
     * Only a chord click is offered; favourite rows have no toggle or selection callback.
     */
    public interface FavouriteChordClickListener {
        /**
         * This method is used to handle chord click event
         * @param model current on click chord
         */
        void onChordClick(Chord model);
    }
}
