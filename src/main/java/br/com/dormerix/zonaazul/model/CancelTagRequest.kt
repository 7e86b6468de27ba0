/*
 * Carries a plate and serial number for a tag cancellation, and the empty constructor leaves both
 * null for later assignment.
 */
package br.com.dormerix.zonaazul.model

class CancelTagRequest() {

    var registrationPlate: String? = null
    var serialNumber: String? = null

    constructor(serialNumber: String?, registrationPlate: String?) : this() {
        this.serialNumber = serialNumber
        this.registrationPlate = registrationPlate
    }

}
