/*
 * This is a suspend extension that drives the view model's state flow and event channel through
 * one FAQ load, so it must be called from a coroutine.
 */
@file:JvmName("FlowViewModelFaq")

package app.util

import api.TaxApi
import app.cache.ContentState
import app.cache.LoadingState
import checkprice.ActivityHost
import java.io.IOException

/**
 * Loads the check-price FAQ from the tax API: the state is loading, then shows the FAQ; a failed call sends a close
 * event, so the screen finishes.
 */
suspend fun FlowViewModel.loadFaq() {
    // Assumes the current state is an ActivityHost and throws ClassCastException otherwise. The
    // old content is carried into the loading state so the screen still has it.
    stateFlow.value = ActivityHost(LoadingState, (stateFlow.value as ActivityHost).content)
    // A null response, a null body and an IOException all end as null. Any other exception
    // propagates to the caller.
    val faq = try {
        (repository.api as TaxApi).checkPrice()?.body()
    } catch (e: IOException) {
        null
    }
    if (faq != null) {
        stateFlow.value = ActivityHost(ContentState, faq)
    } else {
        eventChannel.emit(Unit)
    }
}
