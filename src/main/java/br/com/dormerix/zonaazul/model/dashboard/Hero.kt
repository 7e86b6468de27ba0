/*
 * Holds an all-optional set of fields and makes it Parcelable: text, nested logo, badge and button
 * objects, navigation and target strings, a nullable flag and an id. writeToParcel writes the
 * fields in a fixed order. The secondary constructor reads them back in that same order and passes
 * each nested object to its own CREATOR. Adding, removing or reordering a field means changing
 * both sides together, or every later field is read from the wrong position.
 */
package br.com.dormerix.zonaazul.model.dashboard

import android.os.Parcel
import android.os.Parcelable

data class Hero(
    val text: String? = null,
    val logo: ThemeIcon? = null,
    val badge: Badge? = null,
    val button: Button? = null,
    val navigationType: String? = null,
    val targetUrl: String? = null,
    val needsAuthentication: Boolean? = null,
    val id: String? = null
) : Parcelable {

    // Campos anuláveis são precedidos por um inteiro: 0 quando null, 1 quando o valor vem em seguida.

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() == 0) null else ThemeIcon.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else Badge.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
    ) {}

    /**
     * Strings go straight through writeString, which records null by itself. Only the nested
     * objects and the Boolean get the extra presence int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        if(logo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nested object writes its own bytes inline with no length prefix, so its CREATOR
            // must consume exactly what it wrote here.
            logo.writeToParcel(parcel, flags)
        }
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
        parcel.writeString(targetUrl)
        // A nullable Boolean takes two ints when present: false writes 1 then 0, true writes 1
        // then 1, and null writes only 0.
        if(needsAuthentication == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(needsAuthentication) 1 else 0)
        }
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Hero> {
        override fun createFromParcel(parcel: Parcel): Hero {
            return Hero(parcel)
        }

        override fun newArray(size: Int): Array<Hero?> {
            return arrayOfNulls(size)
        }
    }

}
