/*
 * Carries a quote's id, three text fields and an optional list of Bullets through a Parcel. The id
 * and the list each get an int presence flag, and the list also gets a count. Each element is
 * written by its own writeToParcel and read back through the creator that kotlinx.parcelize's
 * parcelableCreator gives for Bullets.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class InsurerDashboardQuote(
        val id: Long? = null,
        val title: String? = null,
        val heading: String? = null,
        val subheading: String? = null,
        val bullets: @JvmSuppressWildcards List<Bullets>? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else source.readLong() },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().let {
                if (it == 0) null else {
                    val size = source.readInt()
                    ArrayList<Bullets>(size).apply {
                        // The size is read before the loop, so a list written with zero elements
                        // comes back empty, not null.
                        repeat(size) { add(parcelableCreator<Bullets>().createFromParcel(source)) }
                    }
                }
            }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                id?.run {
                    writeInt(1)
                    writeLong(this)
                } ?: writeInt(0)
writeString(title)
writeString(heading)
writeString(subheading)
bullets?.run {
    writeInt(1)
    writeInt(size)
    forEach { it.writeToParcel(dest, flags) }
} ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsurerDashboardQuote> = object : Parcelable.Creator<InsurerDashboardQuote> {
            override fun createFromParcel(source: Parcel): InsurerDashboardQuote = InsurerDashboardQuote(source)
            override fun newArray(size: Int): Array<InsurerDashboardQuote?> = arrayOfNulls(size)
        }
    }
}
