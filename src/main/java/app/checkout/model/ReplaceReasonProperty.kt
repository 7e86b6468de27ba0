/*
 * Gives one shared reflective reference, INSTANCE, to OrderDraft's replaceReason. get casts its
 * receiver to OrderDraft, so any other receiver throws ClassCastException.
 */
package app.checkout.model

import kotlin.jvm.internal.PropertyReference1Impl

class ReplaceReasonProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).replaceReason
    }

    companion object {
        @JvmField
        val INSTANCE = ReplaceReasonProperty(OrderDraft::class.java, "replaceReason", "getReplaceReason()Ljava/lang/String;", 0)
    }
}
