/*
 * Shows a grid or list of chords, plays a chord's sound when it is tapped, and opens a dialog or a
 * new copy of itself when a chord is selected. Setup runs from onViewCreated: the view model is
 * built on the chord DAO and asked for the favourite chords. Only after a non-empty favourites
 * list has filled favouriteIds does loadingState trigger loadChordArguments. The fragment
 * arguments then pick the mode: no arguments gives the beginner grid, a chord id with
 * CHORD_VARIATIONS_CLICKED gives a two-column grid of that chord's details, and a chord id alone
 * gives a linear detail list. Favourite changes from both the adapter and the dialog go through
 * viewModel.addToFavourites.
 */
package com.velbebex.guitarchords.view.dashboard_navigation.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;

import chords.adapters.ChordAdapter;
import app.databinding.BeginnerChordsBinding;
import app.databinding.DialogImageCellBinding;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.database.ChordDao;
import com.velbebex.guitarchords.database.ChordDatabase;
import com.velbebex.guitarchords.models.Chord;
import com.velbebex.guitarchords.utils.ChordViewModelFactory;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.BasicChordsViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Each ChordAdapter is built with this fragment as its listener, so taps, favourite toggles and
 * selections from the list all arrive in the callbacks below.
 */
public final class BasicChordsFragment extends Fragment implements ChordAdapter.ChordClickListener {

    /**
     * Set from the CHORD_ID argument; it becomes null only when there is no arguments bundle, and
     * null selects the beginner grid.
     */
    private Long chordId = 0L;
    private Boolean chordVariationsClicked = false;
    private Application application;
    /**
     * Replaced by a new list each time a non-empty favourites list arrives, then read by
     * updateFavouriteState.
     */
    private ArrayList<Long> favouriteIds = new ArrayList<>();
    // Set to true once the favourite chord ids are known; then the fragment arguments are applied
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);

    private ChordViewModelFactory viewModelFactory;
    private BeginnerChordsBinding binding;
    private BasicChordsViewModel viewModel;
    private ChordAdapter adapter;
    private Context context;
    /**
     * favouritesHidden is set only on the beginner-grid path and hides the dialog's
     * add-to-favourites row; chordInFavourites comes from updateFavouriteState and is passed to
     * loadChordDetails.
     */
    private boolean favouritesHidden, chordInFavourites;

    private HashMap viewCache;

    /**
     * Each call inflates a fresh dialog binding. The heart icon flips the chord's flag, saves it
     * through the view model and swaps the icon; a null flag counts as not favourite, so the first
     * click adds the chord.
     */
    private final void showChordDialog(final Chord chord) {
        final DialogImageCellBinding dialogBinding = DialogImageCellBinding.inflate(LayoutInflater.from(this.context));
        dialogBinding.setChord(chord);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setView(dialogBinding.getRoot());
        if (this.favouritesHidden) {
            LinearLayout linearLayout = dialogBinding.addToFavouritesLayout;
            linearLayout.setVisibility(View.GONE);
        }
        dialogBinding.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (chord.isFavourite() == null || !chord.isFavourite()) {
                    viewModel.addToFavourites(chord, true);
                    chord.setFavourite(true);
                    dialogBinding.favouriteIcon.setImageResource(R.drawable.ic_heart_fav);
                    return;
                }
                viewModel.addToFavourites(chord, false);
                chord.setFavourite(false);
                dialogBinding.favouriteIcon.setImageResource(R.drawable.ic_heart_remove_fav);
            }
        });
        builder.show();
    }

    private final void loadChordArguments() {
        Bundle idArguments = getArguments();
        // getLong returns 0 when CHORD_ID is missing, so an existing bundle without the key still
        // yields chordId 0 and a detail path, not the beginner grid.
        this.chordId = idArguments != null ? Long.valueOf(idArguments.getLong("CHORD_ID")) : null;
        Bundle variationArguments = getArguments();
        this.chordVariationsClicked = variationArguments != null ? Boolean.valueOf(variationArguments.getBoolean("CHORD_VARIATIONS_CLICKED")) : null;
        if (this.chordId != null) {
            // Must run before loadChordDetails, which receives the computed chordInFavourites.
            updateFavouriteState(this.chordId);
            // Boolean.TRUE.equals also copes with a null flag, which occurs when there are no
            // arguments.
            if (Boolean.TRUE.equals(this.chordVariationsClicked)) {
                this.adapter = new ChordAdapter(this, true);
                this.binding.beginnerChordsRecyclerView.setAdapter(this.adapter);
                this.binding.beginnerChordsRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));
                // The variation mode passes false as the third argument, while the linear detail
                // path in setupRecyclerView passes true.
                this.viewModel.loadChordDetails(this.adapter, this.chordId, false, this.chordInFavourites);
                return;
            }
            this.adapter = new ChordAdapter(this, false);
            setupRecyclerView(false);
            return;
        }
        this.adapter = new ChordAdapter(this, true);
        setupRecyclerView(true);
        this.favouritesHidden = true;
    }

    // Marks whether the given chord is one of the favourites
    private final void updateFavouriteState(Long selectedChordId) {
        // An empty id list leaves chordInFavourites at its previous value. Each non-matching id
        // sets it to false, and a match sets it to true and stops: for ids [3, 7] and chord 7, it
        // becomes false, then true.
        if (!this.favouriteIds.isEmpty()) {
            for (Long favouriteChordId : this.favouriteIds) {
                if (Objects.equals(favouriteChordId, selectedChordId)) {
                    this.chordInFavourites = true;
                    return;
                }
                this.chordInFavourites = false;
            }
        }
    }

    /**
     * The adapter built by loadChordArguments is attached before the view model loads data into
     * it. true means the two-column beginner grid; false means a single-column list of the
     * selected chord's details.
     */
    private final void setupRecyclerView(boolean defaultLayout) {
        if (defaultLayout) {
            this.binding.beginnerChordsRecyclerView.setAdapter(this.adapter);
            this.binding.beginnerChordsRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));
            this.viewModel.loadBeginnerChords(this.adapter);
            return;
        }
        this.binding.beginnerChordsRecyclerView.setAdapter(this.adapter);
        this.binding.beginnerChordsRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.viewModel.loadChordDetails(this.adapter, this.chordId, true, this.chordInFavourites);
    }

    private final void setupViewModel() {
        Activity activity = getActivity();
        Application activityApplication = activity.getApplication();
        this.application = activityApplication;
        ChordDatabase.Companion companion = ChordDatabase.Companion;
        ChordDao chordDao = companion.getDatabase(this.application).chordDao();
        this.viewModelFactory = new ChordViewModelFactory(this.application, chordDao);
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(BasicChordsViewModel.class);
        // Starts the favourites query; its result, observed below, drives the rest of the setup.
        this.viewModel.getAllFavouriteChords();
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.viewModel);
        this.binding.executePendingBindings();
        // The observers use getViewLifecycleOwner, which exists only once the view has been
        // created, so this chain must start from onViewCreated.
        observeViewModel();
    }

    private final void observeViewModel() {
        this.viewModel.getFavouritesChordList().observe(getViewLifecycleOwner(), new Observer<List<Chord>>() {
            @Override
            public final void onChanged(List<Chord> list) {
                // An empty list leaves favouriteIds and loadingState unchanged.
                if (!list.isEmpty()) {
                    // A fresh list keeps ids from an earlier emission from piling up; chords with
                    // a null id are skipped.
                    setFavouriteIds(new ArrayList<Long>());
                    for (Chord chord : list) {
                        if (chord.getChordId() != null) {
                            getFavouriteIds().add(chord.getChordId());
                        }
                    }
                    getLoadingState().setValue(true);
                    viewModel.setFavouriteIds(getFavouriteIds());
                }
            }
        });
        loadingState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean favouritesLoaded) {
                if (favouritesLoaded) {
                    loadChordArguments();
                    // The false value fails the check above, so nothing reruns. Each later true,
                    // set by a new favourites list, rebuilds the adapter with the current ids.
                    loadingState.setValue(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_basic_chords, viewGroup, false);
        // The container's context is kept for adapters' layout managers, the dialog and the toast.
        Context containerContext = viewGroup.getContext();
        this.context = containerContext;
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs here rather than in onCreateView so the observers can bind to the view lifecycle.
        setupViewModel();
    }

    @Override
    public void onChordClick(Chord chord) {
        // A new player is created per click and released when its sound ends; a sound that
        // setDataSource or prepare can't read releases it at once and shows a toast.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(MediaPlayer::release);
            player.setDataSource(chord.getChordSound());
            player.prepare();
            player.start();
        } catch (IOException exception) {
            player.release();
            Toast.makeText(this.context, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onFavouriteToggled(Chord chord, boolean isFav) {
        this.viewModel.addToFavourites(chord, isFav);
    }

    @Override
    public void onChordSelected(Chord chord, boolean isChordSelected) {
        // An unselected chord opens the dialog. A selected one navigates to a new
        // BasicChordsFragment in variation mode, passing the chord's id when it has one.
        if (!isChordSelected) {
            showChordDialog(chord);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("CHORD_VARIATIONS_CLICKED", true);
        Number selectedChordId = chord.getChordId();
        if (selectedChordId != null) {
            bundle.putLong("CHORD_ID", selectedChordId.longValue());
        }
        View view = this.binding.getRoot();
        Navigation.findNavController(view).navigate(R.id.action_basicChordsFragment_to_basicChordsFragment, bundle);
    }

    /**
     * Called from onDestroyView; does nothing while viewCache is null.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final ArrayList<Long> getFavouriteIds() {
        return this.favouriteIds;
    }

    public final void setFavouriteIds(ArrayList<Long> arrayList) {
        this.favouriteIds = arrayList;
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check at runtime and the original throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
