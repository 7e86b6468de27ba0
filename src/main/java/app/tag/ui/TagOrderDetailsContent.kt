package app.tag.ui

import androidx.compose.runtime.MutableState
import br.com.dormerix.zonaazul.model.TagOrder

class TagOrderDetailsContent(
    val plate: String?,
    val tagId: String?,
    val tagOrder: TagOrder?,
    val selectedIndex: Int,
    val orderStatus: String?,
    val orderNumber: String?,
    val showManualPortability: Boolean,
    val onManualPortabilityClick: kotlin.jvm.functions.Function1<*, kotlin.Unit>?,
    val expandedState: MutableState<*>,
) : kotlin.jvm.functions.Function1<androidx.compose.foundation.lazy.LazyListScope, kotlin.Unit> {

    /**
     * Steps and footer are always emitted; every other item appears only when its value is
     * non-null or enabled.
     */
    override fun invoke(lazyScope: androidx.compose.foundation.lazy.LazyListScope): kotlin.Unit {
        lazyScope.item {
            TagOrderSteps(selectedIndex)
        }
        plate?.let {
            lazyScope.item {
                TagOrderPlate(it)
            }
        }
        tagId?.let {
            lazyScope.item {
                TagOrderTagId(it)
            }
        }
        // The vehicles item needs both the order and its vehicle list to be non-null.
        tagOrder?.tagOrderVehicles?.let {
            lazyScope.item {
                TagOrderVehicles(tagOrder, orderStatus, orderNumber, it, showManualPortability)
            }
        }
        tagOrder?.address?.let {
            lazyScope.item {
                TagOrderAddress(it)
            }
        }
        // A null order counts as disabled, so the button is skipped.
        if (tagOrder?.manualPortabilityEnabled == true) {
            lazyScope.item {
                // The click handler may be null and is passed as is.
                ManualPortabilityButton(onManualPortabilityClick)
            }
        }
        lazyScope.item {
            TagOrderDetailsFooter(expandedState)
        }
    }
}
