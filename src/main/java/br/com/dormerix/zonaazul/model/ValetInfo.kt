/*
 * Parcelize generates the parcel code from the constructor parameters, and every one is nullable
 * with a default, so a reply missing any field still builds and leaves that field null;
 * showProgress is its own flag and is not derived from progress.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The valet's progress in bringing the car: a status, the minutes left and the progress (0 to 1),
 * with the title, message and icon (one URL per density key) to show.
 */
@Parcelize
data class ValetInfo(
    val status: ValetRequestStatus? = null,
    val title: String? = null,
    val message: String? = null,
    val icon: Map<String, String>? = null,
    val minutesLeft: Long? = null,
    val progress: Float? = null,
    val showProgress: Boolean? = null
) : Parcelable {

    /** Only ERROR is told apart by the screens; other server values read as null. */
    enum class ValetRequestStatus {
        ERROR
    }
}
