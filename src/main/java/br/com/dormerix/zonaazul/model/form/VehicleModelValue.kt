/*
 * Mutable vehicle model description with nullable text, years, identifiers, origin, model, version
 * and image URL. It can be passed through a Parcel or printed as a compact JSON-like string.
 * Nullable numbers and the isNew flag are read back as a presence marker, 0 for null, followed by
 * the value, while strings are written directly. writeToParcel and createFromParcel must keep the
 * same field order.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelBooleanWriter
import br.com.dormerix.zonaazul.model.ParcelIntegerWriter

class VehicleModelValue(
        var text: String? = null,
        var manufactureYear: Int? = null,
        var idFipe: String? = null,
        var modelYear: Int? = null,
        var idOrigin: Int? = null,
        var isNew: Boolean? = null,
        var origin: String? = null,
        var model: String? = null,
        var version: String? = null,
        var imageUrl: String? = null) : Parcelable {

    /**
     * Only non-null fields appear, each followed by a comma, and imageUrl is never included. For
     * text="Gol" and modelYear=2020 the result is {text:"Gol",modelYear:2020}; with every field
     * null it is {}.
     */
    override fun toString(): String = buildString {
        append("{")
        text?.let { append("text:\"$it\",") }
        manufactureYear?.let { append("manufactureYear:$it,") }
        idFipe?.let { append("idFipe:\"$it\",") }
        modelYear?.let { append("modelYear:$it,") }
        idOrigin?.let { append("idOrigin:$it,") }
        isNew?.let { append("isNew:$it,") }
        origin?.let { append("origin:\"$it\",") }
        model?.let { append("model:\"$it\",") }
        version?.let { append("version:\"$it\",") }
        // Drops the trailing comma left by the last appended field, and is skipped when nothing
        // was appended.
        if (endsWith(",")) setLength(length - 1)
        append("}")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)

        // The !! is needed because Kotlin does not smart-cast a mutable var property after the
        // null check.
        when (manufactureYear) {
            null -> dest.writeInt(0)
            else -> ParcelIntegerWriter.write(dest, 1, manufactureYear!!)
        }

        dest.writeString(idFipe)

        when (modelYear) {
            null -> dest.writeInt(0)
            else -> ParcelIntegerWriter.write(dest, 1, modelYear!!)
        }

        when (idOrigin) {
            null -> dest.writeInt(0)
            else -> ParcelIntegerWriter.write(dest, 1, idOrigin!!)
        }

        when (isNew) {
            null -> dest.writeInt(0)
            else -> ParcelBooleanWriter.write(dest, 1, isNew!!)
        }

        dest.writeString(origin)
        dest.writeString(model)
        dest.writeString(version)
        dest.writeString(imageUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VehicleModelValue> {
        override fun createFromParcel(parcel: Parcel): VehicleModelValue {
            return VehicleModelValue(
                    text = parcel.readString(),
                    manufactureYear = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    idFipe = parcel.readString(),
                    modelYear = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    idOrigin = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    isNew = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    origin = parcel.readString(),
                    model = parcel.readString(),
                    version = parcel.readString(),
                    imageUrl = parcel.readString())
        }

        override fun newArray(length: Int): Array<VehicleModelValue?> {
            return arrayOfNulls(length)
        }

    }

}
