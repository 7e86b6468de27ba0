/*
 * Holds one dashboard card's display and routing data, stored by Realm through RealmObject and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * form a pair that must keep the same field order: each write lines up with the constructor
 * argument at the same position, so adding, removing or reordering a field means changing both
 * together. The nested constant objects list the string values compared against id, style, type,
 * theme, contentLayout and imageRenderingMode. The two @Ignore fields live only in memory and are
 * not carried through the parcel.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.Ignore

/**
 * Parameter order is the order Creator reads fields back in; every parameter has a default so
 * Realm can build instances with no arguments, and the class is open so Realm can subclass it.
 */
open class Dashboard(
    var id: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var badgeText: String? = null,
    var badgeStyle: String? = null,
    var imageUrl: String? = null,
    var imageRenderingMode: String? = null,
    var status: String? = null,
    var statusText: String? = null,
    var statusColor: String? = null,
    var backgroundColor: ThemeColor? = null,
    var theme: String? = null,
    var style: String? = null,
    var type: String? = null,
    var url: String? = null,
    var profileDataRequirement: ProfileDataRequirement? = null,
    var contentLayout: String? = null,
    var interfaceStyleImage: InterfaceStyleImage? = null,
    var aspectRatio: Float? = null,
    var aspectRatioKey: String? = null,
    var imageKey: String? = null,
    var imageScaleType: String? = null,
    var contentKey: String? = null,
    var inboxId: String? = null,
    var stack: DashboardStack? = null,
    var widget: DashboardStackWidget? = null,
    var borderWidth: Int? = null,
    var borderColor: ThemeColor? = null
) : RealmObject(), Parcelable {

    /**
     * Excluded from Realm storage and not written by writeToParcel, so it comes back null after a
     * parcel round trip.
     */
    @Ignore
    var user: User? = null

    /**
     * Like user, memory-only and lost after parcelling.
     */
    @Ignore
    var vehicle: Vehicle? = null

    /**
     * Values expected in contentLayout.
     */
    object CONTENT_LAYOUT {
        const val IMAGE = "IMAGE"
        const val REGULAR = "REGULAR"
    }

    /**
     * Card identifiers matched against the id field.
     */
    object ID {
        const val BALANCE = "BALANCE"
        const val BATTERY = "BATTERY"
        const val CAR_VALUATION = "CAR_VALUATION"
        const val DEALERSHIPS = "DEALERSHIPS"
        const val ESTAPAR = "ESTAPAR"
        const val FIND_PARKING = "FIND_PARKING"
        const val FUEL = "FUEL"
        const val INSURANCE = "INSURANCE"
        const val INSURER = "INSURER"
        const val MAINTENANCE = "MAINTENANCE"
        const val QUATRO_RODAS = "QUATRO_RODAS"
        const val TAG = "TAG"
        const val TAXES = "TAXES"
        const val TOLL = "TOLL"
        const val TRAFFIC_RESTRICTION = "TRAFFIC_RESTRICTION"
        const val ZONA_AZUL = "ZONA_AZUL"
        const val ZONA_AZUL_GPAY = "ZONA_AZUL_GPAY"
    }

    /**
     * Values expected in style.
     */
    object STYLE {
        const val REGULAR = "REGULAR"
        const val COMPACT = "COMPACT"
        const val LARGE = "LARGE"
        const val LARGE_TAG = "LARGE_TAG"
        const val TAXES_WIDGET_LARGE = "TAXES_WIDGET_LARGE"
        const val INSURER_PREQUOTE_WIDGET_LARGE = "INSURER_PREQUOTE_WIDGET_LARGE"
        const val STACK_LARGE = "STACK_LARGE"
        const val OUTLINED_LARGE = "OUTLINED_LARGE"
        const val OUTLINED_COMPACT = "OUTLINED_COMPACT"
    }

    /**
     * Values expected in type.
     */
    object TYPE {
        const val NATIVE = "NATIVE"
        const val WEBVIEW = "WEBVIEW"
        const val EXTERNAL = "EXTERNAL"
        const val IN_APP_BROWSER = "IN_APP_BROWSER"
    }

    /**
     * Values expected in theme.
     */
    object THEME {
        const val LIGHT = "LIGHT"
        const val DARK = "DARK"
    }

    /**
     * Values expected in imageRenderingMode.
     */
    object IMAGE_RENDER_MODE {
        const val ORIGINAL = "ORIGINAL"
        const val TEMPLATE = "TEMPLATE"
    }

    override fun describeContents() = 0

    /**
     * Nullable strings and parcelables are written directly because Parcel records null for them;
     * nullable numbers need the flag scheme used below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(badgeText)
        parcel.writeString(badgeStyle)
        parcel.writeString(imageUrl)
        parcel.writeString(imageRenderingMode)
        parcel.writeString(status)
        parcel.writeString(statusText)
        parcel.writeString(statusColor)
        parcel.writeParcelable(backgroundColor, flags)
        parcel.writeString(theme)
        parcel.writeString(style)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeParcelable(profileDataRequirement, flags)
        parcel.writeString(contentLayout)
        parcel.writeParcelable(interfaceStyleImage, flags)
        // Parcel has no nullable float, so a presence flag comes first: aspectRatio 1.5f writes 1
        // then 1.5, while null writes only 0, and the reader checks that flag before reading a
        // float.
        aspectRatio?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(aspectRatioKey)
        parcel.writeString(imageKey)
        parcel.writeString(imageScaleType)
        parcel.writeString(contentKey)
        parcel.writeString(inboxId)
        parcel.writeParcelable(stack, flags)
        parcel.writeParcelable(widget, flags)
        // Same flag scheme for borderWidth: 2 writes 1 then 2, null writes just 0.
        borderWidth?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(borderColor, flags)
    }

    class Creator : Parcelable.Creator<Dashboard> {
        override fun createFromParcel(parcel: Parcel): Dashboard {
            // Reads in exactly the order writeToParcel wrote; nested Parcelable values use
            // Dashboard's class loader to find their classes.
            return Dashboard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Dashboard::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Dashboard::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable(Dashboard::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Dashboard::class.java.classLoader),
                parcel.readParcelable(Dashboard::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(Dashboard::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Dashboard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dashboard> = Creator()
    }
}
