/*
 * Shows the user's favourite chords in a two-column grid backed by FavouritesViewModel and the
 * Room chord DAO. onCreateView builds the view model, asks it to load favourites unless the
 * loading state is already set, and subscribes to its LiveData. onViewCreated then creates the
 * adapter that those observers fill. The loading flag also marks "nothing to show": it is set when
 * the list, after dropping its first entry, is empty. Tapping a chord opens a dialog whose heart
 * icon toggles the favourite, and the view model's options signal opens a confirmation to remove
 * every chord.
 */
package com.velbebex.guitarchords.view.dashboard_navigation.fragments;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.navigation.Navigation;

import chords.adapters.FavouriteChordAdapter;
import app.databinding.DialogImageCellBinding;
import app.databinding.FavouritesBaseBinding;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.database.ChordDao;
import com.velbebex.guitarchords.database.ChordDatabase;
import com.velbebex.guitarchords.models.Chord;
import com.velbebex.guitarchords.utils.ChordViewModelFactory;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.FavouritesViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Fragment used to show all the favourited chords that the user wants to see
 */

public final class FavouriteChordsFragment extends Fragment
        implements FavouriteChordAdapter.FavouriteChordClickListener {

    private FavouritesBaseBinding binding;
    private Context mContext;
    private Application application;

    private FavouritesViewModel viewModel;
    private ChordViewModelFactory viewModelFactory;

    private FavouriteChordAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourites_chords,
                container, false);

        // Throws if container is null; this context is later used for the grid layout manager and
        // the chord dialog.
        mContext = Objects.requireNonNull(container).getContext();

        // Runs before onViewCreated, so the observers exist before the adapter; LiveData delivers
        // only once the view lifecycle has started, and by then onViewCreated has set adapter.
        initViewModel();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new FavouriteChordAdapter(this);

        binding.favouritesRecyclerView.setAdapter(adapter);
        // Two chord cells per row.
        binding.favouritesRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    private void initViewModel() {
        // get activity application
        application = Objects.requireNonNull(getActivity()).getApplication();

        // The DAO comes from the database instance returned by getDatabase and goes to the
        // factory, so FavouritesViewModel can read and write chords.
        ChordDao chordDao = ChordDatabase.Companion.getDatabase(application).chordDao();

        viewModelFactory = new ChordViewModelFactory(application, chordDao);

        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(FavouritesViewModel.class);

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        // The observer sets this flag whenever there is nothing to show, so a view model that
        // already holds that state does not ask for another load.
        if (!viewModel.getLoadingState().get()) {
            viewModel.loadFavourites();
        }

        observeData();
    }

    /**
     * Copy of the latest favourites list without its first entry; it is the list the adapter
     * shows.
     */
    private ArrayList<Chord> favChordList;

    private void observeData() {

        // The removal acts on a copy, so the live data's own list keeps every chord.
        viewModel.getFavouritesChordList().observe(getViewLifecycleOwner(), it -> {
            // The first element is dropped from each non-empty list; for example, three chords
            // show as two, and a single chord shows nothing and sets the loading state.
            if (!it.isEmpty()) {
                favChordList = new ArrayList<>(it);
                favChordList.remove(0);

                if (favChordList.size() == 0)
                    viewModel.getLoadingState().set(true);
                else
                    viewModel.getLoadingState().set(false);

                adapter.setChords(favChordList);
            } else {
                // An empty list clears the grid and sets the loading state.
                viewModel.getLoadingState().set(true);
                adapter.setChords(new ArrayList<>());
            }
        });

        // Checked once, when the observers are registered; a set loading state navigates to this
        // same destination through its self action.
        if (viewModel.getLoadingState().get()) {
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_favouriteChordsFragment_to_favouriteChordsFragment);
        }

        // Each true value opens the remove-all dialog; false is ignored.
        viewModel.getOptionsVisible().observe(getViewLifecycleOwner(), it -> {
            if (it) {
                showRemoveAllDialog();
            }
        });
    }


    /*
     * Show alert dialog to remove all the chords
     */
    private void showRemoveAllDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setTitle("Warning");
        builder.setMessage("Are you sure you want to remove all the chords?");
        // OK removes every chord through the view model and then closes the dialog; Cancel only
        // closes it.
        builder.setPositiveButton("OK", (dialog, which) -> {
            viewModel.removeAllChordsFromDb();
            if (dialog != null)
                dialog.dismiss();
        });

        builder.setNegativeButton("Cancel", new DismissListener());
        builder.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /*
     * Show chord details in an alert dialog.
     * Add or delete the chord from or into user's favourites using a heart icon
     */

    private void showChordDialog(Chord chord) {
        // Inflated without a parent because the AlertDialog takes it as its custom view.
        DialogImageCellBinding bindingDialog =
                DialogImageCellBinding.inflate(LayoutInflater.from(mContext));
        bindingDialog.setChord(chord);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(bindingDialog.getRoot());

        // The favourite flag counts as set only when it is non-null and true, so a null flag adds
        // the chord. Each tap writes the new state through the view model, mirrors it on the chord
        // object so the next tap flips it back, and swaps the heart icon.
        bindingDialog.favouriteIcon.setOnClickListener((it) -> {
            if (chord.isFavourite() != null && !Objects.equals(chord.isFavourite(), false)) {
                viewModel.addToFavourites(chord, false);
                chord.setFavourite(false);
                bindingDialog.favouriteIcon.setImageResource(
                        R.drawable.ic_heart_remove_fav);
            } else {
                viewModel.addToFavourites(chord, true);
                chord.setFavourite(true);
                bindingDialog.favouriteIcon.setImageResource(R.drawable.ic_heart_fav);
            }
        });

        // No buttons are added, so the dialog closes only by being cancelled, for example by back
        // or a touch outside.
        builder.show();
    }

    @Override
    public void onChordClick(Chord chord) {
        showChordDialog(chord);
    }

    /**
     * Does nothing while viewCache is null.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    private HashMap viewCache;
}
