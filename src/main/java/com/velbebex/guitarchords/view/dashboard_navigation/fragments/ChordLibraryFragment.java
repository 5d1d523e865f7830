/*
 * Shows the chord library as two lists, a menu of keys and a sub menu of chord types, both filled
 * by the view model's loadMenus. Picking a key stores its id in shared preferences and, when the
 * key has sub menu entries, shows them. Picking a sub menu entry navigates to BasicChordsFragment
 * with that entry as CHORD_ID. The view model is built in onCreateView, before onViewCreated
 * creates the adapters that loadMenus fills.
 */
package com.velbebex.guitarchords.view.dashboard_navigation.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;

import chords.adapters.ChordLibraryMenuAdapter;
import chords.adapters.SubMenuAdapter;
import app.databinding.TypeSelectorBinding;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.models.ChordLibraryMenu;
import com.velbebex.guitarchords.utils.AppUtils;
import com.velbebex.guitarchords.utils.AppViewModelFactory;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.ChordMenuViewModel;

import java.util.HashMap;

public final class ChordLibraryFragment extends Fragment implements ChordLibraryMenuAdapter.ChordLibraryMenuItemClickListener, SubMenuAdapter.SubMenuClickListener {
    private Application application;
    private ChordMenuViewModel viewModel;
    private TypeSelectorBinding binding;
    private AppViewModelFactory viewModelFactory;
    private SharedPreferences sharedPreferences;

    private HashMap viewCache;

    private ChordLibraryMenuAdapter adapter;
    private SubMenuAdapter subMenuChordAdapter;

    private final void setupViewModel() {
        Activity activity = getActivity();
        Application activityApplication = activity.getApplication();
        this.application = activityApplication;
        this.viewModelFactory = new AppViewModelFactory(activityApplication);
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(ChordMenuViewModel.class);
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.viewModel);
        this.binding.executePendingBindings();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_chord_library, viewGroup, false);
        // Runs here so the view model exists before onViewCreated calls loadMenus on it.
        setupViewModel();
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        AppUtils.Companion companion = AppUtils.companion;
        Context fragmentContext = getContext();
        // Must be set before any onItemClick, which writes to these preferences.
        this.sharedPreferences = companion.getPreferences(fragmentContext);
        this.adapter = new ChordLibraryMenuAdapter(this);
        RecyclerView keyRecyclerView = this.binding.typeOfKeyRecyclerView;
        keyRecyclerView.setAdapter(this.adapter);
        this.subMenuChordAdapter = new SubMenuAdapter(this);
        RecyclerView chordsRecyclerView = this.binding.typeOfChordsRecyclerView;
        chordsRecyclerView.setAdapter(this.subMenuChordAdapter);
        // This SubMenuAdapter instance is later refilled by onItemClick instead of being replaced.
        this.viewModel.loadMenus(this.adapter, this.subMenuChordAdapter);
    }

    @Override
    public void onItemClick(ChordLibraryMenu chord) {
        Number chordId = chord.getChordId();
        if (chordId != null) {
            // The id is stored as an int through intValue under CHORD_ID. A null id writes nothing
            // and keeps any earlier stored value.
            int id = chordId.intValue();
            this.sharedPreferences.edit().putInt("CHORD_ID", id).apply();
        }
        // A null or empty sub menu leaves the previously shown entries in place.
        if (chord.getSubMenu() != null && chord.getSubMenu().size() > 0) {
            this.subMenuChordAdapter.setSubMenus(chord.getSubMenu());
            RecyclerView recyclerView = this.binding.typeOfChordsRecyclerView;
            recyclerView.setAdapter(this.subMenuChordAdapter);
        }
    }

    @Override
    public void onSubMenuClick(Long subMenuItem) {
        Bundle bundle = new Bundle();
        // A null entry sends a bundle without CHORD_ID. Because the bundle itself exists,
        // BasicChordsFragment reads 0 from getLong and takes a detail path for chord id 0.
        if (subMenuItem != null) {
            bundle.putLong("CHORD_ID", subMenuItem.longValue());
        }
        View view = this.binding.getRoot();
        Navigation.findNavController(view).navigate(R.id.action_chordLibraryFragment_to_basicChordsFragment, bundle);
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
}
