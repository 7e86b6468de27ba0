/*
 * Holds a dashboard button's text, border color and optional action string, and moves them through
 * an Android Parcel in the fixed order text, border color, action.
 */
package br.com.dormerix.zonaazul.model.dashboard

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ThemeColor

data class Button(val text: String?,
                  val borderColor: ThemeColor?,
                  val action: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            writeParcelable(borderColor, flags)
            writeString(action)
        }
    }

    class Creator : Parcelable.Creator<Button> {
        /**
         * Fields are read back in the order writeToParcel wrote them. Swapping the two string
         * reads would silently exchange text and action.
         */
        override fun createFromParcel(parcel: Parcel): Button = Button(
                text = parcel.readString(),
                borderColor = parcel.readParcelable(Button::class.java.classLoader),
                action = parcel.readString()
                )

        override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Button> = Button.Creator()
    }
}
