/*
 * Pairs a picture position with a hash; it is not Parcelable.
 */
package br.com.dormerix.zonaazul.model

data class VehiclePictureBody(
        val position: String? = null,
        val hash: String? = null
)
