/*
 * Pairs a chord's id and sound with its list of variation chords, as read from the database.
 */
package com.velbebex.guitarchords.models

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties
import java.util.ArrayList

@IgnoreExtraProperties
@Keep
data class ChordDetails(
    val chordId: Long? = null,
    val chordSound: String? = null,
    val variations: ArrayList<Chord>? = null
)
