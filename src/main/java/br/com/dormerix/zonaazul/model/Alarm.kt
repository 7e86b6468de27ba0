package br.com.dormerix.zonaazul.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/** A scheduled activation alarm (Realm only), keyed by the id of its timer. */
open class Alarm(
    var type: Int = 0,
    var activationId: Long? = null,
    var fireDate: Date? = null,
    @PrimaryKey var timerId: Int? = null,
    var smooth: Boolean? = null
) : RealmObject()
