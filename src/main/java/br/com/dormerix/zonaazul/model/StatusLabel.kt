/*
 * Stores a status label's title and its title and background ThemeColor values in Realm, and sends
 * them through a Parcel. Every constructor argument defaults to null, so the class can be created
 * with no arguments.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject

open class StatusLabel(
        var title: String? = null,
        var titleColor: ThemeColor? = null,
        var backgroundColor: ThemeColor? = null,
) : RealmObject(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeParcelable writes a null marker for a missing color, and readParcelable turns that
     * marker back into null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeParcelable(titleColor, flags)
        writeParcelable(backgroundColor, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusLabel> = object : Parcelable.Creator<StatusLabel> {
            override fun createFromParcel(source: Parcel) = StatusLabel(
                    title = source.readString(),
                    titleColor = source.readParcelable(StatusLabel::class.java.classLoader),
                    backgroundColor = source.readParcelable(StatusLabel::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<StatusLabel?>(size)
        }
    }
}
