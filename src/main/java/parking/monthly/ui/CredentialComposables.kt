/*
 * Builds the monthly-plan dashboard from one CredentialsLoaded value as a scrolling column. The
 * caller's status slot comes first, then a pending-order card, then the credential cards or an
 * empty-state card, then the migration cards, and last a hire button. The cards share one 16dp
 * rounded shape and the card() modifier, so each spans the width with 8dp above and below. Every
 * tap goes back through the dashboard's onAction or onPendingOrder, and isActionEnabled is checked
 * when the tap happens, not when the column is composed. The preview functions render sample data
 * inside AppTheme.
 */
@file:JvmName("CredentialComposables")

package parking.monthly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.parking.monthly.Credential
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialsLoaded
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGarage

/**
 * Each card uses this shape for both its border and its background, so the outline and the fill
 * round the same corners.
 */
private val cardShape = RoundedCornerShape(16.dp)

/**
 * This comes before border and background in each chain, so the 8dp vertical padding is space
 * outside the card's outline. The 20dp padding chained after them insets the content inside the
 * card.
 */
private fun Modifier.card(): Modifier = this
    .fillMaxWidth()
    .padding(vertical = 8.dp)

/** Shown when the user has no monthly plan yet: a short text and a button to hire one. */
@Composable
fun EmptyStateCard(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier.card()
            .border(1.dp, AppTheme.colors.divider, cardShape)
            .background(AppTheme.colors.surface, cardShape)
            .padding(20.dp)
    ) {
        Text(text = "Você ainda não tem um plano mensal", color = AppTheme.colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = "Contrate um plano e estacione sem se preocupar.", color = AppTheme.colors.textSecondary, fontSize = 14.sp)
        Spacer(modifier = Modifier.height(16.dp))
        // The button forwards onClick unchanged; any gating, such as the dashboard's
        // isActionEnabled check, lives in the lambda the caller passes.
        RoundButton(modifier = Modifier.fillMaxWidth(), text = "Contratar plano", type = "PRIMARY", size = "LARGE", onClick = onClick)
    }
}

/**
 * The access credential of a plan: garage, vehicle type and status. A tap asks for the credential's
 * details through onAction(action, credential id).
 */
@Composable
fun CredentialCard(credential: Credential, onAction: (String, Int) -> Unit = { _, _ -> }) {
    // clickable comes before the inner padding, so the whole card including its 20dp inset takes
    // taps. A null id reaches onAction as 0, and the action is always "DETAILS".
    Column(
        modifier = Modifier.card()
            .border(1.dp, AppTheme.colors.divider, cardShape)
            .background(AppTheme.colors.surface, cardShape)
            .clickable { onAction("DETAILS", credential.id?.toInt() ?: 0) }
            .padding(20.dp)
    ) {
        // With no garage or no name this still shows an empty text, while the address line below
        // is left out entirely when it is null.
        Text(text = credential.garage?.name.orEmpty(), color = AppTheme.colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        credential.garage?.address?.let { Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 14.sp) }
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = credential.vehicleType?.type.orEmpty(), color = AppTheme.colors.textSecondary, fontSize = 14.sp)
            // The status text falls back from statusDescription to status and then to an empty
            // string. Only isPendingPayment exactly true picks the warning color, so a null flag
            // gets the success color.
            Text(
                text = credential.statusDescription ?: credential.status.orEmpty(),
                color = if (credential.isPendingPayment == true) AppTheme.colors.warning else AppTheme.colors.success,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/** Invites the user to move a plan of the given garage into the app. */
@Composable
fun MigrationCard(garage: ParkingGarage, callToAction: String, onClick: () -> Unit = {}) {
    // Unlike the other cards this one has no border, only the info-container fill.
    Column(
        modifier = Modifier.card()
            .background(AppTheme.colors.infoContainer, cardShape)
            .padding(20.dp)
    ) {
        Text(text = garage.name.orEmpty(), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        garage.migrationInfo?.let { Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 14.sp) }
        Spacer(modifier = Modifier.height(12.dp))
        // Every migration card shows the same callToAction text, taken from the migration block.
        RoundButton(modifier = Modifier.fillMaxWidth(), text = callToAction, type = "BRAND_SECONDARY", size = "LARGE", onClick = onClick)
    }
}

/** Tells that the payment of a plan order is still being processed. */
@Composable
fun PendingOrderCard(modifier: Modifier = Modifier) {
    // The caller's modifier starts the chain, so the dashboard's clickable covers the whole card
    // including its outer 8dp margin.
    Column(
        modifier = modifier.card()
            .background(AppTheme.colors.surfaceVariant, cardShape)
            .padding(20.dp)
    ) {
        Text(text = "Pagamento em processamento", color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(text = "Assim que for aprovado, sua credencial aparece aqui.", color = AppTheme.colors.textSecondary, fontSize = 14.sp)
    }
}

/**
 * The monthly plans dashboard: the status slot, the pending order, the credentials (or the empty
 * state), the plans to migrate and the hire button. onAction gets the action with the credential id
 * ("DETAILS") or the garage id ("MIGRATE").
 */
@Composable
fun ParkingMonthlyDashboard(
    modifier: Modifier = Modifier,
    credentials: CredentialsLoaded,
    isActionEnabled: () -> Boolean,
    status: @Composable () -> Unit,
    onAction: (String, Int?) -> Unit,
    onPendingOrder: (MonthlyParkingOrder) -> Unit
) {
    // verticalScroll comes before the horizontal padding, so the scroll area spans the full width
    // and the 20dp inset scrolls with the content.
    Column(modifier = modifier.verticalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
        status()
        credentials.pendingOrder?.let { order ->
            PendingOrderCard(Modifier.clickable { onPendingOrder(order) })
        }
        // A null credentials list is treated as empty from here on.
        val list = credentials.credentials.orEmpty()
        // The empty state shows only when there are no credentials and no pending order. For
        // example, a pending order with no credentials shows just the pending card, with no empty
        // state and no hire button.
        if (list.isEmpty() && credentials.pendingOrder == null) {
            EmptyStateCard(onClick = { if (isActionEnabled()) onAction("HIRE", null) })
        }
        // Each card's onAction is wrapped, so a tap made while isActionEnabled returns false is
        // dropped without any feedback.
        list.forEach { credential ->
            CredentialCard(credential) { action, id -> if (isActionEnabled()) onAction(action, id) }
        }
        // A null garage list adds no cards, and a null garage.id is passed to onAction as null.
        credentials.migration?.let { migration ->
            migration.garages.orEmpty().forEach { garage ->
                MigrationCard(garage, migration.callToAction.orEmpty()) { if (isActionEnabled()) onAction("MIGRATE", garage.id) }
            }
        }
        // showHireButton must be exactly true and at least one credential must exist; with no
        // credentials, the empty state's button is the hire entry. A null hireButtonEnabled counts
        // as enabled, and a null text or style falls back to the defaults.
        if (credentials.showHireButton == true && list.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            RoundButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = credentials.hireButtonEnabled != false,
                text = credentials.callToAction ?: "Contratar plano",
                type = credentials.hireButtonStyle ?: "PRIMARY",
                size = "LARGE",
                onClick = { if (isActionEnabled()) onAction("HIRE", null) }
            )
        }
    }
}

@Composable
fun EmptyStateCardPreview() {
    AppTheme { EmptyStateCard(onClick = {}) }
}

@Composable
fun CredentialCardPreview() {
    AppTheme {
        CredentialCard(Credential(id = 1L, garage = ParkingGarage(name = "Estacionamento Centro", address = "Rua A, 100"), status = "ACTIVE", statusDescription = "Ativo"))
    }
}

@Composable
fun ParkingMonthlyDashboardPreview() {
    AppTheme {
        // This preview covers the credential path of the dashboard, with every callback doing
        // nothing.
        ParkingMonthlyDashboard(
            credentials = CredentialsLoaded(credentials = listOf(Credential(id = 1L, garage = ParkingGarage(name = "Estacionamento Centro"), statusDescription = "Ativo"))),
            isActionEnabled = { true },
            status = {},
            onAction = { _, _ -> },
            onPendingOrder = {}
        )
    }
}
