/*
 * Runs one of several callbacks chosen by kind, casting target and extra to what that branch needs
 * and value to the argument it receives. Kind 0 stores a chosen tax in a shared Ref and forwards
 * it. Kinds 1 and 2 change a CheckoutModel's credit count or vehicle type and publish a fresh
 * ParkingAccessBalance to its uiEvent. Kind 3 selects a balance and logs it to analytics, and kind
 * 22 opens a credential card's link. The casts are not checked against kind, so a target or extra
 * of the wrong type throws ClassCastException.
 */
package app.debits.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.style.URLSpan

import androidx.compose.ui.focus.FocusManager

import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails

import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import app.support.MultiBuilder
import app.util2.DeepLinkRouter
import app.parking.viewmodel.CheckoutModel
import app.parking.viewmodel.ParkingAccessViewModel

import kotlin.jvm.internal.Ref

// One callback class shared by several call sites; [kind] selects the behaviour.
class SwitchedFunction1(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The Ref is also held by the code that built this callback, so writing element
                // makes the chosen tax visible there before onClick runs; a null onClick is
                // skipped.
                val state = target as Ref.ObjectRef<VehicleTaxes?>
                val onClick = extra as ((VehicleTaxes?) -> Unit)?
                state.element = value as VehicleTaxes?
                onClick?.invoke(state.element)
                return Unit
            }
            1 -> {
                val viewModel = target as CheckoutModel?
                val context = extra as Context
                // value must be a non-null Int, because a null value fails this cast.
                val number = value as Int
                if (viewModel != null) {
                    val credits = viewModel.quantity
                    // The count is written before the balance is built so the published balance
                    // carries it; for example, number 3 publishes credits 3 with the current
                    // vehicle type.
                    credits.intValue = number
                    viewModel.uiEvent.value = ParkingAccessBalance(
                        credits.intValue,
                        viewModel.vehicleType.value as String?
                    )
                }
                // The event is logged even when viewModel is null.
                AnalyticsTracker.getInstance(context).logSimpleEvent(
                    "add_access_credit"
                )
                return Unit
            }
            2 -> {
                val viewModel = target as CheckoutModel?
                val localFocus = extra as FocusManager
                val balance = value as ParkingAccessBalance?
                if (viewModel != null) {
                    val vehicleType = viewModel.vehicleType
                    // A null balance clears the vehicle type to null, and the republished balance
                    // keeps the current quantity.
                    vehicleType.value = balance?.vehicleType
                    viewModel.uiEvent.value = ParkingAccessBalance(
                        viewModel.quantity.intValue,
                        vehicleType.value as String?
                    )
                }
                // Focus is cleared whether or not a viewModel was given.
                localFocus.clearFocus()
                return Unit
            }
            3 -> {
                val viewModel = target as ParkingAccessViewModel?
                val context = extra as Context
                val item = value as ParkingAccessBalance?
                viewModel?.selectBalance(item)
                val bundle = Bundle()
                // Any vehicle type other than exactly "MOTORCYCLE", including a null item, is
                // logged as "Carro".
                bundle.putString(
                    "vehicle_type",
                    if (item?.vehicleType == "MOTORCYCLE") "Moto" else "Carro"
                )
                AnalyticsTracker.getInstance(context).logEvent(
                    bundle,
                    "select_vehicle"
                )
                return Unit
            }
            22 -> {
                val credentialDetails = target as CredentialDetails
                val context = extra as Context
                val span = value as URLSpan
                // When the card or its link is missing, nothing is opened and the result is null
                // rather than Unit.
                val bottomCard = credentialDetails.bottomCard ?: return null
                val link = bottomCard.link ?: return null
                val uri = Uri.parse(link)
                // Only ActivityNotFoundException is caught, so a failed BaseActivity cast or any
                // other error still propagates.
                try {
                    // This is a case-sensitive match. Matching links are routed in-app, which
                    // needs context to be a BaseActivity.
                    if (link.contains("zul-digital", false)
                    ) {
                        DeepLinkRouter.routeUri(
                            context as BaseActivity,
                            uri,
                            false,
                            true,
                            false
                        )
                    } else if (uri.scheme == "http" || uri.scheme == "https") {
                        // http and https links go through MultiBuilder; any other scheme falls
                        // back to a plain ACTION_VIEW intent.
                        MultiBuilder(9).buildIntent().openUrl(
                            context,
                            uri
                        )
                    } else {
                        context.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                uri
                            )
                        )
                    }
                } catch (_: ActivityNotFoundException) {
                    // no app available
                }
                return Unit
            }
        }

        // The other kinds are library code (SwitchedFunction1LibraryCode.kt) or of other versions
        // (SwitchedFunction1OtherVersion.kt).
        return Unit
    }
}
