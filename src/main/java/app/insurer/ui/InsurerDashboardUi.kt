/*
 * Draws the insurance dashboard from a DashboardState and a loosely typed list of the user's
 * vehicles, turning each tap into a call of one of the callbacks the caller passes in. While the
 * state is LoadingState, only a centred spinner is drawn. Otherwise a LazyColumn shows, in order,
 * the model card, one card per Vehicle, the three action buttons, the dashboard's items, the hired
 * assistance card and the assistance quotes. Every row uses DashboardCard, and the screen keeps no
 * state of its own, so it changes only when the caller passes new values.
 */
@file:JvmName("InsurerDashboardUiKt")

package app.insurer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cache.LoadingState
import app.compose.ui.FormButton
import app.compose.ui.LoadingCircularCompose
import app.form.DashboardState
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.VehicleModelValue
import br.com.jalravo.ftz.R

/**
 * The insurance dashboard (InsurerDashboardActivity): the car model to quote (tap to quote it, or to search one when
 * none is chosen), the user's vehicles (tap to search the model of that vehicle), and the actions to start a quote,
 * see the saved quotes and the current policy; the home's items (tap to start the item's action); then the hired assistance (tap to see it, for the vehicle's plate) and
 * the assistance packages on offer (tap to buy one). A spinner shows while the dashboard loads.
 */
@Composable
fun InsurerDashboardView(
    state: DashboardState,
    models: List<*>?,
    onStart: () -> Unit,
    onSaved: () -> Unit,
    onCurrent: () -> Unit,
    onModelSelected: (VehicleModelValue?) -> Unit,
    onModelSearch: (String?) -> Unit,
    onAssistance: (Long?) -> Unit = {},
    onHiredAssistance: (String?) -> Unit = {},
    onAction: (String?) -> Unit = {},
) {
    // The early return keeps the list from being built at all while loading, so no card or button
    // can fire its callback until loading ends.
    if (state.state == LoadingState) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingCircularCompose(modifier = Modifier)
        }
        return
    }
    // A null dashboard or vehicle leaves model null. The first card then shows the hint string
    // with no subtitle, and its tap opens the search instead of starting a quote.
    val model = state.dashboard?.vehicle
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            DashboardCard(
                title = model?.text ?: stringResource(R.string.insurer_dashboard_model_hint),
                subtitle = model?.let { listOfNotNull(it.modelYear?.toString(), it.version).joinToString(" ") },
                onClick = {
                    if (model != null) {
                        onModelSelected(model)
                        // onModelSelected runs before onStart, so the chosen model is handed over
                        // before the quote start is requested.
                        onStart()
                    } else {
                        // With no model, the search opens with a null query.
                        onModelSearch(null)
                    }
                },
            )
        }
        // filterIsInstance keeps only Vehicle entries, so nulls and other types are dropped, and a
        // null list gives no rows. Example: a brand with a null model gives the brand alone as
        // title and query. With both brand and model null, the title falls back to the plate, or
        // to empty text, and the tap passes null to onModelSearch.
        items(models.orEmpty().filterIsInstance<Vehicle>()) { vehicle ->
            DashboardCard(
                title = listOfNotNull(vehicle.brand, vehicle.model).joinToString(" ").ifEmpty { vehicle.registrationPlate.orEmpty() },
                subtitle = vehicle.registrationPlate,
                onClick = { onModelSearch(listOfNotNull(vehicle.brand, vehicle.model).joinToString(" ").ifEmpty { null }) },
            )
        }
        // The three buttons share one item, so they stay together with 8dp spacing instead of the
        // list's 12dp.
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                FormButton(label = stringResource(R.string.insurer_dashboard_start), colorRes = R.color.colorAccent, onClick = onStart)
                FormButton(label = stringResource(R.string.insurer_dashboard_saved), colorRes = R.color.colorAccent, flat = true, onClick = onSaved)
                FormButton(label = stringResource(R.string.insurer_dashboard_current), colorRes = R.color.colorAccent, flat = true, onClick = onCurrent)
            }
        }
        // An item with a null title shows an empty title, and its tap passes option.action as is,
        // even when it is null.
        items(state.dashboard?.items.orEmpty()) { option ->
            DashboardCard(title = option.title.orEmpty(), subtitle = option.subtitle, onClick = { onAction(option.action) })
        }
        // The hired card appears only when hiredAssistance is non-null. Its tap passes the plate
        // of state.vehicle, not a value taken from the hired object.
        state.dashboard?.hiredAssistance?.let { hired ->
            item { DashboardCard(title = hired.title.orEmpty(), subtitle = hired.renewalDate, onClick = { onHiredAssistance(state.vehicle?.registrationPlate) }) }
        }
        // The heading appears only when the title is non-null, and a null quotes list adds no
        // rows. When heading and subheading are both null, the joined subtitle is empty and is
        // hidden by DashboardCard.
        state.dashboard?.assistances?.let { assistances ->
            assistances.title?.let { item { Text(it, color = AppTheme.colors.textPrimary, fontSize = 18.sp) } }
            items(assistances.quotes.orEmpty()) { quote ->
                DashboardCard(title = quote.title.orEmpty(), subtitle = listOfNotNull(quote.heading, quote.subheading).joinToString(" "), onClick = { onAssistance(quote.id) })
            }
        }
    }
}

/**
 * The shared row is a full-width card on a 15dp rounded background. clickable comes before
 * padding, so the padded area is part of the tap target.
 */
@Composable
private fun DashboardCard(title: String, subtitle: String?, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(15.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        Text(title, color = AppTheme.colors.textPrimary, fontSize = 16.sp)
        // A null or empty subtitle is skipped, so the card shows only its title, with no blank
        // second line.
        if (!subtitle.isNullOrEmpty()) Text(subtitle, color = AppTheme.colors.textSecondary, fontSize = 14.sp)
    }
}
