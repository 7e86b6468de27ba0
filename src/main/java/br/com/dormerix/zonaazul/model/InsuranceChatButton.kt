/*
 * Carries the settings of an insurance chat button through a Parcel. The optional flags, the
 * texts, the duration and an image map are written in one order and read back in the same order.
 * That order is enabled, expanded, title, subtitle, duration, image, which is not the
 * constructor's order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class InsuranceChatButton(
    val enabled: Boolean? = null,
    val expanded: Boolean? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val image: MutableMap<String, String>? = null,
    val duration: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val enabled = this.enabled
        // A nullable Boolean becomes a presence int followed by 1 or 0. Null writes one int, and
        // true writes 1, 1.
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        val expanded = this.expanded
        if (expanded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (expanded) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // writeValue tags the value with its type, so a null duration survives. readValue then
        // returns it for the Int? cast.
        parcel.writeValue(duration)
        val image = this.image
        if (image == null) {
            parcel.writeInt(0)
            // Returning early is fine only while the image stays the last field written. A field
            // written after it would be skipped for a null image.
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

    class Creator : Parcelable.Creator<InsuranceChatButton> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InsuranceChatButton {
            // The second readInt happens only when the flag is nonzero, matching the writer. For
            // example, 1, 0 reads as false.
            val enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val expanded = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val duration = parcel.readValue(null) as Int?
            var image: MutableMap<String, String>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) { map[parcel.readString()] = parcel.readString() }
                image = map as MutableMap<String, String>
            }
            return InsuranceChatButton(enabled, expanded, title, subtitle, image, duration)
        }

        override fun newArray(size: Int) = arrayOfNulls<InsuranceChatButton>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceChatButton> = Creator()
    }
}
