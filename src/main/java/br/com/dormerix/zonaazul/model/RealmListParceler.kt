/*
 * Lets a parcelize class parcel a RealmList field. An object that implements this interface
 * supplies clazz, and both create and write pass it to the list helpers.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmModel
import kotlinx.parcelize.Parceler

/**
 * Parcels a RealmList of one model class with the list helpers beside User: the implementing
 * object names the element class, which also gives the class loader the items are read with.
 */
interface RealmListParceler<T> : Parceler<RealmList<T>?> where T : RealmModel, T : Parcelable {

    val clazz: Class<T>

    override fun create(parcel: Parcel): RealmList<T>? = parcel.readRealmList(clazz)

    /**
     * Here this is the list being written, which may be null. It goes to writeRealmList unchanged,
     * with the same clazz that create reads with.
     */
    override fun RealmList<T>?.write(parcel: Parcel, flags: Int) {
        parcel.writeRealmList(this, clazz)
    }
}
