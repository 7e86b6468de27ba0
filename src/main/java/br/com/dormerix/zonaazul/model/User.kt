package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<RealmList<Vehicle>?, VehicleRealmListParceler>()
/**
 * Realm lists are not parcelable by default, so each RealmList element type needs its own
 * parceler; adding a RealmList field of a new type needs another TypeParceler here.
 */
@TypeParceler<RealmList<PaymentMethod>?, PaymentMethodRealmListParceler>()
@TypeParceler<RealmList<String>?, StringRealmListParceler>()
/**
 * Open with defaults for every parameter because Realm needs a subclassable class with a
 * no-argument constructor.
 */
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
