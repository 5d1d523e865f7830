package com.velbebex.guitarchords.view.dashboard_navigation.viewmodel;

import android.app.Application;

import androidx.databinding.k;

import d.w.d.g_2;

@SuppressWarnings("unused")
public final class ProgressViewModel extends androidx.lifecycle.a_2 {

    /**
     * Starts false; nothing in this class changes it, so callers toggle it through getLoading.
     */
    private k loading = new k(false);

    public ProgressViewModel(Application application) {
        super(application);
        g_2.b(application, "application");
    }

    public final k getLoading() {
        return loading;
    }
}
