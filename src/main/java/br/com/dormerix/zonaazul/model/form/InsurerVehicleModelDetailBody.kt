/*
 * Holds a brand id, a brand/model text and a list of model ids, and replaces the data class
 * toString with a hand-built one.
 */
package br.com.dormerix.zonaazul.model.form

data class InsurerVehicleModelDetailBody (
        val brandId: Long? = null,
        val brandModel: String? = null,
        val modelIds: List<Long>? = null) {

    override fun toString(): String {
        val stringBuilder = StringBuilder()

        stringBuilder.append("InsurerVehicleModelDetailBody(")
        stringBuilder.append("brandId=$brandId, brandModel=$brandModel, modelIds=")

        // A null list prints as null; otherwise it prints in the list's own form, e.g.
        // modelIds=[3, 7].
        stringBuilder.append(modelIds)

        stringBuilder.append(")")

        return stringBuilder.toString()
    }
}
