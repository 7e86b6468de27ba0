/*
 * Holds two captured values and, when invoked as a composable slot with a scope, a Composer and
 * changed flags, forwards them to a screen content function chosen by kind. Kind 5 renders a
 * CancellationStatus and kind 26 renders an InsuranceChatRequested. Any other kind returns Unit.
 */
package app.debits.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteChatRequestedActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity
import br.com.dormerix.zonaazul.model.InsuranceChatRequested
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationStatus

/**
 * Merged composable lambda bodies taking two captured values; [kind] selects which one runs.
 */
class ScreenSlotLambda(
   @JvmField val kind: Int,
   @JvmField val firstArg: Any?,
   @JvmField val secondArg: Any?
) : Function3<Any?, Any?, Any?, Any?> {
   /**
    * Reorders its arguments into the primary constructor, which takes kind first.
    */
   constructor(firstArg: String?, kind: Int, secondArg: Any?) : this(kind, firstArg, secondArg)

   /**
    * The scope is cast to PaddingValues and changed to Int. The result is whatever the chosen
    * content function returns.
    */
   override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (this.kind) {
      5 -> ParkingMonthlyCancellationSuccessActivity.renderContent(
         this.firstArg as CancellationStatus,
         this.secondArg as ParkingMonthlyCancellationSuccessActivity,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )

      // firstArg must be an InsuranceChatRequested and secondArg the activity, or the casts throw.
      26 -> InsurerQuoteChatRequestedActivity.bodyContent(
         this.firstArg as InsuranceChatRequested,
         this.secondArg as InsurerQuoteChatRequestedActivity,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )

      // The other kinds are of other versions (ScreenSlotLambdaOtherVersion.kt).
      else -> Unit
   }
}
