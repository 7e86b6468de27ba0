/*
 * Holds a title, subtitle, text and list of cancellation reasons in a mutable data class whose
 * parcel code is generated by @Parcelize.
 */
package br.com.dormerix.zonaazul.model.booking

import android.annotation.SuppressLint
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CancellationInfoResponse(
        var title: String? = null,
        var subtitle: String? = null,
        var text: String? = null,
        var cancellationReasons: List<CancellationReason>? = null
) : Parcelable
