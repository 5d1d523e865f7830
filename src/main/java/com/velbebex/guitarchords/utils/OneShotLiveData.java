/*
 * MutableLiveData that records in an atomic flag whether setValue has ever been called, then
 * passes the value on unchanged.
 */
package com.velbebex.guitarchords.utils;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unused")
public final class OneShotLiveData<T> extends MutableLiveData<T> {

    private static final Companion companion = new Companion();
    private final AtomicBoolean valueSet = new AtomicBoolean(false);

    public static final class Companion {

        private Companion() {
        }
    }

    @Override
    public void setValue(T value) {
        // The flag is set before delivery, so it is already true when observers run.
        valueSet.set(true);
        super.setValue(value);
    }

}
