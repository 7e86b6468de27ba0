/*
 * Describes one upload slot by position, title, description and an Int drawable, with url and
 * status that can be set later. Parcelize generates the parcel code.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadMask(val position: String,
                      val title: String,
                      val description: String,
                      val drawable: Int,
                      var url: String? = null,
                      var status: String? = null) : Parcelable {

    /**
     * Accepted position strings; each value matches its constant's name.
     */
    object POSITION {
        const val FRONT = "FRONT"
        const val INSIDE = "INSIDE"
        const val PERSPECTIVE_FRONT_LEFT = "PERSPECTIVE_FRONT_LEFT"
        const val PERSPECTIVE_FRONT_RIGHT = "PERSPECTIVE_FRONT_RIGHT"
        const val PERSPECTIVE_BACK_RIGHT = "PERSPECTIVE_BACK_RIGHT"
        const val PERSPECTIVE_BACK_LEFT = "PERSPECTIVE_BACK_LEFT"
    }
}
