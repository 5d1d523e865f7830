package com.velbebex.guitarchords.view.dashboard_navigation;

import android.os.Bundle;

import androidx.appcompat.app.c_2;
import androidx.fragment.app.Fragment;

import com.velbebex.guitarchords.R;

import d.w.d.g_2;

@SuppressWarnings("unused")
public final class DashboardActivity extends c_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // Looks up the nav host fragment declared in the layout; it must exist, or the null check
        // below throws.
        Fragment navHostFragment = g().a(R.id.myNavHostFragment);
        g_2.a(navHostFragment, "myNavHostFragment");

        // Sets the navigation graph on the host's controller at runtime instead of in the layout.
        androidx.navigation.fragment.a_2.a(navHostFragment).c(R.navigation.navigation);

    }
}
