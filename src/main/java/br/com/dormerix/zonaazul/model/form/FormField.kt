/*
 * Describes one form element as a tree: a field carries display text, a type string matched
 * against the TYPE constants, optional options and properties, and nested FormField lists in
 * groups and fields. The class is Parcelable, so a whole tree can be flattened into an Android
 * Parcel and rebuilt later. writeToParcel and Creator.createFromParcel must handle the same values
 * in the same order. Nested FormField lists recurse through FormField.CREATOR, so each child tree
 * is written and read in full inside its parent before the parent's next value.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class FormField(
    var id: String? = null,
    var type: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var startTitle: String? = null,
    var endTitle: String? = null,
    var text: String? = null,
    var checked: Boolean? = null,
    var visibility: FormVisibility? = null,
    var sheetTitle: String? = null,
    var subtext: String? = null,
    var options: MutableList<FormOption>? = null,
    var searchable: Boolean? = null,
    var value: VehicleModelValue? = null,
    var properties: FormFieldProperties? = null,
    var groups: MutableList<FormField>? = null,
    var fields: MutableList<FormField>? = null,
    val metrics: Metrics? = null,
    val processInterruption: FormVisibility? = null,

    ) : Parcelable {
    /**
     * String values meant for type. Nothing in this class checks that type is one of them, so any
     * string, or null, survives a round trip unchanged.
     */
    object TYPE {
        const val TEXT = "TEXT"
        const val NUMBER = "NUMBER"
        const val DATE = "DATE"
        const val CHECKBOX = "CHECKBOX"
        const val TOGGLE = "TOGGLE"
        const val SELECT = "SELECT"
        const val RADIO = "RADIO"
        const val LABEL = "LABEL"
        const val FIELDSET = "FIELDSET"
        const val VEHICLE_MODEL = "VEHICLE_MODEL"
        const val PORTO_BANK_CARD = "PORTO_BANK_CARD"
        const val CREDIT_CARD = "CREDIT_CARD"
        const val DAY_OF_MONTH = "DAY_OF_MONTH"
        const val ADDRESS = "ADDRESS"
        const val RG = "RG"
        const val CNH = "CNH"
        const val CPF = "CPF"
        const val CPF_OR_CNPJ = "CPF_OR_CNPJ"
        const val EMAIL = "EMAIL"
        const val PHONE_NUMBER = "PHONE_NUMBER"
        const val CREDIT_CARD_ISSUER = "CREDIT_CARD_ISSUER"
        const val SUBTEXT = "SUBTEXT"
        const val ZIPCODE = "ZIPCODE"
        const val RENAVAM = "RENAVAM"
        const val CHASSI = "CHASSI"
        const val ROUNDED_CHECK_BUTTON = "ROUNDED_CHECK_BUTTON"
        const val DATE_RANGE = "DATE_RANGE"
        const val SELECTED_VEHICLE = "SELECTED_VEHICLE"
        const val DIRECT_DEBIT = "DIRECT_DEBIT"
        const val INSURANCE_BONUS_CLASS = "INSURANCE_BONUS_CLASS"
        const val INSURANCE_COMPANY = "INSURANCE_COMPANY"
    }

    /**
     * Rebuilds a FormField by reading the Parcel in exactly the order writeToParcel wrote it. The
     * Parcel stores no names, so a value added, removed or moved on one side shifts every later
     * read into the wrong property.
     */
    class Creator : Parcelable.Creator<FormField> {
        override fun createFromParcel(parcel: Parcel): FormField {
            // Arguments are positional and follow the constructor's parameter order. Strings are
            // read bare, with no flag. Boolean, object and list values first read a presence int,
            // and 0 yields null without reading anything more for that value.
            return FormField(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else FormVisibility.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The count follows the presence flag, so options [a, b] were written as 1, 2,
                    // then a and b.
                    val size = parcel.readInt()
                    val list = ArrayList<FormOption>(size)
                    repeat(size) { list.add(FormOption.CREATOR.createFromParcel(parcel)) }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else VehicleModelValue.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FormFieldProperties.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<FormField>(size)
                    // Each child is read by the same Creator, so nested groups are rebuilt in full
                    // before the parent reads its next value.
                    repeat(size) { list.add(FormField.CREATOR.createFromParcel(parcel)) }
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<FormField>(size)
                    repeat(size) { list.add(FormField.CREATOR.createFromParcel(parcel)) }
                    list
                },
                if (parcel.readInt() == 0) null else Metrics.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FormVisibility.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Used by Android when unparceling arrays of this type; the slots start null.
         */
        override fun newArray(size: Int): Array<FormField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormField> = Creator()
    }

    // Each nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(startTitle)
        parcel.writeString(endTitle)
        parcel.writeString(text)
        // checked = false writes 1 then 0. On reading, the first int 1 means present and the
        // second int 0 gives false. A null checked writes a single 0.
        if (checked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (checked!!) 1 else 0)
        }
        if (visibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            visibility!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(sheetTitle)
        parcel.writeString(subtext)
        // A list is written as flag 1, its size, then each item. An empty list writes 1, 0 and
        // reads back as an empty list rather than null.
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options!!.size)
            for (option in options!!) {
                option.writeToParcel(parcel, flags)
            }
        }
        if (searchable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (searchable!!) 1 else 0)
        }
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value!!.writeToParcel(parcel, flags)
        }
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            properties!!.writeToParcel(parcel, flags)
        }
        // groups and fields use the same flag, size and items layout, with each item recursing
        // through its own writeToParcel.
        if (groups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groups!!.size)
            for (group in groups!!) {
                group.writeToParcel(parcel, flags)
            }
        }
        if (fields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fields!!.size)
            for (field in fields!!) {
                field.writeToParcel(parcel, flags)
            }
        }
        // metrics and processInterruption are val, so after the null check they are used without
        // !!.
        if (metrics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metrics.writeToParcel(parcel, flags)
        }
        if (processInterruption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            processInterruption.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
