package com.velbebex.guitarchords.models

import androidx.annotation.Keep
import c.b.b.h.g_2
import java.util.ArrayList

/**
 * Every field is nullable with a null default, including variations.
 */
@g_2
@Keep
data class ChordDetails(
    val chordId: Long? = null,
    val chordSound: String? = null,
    val variations: ArrayList<Chord>? = null
)
