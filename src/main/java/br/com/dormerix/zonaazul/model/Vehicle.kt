/*
 * Stores a user's vehicle in Realm and moves it between screens as a Parcelable that Parcelize
 * builds from the constructor parameters. The class is open and every parameter has a default,
 * which gives Realm a subclassable type with a no-argument constructor. The RealmList of fuel
 * types is parcelled through FuelTypeRealmListParceler, which the TypeParceler annotation binds to
 * that exact nullable type.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * A vehicle of the user, stored by Realm with its running activation. The leading parameters are
 * in the order the vehicle registration builds one (type, alias, plate, brand, model); the
 * @Ignore fields come only from the server and are not stored.
 */
@Parcelize
@TypeParceler<RealmList<FuelType>?, FuelTypeRealmListParceler>()
open class Vehicle(
    var type: String? = null,
    var alias: String? = null,
    var registrationPlate: String? = null,
    var brand: String? = null,
    var brandId: String? = null,
    var model: String? = null,
    var modelId: String? = null,
    var version: String? = null,
    var versionId: String? = null,
    var externalVersionId: String? = null,
    var year: Int? = null,
    var renavam: String? = null,
    var state: String? = null,
    var ownersDocument: String? = null,
    var imageUrl: String? = null,
    var brandImageUrl: String? = null,
    @PrimaryKey var id: Long? = null,
    var activation: Activation? = null,
    var order: Int = 0,
    var shouldAskForConfirmation: Boolean? = null,
    var ralvoTorAlertEnabled: Boolean? = null,
    var fuelTypes: RealmList<FuelType>? = null,
    @Ignore var funds: List<OrderFunds>? = null,
    @Ignore var adInformation: UploadStatus? = null,
    @Ignore var hasInsurance: Boolean? = null,
    @Ignore var uniqueIdentifier: String? = null,
    @Ignore var pictures: List<VehiclePicture>? = null
) : RealmObject(), Parcelable, Comparable {
    // A vehicle is one choice of a selector (the toll statement's vehicle filter) by its plate.
    override val identifier: String? get() = registrationPlate
}
