/*
 * Describes one dashboard card, including colors, badge, timer, icon, texts, navigation target and
 * an authentication flag, and serializes it to an Android Parcel. writeToParcel writes the fields
 * in a fixed sequence, and Creator.createFromParcel reads them in that same sequence, handing the
 * nested badge, timer and icon to their own creators. Because a parcel holds no field names,
 * adding or reordering a field means changing both methods together.
 */
package br.com.dormerix.zonaazul.model.dashboard

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ThemeColor
import br.com.dormerix.zonaazul.model.ParcelBooleanWriter

data class Card(val backgroundColor: ThemeColor? = null,
                val badge: Badge? = null,
                val timer: Timer? = null,
                val description: String? = null,
                val descriptionColor: ThemeColor? = null,
                val descriptionFontWeight: String? = null,
                val icon: ThemeIcon? = null,
                val navigationType: String? = null,
                val targetUrl: String? = null,
                val title: String? = null,
                val titleColor: ThemeColor? = null,
                val titleFontWeight: String? = null,
                val needsAuthentication: Boolean? = null,
                val action: String? = null,
                val id: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Theme colors go through writeParcelable, which records their class so that
            // readParcelable with this class loader can rebuild them. Null is handled there
            // without an extra flag.
            writeParcelable(backgroundColor, flags)
            // nullable nested values are preceded by a flag: 0 absent, 1 present
            if (badge == null) {
                writeInt(0)
            } else {
                writeInt(1)
                badge.writeToParcel(dest, flags)
            }
            if (timer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                timer.writeToParcel(dest, flags)
            }
            writeString(description)
            writeParcelable(descriptionColor, flags)
            writeString(descriptionFontWeight)
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                icon.writeToParcel(dest, flags)
            }
            writeString(navigationType)
            writeString(targetUrl)
            writeString(title)
            writeParcelable(titleColor, flags)
            writeString(titleFontWeight)
            // A null needsAuthentication writes only a 0. Otherwise the reader in Creator expects
            // a non-zero flag followed by one int that becomes true when non-zero, so
            // ParcelBooleanWriter.write has to produce that layout.
            if (needsAuthentication == null) {
                writeInt(0)
            } else {
                ParcelBooleanWriter.write(dest, 1, needsAuthentication)
            }
            writeString(action)
            writeString(id)

        }
    }

    class Creator : Parcelable.Creator<Card> {
        /**
         * Each nullable nested value reads its flag first. For example, a card with no badge but
         * with a timer yields flag 0, then flag 1 followed by the timer's own fields.
         */
        override fun createFromParcel(parcel: Parcel): Card = Card(
                backgroundColor = parcel.readParcelable(Card::class.java.classLoader),
                badge = if (parcel.readInt() == 0) null else Badge.CREATOR.createFromParcel(parcel),
                timer = if (parcel.readInt() == 0) null else Timer.CREATOR.createFromParcel(parcel),
                description = parcel.readString(),
                descriptionColor = parcel.readParcelable(Card::class.java.classLoader),
                descriptionFontWeight = parcel.readString(),
                icon = if (parcel.readInt() == 0) null else ThemeIcon.CREATOR.createFromParcel(parcel),
                navigationType = parcel.readString(),
                targetUrl = parcel.readString(),
                title = parcel.readString(),
                titleColor = parcel.readParcelable(Card::class.java.classLoader),
                titleFontWeight = parcel.readString(),
                needsAuthentication = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                action = parcel.readString(),
                id = parcel.readString()
                )

        /**
         * Returns an array of nulls of the requested size, used when a whole Card array is read
         * from a parcel.
         */
        override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = Card.Creator()
    }
}
