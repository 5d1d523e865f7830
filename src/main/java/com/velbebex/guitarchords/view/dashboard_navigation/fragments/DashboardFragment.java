/*
 * Shows the dashboard home screen: a title with the app's version name and cards that lead to the
 * chords, chord library, favourites and feedback screens. onCreateView inflates the layout and
 * clears stored preferences through AppUtils each time the view is created. onActivityCreated,
 * which runs after the view exists, sets the title and wires the click listeners. Two other areas
 * leave the app: the footer sends a share text, and the content area opens a store page, trying a
 * second link when no app handles the first.
 */
package com.velbebex.guitarchords.view.dashboard_navigation.fragments;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;

import app.databinding.DashboardCardsBinding;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.utils.AppUtils;

import java.util.HashMap;
import java.util.Objects;

/**
 * Fragment used to show the dashboard screen
 */

public final class DashboardFragment extends Fragment {

    private DashboardCardsBinding binding;
    private Application application;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstance) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, viewGroup, false);

        // Runs on every view creation, including a return to the dashboard from another screen on
        // the back stack.
        AppUtils.companion.clearPreferences(getContext());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws if the fragment has no activity.
        application = Objects.requireNonNull(getActivity()).getApplication();

        TextView title = binding.titleText;
        // binding is already set here because onCreateView always runs before onActivityCreated.
        title.setText(AppUtils.companion.getVersionName(application));

        setClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each card uses a fixed navigation action from the dashboard, so those action ids must exist
     * for dashboardFragment in the navigation graph.
     */
    private void setClickListeners() {

        /*
         * Listen to click events on each dashboard card
         */

        binding.cardChords.setOnClickListener((view) ->
                Navigation.findNavController(binding.getRoot()).navigate(R.id.action_dashboardFragment_to_basicChordsFragment));


        binding.cardChordLibrary.setOnClickListener((view) ->
                Navigation.findNavController(binding.getRoot()).navigate(R.id.action_dashboardFragment_to_chordLibraryFragment));


        binding.cardFavourites.setOnClickListener((view) ->
                Navigation.findNavController(binding.getRoot()).navigate(R.id.action_dashboardFragment_to_favouriteChordsFragment));

        binding.cardFeedback.setOnClickListener((view) ->
                Navigation.findNavController(binding.getRoot()).navigate(R.id.action_dashboardFragment_to_feedbackFragment));

        // Both of these listeners start implicit intents handled by other apps rather than
        // navigating inside this graph.
        binding.footerLayout.setOnClickListener((view -> shareApp()));

        binding.contentLayout.setOnClickListener((view -> openPlayStore()));
    }

    /*
     * Share the app through a send intent
     */
    private void shareApp() {
        // The extra text is the share_text resource with this package name appended directly after
        // it, with no separator.
        String appUrl = "com.velbebex.guitarchords";
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, ((getContext() != null)
                ? getContext().getResources().getString(R.string.share_text) : null) + appUrl);
        // The MIME type comes from the send_intent_type resource, so that resource decides which
        // apps can receive the share.
        shareIntent.setType(String.valueOf(getContext() != null
                ? getContext().getResources().getString(R.string.send_intent_type) : null));
        startActivity(shareIntent);

    }


    private void openPlayStore() {

        /*
         * Open the app's Google Play store page, falling back to the second store link
         */
        Uri uri = Uri.parse(((getContext() != null)
                ? getContext().getResources().getString(R.string.play_store_link) : null)
                + (getContext() != null ? getContext().getPackageName() : null));
        // The URI is the play_store_link resource followed by the running package name, so it
        // follows whatever package the build produces.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it;
        // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // If no installed app can handle the first link, ActivityNotFoundException is thrown and
        // the same package name is tried with the play_store_link_two prefix.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(((getContext() != null)
                            ? getContext().getResources().getString(R.string.play_store_link_two) : null)
                            + (getContext() != null ? getContext().getPackageName() : null))));
        }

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
