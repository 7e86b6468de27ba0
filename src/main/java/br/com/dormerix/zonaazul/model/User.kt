/*
 * User is a Realm-persisted account record that kotlinx.parcelize also makes Parcelable; Realm
 * does not store its @Ignore fields. The RealmList fields are parcelled through the named
 * TypeParceler classes. The Parcel extensions below give RealmLists a shared layout: an int
 * presence marker, then the size, then each item. Each read function must meet the output of its
 * matching write function at the same position in the stream.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<RealmList<Vehicle>?, VehicleRealmListParceler>()
@TypeParceler<RealmList<PaymentMethod>?, PaymentMethodRealmListParceler>()
@TypeParceler<RealmList<String>?, StringRealmListParceler>()
open class User(
    @PrimaryKey var id: Long? = null,
    var name: String? = null,
    var email: String? = null,
    var emailStatus: String? = null,
    var document: String? = null,
    var phoneNumber: String? = null,
    var birthdate: String? = null,
    var password: String? = null,
    var vehicles: RealmList<Vehicle>? = null,
    var paymentMethods: RealmList<PaymentMethod>? = null,
    var funds: Funds? = null,
    var acceptTermsOfUse: Boolean? = null,
    var tfaHash: String? = null,
    var pin: String? = null,
    var pendingOrder: Order? = null,
    var publicKey: String? = null,
    var roles: RealmList<String>? = null,
    var referral: Referral? = null,
    @Ignore var refreshToken: String? = null,
    @Ignore var timeZone: String? = null,
    @Ignore var referralCode: String? = null,
    @Ignore var token: String? = null,
    @Ignore var socialProvider: String? = null,
    @Ignore var configs: Map<String, Boolean>? = null,
    var hasAutoActivation: Boolean? = false
) : RealmObject(), Parcelable

// A leading non-positive int marks a null list; otherwise the size and the items follow.
fun <T> Parcel.readRealmList(clazz: Class<T>): RealmList<T>? where T : RealmModel, T : Parcelable = when {
    // The condition consumes the marker, so a 0 marker yields null. Marker 1 with size 0 yields an
    // empty list, so null and empty stay distinct after a round trip.
    readInt() <= 0 -> null
    else -> {
        RealmList<T>().also { list ->
            val size = readInt()
            for (i in 0 until size)
                // Items are read with the element class's loader; for example, marker 1 and size 2
                // are followed by two parcelables.
                list.add(readParcelable(clazz.classLoader))
        }
    }
}

fun Parcel.readStringRealmList(): RealmList<String>? = when {
    readInt() <= 0 -> null
    else -> {
        RealmList<String>().also { list ->
            val size = readInt()
            for (i in 0 until size)
                list.add(readString())
        }
    }
}

/**
 * Writes 0 for null and stops there; otherwise it writes 1, the size, then each element with flags
 * 0, matching readRealmList.
 */
fun <T> Parcel.writeRealmList(realmList: RealmList<T>?, clazz: Class<T>) where T : RealmModel, T : Parcelable = run {
    writeInt(when (realmList) {
        null -> 0
        else -> 1
    })
    realmList?.let {
        writeInt(it.size)
        it.forEach { writeParcelable(it, 0) }
    }
}

fun Parcel.writeStringRealmList(realmList: RealmList<String>?) = run {
    writeInt(when (realmList) {
        null -> 0
        else -> 1
    })
    realmList?.let {
        writeInt(it.size)
        // Each string is written bare, so a null element comes back as null from readString.
        it.forEach { writeString(it) }
    }
}
