/*
 * Parcelable Right case of ModelWrapper; writeToParcel stores only value via writeValue, which
 * throws for types Parcel cannot write.
 */
package app.result

import android.os.Parcel
import android.os.Parcelable
import parceling.ParcelCreator

/** Right value of [ModelWrapper]. */
data class Right(val value: Any?) : ModelWrapper() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Right> = ParcelCreator(13)
    }
}
