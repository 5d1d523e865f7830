/*
 * Holds a submenu's name and id, and is Parcelable so it can be passed inside Android Intents or
 * Bundles.
 */
package com.velbebex.guitarchords.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class SubMenu(
    val subMenuName: String? = null,
    var subMenuId: Long? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; readValue lets a null id round-trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (parcel != null) {
            parcel.writeString(subMenuName)
            // writeValue also records null, matching the readValue call in the parcel constructor.
            parcel.writeValue(subMenuId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubMenu> {
        override fun createFromParcel(parcel: Parcel): SubMenu {
            return SubMenu(parcel)
        }

        override fun newArray(size: Int): Array<SubMenu?> {
            return arrayOfNulls(size)
        }
    }
}
