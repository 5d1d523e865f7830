/*
 * Loads chord lists from the Firebase Realtime Database into a ChordAdapter, and stores or removes
 * favourite chords through ChordDao off the main thread. loadBeginnerChords reads the
 * beginnerChords node once, while loadChordDetails keeps a live listener on one chord's details
 * node and replaces any earlier one. Both set isLoading to true before the request and back to
 * false in either callback, and both update isEmptyState and hintText for the bound layout.
 * Database writes run in a main-dispatcher scope tied to viewModelJob, and onCleared cancels that
 * job and detaches the detail listener.
 */
package com.velbebex.guitarchords.view.dashboard_navigation.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import chords.adapters.ChordAdapter
import com.velbebex.guitarchords.R
import com.velbebex.guitarchords.database.ChordDao
import com.velbebex.guitarchords.models.Chord
import com.velbebex.guitarchords.models.ChordDetails
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BasicChordsViewModel(application: Application, val chordDao: ChordDao) :
    AndroidViewModel(application) {

    val isLoading = ObservableBoolean(false)
    val isEmptyState = ObservableBoolean(false)
    /**
     * Set by callers and only read in loadChordDetails, where each id is matched against variation
     * chordIds, so it must be filled before that call.
     */
    var favouriteIds: ArrayList<Long> = arrayListOf()
    /**
     * Cleared at the start of each beginner snapshot so repeated loads don't accumulate entries;
     * this same list object is what the adapter receives.
     */
    private val chordList = mutableListOf<Chord>()

    private val appContext = application.applicationContext

    /**
     * Assigned only in getAllFavouriteChords; as a lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var favouritesChordList: LiveData<List<Chord>>

    private lateinit var firebaseDatabaseRef: DatabaseReference
    private var chordDetails: ChordDetails? = null
    /**
     * Both the reference and its listener are kept so the exact pair can be detached on the next
     * load or in onCleared.
     */
    private var chordDetailsRef: DatabaseReference? = null
    private var chordDetailsListener: ValueEventListener? = null


    /**
     * Holds the most recent non-empty variations list; lateinit, so it is unset until a details
     * snapshot with variations arrives.
     */
    private lateinit var variationsList: ArrayList<Chord>

    private val viewModelJob = Job()
    /**
     * Coroutines start on the main thread, and each DAO call switches to the IO dispatcher inside
     * insertChord or deleteChord.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    val hintText = MutableLiveData<String>()

    private suspend fun deleteChord(chord: Chord) {
        // Moves the blocking DAO call off the main thread, where the launching scope runs.
        withContext(Dispatchers.IO) {
            chordDao.delete(chord)
        }
    }

    private suspend fun insertChord(chord: Chord) {
        withContext(Dispatchers.IO) {
            chordDao.insert(chord)
        }
    }

    /**
     * A true flag inserts the chord and a false flag deletes it.
     */
    fun addToFavourites(chord: Chord, isFavourite: Boolean) {
        viewModelScope.launch {
            if (isFavourite) insertChord(chord) else deleteChord(chord)
        }
    }

    //To handle the chords for the recyclerview, loadBeginnerChords method loads all the chords
    //from firebase and stores it in a arraylist as object of Chord.
    fun loadBeginnerChords(adapter: ChordAdapter) {

        firebaseDatabaseRef = FirebaseDatabase.getInstance().reference
        hintText.value = appContext.resources.getString(R.string.tap_for_more_options)
        isLoading.set(true)

        // A single-value read fires one callback and then detaches itself, so no listener is kept
        // for this node.
        firebaseDatabaseRef.child("beginnerChords").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                chordList.clear()

                // Children that deserialize to null are skipped.
                dataSnapshot.children.mapNotNullTo(chordList) {
                    it.getValue(Chord::class.java)
                }
                // On an empty snapshot only isLoading is reset, and the adapter keeps its previous
                // chords.
                isLoading.set(false)
                if (chordList.isNotEmpty()) {
                    isEmptyState.set(true)
                    adapter.setChords(chordList)
                }
            }

            // Failures reset isLoading and show a toast.
            override fun onCancelled(databaseError: DatabaseError) {
                isLoading.set(false)
                Toast.makeText(appContext, "Something went wrong. Please try again", Toast.LENGTH_SHORT)
                    .show()
            }
        })

    }

    //Variations of the particular chord is stored as arraylist of object of Chord class.
    //If not limited to a single variation, the hint text will be displayed.
    fun loadChordDetails(
        adapter: ChordAdapter, chordId: Long?, singleVariation: Boolean, favourite: Boolean

    ) {

        firebaseDatabaseRef = FirebaseDatabase.getInstance().reference
        isLoading.set(true)

        // Unlike the beginner list, this listener stays attached until the next call or
        // onCleared, so each change under chordDetails/$chordId runs onDataChange again and
        // resets the adapter.
        chordDetailsListener?.let { chordDetailsRef?.removeEventListener(it) }
        chordDetailsRef = firebaseDatabaseRef.child("chordDetails/$chordId")
        // addValueEventListener returns the listener it was given, which is stored here for later
        // removal.
        chordDetailsListener = chordDetailsRef!!
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    chordDetails = dataSnapshot.getValue(ChordDetails::class.java)
                    // A missing node or a null variations list leaves the adapter unchanged.
                    isLoading.set(false)
                    chordDetails?.let {
                        isEmptyState.set(false)
                        val chordVariationList = it.variations
                        if (chordVariationList != null && chordVariationList.size > 0) {
                            variationsList = chordVariationList
                            // In single mode only the first variation is shown, and its
                            // isFavourite is overwritten with the caller's flag.
                            if (singleVariation) {
                                chordVariationList[0].isFavourite = favourite
                                isEmptyState.set(false)
                                adapter.setChords(kotlin.collections.listOf(chordVariationList[0]))

                            } else {
                                hintText.value = appContext.resources.getString(R.string.tap_for_more_options)
                                isEmptyState.set(true)

                                // Only sets isFavourite to true, never back to false; with
                                // favouriteIds [3, 7] and variations with ids 3 and 5, only the
                                // chord with id 3 is marked.
                                for (favId in favouriteIds) {
                                    for (chord in variationsList) {
                                        if (favId == chord.chordId) chord.isFavourite = true
                                    }
                                }

                                adapter.setChords(variationsList)
                            }
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    isLoading.set(false)
                    Toast.makeText(appContext, "Something went wrong. Please try again", Toast.LENGTH_SHORT)
                        .show()
                }
            })

    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job also cancels any insert or delete still running in viewModelScope.
        viewModelJob.cancel()
        chordDetailsListener?.let { chordDetailsRef?.removeEventListener(it) }
    }

    fun getAllFavouriteChords() {
        viewModelScope.launch {
            insertChord(Chord(0L, "", "", ""))
        }
        // Assigned synchronously right after the launch, so it is set before the launched insert
        // has finished.
        favouritesChordList = chordDao.getAllChords()
    }
}
