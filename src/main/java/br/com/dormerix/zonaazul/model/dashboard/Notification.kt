/*
 * Carries a dashboard notification's text, with its text and background ThemeColor, through a
 * Parcel, writing the three fields in the same order that createFromParcel reads them.
 */
package br.com.dormerix.zonaazul.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ThemeColor

data class Notification(
    val text: String?,
    val textColor: ThemeColor?,
    val backgroundColor: ThemeColor?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel) =
            Notification(
                parcel.readString(),
                parcel.readParcelable(Notification::class.java.classLoader),
                parcel.readParcelable(Notification::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeParcelable(textColor, flags)
        dest.writeParcelable(backgroundColor, flags)
    }

    override fun describeContents(): Int = 0
}
