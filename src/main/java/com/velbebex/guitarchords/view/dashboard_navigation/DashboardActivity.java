/*
 * Hosts the dashboard layout and attaches the navigation graph to its nav host fragment when the
 * activity is created.
 */
package com.velbebex.guitarchords.view.dashboard_navigation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velbebex.guitarchords.R;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.myNavHostFragment);
        // Throws if the layout has no fragment with this id, since findNavController needs a
        // non-null fragment.
        Intrinsics.checkExpressionValueIsNotNull(navHostFragment, "myNavHostFragment");

        // Must come after setContentView, because the nav host fragment exists only once the
        // layout has been inflated.
        androidx.navigation.fragment.NavHostFragment.findNavController(navHostFragment).setGraph(R.xml.navigation);

    }
}
