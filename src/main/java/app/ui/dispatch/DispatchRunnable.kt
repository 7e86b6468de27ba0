/*
 * Performs one deferred UI action per instance, choosing the branch by an integer kind and casting
 * the held target to the type that branch expects. Most branches read a sheet's selection and push
 * it into the owning screen or flow through the sheet's listener, whose owner or activity is cast
 * to a concrete class. A kind paired with the wrong target fails with a ClassCastException when
 * run. Kind 9 posts a second instance with kind 29 on the dropdown activity, so that follow-up
 * runs through the fallback branch.
 */
package app.ui.dispatch

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable


import app.analytics.AnalyticsTracker
import app.bridge.BonusSelectionCallback
import app.insurer.BaseInsurerQuoteActivity
import app.landing.LandingCallback
import app.relay.WarningCallback
import app.sheet.AddressSearchSheet
import app.sheet.BottomSheetView
import app.sheet.InsuranceContractSheet
import app.sheet.InsurerBonusSheet
import app.sheet.InsurerLandingSheet
import app.sheet.InsurerNumberWheelSheet
import app.sheet.PromotionBottomSheet
import app.sheet.ReceiptConfirmationBottomSheet
import app.sheet.WarningValidationBottomSheet
import app.support.DropdownCallback
import app.support.ValidationFlow
import app.util2.DelayedTasks
import app.wheel.NumberWheelCallback

import br.com.dormerix.zonaazul.activity.insurer.InsurerInformLandingActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexDropdownActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Runs one of several deferred tasks on [target], chosen by [taskKind].
 */
class DispatchRunnable(val target: Any, val taskKind: Int) : Runnable {
    override fun run() {
        when (taskKind) {
            2 -> {
                // Locks the sheet open, so it cannot be dragged and is put in the expanded state.
                val sheet = target as BottomSheetView
                sheet.bottomSheetBehavior.isDraggable = false
                // Sets the sheet state first and then passes that state to the behavior, with
                // dragging already turned off.
                sheet.currentState = BottomSheetBehavior.STATE_EXPANDED
                sheet.bottomSheetBehavior.state = sheet.currentState
            }
            3 -> {
                val sheet = target as InsurerBonusSheet
                val listener = sheet.dismissListener
                // With no listener the selection is neither applied nor logged; otherwise the
                // bonus class is stored as the int index and written into the current field as
                // text and value.
                if (listener != null) {
                    val bonusClass = sheet.selected
                    val screen = (listener as BonusSelectionCallback).owner as BaseInsurerQuoteActivity
                    screen.bonusIndex.intValue = bonusClass
                    screen.updateFieldValue(screen.currentFieldId.value, bonusClass.toString(), bonusClass)
                    val bundle = Bundle()
                    // Analytics values are sent as strings, so class 5 is logged as "5"; a null
                    // journeyVersion is replaced rather than sent as null.
                    bundle.putString("class", bonusClass.toString())
                    bundle.putString("journey_version", screen.journeyVersion ?: "")
                    AnalyticsTracker.getInstance(screen).logEvent(bundle, "select_bonus_class")
                }
            }
            4 -> {
                val sheet = target as InsuranceContractSheet
                // Forwards the quote, its index, the label and the confirm flag unchanged; with no
                // listener nothing happens.
                sheet.listener?.onQuoteConfirmed(sheet.quote, sheet.quoteIndex, sheet.confirmLabel, sheet.hasConfirm)
            }
            5 -> {
                val listener = (target as InsurerLandingSheet).listener
                if (listener != null) {
                    val activity = (listener as LandingCallback).activity as InsurerInformLandingActivity
                    // Opens the insurance list for the landing activity's current vehicle with an
                    // explicitly null insurer extra, using request code 125 to tag the result.
                    val intent = Intent(activity, InsuranceListActivity::class.java)
                    intent.putExtra("VEHICLE_EXTRA", activity.currentVehicle)
                    intent.putExtra("insurer", null as Parcelable?)
                    activity.startActivityForResult(intent, 125)
                    activity.animateSlideFromRight()
                }
            }
            6 -> {
                val sheet = target as InsurerNumberWheelSheet
                val listener = sheet.dismissListener
                // Follows the bonus branch: the selected number goes to dayIndex and the current
                // field, but no analytics event is logged.
                if (listener != null) {
                    val number = sheet.selected
                    val screen = (listener as NumberWheelCallback).owner as BaseInsurerQuoteActivity
                    screen.dayIndex.intValue = number
                    screen.updateFieldValue(screen.currentFieldId.value, number.toString(), number)
                }
            }
            7 -> {
                val sheet = target as PromotionBottomSheet
                // Reports to the listener, if any, whether the pay-with option is selected.
                sheet.eventListener?.onConfirmStateChanged(sheet.payWithSelected)
            }
            // The receipt sheet binds its quote once shown.
            8 -> (target as ReceiptConfirmationBottomSheet).bindSheet()
            9 -> {
                val sheet = target as AddressSearchSheet
                // The dismissed flag is cleared before the listener is used, so a repeat run
                // without the flag set again skips the update; hide() runs in both cases.
                if (sheet.dismissed) {
                    sheet.dismissed = false
                    val listener = sheet.listener
                    if (listener != null) {
                        val choice = sheet.selectedChoice
                        val activity = (listener as DropdownCallback).activity as ValtaNexDropdownActivity
                        activity.choice = choice
                        activity.binding.setLabel(choice?.label)
                        // Both confirm views are fully opaque only when a choice exists; a null
                        // choice dims them to 0.35 alpha.
                        activity.binding.confirmButton.alpha = if (activity.choice != null) 1.0f else 0.35f
                        activity.binding.confirmText.alpha = if (activity.choice != null) 1.0f else 0.35f
                        // Runs the default branch (submits the dropdown's answer) after a short delay
                        DelayedTasks.postDelayed(activity, DispatchRunnable(activity, 29), 300L, false)
                    }
                }
                sheet.hide()
            }
            10 -> {
                val listener = (target as WarningValidationBottomSheet).eventListener
                // Sets warningAccepted before resubmitting the stored form data and options, so
                // submitForm already sees the warning as accepted.
                if (listener != null) {
                    val flow = (listener as WarningCallback).owner as ValidationFlow
                    flow.warningAccepted = true
                    flow.submitForm(flow.formData, flow.formOptions)
                }
            }
            else -> (target as ValtaNexDropdownActivity).setupForm()
        }
    }
}
