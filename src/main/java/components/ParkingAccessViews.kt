/*
 * Stateless composables for the parking-access screens. Each takes its values and callbacks from
 * the caller and keeps no state of its own, so a change shows only when the caller recomposes with
 * new values. VehicleTypeSelector and QuantitySelector report choices upward through onSelect and
 * onQuantityChange rather than changing anything themselves.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance

/**
 * The parking-access screens' own components (dashboard and checkout): an order's payment status,
 * the access-type choice, the quantity to buy, the user's balance and the link to the statement.
 */

/** A pending order's payment status as a banner: the status on top, the server's message below. */
@Composable
fun PaymentStatusNotification(modifier: Modifier = Modifier, status: String?, message: String?) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.infoContainer, RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        // Either line is left out when its value is null, so with both null only the padded, empty
        // banner remains.
        status?.let {
            Text(text = it, color = AppTheme.colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        message?.let {
            Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 12.sp)
        }
    }
}

/** One choice per access type (vehicle type); the one matching [vehicleBalance] is outlined as selected. */
@Composable
fun VehicleTypeSelector(
    vehicles: List<ParkingAccessBalance>?,
    onSelect: (ParkingAccessBalance) -> Unit,
    vehicleBalance: ParkingAccessBalance?
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // A null list draws an empty row. A choice counts as selected only when its vehicleType is
        // non-null and equals the current balance's type, so a null type is never highlighted,
        // even against a null current type.
        vehicles?.forEach { vehicle ->
            val selected = vehicle.vehicleType != null && vehicle.vehicleType == vehicleBalance?.vehicleType
            // weight(1f) gives every choice an equal share of the row's width. Because clickable
            // comes before padding, the whole bordered box takes taps.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .border(if (selected) 2.dp else 1.dp, if (selected) AppTheme.colors.brand else AppTheme.colors.border, RoundedCornerShape(8.dp))
                    .clickable { onSelect(vehicle) }
                    .padding(12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = vehicle.vehicleType.orEmpty(), color = AppTheme.colors.textPrimary, fontSize = 14.sp)
            }
        }
    }
}

/** The number of accesses to buy, with a minus and a plus button; the count never goes below zero. */
@Composable
fun QuantitySelector(quantity: Int?, onQuantityChange: (Int) -> Unit, focusManager: FocusManager) {
    // A null quantity is shown and counted as 0.
    val current = quantity ?: 0
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        QuantityButton("-") {
            // Focus is cleared first, so any focused text field gives up focus before the count
            // changes.
            focusManager.clearFocus()
            // At 0 the minus tap does nothing, so the count cannot go negative; from 3 it reports
            // 2.
            if (current > 0) onQuantityChange(current - 1)
        }
        Text(
            text = current.toString(),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = AppTheme.colors.textPrimary,
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
        QuantityButton("+") {
            focusManager.clearFocus()
            // The plus button has no upper bound here; from 3 it reports 4, and any limit must
            // come from the caller.
            onQuantityChange(current + 1)
        }
    }
}

/**
 * Draws a 40dp circle, since the 20dp corner radius is half its size, with the label centered in
 * the brand color.
 */
@Composable
private fun QuantityButton(label: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .border(1.dp, AppTheme.colors.brand, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text = label, color = AppTheme.colors.brand, fontSize = 20.sp)
    }
}

/** The accesses the user still has; nothing is shown while the balance is unknown. */
@Composable
fun ParkingAccessUserBalance(parkingAccessBalance: Int?) {
    // A null balance renders nothing; 3 renders "Saldo: 3 acessos", with the wording fixed in code
    // rather than taken from resources.
    parkingAccessBalance?.let {
        Text(
            text = "Saldo: $it acessos",
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}

/** The dashboard's link to the access statement: its title with a short subtitle, the whole row tappable. */
@Composable
fun ItemGenericWithSubtitle(modifier: Modifier = Modifier) {
    // The Column adds no click handling of its own, so it responds to taps only through a
    // clickable the caller puts on modifier.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.zul_statement),
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.parking_access_statement_subtitle),
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp
        )
    }
}
