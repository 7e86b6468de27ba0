/*
 * Carries a dashboard badge's text, two theme colors and an optional notification, and flattens
 * them into an Android Parcel and back. writeToParcel and Creator.createFromParcel must handle
 * text, text color, background color, then the notification flag in this same order, because a
 * Parcel holds no field names.
 */
package br.com.dormerix.zonaazul.model.dashboard

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ThemeColor

data class Badge(val text: String? = null,
                 val textColor: ThemeColor? = null,
                 val backgroundColor: ThemeColor? = null,
                 val notification: Notification? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            writeParcelable(textColor, flags)
            writeParcelable(backgroundColor, flags)
            // 0 marks an absent notification, 1 a present one
            if (notification == null) {
                writeInt(0)
            } else {
                writeInt(1)
                notification.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Badge> {
        /**
         * Reads in write order. A zero flag yields a null notification and reads nothing more; any
         * other value hands the rest of the parcel to Notification's creator.
         */
        override fun createFromParcel(parcel: Parcel): Badge = Badge(
                text = parcel.readString(),
                textColor = parcel.readParcelable(Badge::class.java.classLoader),
                backgroundColor = parcel.readParcelable(Badge::class.java.classLoader),
                notification = if (parcel.readInt() == 0) null else Notification.CREATOR.createFromParcel(parcel)
                )

        override fun newArray(size: Int): Array<Badge?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = Badge.Creator()
    }
}
