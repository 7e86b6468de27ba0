/*
 * Carries the content of a requested insurance chat: title, disclaimer, an optional call to action
 * and an image map. The write order is title, disclaimer, call to action, image, and the Creator
 * reads back in that order. The call to action is nested in the same parcel, not written as a
 * separate Parcelable entry.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.form.FormCallToAction

class InsuranceChatRequested(
    val title: String? = null,
    val disclaimer: String? = null,
    val callToAction: FormCallToAction? = null,
    val image: MutableMap<String, String>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(disclaimer)
        val callToAction = this.callToAction
        // The call to action gets its own presence flag, then writes its fields inline through its
        // own writeToParcel.
        if (callToAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            callToAction.writeToParcel(parcel, flags)
        }
        val image = this.image
        if (image == null) {
            parcel.writeInt(0)
            // The early return works only because the image is the last field. Anything added
            // later must go before this check.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(image.size)
        for ((key, value) in image) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<InsuranceChatRequested> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InsuranceChatRequested {
            val title = parcel.readString()
            val disclaimer = parcel.readString()
            val callToAction =
                if (parcel.readInt() == 0) null else FormCallToAction.CREATOR.createFromParcel(parcel)
            var image: MutableMap<String, String>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) { map[parcel.readString()] = parcel.readString() }
                // Unchecked cast from nullable entries. The same key read twice keeps the last
                // value, so the map can end up smaller than size.
                image = map as MutableMap<String, String>
            }
            return InsuranceChatRequested(title, disclaimer, callToAction, image)
        }

        override fun newArray(size: Int) = arrayOfNulls<InsuranceChatRequested>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceChatRequested> = Creator()
    }
}
