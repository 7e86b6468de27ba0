/*
 * Models the Porto offer card: a title, an image, bullets, optional MoreInfo and call to action,
 * extra card data and a list of FormQuote steps. The constructor values are fixed, while
 * description, portoCard and endpointParams are set afterwards, and all of them go into one Parcel
 * in a fixed order. Optional hand-written objects get a 0/1 int marker ahead of their data, the
 * Parcelize values go through writeParcelable, and the quote list comes last. createFromParcel
 * reads exactly that sequence, builds the object and then fills in the three mutable fields.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelListReader
import br.com.dormerix.zonaazul.model.ParcelListWriter
import kotlinx.parcelize.Parcelize

class FormPorto(
        val title: String?,
        val cardImageUrl: String?,
        val bullets: List<String>?,
        val moreInfo: MoreInfo?,
        val callToAction: FormCallToAction?,
        val form: List<FormQuote>?
) : Parcelable {
    // The Porto card screen's texts, read from the server's JSON; parcelled before form.
    var description: String? = null
    var portoCard: PortoCard? = null
    var endpointParams: EndpointParams? = null

    /**
     * PortoCard, Topic and EndpointParams get their Parcel code from the Parcelize plugin, which
     * is why they are written with writeParcelable instead of by hand.
     */
    @Parcelize
    class PortoCard(val topics: List<Topic>? = null, val hint: String? = null) : Parcelable

    /**
     * The defaults give a Topic an empty title and no sub-topics when no value is supplied.
     */
    @Parcelize
    class Topic(val title: String = "", val topics: List<String> = emptyList()) : Parcelable

    @Parcelize
    class EndpointParams(val insurerName: String? = null) : Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(cardImageUrl)
        dest.writeStringList(bullets)
        if (moreInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            moreInfo.writeToParcel(dest, flags)
        }
        if (callToAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            callToAction.writeToParcel(dest, flags)
        }
        dest.writeString(description)
        // writeParcelable also records a null value, so portoCard and endpointParams need no
        // separate marker int.
        dest.writeParcelable(portoCard, flags)
        dest.writeParcelable(endpointParams, flags)
        if (form == null) {
            dest.writeInt(0)
            return
        }
        val iterator = ParcelListWriter.writeListAndIterate(dest, 1, form)
        while (iterator.hasNext()) {
            (iterator.next() as FormQuote).writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormPorto> = Creator()
    }

    class Creator : Parcelable.Creator<FormPorto> {
        override fun createFromParcel(parcel: Parcel): FormPorto {
            val readString = parcel.readString()
            val readString2 = parcel.readString()
            val createStringArrayList = parcel.createStringArrayList()
            val moreInfo = if (parcel.readInt() == 0) null else MoreInfo.CREATOR.createFromParcel(parcel)
            val callToAction = if (parcel.readInt() == 0) null else FormCallToAction.CREATOR.createFromParcel(
                parcel
            )
            val description = parcel.readString()
            // readParcelable uses the class loader to find the nested class when it rebuilds the
            // object from its stored class name.
            val portoCard = parcel.readParcelable<PortoCard>(PortoCard::class.java.classLoader)
            val endpointParams = parcel.readParcelable<EndpointParams>(EndpointParams::class.java.classLoader)
            val form: ArrayList<FormQuote>?
            if (parcel.readInt() == 0) {
                form = null
            } else {
                val readInt = parcel.readInt()
                form = ArrayList(readInt)
                var i = 0
                while (i != readInt) {
                    i = ParcelListReader.readItem(FormQuote.CREATOR, parcel, form, i, 1)
                }
            }
            // The three vars are not constructor parameters, so they are assigned on the new
            // instance after it is built.
            return FormPorto(readString, readString2, createStringArrayList, moreInfo, callToAction, form).also {
                it.description = description; it.portoCard = portoCard; it.endpointParams = endpointParams
            }
        }

        override fun newArray(size: Int): Array<FormPorto?> {
            return arrayOfNulls(size)
        }
    }
}
