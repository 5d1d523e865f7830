/*
 * Builds the three application-scoped dashboard view models for a ViewModelProvider and hands each
 * one the Application given at construction. create tests the requested class in a fixed order and
 * throws IllegalStateException for any class it does not list.
 */
package com.velbebex.guitarchords.utils;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.ChordMenuViewModel;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.FeedbackViewModel;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.ProgressViewModel;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class AppViewModelFactory implements ViewModelProvider.Factory {

    private Application application;

    public AppViewModelFactory(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");

        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so requesting ViewModel itself matches this first branch and returns a
        // ChordMenuViewModel.
        if (modelClass.isAssignableFrom(ChordMenuViewModel.class))
            return (T) new ChordMenuViewModel(application);
        else if (modelClass.isAssignableFrom(ProgressViewModel.class))
            return (T) new ProgressViewModel(application);
        else if (modelClass.isAssignableFrom(FeedbackViewModel.class))
            return (T) new FeedbackViewModel(application);
        else
            throw new IllegalStateException("Unknown View Model class");
    }
}
