/*
 * Shows a list of chord library sub menus and opens the basic chords screen for the one tapped.
 * onCreateView inflates the layout and, through initViews, builds and binds the ProgressViewModel
 * and attaches an empty SubMenuAdapter. onViewCreated then fills that adapter from the
 * "CHORD_LIBRARY_SUB_MENU" parcelable list in the fragment arguments. The fragment is the
 * adapter's click listener, so each tap comes back to onSubMenuClick, which passes the menu id on
 * as "CHORD_ID" through the navigation action.
 */
package com.velbebex.guitarchords.view.dashboard_navigation.fragments;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.Navigation;

import chords.adapters.SubMenuAdapter;
import app.databinding.SubMenuBinding;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.models.SubMenu;
import com.velbebex.guitarchords.utils.AppViewModelFactory;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.ProgressViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Fragment used to show the sub menu items of the chord library in a RecyclerView
 */
public final class ChordLibrarySubMenuFragment extends Fragment implements
        SubMenuAdapter.SubMenuClickListener {

    private SubMenuBinding binding;
    private Application application;

    private ProgressViewModel viewModel;
    private AppViewModelFactory viewModelFactory;

    private ArrayList<SubMenu> subMenus;
    private SubMenuAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {

        // Passing false for attachToRoot leaves attaching to the fragment system, which adds the
        // returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chord_library_sub_menu,
                viewGroup, false);
        // initViews must run after inflation because it writes to the binding, and before
        // onViewCreated, which relies on the adapter it creates.
        initViews();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // With no arguments, or no list under this key, subMenus stays null and the adapter is
        // left empty.
        subMenus = args != null ? args.getParcelableArrayList("CHORD_LIBRARY_SUB_MENU") : null;

        Log.i("SubMenuList", String.valueOf(subMenus));

        if (subMenus != null)
            adapter.setSubMenus(subMenus);
    }

    private void initViews() {

        // Throws if the fragment is not attached to an activity at this point.
        application = Objects.requireNonNull(getActivity()).getApplication();

        viewModelFactory = new AppViewModelFactory(application);

        // Scoped to this fragment, so the same ProgressViewModel instance is returned while the
        // fragment lives, including across configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(ProgressViewModel.class);

        // The lifecycle owner lets LiveData expressions in the layout update while the fragment is
        // active; executePendingBindings applies the view model to the views at once rather than
        // on the next frame.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        adapter = new SubMenuAdapter(this);
        binding.subMenuRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onSubMenuClick(Long menuId) {

        Bundle mBundle = new Bundle();
        // A null id leaves the bundle empty, so the destination gets no "CHORD_ID" entry.
        if (menuId != null)
            mBundle.putLong("CHORD_ID", menuId);

        Navigation.findNavController(binding.getRoot()).navigate(R.id.action_chordLibrarySubMenuFragment_to_basicChordsFragment,
                mBundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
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
