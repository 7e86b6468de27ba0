/*
 * Carries a nullable title and a nullable list of quotes across an Android Parcel. The secondary
 * constructor reads the fields in the same order that writeToParcel writes them. That order is the
 * title string, then an int presence flag, and when the flag is nonzero, a count followed by that
 * many quotes, each rebuilt by InsurerDashboardQuote's CREATOR.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class InsurerDashboardAssistances(
        val title: String? = null,
        val quotes: @JvmSuppressWildcards List<InsurerDashboardQuote>? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt().let {
                // A zero flag means the list was null. An empty list is different: it writes flag
                // 1 and size 0 and comes back as an empty list.
                if (it == 0) null else {
                    val size = source.readInt()
                    ArrayList<InsurerDashboardQuote>(size).apply {
                        repeat(size) { add(InsurerDashboardQuote.CREATOR.createFromParcel(source)) }
                    }
                }
            }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        quotes?.run {
            writeInt(1)
            writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsurerDashboardAssistances> = object : Parcelable.Creator<InsurerDashboardAssistances> {
            override fun createFromParcel(source: Parcel): InsurerDashboardAssistances = InsurerDashboardAssistances(source)
            override fun newArray(size: Int): Array<InsurerDashboardAssistances?> = arrayOfNulls(size)
        }
    }
}
