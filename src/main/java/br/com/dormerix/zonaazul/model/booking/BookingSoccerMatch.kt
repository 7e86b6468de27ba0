/*
 * Parcels an optional home and visitor BookingSoccer, each preceded by an int flag, so a null side
 * is written as a single 0.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

class BookingSoccerMatch(val home: BookingSoccer? = null, val visitor: BookingSoccer? = null) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            if (home === null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // Home's own fields follow its flag, so the visitor flag sits after them in the
                // parcel.
                home.writeToParcel(it, flags)
            }

            if (visitor === null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                visitor.writeToParcel(it, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BookingSoccerMatch> {
        override fun createFromParcel(parcel: Parcel): BookingSoccerMatch {
            return parcel.run {
                BookingSoccerMatch(
                    if (readInt() == 0) null else BookingSoccer.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else BookingSoccer.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<BookingSoccerMatch?> {
            return arrayOfNulls(size)
        }
    }
}
