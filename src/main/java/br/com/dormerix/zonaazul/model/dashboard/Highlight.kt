/*
 * Holds thirteen optional fields and makes them Parcelable: two images, a badge, a button, size
 * and navigation strings, a nullable flag, an action and an id. It uses the same write and read
 * pattern as Hero, with a different field order. The secondary constructor's reading order must
 * mirror writeToParcel line for line, or every field after the first mismatch is decoded from the
 * wrong bytes.
 */
package br.com.dormerix.zonaazul.model.dashboard

import android.os.Parcel
import android.os.Parcelable

data class Highlight(
    val backgroundImage: ThemeIcon? = null,
    val backgroundVideoUrl: String? = null,
    val badge: Badge? = null,
    val button: Button? = null,
    val navigationType: String? = null,
    val secondaryText: String? = null,
    val secondaryImage: ThemeIcon? = null,
    val size: String? = null,
    val targetUrl: String? = null,
    val text: String? = null,
    val needsAuthentication: Boolean? = null,
    val action: String? = null,
    val id: String? = null,
) : Parcelable {

    // Campos anuláveis são precedidos por um inteiro: 0 quando null, 1 quando o valor vem em seguida.

    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else ThemeIcon.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if(parcel.readInt() == 0) null else Badge.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else ThemeIcon.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
    ) {}

    /**
     * Each presence flag of 1 is followed directly by the nested object's own bytes with no length
     * prefix. The matching CREATOR call in the constructor must therefore read back exactly that
     * payload, no more and no less.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(backgroundImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backgroundImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(backgroundVideoUrl)
        if(badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            badge.writeToParcel(parcel, flags)
        }
        if(button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        parcel.writeString(navigationType)
        parcel.writeString(secondaryText)
        // backgroundImage and secondaryImage are both ThemeIcon. Swapping their positions on only
        // one side would raise no error but would silently exchange the two images after a round
        // trip.
        if(secondaryImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(size)
        parcel.writeString(targetUrl)
        parcel.writeString(text)
        // needsAuthentication = true writes 1, 1 and reads back as true. Null writes just 0, so
        // the action string then starts at the very next position.
        if(needsAuthentication == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(needsAuthentication) 1 else 0)
        }
        parcel.writeString(action)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Highlight> {
        override fun createFromParcel(parcel: Parcel): Highlight {
            return Highlight(parcel)
        }

        override fun newArray(size: Int): Array<Highlight?> {
            return arrayOfNulls(size)
        }
    }
}
