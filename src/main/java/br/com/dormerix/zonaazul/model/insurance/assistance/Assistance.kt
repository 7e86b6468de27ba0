/*
 * Carries an assistance offer across a Parcel. writeToParcel writes every property in declaration
 * order, and Creator.createFromParcel reads them back in that same order because Kotlin evaluates
 * arguments left to right. Nullable nested objects and numbers each get an int flag in front, with
 * 0 meaning null, so reordering or removing any write or read shifts every later field.
 */
package br.com.dormerix.zonaazul.model.insurance.assistance

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.InsurerFooter
import br.com.dormerix.zonaazul.model.ParcelFloatWriter
import br.com.dormerix.zonaazul.model.ParcelLongWriter
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.Terms
import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption
import kotlinx.parcelize.parcelableCreator

data class Assistance(
        val title: String? = null,
        val assistance: AssistanceHeader? = null,
        val mainPaymentOption: InsurerPaymentOption? = null,
        val services: AssistanceServices? = null,
        val footer: InsurerFooter? = null,
        val terms: Terms? = null,
        val total: Float? = null,
        val formattedTotal: String? = null,
        val totalFooterText: String? = null,
        val preferredPaymentMethod: PaymentMethod? = null,
        val productId: Long? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        // Nested parcelables are written inline after a 1 flag rather than through
        // writeParcelable, so the reader calls each type's CREATOR directly and no class name is
        // stored.
        if (assistance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            assistance.writeToParcel(this, flags)
        }
        if (mainPaymentOption == null) {
            writeInt(0)
        } else {
            writeInt(1)
            mainPaymentOption.writeToParcel(this, flags)
        }
        if (services == null) {
            writeInt(0)
        } else {
            writeInt(1)
            services.writeToParcel(this, flags)
        }
        if (footer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            footer.writeToParcel(this, flags)
        }
        if (terms == null) {
            writeInt(0)
        } else {
            writeInt(1)
            terms.writeToParcel(this, flags)
        }
        if (total == null) {
            writeInt(0)
        } else {
            // The reader expects a nonzero int before the float, so this write must put that flag
            // first and then the value.
            ParcelFloatWriter.write(this, 1, total)
        }
        writeString(formattedTotal)
        writeString(totalFooterText)
        // Unlike the other nested fields, this one goes through writeParcelable, which handles
        // null itself; the reader restores it with Assistance's class loader.
        writeParcelable(preferredPaymentMethod, flags)
        if (productId == null) {
            writeInt(0)
        } else {
            ParcelLongWriter.write(this, 1, productId)
        }

        // Makes the with block evaluate to Unit, as the writeToParcel signature requires, whatever
        // the last if expression yields.
        Unit
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Assistance> = Creator()

    }

    class Creator : Parcelable.Creator<Assistance> {

        /**
         * Each flag that is read decides only its own field. For example, when the assistance flag
         * is 0 that field stays null, and the next int read is already the payment option flag.
         */
        override fun createFromParcel(source: Parcel) = Assistance(
                source.readString(),
                if (source.readInt() == 0) null else AssistanceHeader.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else InsurerPaymentOption.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else AssistanceServices.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else InsurerFooter.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<Terms>().createFromParcel(source),
                if (source.readInt() == 0) null else source.readFloat(),
                source.readString(),
                source.readString(),
                source.readParcelable<PaymentMethod>(Assistance::class.java.classLoader) as PaymentMethod?,
                if (source.readInt() == 0) null else source.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<Assistance?>(size)

    }

}
