/*
 * Shares one Ref.ObjectRef between two callbacks: variant 0 stores the given VehicleTaxes in it
 * and returns Unit, while any other variant takes a key and returns true if the ref is null or its
 * Bundle lacks that key.
 */
package app.debits.ui

import android.os.Bundle
import br.com.dormerix.zonaazul.model.VehicleTaxes
import kotlin.jvm.internal.Ref

class TaxesHolderCallback(
    val taxes: Ref.ObjectRef<Any?>,
    val showSchedule: Int,
) : Function1<Any, Any> {
    override fun invoke(any: Any): Any {
        when (showSchedule) {
            0 -> {
                val tax = any as VehicleTaxes

                taxes.element = tax
                return Unit
            }
            else -> {
                val field = any as String

                return taxes.element.let {
                    it == null || !(it as Bundle).containsKey(field)
                }
            }
        }
    }
}
