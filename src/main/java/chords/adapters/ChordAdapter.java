package chords.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DetailChordCellBinding;
import app.databinding.ImageCellBinding;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.models.Chord;

import java.util.Collections;
import java.util.List;

/**
 * This adapter is responsible to set onClick event on RecyclerView Items
 * and have a Reference of Domain Model to set them on View Holder
 * It also inflates the View Holder through factory
 *
 * @property chords list of chords (domain model) to be shown in RecyclerView Item
 * @property favouriteMode to decide which chord adapter layout runs
 * @param clickListener to perform action on item of Recycler View
 */
public final class ChordAdapter extends RecyclerView.Adapter<ChordAdapter.ChordViewHolder<?>> {

    private final ChordClickListener clickListener;
    private final boolean favouriteMode;

    /**
     * Starts empty so no rows show before setChords.
     */
    private List<Chord> chords = Collections.emptyList();
    /**
     * Set from the parent in onCreateViewHolder; stays null until the first holder is created, and
     * is passed to every bind.
     */
    public Context mContext;

    public ChordAdapter(ChordClickListener clickListener, boolean favouriteMode) {
        this.clickListener = clickListener;
        this.favouriteMode = favouriteMode;
    }

    @Override
    public int getItemCount() {
        return chords.size();
    }

    @Override
    public void onBindViewHolder(ChordViewHolder<?> holder, int position) {
        Chord item = chords.get(position);
        holder.bind(item, clickListener, favouriteMode, mContext);
    }

    /**
     * method to set new value of chords
     */
    public final void setChords(List<Chord> value) {
        // Stored by reference; every row is rebound.
        chords = value;
        notifyDataSetChanged();
    }

    @Override
    public ChordViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // favouriteMode is fixed at construction, so every row in one adapter uses the same layout
        // and viewType is ignored.
        return favouriteMode
                ? ImageChordViewHolder.factory.create(parent)
                : DetailChordViewHolder.factory.create(parent);
    }

    public static final class DetailChordViewHolder extends ChordViewHolder<Chord> {
        /**
         * Factory for constructing {@link ChordViewHolder} wrapping {@link DetailChordCellBinding}
         */
        public static final Factory factory = new Factory();

        private DetailChordCellBinding detailChordBinding;

        public DetailChordViewHolder(DetailChordCellBinding detailChordBinding) {
            super(detailChordBinding.getRoot());
            this.detailChordBinding = detailChordBinding;
        }

        @Override
        public void bind(
                Chord chord,
                ChordClickListener itemClick,
                boolean favouriteMode,
                Context mContext
        ) {
            detailChordBinding.setChord(chord);
            // The variations icon reports a selection with isDetailMode true.
            detailChordBinding.variationsIcon.setOnClickListener(
                    new DetailChordVariationsClickListener(
                            chord,
                            itemClick
                    )
            );


            detailChordBinding.favouriteIcon.setOnClickListener(v -> {
                // Boolean.FALSE.equals treats only an explicit false as not favourite; null and
                // true both take the removal branch.
                if (Boolean.FALSE.equals(chord.isFavourite())) {
                    // The listener is told before the model and icon change, so it sees the
                    // chord's old state.
                    itemClick.onFavouriteToggled(chord, true);
                    // The model is changed in place, so the new state survives rebinding of this
                    // chord object.
                    chord.setFavourite(true);
                    detailChordBinding.favouriteIcon.setImageResource(R.drawable.ic_heart_fav);
                }
                else
                {
                    itemClick.onFavouriteToggled(chord, false);
                    chord.setFavourite(false);
                    detailChordBinding.favouriteIcon.setImageResource(R.drawable.ic_heart_remove_fav);
                }
            });
            // Tapping the play text reports a plain chord click.
            detailChordBinding.playText.setOnClickListener(new DetailChordInfoClickListener(chord, itemClick));
            detailChordBinding.executePendingBindings();
        }

        public static final class Factory {
            private Factory() {
            }

            public final DetailChordViewHolder create(ViewGroup parent) {
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                DetailChordCellBinding binding = DetailChordCellBinding.inflate(layoutInflater,parent,false);
                return new DetailChordViewHolder(binding);
            }
        }
    }

    public static final class ImageChordViewHolder extends ChordViewHolder<Chord> {
        /**
         * Factory for constructing {@link ChordViewHolder} wrapping {@link ImageCellBinding}
         */
        public static final Factory factory = new Factory();

        private ImageCellBinding binding;

        public ImageChordViewHolder(ImageCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(
                Chord chord,
                ChordClickListener itemClick,
                boolean favouriteMode,
                Context mContext
        ) {
            binding.setChord(chord);
            // The listener gets favouriteMode so it can decide whether the tap does anything.
            binding.chordImage.setOnClickListener(
                    new ImageChordClickListener(
                            favouriteMode,
                            chord,
                            itemClick
                    )
            );
            binding.executePendingBindings();

        }

        public static final class Factory {
            private Factory() {
            }

            public final ImageChordViewHolder create(ViewGroup parent) {
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                ImageCellBinding binding = ImageCellBinding.inflate(layoutInflater,parent,false);
                return new ImageChordViewHolder(binding);
            }
        }
    }

    /**
     * Common base so one adapter can hold either cell type; T is not used by bind.
     */
    public abstract static class ChordViewHolder<T> extends RecyclerView.ViewHolder {
        public ChordViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(Chord chord, ChordClickListener itemClick, boolean favouriteMode, Context mContext);
    }

    public interface ChordClickListener {
        /**
         *  This method is used to handle chord click event
         *  @param model chord model
         */
        void onChordClick(Chord model);
        /**
         * This method is used to handle chord selection
         * @param model chord
         * @param isDetailMode true when selected from the detail layout
         */
        void onChordSelected(Chord model, boolean isDetailMode);
        /**
         * toFavourite is the new state the user asked for.
         */
        void onFavouriteToggled(Chord model, boolean toFavourite);
    }
}
