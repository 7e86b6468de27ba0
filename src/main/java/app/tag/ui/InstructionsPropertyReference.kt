/*
 * Reads OrderDraft.instructions as a property reference: get casts its receiver to OrderDraft, and
 * the shared INSTRUCTIONS instance fixes the owner class, name and getter signature.
 */
package app.tag.ui

import app.checkout.model.OrderDraft
import kotlin.jvm.internal.PropertyReference1Impl

class InstructionsPropertyReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Any receiver that is not an OrderDraft fails here with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as OrderDraft).instructions

    companion object {
        @JvmField
        val INSTRUCTIONS: InstructionsPropertyReference = InstructionsPropertyReference(
            OrderDraft::class.java,
            "instructions", "getInstructions()Ljava/lang/String;", 0,
        )
    }
}
