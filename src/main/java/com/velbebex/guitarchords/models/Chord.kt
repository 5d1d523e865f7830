package com.velbebex.guitarchords.models

import androidx.annotation.Keep
import c.b.b.h.g_2

/**
 * All fields default to null, so a no-argument constructor exists.
 */
@g_2
@Keep
data class Chord(
    val chordId: Long? = null,
    val chordName: String? = null,
    val chordSound: String? = null,
    val chordImgUrl: String? = null,
    var isFavourite: Boolean? = null
)
