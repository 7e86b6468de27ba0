/*
 * Rebuilds a Left or a Right from a parcel by reading one value and wrapping it; kind also chooses
 * the element type of the array that newArray builds. Any kind other than 12 or 13 throws
 * IllegalArgumentException from both methods.
 */
package parceling

import android.os.Parcel
import android.os.Parcelable
import app.result.Left
import app.result.Right

/**
 * Parcel creator of the two ModelWrapper values, picked by kind: 12 Left, 13 Right. Each wrote
 * its value with Parcel.writeValue, so it is read back with readValue.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T {
        // Passing this class's loader lets readValue load app classes stored in the parcel.
        val value = source.readValue(ParcelCreator::class.java.classLoader)
        return when (kind) {
            12 -> Left(value)
            13 -> Right(value)
            else -> throw IllegalArgumentException("Unknown parcel kind $kind")
        } as T
    }

    override fun newArray(size: Int): Array<T?> = when (kind) {
        12 -> arrayOfNulls<Left>(size)
        13 -> arrayOfNulls<Right>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as Array<T?>
}
