/*
 * Parcelable wrapper for a landing section and an automatic-activation CydeZa. Each is written
 * inline behind a 0/1 presence flag. No class names are written, so createFromParcel calls
 * CydeZaLanding.CREATOR and CydeZa.CREATOR directly. It must read the two fields in the order they
 * were written.
 */
package br.com.dormerix.zonaazul.model.parking.onstreet.automatic

import android.os.Parcel
import android.os.Parcelable

data class CydeZaDashboard(
    val landing: CydeZaLanding? = null,
    val autoActivation: CydeZa? = null
): Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val landing = this.landing
        if (landing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            landing.writeToParcel(dest, flags)
        }
        val autoActivation = this.autoActivation
        if (autoActivation == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        autoActivation.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CydeZaDashboard> {
        override fun createFromParcel(parcel: Parcel): CydeZaDashboard {
            val landing = if (parcel.readInt() == 0) null else CydeZaLanding.CREATOR.createFromParcel(parcel)
            // The flag test is phrased the opposite way from the landing line but means the same
            // thing: a non-zero flag means a CydeZa follows.
            val autoActivation = if (parcel.readInt() != 0) CydeZa.CREATOR.createFromParcel(parcel) else null
            return CydeZaDashboard(landing, autoActivation)
        }

        override fun newArray(size: Int): Array<CydeZaDashboard?> {
            return arrayOfNulls(size)
        }
    }
}
