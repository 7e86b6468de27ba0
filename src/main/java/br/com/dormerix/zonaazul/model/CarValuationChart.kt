/*
 * Pairs a series of float chart values with a caption and parcels both by hand.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class CarValuationChart(val chart: FloatArray?, val text: String?) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CarValuationChart> = object : Parcelable.Creator<CarValuationChart> {

            override fun createFromParcel(source: Parcel): CarValuationChart {
                // The array is read before the string to mirror writeToParcel, and a null array
                // written there comes back as null from createFloatArray.
                return CarValuationChart(source.createFloatArray(), source.readString())
            }

            override fun newArray(size: Int): Array<CarValuationChart?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloatArray(this.chart)
        dest.writeString(this.text)
    }
}
