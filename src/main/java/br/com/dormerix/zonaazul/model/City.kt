/*
 * Stores a city with its parking configuration in Realm and also passes it between Android
 * components as a Parcelable. Realm needs the class open and given a no-argument constructor,
 * which the secondary constructor supplies. The reads in CREATOR must follow the exact field order
 * of writeToParcel. The nested PublicParkingConfig is written and read as a Parcelable, using this
 * class's class loader.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmObject

open class City(
    var id: String? = null,
    var city: String? = null,
    var cityCode: String? = null,
    var state: String? = null,
    var boundsFormat: String? = null,
    var publicParkingConfig: PublicParkingConfig? = null
) : RealmObject(), Parcelable, Comparable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
            override fun createFromParcel(parcel: Parcel): City {
                return City(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(City::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor() : this(
        id = null, city = null, cityCode = null, state = null,
        boundsFormat = null, publicParkingConfig = null
    )

    // Creates an empty city; the parcel's contents are not read here.
    constructor(parcel: Parcel) : this()

    /**
     * Exposes id as the identifier required by the Comparable supertype.
     */
    override val identifier: String?
        get() = id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(city)
        parcel.writeString(cityCode)
        parcel.writeString(state)
        parcel.writeString(boundsFormat)
        // The flags are passed through so the nested config is parceled with the same write
        // options.
        parcel.writeParcelable(publicParkingConfig, flags)
    }
}
