/*
 * Groups a city id with a location fix of latitude, longitude and accuracy, all nullable.
 */
package br.com.dormerix.zonaazul.model

data class CityChangeRequest(val id: String? , val lat: Double?, val lng: Double?, val accuracy: Float?) {
    override fun toString(): String {
        return "CityChangeRequest(id=$id, lat=$lat, lng=$lng, accuracy=$accuracy)"
    }
}
