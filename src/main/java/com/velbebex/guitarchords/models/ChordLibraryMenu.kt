package com.velbebex.guitarchords.models

import androidx.annotation.Keep
import c.b.b.h.g_2
import java.util.ArrayList

/**
 * chordId here is Int, unlike the Long ids elsewhere.
 */
@g_2
@Keep
data class ChordLibraryMenu(
    val chordId: Int? = null,
    val name: String? = null,
    val subMenu: ArrayList<SubMenu>? = null
)
