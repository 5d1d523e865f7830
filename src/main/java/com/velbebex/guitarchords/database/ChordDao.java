/*
 * Declares chord table operations: a live list of all chords, insert, single delete and delete
 * all.
 */
package com.velbebex.guitarchords.database;

import androidx.lifecycle.LiveData;

import com.velbebex.guitarchords.models.Chord;

import java.util.List;

public interface ChordDao {

    LiveData<List<Chord>> getAllChords();

    void insert(Chord chord);

    void deleteAll();

    void delete(Chord chord);
}
