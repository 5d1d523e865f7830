package com.velbebex.guitarchords.utils;

import android.app.Application;

import androidx.lifecycle.v;
import androidx.lifecycle.w;

import com.velbebex.guitarchords.database.ChordDao;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.BasicChordsViewModel;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.FavouritesViewModel;

import d.w.d.g_2;

@SuppressWarnings("unused")
public final class ChordViewModelFactory implements w.a_2 {

    private Application application;
    private final ChordDao chordDao;

    public ChordViewModelFactory(Application application, ChordDao chordDao) {
        g_2.b(application, "application");
        g_2.b(chordDao, "chordDao");
        this.application = application;
        this.chordDao = chordDao;
    }

    /**
     * Both models get the same ChordDao passed to the constructor, so they share one data source.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends v> T a(Class<T> modelClass) {
        g_2.b(modelClass, "modelClass");

        // Unlisted classes throw, so a new chord model must be added here before it is requested.
        if (modelClass.isAssignableFrom(BasicChordsViewModel.class))
            return (T) new BasicChordsViewModel(application, chordDao);
        else if (modelClass.isAssignableFrom(FavouritesViewModel.class))
            return (T) new FavouritesViewModel(application, chordDao);
        else
            throw new IllegalStateException("Unknown View Model class");
    }
}
