/*
 * Holds the state behind a favourites screen: a chord list read from ChordDao, a hint string, an
 * options-visible flag and a loading flag. Writes to the DAO run in coroutines launched on the
 * main dispatcher, which switch to Dispatchers.IO for each DAO call. All of these coroutines share
 * one Job, which onCleared cancels. loadFavourites must run before favouritesChordList is read.
 */
package com.velbebex.guitarchords.view.dashboard_navigation.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velbebex.guitarchords.R
import com.velbebex.guitarchords.database.ChordDao
import com.velbebex.guitarchords.models.Chord
import com.velbebex.guitarchords.utils.OneShotLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavouritesViewModel(application: Application,
                          val chordDao: ChordDao) :
    AndroidViewModel(application) {

    /**
     * Reading this before loadFavourites assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var favouritesChordList: LiveData<List<Chord>>

    /** COROUTINES */
    private var viewModelJob = Job()
    /**
     * Launched blocks start on the main thread, so they can set observable values directly.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /** TRACKING DATA BINDING CHANGES */
    val hintText = MutableLiveData<String>()

    private var mContext = application.applicationContext

    val loadingState = ObservableBoolean()

    init {
        OneShotLiveData<Any>()
    }

    val optionsVisible = MutableLiveData(false)

    /** INITIALIZATION */
    init {
        // This works because mContext is assigned above; property initializers and init blocks
        // execute in declaration order.
        hintText.value = mContext.resources.getString(R.string.tap_for_more_options)

    }

    /** OVERRIDDEN VIEW METHODS */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /** PUBLIC METHODS */
    fun loadFavourites() {
        // Each call replaces the reference, so observers attached to an earlier list stay on that
        // earlier one.
        favouritesChordList = chordDao.getAllChords()
    }

    fun showOptions() {
        optionsVisible.value = true
    }

    fun removeAllChordsFromDb() {
        viewModelScope.launch {
            removeAllFavouriteChords()
            // This is set only after deleteAll returns, since withContext suspends until the IO
            // work finishes.
            loadingState.set(true)
        }
    }

    fun addToFavourites(chord: Chord, favourite: Boolean) {
        viewModelScope.launch {
            if(favourite) {
                insertChord(chord)
            } else {
                deleteChord(chord)
            }
        }
    }

    private suspend fun insertChord(chord: Chord) {
        withContext(Dispatchers.IO) {
            chordDao.insert(chord)
        }
    }

    private suspend fun deleteChord(chord: Chord) {
        withContext(Dispatchers.IO) {
            chordDao.delete(chord)
        }
    }

    private suspend fun removeAllFavouriteChords() {
        withContext(Dispatchers.IO) {
            chordDao.deleteAll()
        }
    }

}
