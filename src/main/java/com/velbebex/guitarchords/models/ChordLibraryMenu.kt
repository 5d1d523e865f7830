/*
 * Describes one chord-library menu entry, with its name and nested submenu entries, as mapped from
 * the database.
 */
package com.velbebex.guitarchords.models

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties
import java.util.ArrayList

@IgnoreExtraProperties
@Keep
data class ChordLibraryMenu(
    val chordId: Int? = null,
    val name: String? = null,
    val subMenu: ArrayList<SubMenu>? = null
)
