/*
 * Parcelable record combining an id, a CydeZaDetail, a payment method, a list of vehicle ids and
 * terms, flattened into one parcel stream. Id, detail, vehicles and terms each carry a leading 0/1
 * presence flag. The payment method instead goes through writeParcelable, which records its own
 * class and handles null. createFromParcel reads exactly the sequence the writer produces, so both
 * methods must change together.
 */
package br.com.dormerix.zonaazul.model.parking.onstreet.automatic

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.Terms
import kotlinx.parcelize.parcelableCreator

data class CydeZa(
    val id: Long? = null,
    val detail: CydeZaDetail? = null,
    var paymentMethod: PaymentMethod? = null,
    val vehicles: List<Long>? = null,
    val terms: Terms? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        val detail = this.detail
        if (detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested detail is written inline without its class name, so the reader must call
            // CydeZaDetail.CREATOR directly.
            detail.writeToParcel(dest, flags)
        }
        // There is no presence flag here; the reader matches it with readParcelable using this
        // class's loader.
        dest.writeParcelable(paymentMethod, flags)
        val vehicles = this.vehicles
        if (vehicles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the longs so the reader knows how many to consume: [5, 9]
            // becomes 1, 2, 5, 9.
            dest.writeInt(vehicles.size)
            for (vehicle in vehicles) {
                dest.writeLong(vehicle)
            }
        }
        val terms = this.terms
        if (terms == null) {
            dest.writeInt(0)
            // Terms is the last field, so returning right after its null flag leaves the stream
            // complete.
            return
        }
        dest.writeInt(1)
        terms.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CydeZa> {
        override fun createFromParcel(parcel: Parcel): CydeZa {
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val detail = if (parcel.readInt() == 0) null else CydeZaDetail.CREATOR.createFromParcel(parcel)
            val paymentMethod = parcel.readParcelable<PaymentMethod>(CydeZa::class.java.classLoader)
            val vehicles: ArrayList<Long>?
            if (parcel.readInt() == 0) {
                vehicles = null
            } else {
                val size = parcel.readInt()
                vehicles = ArrayList(size)
                for (i in 0 until size) {
                    vehicles.add(parcel.readLong())
                }
            }
            // Terms was written inline without a class name, so its creator is fetched with
            // parcelableCreator and called directly.
            val terms = if (parcel.readInt() != 0) parcelableCreator<Terms>().createFromParcel(parcel) else null
            return CydeZa(id, detail, paymentMethod, vehicles, terms)
        }

        override fun newArray(size: Int): Array<CydeZa?> {
            return arrayOfNulls(size)
        }
    }

}
