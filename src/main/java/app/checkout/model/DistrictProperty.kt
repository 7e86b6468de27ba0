/*
 * Gives one shared reflective reference, INSTANCE, to OrderDraft's district. get casts the
 * receiver to OrderDraft, so other receivers throw ClassCastException.
 */
package app.checkout.model

import kotlin.jvm.internal.PropertyReference1Impl

class DistrictProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).district
    }

    companion object {
        @JvmField
        val INSTANCE = DistrictProperty(OrderDraft::class.java, "district", "getDistrict()Ljava/lang/String;", 0)
    }
}
