package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The parking activation stored with a vehicle. totalTime and remainingTime are in seconds, as
 * the server sends them; remainingTime was measured at referenceDate.
 */
@Parcelize
open class Activation(
    @PrimaryKey var id: Long = 0,
    var status: String? = null,
    var startDate: Date? = null,
    var referenceDate: Date? = null,
    var totalTime: Long = 0,
    var remainingTime: Long = 0,
    var canExtend: Boolean? = null,
    var extendMessage: String? = null,
    var extensionToleranceTime: Long? = null,
    var pendingOrder: Order? = null
) : RealmObject(), Parcelable {

    /** The stored copy of a detailed activation from the server, measured now. */
    constructor(activation: CompleteActivation) : this(
        id = activation.id,
        status = activation.status,
        startDate = activation.startDate,
        referenceDate = Date(),
        totalTime = activation.totalTime,
        remainingTime = activation.remainingTime,
        canExtend = activation.canExtend,
        extendMessage = activation.extendMessage,
        extensionToleranceTime = activation.extensionToleranceTime
    )

    /** Milliseconds left now: the remaining time less what has passed since referenceDate. */
    @IgnoredOnParcel
    val liveRemainingTime: Long
        get() = remainingTime * 1000L - (referenceDate?.let { System.currentTimeMillis() - it.time } ?: 0L)
}
