/*
 * Gives one shared reflective reference, INSTANCE, to OrderDraft's zipcode, the same property
 * ZipcodeProperty reads. get casts the receiver to OrderDraft.
 */
package app.checkout.model

import kotlin.jvm.internal.PropertyReference1Impl

class ZipcodeFieldProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).zipcode
    }

    companion object {
        @JvmField
        val INSTANCE = ZipcodeFieldProperty(OrderDraft::class.java, "zipcode", "getZipcode()Ljava/lang/String;", 0)
    }
}
