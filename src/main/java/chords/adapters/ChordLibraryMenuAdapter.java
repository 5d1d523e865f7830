/*
 * Shows chord library menu entries in a RecyclerView and reports a tap on an entry's card to a
 * listener supplied by the caller. The caller replaces the whole list through setMenus, which
 * redraws every row. Each holder inflates one cell binding, and each bind puts a menu model into
 * that binding and attaches a new click listener that carries the model.
 */
package chords.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChordLibraryMenuCellBinding;

import com.velbebex.guitarchords.models.ChordLibraryMenu;

import java.util.Collections;
import java.util.List;

/**
 * This adapter is responsible to set onClick event on RecyclerView Items
 * and have a Reference of Domain Model to set them on View Holder
 * It also inflates the View Holder through factory
 * @property menus list of domain models to be shown in RecyclerView Items
 *
 */
public final class ChordLibraryMenuAdapter
        extends RecyclerView.Adapter<ChordLibraryMenuAdapter.ChordLibraryMenuViewHolder> {

    private final ChordLibraryMenuItemClickListener itemClickListener;

    /**
     * Starts as an immutable empty list, so getItemCount returns 0 until setMenus is called.
     */
    private List<ChordLibraryMenu> menus = Collections.emptyList();

    public ChordLibraryMenuAdapter(ChordLibraryMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(ChordLibraryMenuViewHolder holder, int position) {
        holder.bind(menus.get(position), itemClickListener);
    }

    /**
     * Stores the given list without copying it and asks RecyclerView to rebind every visible row;
     * a null list would make getItemCount throw.
     */
    public final void setMenus(List<ChordLibraryMenu> value) {
        menus = value;
        notifyDataSetChanged();
    }

    @Override
    public ChordLibraryMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is ignored.
        return ChordLibraryMenuViewHolder.factory.create(parent);
    }

    public static final class ChordLibraryMenuViewHolder extends RecyclerView.ViewHolder {
        /**
         * Factory for constructing {@link ChordLibraryMenuViewHolder} wrapping {@link ChordLibraryMenuCellBinding}
         */
        public static final Factory factory = new Factory();

        private ChordLibraryMenuCellBinding binding;

        public ChordLibraryMenuViewHolder(ChordLibraryMenuCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Runs on every rebind, including for recycled holders, so the click listener is replaced
         * each time to point at this row's menu and not at one bound earlier.
         */
        public final void bind(
                ChordLibraryMenu chordLibraryMenu,
                ChordLibraryMenuItemClickListener itemClick
        ) {
            binding.setMenu(chordLibraryMenu);
            binding.cardView.setOnClickListener(new ChordLibraryMenuClickListener(chordLibraryMenu, itemClick));
            // Applies the bound variable right away rather than on the next frame, so the row
            // shows its new content before RecyclerView measures it.
            binding.executePendingBindings();
        }

        public static final class Factory {
            private Factory() {
            }

            /**
             * Passes the parent so the cell's layout params resolve against it, with attachToRoot
             * false because RecyclerView attaches the row itself.
             */
            public final ChordLibraryMenuViewHolder create(ViewGroup parent) {
                ChordLibraryMenuCellBinding binding = ChordLibraryMenuCellBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent, false
                );
                return new ChordLibraryMenuViewHolder(binding);
            }
        }
    }

    public interface ChordLibraryMenuItemClickListener {
        void onItemClick(ChordLibraryMenu menu);
    }
}
