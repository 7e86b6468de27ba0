/*
 * Bundles three untyped captured values with an integer selector into one zero-argument function,
 * so a single class can stand in for many UI callbacks. invoke casts the values to the types the
 * selected kind expects and runs that branch. A branch may call a callback, log an analytics
 * event, toggle state, build a FeedRequestAction, compute a load-more flag or remove a vehicle.
 * Each cast is unconditional, so a value of the wrong type throws ClassCastException.
 */
package app.insurer.ui

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.analytics.AnalyticsTracker
import app.feed.FeedRequest
import app.feed.FeedRequestAction
import app.magazine.MagazineFeedViewModel
import androidx.navigation.NavHostController
import app.ui.form.FormState
import app.vehicle.viewmodel.VehicleFormState

import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import br.com.dormerix.zonaazul.model.InsuranceChatButton
import br.com.dormerix.zonaazul.model.InsurerCategoryDetail
import br.com.dormerix.zonaazul.model.Magazine
import br.com.dormerix.zonaazul.model.booking.BookedTicket
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceCategory

import java.util.Calendar

// Shared callback; [kind] selects which action runs with the captured values.
class ServiceActions(private val first: Any?, private val second: Any?, private val kind: Int, private val third: Any?): () -> Any?
{

	/**
	 * Takes third before second and reorders them into the primary constructor's parameter order.
	 */
	constructor(first: Any?, third: Any?, second: Any?, z: Boolean, kind: Int) : this(first, second, kind, third)

	override fun invoke(): Any? 
	{

		// Kinds 0 to 8 have their own branch, and any other value takes the vehicle-removal
		// branch; kinds 7 and 8 return a Boolean, 6 a FeedRequestAction and 4 the callback's own
		// result.
		return when (kind)
		{
			0 -> {
				first as HiredAssistanceCategory
				second as ((String) -> Unit)?
				third as String



				// The comparison is exact and case-sensitive, so a contact type such as "phone"
				// does nothing.
				if (first.contactType == "PHONE" && second != null) {
					second(third)
				}
				Unit
			}
			1 -> {
				first as ((String, Any?) -> Unit)?
				third as String
				second as InsurerCategoryDetail

				if (first != null) {
					first(third, second.detail)
				}
				Unit
			}
			2 -> {
				first as BookedTicket?
				second as ((String) -> Unit)
				third as Context

				// A null ticket or a null cancelable counts as not cancelable, which leads to the
				// not-permitted screen without logging an event.
				if (first?.cancelable == true) {
					second("CANCELLATION_OPTIONS")

					val bundle = Bundle()
					bundle.putString("event_parameter_1", "PREBOOKING")
					AnalyticsTracker.getInstance(third).logEvent(bundle, "prebooking_cancel_reservation")
				} else {
					second("CANCELLATION_NOT_PERMITTED")
				}

				Unit
			}
			3 -> {
				first as Boolean?
				third as Calendar?
				second as ((Calendar) -> Unit)

				return if (first == true && third != null) {
					second(third)
				} else {}
			}
			4 -> {
				first as FormState
				second as ((NavHostController, FormState) -> Unit)
				third as NavHostController
				Log.i("FORM>>", "CONTINUAR: ${first.fields.size}")
				return second(third, first)

			}
			5 -> {
				first as (MutableState<Boolean>)
				second as (() -> Unit)?
				third as InsuranceChatButton?
				if (first.value && second != null) {
					second()
				}

				// With value true and expanded false, the callback fires and then value flips to
				// false; a null button never toggles.
				if (third?.expanded == false) {
					first.value = !first.value
				}

				Unit
			}
			6 ->{
				first as (FeedRequest)
				second as ((Boolean, List<Any>) -> Unit)


				// Nothing is requested here; the action is only built and returned for the caller
				// to run.
				return  FeedRequestAction(first.key, second, third)
			}
			7 ->{
				first as (State<Magazine?>)
				second as (MagazineFeedViewModel)
				third as (LazyGridState)

				// True only when the last item is visible and more results may be loaded.
				val result = first.value
				val magazines = result?.results
				// Example: with 20 items, a last visible index of 19, no load in progress and no
				// forward scroll, the result is true; with a last visible index of 18 it is false.
				return  !(result == null || magazines == null || magazines.isEmpty() || second.isLoadingMore || third.canScrollForward || third.layoutInfo.visibleItemsInfo.lastOrNull().let { lastVisibleItem -> lastVisibleItem == null || lastVisibleItem.index != third.layoutInfo.totalItemsCount - 1 })
			}
			8 ->{
				first as (State<Magazine?>)
				second as (MagazineFeedViewModel)
				third as (LazyListState)

				// True only when the last item is visible and more results may be loaded.
				val result = first.value
				val magazines = result?.results
				return  !(result == null || magazines == null || magazines.isEmpty() || second.isLoadingMore || third.canScrollForward || third.layoutInfo.visibleItemsInfo.lastOrNull().let { lastVisibleItem -> lastVisibleItem == null || lastVisibleItem.index != third.layoutInfo.totalItemsCount - 1 })
			}
			else -> {
				first as(MutableState<Boolean>)
				second	as (State<VehicleFormState>)
				third	as (VehicleEditRegisterActivity)
				// The flag is cleared before the null check, so it resets even when there is no
				// vehicle to remove.
				first.value = false
				val vehicle = second.value.vehicle
				return if (vehicle != null) {
					third.removeVehicle(vehicle)
				} else {}
			}

		}
	}

}
