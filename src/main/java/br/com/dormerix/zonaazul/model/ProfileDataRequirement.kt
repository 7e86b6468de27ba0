/*
 * Holds a profile-data requirement as eight optional strings that can be stored through Realm and
 * passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order. CREATOR
 * rebuilds instances by calling that constructor.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject

open class ProfileDataRequirement(
    var type: String? = null,
    var text: String? = null,
    var actionLabel: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var imageUrl: String? = null,
    var helpLink: String? = null,
    var helpLabel: String? = null
) : RealmObject(), Parcelable {

    /**
     * Each readString takes the next value by position. Adding, removing or reordering a property
     * needs the same change in writeToParcel, or values shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(text)
        parcel.writeString(actionLabel)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(imageUrl)
        parcel.writeString(helpLink)
        parcel.writeString(helpLabel)
    }

    companion object CREATOR : Parcelable.Creator<ProfileDataRequirement> {
        override fun createFromParcel(parcel: Parcel): ProfileDataRequirement {
            return ProfileDataRequirement(parcel)
        }

        override fun newArray(size: Int): Array<ProfileDataRequirement?> {
            return arrayOfNulls(size)
        }
    }
}
