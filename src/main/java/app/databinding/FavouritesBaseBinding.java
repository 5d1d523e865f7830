/*
 * Declares the view references and the view-model slot for the favourites screen binding. A
 * concrete subclass passes the views it has looked up into the constructor, and implements
 * setViewModel to store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.FavouritesViewModel;

/**
 * Base binding class for the favourites layout.
 * Intended to be base class for {@link FavouritesBinding}.
 */
public abstract class FavouritesBaseBinding extends ViewDataBinding {

    // Views
    @Nullable
    public final RecyclerView favouritesRecyclerView;
    @Nullable
    public final LinearLayout emptyStateLayout;
    @Nullable
    public final LinearLayout addChordLayout;
    // Variables
    @Nullable
    protected FavouritesViewModel viewModel;

    /**
     * Stores the three view references once. They are final, so a subclass must supply them in its
     * super call, and the annotations allow each of them to be null.
     */
    protected FavouritesBaseBinding(Object component, View root, int localFieldCount, @Nullable RecyclerView favouritesRecyclerView, @Nullable LinearLayout emptyStateLayout, @Nullable LinearLayout addChordLayout, @Nullable LinearLayout tip_layout) {
        super(component, root, localFieldCount);

        this.favouritesRecyclerView = favouritesRecyclerView;
        this.emptyStateLayout = emptyStateLayout;
        this.addChordLayout = addChordLayout;
    }

    public abstract void setViewModel(@Nullable FavouritesViewModel model);

}
