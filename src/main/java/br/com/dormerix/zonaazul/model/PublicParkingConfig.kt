package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import io.realm.RealmObject
import kotlinx.parcelize.Parcelize

/** The street-parking settings of a city, stored with it by Realm; every field may be absent. */
@Parcelize
open class PublicParkingConfig(
    var shortName: String? = null,
    var trafficCompanyName: String? = null,
    var parkingServiceName: String? = null,
    var smsActivationNeedsRule: Boolean? = null,
    var accentColor: String? = null,
    var showsOrderProductDetail: Boolean? = null,
    var showsCityFooterBar: Boolean? = null,
    var hasOrderFunds: Boolean? = null,
    var shouldHighlightActivationButtons: Boolean? = null,
    var activationDetailButtonBordered: Boolean? = null,
    var supportsExtension: Boolean? = null,
    var supportsCancelation: Boolean? = null,
    var supportsActivationStop: Boolean? = null,
    var registrationPlateDefaultsToMercosulStandard: Boolean? = null,
    var activationTemplate: String? = null,
    var supportsAutoActivation: Boolean? = null
) : RealmObject(), Parcelable
