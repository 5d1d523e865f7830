/*
 * Exposes a single bindable loading flag that starts false and holds no other state; the
 * Application is passed on only because AndroidViewModel requires it.
 */
package com.velbebex.guitarchords.view.dashboard_navigation.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class ProgressViewModel extends androidx.lifecycle.AndroidViewModel {

    /**
     * Nothing in this class changes the flag; any change comes from whoever holds the
     * ObservableBoolean returned by getLoading.
     */
    private ObservableBoolean loading = new ObservableBoolean(false);

    public ProgressViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
    }

    public final ObservableBoolean getLoading() {
        return loading;
    }
}
