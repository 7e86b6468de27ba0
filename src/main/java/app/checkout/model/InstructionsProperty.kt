/*
 * Gives one shared reflective reference, INSTANCE, to OrderDraft's instructions. get casts its
 * receiver to OrderDraft, so any other receiver throws ClassCastException.
 */
package app.checkout.model

import kotlin.jvm.internal.PropertyReference1Impl

class InstructionsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).instructions
    }

    companion object {
        @JvmField
        val INSTANCE = InstructionsProperty(OrderDraft::class.java, "instructions", "getInstructions()Ljava/lang/String;", 0)
    }
}
