@file:JvmName("FuelingUiKt")
@file:JvmMultifileClass

package fuel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.debits.ui.ActionInvoker
import app.compose.ui.HeaderVehicle
import app.compose.ui.ItemSubMenuDashboard
import app.compose.ui.RoundButton
import app.ui.modifier.selectableClick
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.SubmenuDashboard
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

/**
 * Wraps a single code-entry text field with a transparent background, the same indicator colour
 * whether focused or not, and no content padding. The placeholder is passed on so the hint follows
 * the focus rule below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CodeInputTextFieldsDecoration(
    color1: Color,
    color2: Color,
    str: String,
    interactionSource: MutableInteractionSource,
    codeList: List<String>,
    index: Int,
    focusedField: MutableIntState,
    fontSize: androidx.compose.ui.unit.TextUnit,
    lineHeight: androidx.compose.ui.unit.TextUnit,
    innerTextField: @Composable () -> Unit
) {
    TextFieldDefaults.TextFieldDecorationBox(
        value = str,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = false,
        placeholder = { CodeInputTextFieldsPlaceholder(codeList, index, focusedField, fontSize, lineHeight) },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = color2,
            focusedIndicatorColor = color2,
            unfocusedIndicatorColor = color2,
            disabledIndicatorColor = AppTheme.colors.secondaryText,
            placeholderColor = color1.copy(alpha = 0.4f)
        ),
        contentPadding = PaddingValues(0.dp)
    )
}

/**
 * Index must be valid for codeList, or the lookup throws. focusedField holds the index of the
 * focused field.
 */
@Composable
private fun CodeInputTextFieldsPlaceholder(
    codeList: List<String>,
    index: Int,
    focusedField: MutableIntState,
    fontSize: androidx.compose.ui.unit.TextUnit,
    lineHeight: androidx.compose.ui.unit.TextUnit
) {
    // The "0" hint is only shown for an empty field that does not have focus
    if (!codeList[index].isEmpty() || focusedField.intValue == index) {
        return
    }
    Text(
        text = "0",
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.primaryText.copy(alpha = 0.25f),
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        lineHeight = lineHeight
    )
}

/**
 * The header is always the first item, above the submenu entries.
 */
@Composable
fun FuelDashboardScreen(
    modifier: Modifier = Modifier,
    items: List<SubmenuDashboard>? = null,
    currentVehicle: Vehicle? = null,
    onHeaderClick: () -> Unit,
    onItemClick: ((SubmenuDashboard) -> Unit)? = null
) {
    LazyColumn(
        modifier.padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            FuelDashboardHeaderItem(onHeaderClick, currentVehicle)
        }
        // A null list is treated as empty, so only the header is shown.
        items(items ?: emptyList()) { item ->
            // Each entry is its card with a 10dp gap below it (the item body of this version,
            // SubmenuDashboardItemContent); a tap reaches onItemClick, which may be null.
            ItemSubMenuDashboard(item) { onItemClick?.invoke(item) }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

@Composable
private fun LazyItemScope.FuelDashboardHeaderItem(onHeaderClick: () -> Unit, currentVehicle: Vehicle?) {
    Spacer(modifier = Modifier.height(20.dp))
    // Modifier order matters: the background is drawn behind the 20dp padding, but selectableClick
    // comes after the padding, so taps inside the padded margin don't reach it.
    HeaderVehicle(
        modifier = Modifier
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
            .padding(20.dp)
            .selectableClick(onClick = { onHeaderClick() }),
        vehicle = currentVehicle,
        showAction = true
    )
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * The two previews render the sheet with the night-mode flag off and on, so both colour sets can
 * be checked.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = 16)
@Preview(name = "Dark Mode", showBackground = true, uiMode = 32)
@Composable
fun FuelingCancelBottomSheet(onResult: ((String) -> Unit)? = null) {
    val theme = AppTheme
    Column(
        modifier = Modifier
            .background(
                color = theme.colors.background,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.global_cancel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 14.dp),
            color = theme.colors.primaryText,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp
        )
        Text(
            text = stringResource(id = R.string.fuel_shellbox_in_progress_dialog_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 30.dp),
            color = theme.colors.secondaryText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        Row(
            modifier = Modifier.padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            RoundButton(
                text = stringResource(id = R.string.global_yes),
                onClick = { ActionInvoker(onResult, 15).invoke() },
                modifier = Modifier.weight(1f),
                type = "BRAND",
                size = "MEDIUM"
            )
            Spacer(modifier = Modifier.width(20.dp))
            // minWidth is cleared on this button only, so the two equally weighted buttons keep
            // the same width when the row is narrow.
            RoundButton(
                text = stringResource(id = R.string.global_no),
                onClick = { ActionInvoker(onResult, 16).invoke() },
                modifier = Modifier.weight(1f),
                type = "PRIMARY_STROKE",
                size = "MEDIUM"
            )
        }
    }
}
