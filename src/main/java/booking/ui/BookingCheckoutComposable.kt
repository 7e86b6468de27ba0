/*
 * Supplies BookingCheckoutActivity with a composable lambda that picks a sheet body: actionId 0
 * renders the discount sheet, and any other id renders the modal sheet, each given the shared
 * stateRef.
 */
package booking.ui

import androidx.compose.runtime.Composer
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import kotlin.jvm.internal.Ref

final class BookingCheckoutComposable(
    val activity: BookingCheckoutActivity,
    val stateRef: Ref.ObjectRef<Any>,
    val actionId: Int,
) : (Composer, Int) -> Any {
    override fun invoke(composer: Composer, int: Int): Any {
        if (this.actionId != 0) {
            return BookingCheckoutActivity.renderModalSheet(this.activity, this.stateRef, composer, int)
        } else {
            return BookingCheckoutActivity.renderDiscountSheet(this.activity, this.stateRef, composer, int)
        }
    }
}
