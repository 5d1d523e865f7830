/*
 * Describes one chord record as mapped from the Realtime Database.
 */
package com.velbebex.guitarchords.models

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

/**
 * Null defaults give the no-argument constructor the mapper needs; unknown database keys are
 * ignored.
 */
@IgnoreExtraProperties
@Keep
data class Chord(
    val chordId: Long? = null,
    val chordName: String? = null,
    val chordSound: String? = null,
    val chordImgUrl: String? = null,
    var isFavourite: Boolean? = null
)
