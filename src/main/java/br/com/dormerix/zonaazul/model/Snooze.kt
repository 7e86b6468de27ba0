package br.com.dormerix.zonaazul.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** Whether the alarms of one activation were snoozed (Realm only). */
open class Snooze(
    @PrimaryKey var activationId: Long? = null,
    var snoozed: Boolean? = null
) : RealmObject()
