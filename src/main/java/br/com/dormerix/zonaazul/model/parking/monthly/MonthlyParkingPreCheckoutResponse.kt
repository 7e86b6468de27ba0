/*
 * Flattens a monthly-parking pre-checkout response into an Android Parcel and rebuilds it from
 * one. writeToParcel emits the fields in declaration order, putting an int presence flag before
 * most nullable values, nested objects and lists. Creator.createFromParcel reads that same
 * sequence back in the same order. The two methods share nothing but the parcel's read position,
 * so a field added, removed or reordered in one must be mirrored in the other, or every later
 * field is misread.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelFloatWriter
import br.com.dormerix.zonaazul.model.ParcelIntegerWriter
import br.com.dormerix.zonaazul.model.ParcelListReader
import br.com.dormerix.zonaazul.model.ParcelListWriter
import br.com.dormerix.zonaazul.model.ParcelLongWriter
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.Terms
import kotlinx.parcelize.parcelableCreator

data class MonthlyParkingPreCheckoutResponse(
  val id: Long? = null,
  val garageId: Int? = null,
  val planId: Int? = null,
  val planDescription: String? = null,
  val planValue: Float? = null,
  val formattedPlanValue: String? = null,
  val billingDay: BillingDay? = null,
  val vehicles: List<MonthlyParkingVehicle>? = null,
  val preferredPaymentMethod: PaymentMethod?,
  val subtotal: Float?,
  val remainingDays: RemainingDays? = null,
  val discounts: List<Discount>? = null,
  val total: Float? = null,
  val terms: Terms? = null,
  val paymentMethodsNotAllowed: List<String>? = null,
  val legalPerson: LegalPerson? = null,
  val bannerInfo: Warning? = null,
  val infoCards: List<InfoCard>? = null,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // createFromParcel reads an int and reads the long only when that int is nonzero. A null id
    // therefore leaves just the 0, and the reader moves straight on to garageId.
    id?.also { ParcelLongWriter.write(dest, 1, it) } ?: dest.writeInt(0)
    garageId?.also { ParcelIntegerWriter.write(dest, 1, it) } ?: dest.writeInt(0)
    planId?.also { ParcelIntegerWriter.write(dest, 1, it) } ?: dest.writeInt(0)
    // Strings get no flag because writeString already encodes null, and readString returns that as
    // null.
    dest.writeString(planDescription)
    planValue?.also { ParcelFloatWriter.write(dest, 1, it) } ?: dest.writeInt(0)
    dest.writeString(formattedPlanValue)
    // Nested objects follow the same layout by hand: a 1 followed by the object's own fields, or a
    // lone 0.
    billingDay?.also {
      dest.writeInt(1)
      it.writeToParcel(dest, flags)
    } ?: dest.writeInt(0)
    // The reader expects the flag, then the size, then the elements. This call must leave the flag
    // and size, and the loop below writes each element after them.
    vehicles?.also { list ->
      val iterator = ParcelListWriter.write(dest, 1, list)
      while (iterator.hasNext()) (iterator.next() as MonthlyParkingVehicle).writeToParcel(dest, flags)
    } ?: dest.writeInt(0)
    // writeParcelable records the concrete class, or null, so no separate presence flag is written
    // here.
    dest.writeParcelable(preferredPaymentMethod, flags)
    subtotal?.also { ParcelFloatWriter.write(dest, 1, it) } ?: dest.writeInt(0)
    remainingDays?.also {
      dest.writeInt(1)
      it.writeToParcel(dest, flags)
    } ?: dest.writeInt(0)
    discounts?.also { list ->
      val iterator = ParcelListWriter.write(dest, 1, list)
      while (iterator.hasNext()) (iterator.next() as Discount).writeToParcel(dest, flags)
    } ?: dest.writeInt(0)
    total?.also { ParcelFloatWriter.write(dest, 1, it) } ?: dest.writeInt(0)
    terms?.also {
      dest.writeInt(1)
      it.writeToParcel(dest, flags)
    } ?: dest.writeInt(0)
    // Null needs no flag here: createStringArrayList on the read side turns what writeStringList
    // wrote for null back into null.
    dest.writeStringList(paymentMethodsNotAllowed)
    legalPerson?.also {
      dest.writeInt(1)
      it.writeToParcel(dest, flags)
    } ?: dest.writeInt(0)
    bannerInfo?.also {
      dest.writeInt(1)
      it.writeToParcel(dest, flags)
    } ?: dest.writeInt(0)
    infoCards?.also { list ->
      val iterator = ParcelListWriter.write(dest, 1, list)
      while (iterator.hasNext()) (iterator.next() as InfoCard).writeToParcel(dest, flags)
    } ?: dest.writeInt(0)
  }

  class Creator : Parcelable.Creator<MonthlyParkingPreCheckoutResponse> {

    /**
     * Named arguments are evaluated in the order written, which must match the writer. Each takeIf
     * reads the flag int even when it is 0, and the value itself is read only when the flag is
     * nonzero.
     */
    override fun createFromParcel(source: Parcel): MonthlyParkingPreCheckoutResponse {
      return MonthlyParkingPreCheckoutResponse(
        id = source.takeIf { it.readInt() != 0 }?.let { it.readLong() },
        garageId = source.takeIf { it.readInt() != 0 }?.let { it.readInt() },
        planId = source.takeIf { it.readInt() != 0 }?.let { it.readInt() },
        planDescription = source.readString(),
        planValue = source.takeIf { it.readInt() != 0 }?.let { it.readFloat() },
        formattedPlanValue = source.readString(),
        billingDay = source.takeIf { it.readInt() != 0 }?.let {
          parcelableCreator<BillingDay>().createFromParcel(it)
        },
        vehicles = source.takeIf { it.readInt() != 0 }?.let {
          // The size is read only for a non-null list, and it also presizes the ArrayList. With
          // two vehicles, the loop's index goes 0, 1, 2 and then stops.
          val size = it.readInt()
          ArrayList<MonthlyParkingVehicle>(size).apply {
            // each read adds one element and returns the next index
            var i = 0
            while (i != size) i = ParcelListReader.read(MonthlyParkingVehicle.CREATOR, source, this, i, 1)
          }
        },
        preferredPaymentMethod = source.readParcelable<PaymentMethod>(
          MonthlyParkingPreCheckoutResponse::class.java.classLoader
        ),
        subtotal = source.takeIf { it.readInt() != 0 }?.let { it.readFloat() },
        remainingDays = source.takeIf { it.readInt() != 0 }?.let {
          // The nested object's fields are read from the current position, just as billingDay's
          // and terms' are through parcelableCreator.
          RemainingDays.CREATOR.createFromParcel(it)
        },
        discounts = source.takeIf { it.readInt() != 0 }?.let {
          val size = it.readInt()
          ArrayList<Discount>(size).apply {
            var i = 0
            while (i != size) i = ParcelListReader.read(Discount.CREATOR, source, this, i, 1)
          }
        },
        total = source.takeIf { it.readInt() != 0 }?.let { it.readFloat() },
        terms = source.takeIf { it.readInt() != 0 }?.let { parcelableCreator<Terms>().createFromParcel(it) },
        paymentMethodsNotAllowed = source.createStringArrayList(),
        legalPerson = source.takeIf { it.readInt() != 0 }?.let {
          LegalPerson.CREATOR.createFromParcel(it)
        },
        bannerInfo = source.takeIf { it.readInt() != 0 }?.let {
          Warning.CREATOR.createFromParcel(it)
        },
        infoCards = source.takeIf { it.readInt() != 0 }?.let {
          val size = it.readInt()
          ArrayList<InfoCard>(size).apply {
            var i = 0
            while (i != size) i = ParcelListReader.read(InfoCard.CREATOR, source, this, i, 1)
          }
        },
      )
    }

    /**
     * Entries start as null, as Parcelable.Creator expects for typed arrays.
     */
    override fun newArray(size: Int): Array<MonthlyParkingPreCheckoutResponse?> {
      return arrayOfNulls<MonthlyParkingPreCheckoutResponse>(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MonthlyParkingPreCheckoutResponse> = Creator()
  }
}
