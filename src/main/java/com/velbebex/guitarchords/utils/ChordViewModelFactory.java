/*
 * Builds the chord list view models for a ViewModelProvider and gives each the Application and the
 * ChordDao passed in once at construction. Every view model it creates works against that same DAO
 * instance, and a class it does not list ends in IllegalStateException.
 */
package com.velbebex.guitarchords.utils;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velbebex.guitarchords.database.ChordDao;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.BasicChordsViewModel;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.FavouritesViewModel;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class ChordViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private final ChordDao chordDao;

    public ChordViewModelFactory(Application application, ChordDao chordDao) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(chordDao, "chordDao");
        this.application = application;
        this.chordDao = chordDao;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");

        // Checks run in order, so a broader type such as ViewModel matches here first and yields a
        // BasicChordsViewModel.
        if (modelClass.isAssignableFrom(BasicChordsViewModel.class))
            return (T) new BasicChordsViewModel(application, chordDao);
        else if (modelClass.isAssignableFrom(FavouritesViewModel.class))
            return (T) new FavouritesViewModel(application, chordDao);
        else
            throw new IllegalStateException("Unknown View Model class");
    }
}
