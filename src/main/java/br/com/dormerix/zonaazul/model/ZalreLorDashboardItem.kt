/*
 * Holds one dashboard entry of a parking or merchant transaction, with every field nullable, and
 * can also stand for a month header. The object is made Parcelable by hand: writeToParcel and the
 * private Parcel constructor must write and read the fields in the same order. Nullable numbers
 * and booleans are preceded by an int presence flag. toQuery turns most fields into a key=value
 * string joined with "&".
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.modifier.FormatUtils
import java.util.Date
import java.util.Locale

/**
 * All parameters default to null, so this() builds an empty item, which the month-header
 * constructor relies on.
 */
class ZalreLorDashboardItem(

    var id: Long? = null,

    var createdAt: String? = null,

    var entranceDate: String? = null,

    var exitDate: String? = null,

    var placeType: String? = null,

    var type: String? = null,

    var total: Float? = null,

    var registrationPlate: String? = null,

    var summary: String? = null,

    var merchantName: String? = null,

    var merchantAddress: String? = null,

    var merchantLatitude: String? = null,

    var merchantLongitude: String? = null,

    var transactionId: String? = null,

    var category: String? = null,
    var automatic: Boolean? = null,
    var canOpenDispute: Boolean? = null,
    var provider: String? = null,
    var disputedTotal: Float? = null,
    var dispute: TagDispute? = null,
    var paymentMethod: PaymentMethod? = null

) : Sticky(), Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. For Long, Float, Boolean and dispute,
     * an int flag of 0 means null and the value itself is skipped. For example, a null id leaves
     * only a 0, so the next read is createdAt.
     */
    private constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readLong(),
        createdAt = parcel.readString(),
        entranceDate = parcel.readString(),
        exitDate = parcel.readString(),
        placeType = parcel.readString(),
        type = parcel.readString(),
        total = if (parcel.readInt() == 0) null else parcel.readFloat(),
        registrationPlate = parcel.readString(),
        summary = parcel.readString(),
        merchantName = parcel.readString(),
        merchantAddress = parcel.readString(),
        merchantLatitude = parcel.readString(),
        merchantLongitude = parcel.readString(),
        transactionId = parcel.readString(),
        category = parcel.readString(),
        automatic = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        canOpenDispute = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        provider = parcel.readString(),
        disputedTotal = if (parcel.readInt() == 0) null else parcel.readFloat(),
        dispute = if (parcel.readInt() == 0) null else TagDispute.CREATOR.createFromParcel(parcel),
        paymentMethod = parcel.readParcelable(
            ZalreLorDashboardItem::class.java.classLoader
        )
    )

    var formattedDate: String? = null

    var formattedLabel: String? = null

    // Month header item: the month name of the given date, capitalized
    constructor(date: String?) : this() {
        // The "MMMM" pattern gives the full month name, and only its first character is titlecased
        // in the default locale. If formatDate returns null, the ?. passes null on to setMonth.
        setMonth(FormatUtils.formatDate(date, "MMMM")?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()) else it.toString() })
        // The header keeps the raw date so getDate works for it as it does for normal items.
        this.createdAt = date
        typeCel = 0
    }

    /**
     * Parses createdAt, the field both constructors can fill.
     */
    fun getDate(): Date? {
        return FormatUtils.parseDate(createdAt)
    }

    /**
     * The order here is the wire format. A field inserted in only one side shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(createdAt)
        parcel.writeString(entranceDate)
        parcel.writeString(exitDate)
        parcel.writeString(placeType)
        parcel.writeString(type)
        total?.let { parcel.writeInt(1); parcel.writeFloat(it) } ?: parcel.writeInt(0)
        parcel.writeString(registrationPlate)
        parcel.writeString(summary)
        parcel.writeString(merchantName)
        parcel.writeString(merchantAddress)
        parcel.writeString(merchantLatitude)
        parcel.writeString(merchantLongitude)
        parcel.writeString(transactionId)
        parcel.writeString(category)
        automatic?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        canOpenDispute?.let { parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(provider)
        disputedTotal?.let { parcel.writeInt(1); parcel.writeFloat(it) } ?: parcel.writeInt(0)
        dispute?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeParcelable(paymentMethod, flags)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each value goes in as its plain string form, and a null becomes the text "null". For
     * example, id 5 with no createdAt gives "id=5&createdAt=null&…". The dispute and paymentMethod
     * fields are left out.
     */
    fun toQuery(): String {
        return "id=$id" +
                "&createdAt=$createdAt" +
                "&entranceDate=$entranceDate" +
                "&exitDate=$exitDate" +
                "&placeType=$placeType" +
                "&type=$type" +
                "&total=$total" +
                "&registrationPlate=$registrationPlate" +
                "&summary=$summary" +
                "&merchantAddress=$merchantAddress" +
                "&merchantName=$merchantName" +
                "&merchantLatitude=$merchantLatitude" +
                "&merchantLongitude=$merchantLongitude" +
                "&transactionId=$transactionId" +
                "&category=$category" +
                "&automatic=$automatic" +
                "&disputedTotal=$disputedTotal" +
                "&canOpenDispute=$canOpenDispute" +
                "&provider=$provider"
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ZalreLorDashboardItem> {
        override fun createFromParcel(parcel: Parcel): ZalreLorDashboardItem {
            return ZalreLorDashboardItem(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ZalreLorDashboardItem?> {
            return arrayOfNulls(size)
        }
    }

}
