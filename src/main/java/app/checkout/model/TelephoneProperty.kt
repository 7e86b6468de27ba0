/*
 * Gives one shared reflective reference, INSTANCE, to OrderDraft's telephone. get casts the
 * receiver to OrderDraft, so other receivers throw ClassCastException.
 */
package app.checkout.model

import kotlin.jvm.internal.PropertyReference1Impl

class TelephoneProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).telephone
    }

    companion object {
        @JvmField
        val INSTANCE = TelephoneProperty(OrderDraft::class.java, "telephone", "getTelephone()Ljava/lang/String;", 0)
    }
}
