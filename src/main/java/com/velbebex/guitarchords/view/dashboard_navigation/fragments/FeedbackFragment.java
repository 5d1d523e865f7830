/*
 * Inflates the feedback layout through data binding, gets a FeedbackViewModel scoped to this
 * fragment from a factory built on the Application, and hands that model to the binding so the
 * layout's expressions drive the screen. The binding stays in a field for as long as the fragment
 * lives.
 */
package com.velbebex.guitarchords.view.dashboard_navigation.fragments;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FeedbackBaseBinding;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.utils.AppViewModelFactory;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.FeedbackViewModel;

import java.util.Objects;

/**
 * Fragment used to send the user's feedback (a subject and a message) to the feedback server
 */
public final class FeedbackFragment extends Fragment {

    private FeedbackBaseBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. Attaching it here would add it twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, viewGroup, false);

        // requireNonNull makes a fragment with no activity fail here, rather than later inside the
        // factory.
        Application application = Objects.requireNonNull(getActivity()).getApplication();
        FeedbackViewModel viewModel = new ViewModelProvider(this, new AppViewModelFactory(application))
                .get(FeedbackViewModel.class);

        // Without a lifecycle owner, any LiveData that the layout's expressions observe would not
        // update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // Runs the pending bindings now, so the returned view already shows the model's values.
        binding.executePendingBindings();

        return binding.getRoot();
    }
}
