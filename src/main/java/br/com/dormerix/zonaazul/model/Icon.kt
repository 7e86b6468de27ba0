/*
 * Parcelable icon whose three image URLs Gson maps from the JSON keys @1x, @2x and @3x.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Icon(
    @SerializedName(
        "@1x",
    ) val x1: String? = null,
    @SerializedName(
        "@2x",
    ) val x2: String? = null,
    @SerializedName(
        "@3x",
    ) val x3: String? = null,
) : Parcelable {

    // Highest available resolution first
    val bestUrl: String?
        get() {
            // Returns x2 if x3 is null, then x1; null only when all three are null.
            return x3 ?: x2 ?: x1
        }
}
