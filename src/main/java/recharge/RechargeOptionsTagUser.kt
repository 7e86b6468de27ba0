/*
 * Lists recharge amounts in a Compose lazy column. It fetches them through the app's service
 * registry and holds the reply in remembered state, and the list stays empty until a fetch
 * succeeds. Each row's pick goes first to a SelectionCallback that shares the selected and
 * pendingConfirmation states with the view model, and only afterwards to onRecharge.
 */
package recharge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.checkout.model.TagOrderViewModel
import app.compose.ui.SelectProductValue
import app.theme.AppTheme
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.RechargeOption
import br.com.dormerix.zonaazul.model.RechargeOptions
import cydeza.ui.SelectionCallback

/**
 * The recharge amounts a tag user can add (ZalreLorApi.getRechargeOptions), one row each with a divider
 * (as app.tag.ui.RechargeOptionItem draws them). A positive amount goes to the view model's order
 * (selectRechargeOption) and then to [onRecharge]; an option without a positive amount is kept and raises
 * [pendingConfirmation] (SelectionCallback kind 3). [isUser] reloads the options when it changes.
 */
@Composable
fun RechargeOptionsTagUser(
    viewModel: TagOrderViewModel,
    padding: PaddingValues,
    isUser: Boolean,
    pendingConfirmation: MutableState<Boolean> = remember { mutableStateOf(false) },
    onRecharge: () -> Unit = {},
) {
    val context = LocalContext.current
    val options = remember { mutableStateOf<RechargeOptions?>(null) }
    val selected = remember { mutableStateOf<RechargeOption?>(null) }
    // Keyed on isUser, so the effect restarts and fetches again whenever the flag flips.
    LaunchedEffect(isUser) {
        // Any exception from building the API or calling it becomes null, so a failed fetch leaves
        // the current options on screen instead of crashing.
        val response = runCatching { (context.applicationContext as App).serviceRegistry.createZalreLorApi().getRechargeOptions() }.getOrNull()
        // An unsuccessful reply is ignored as well; a successful one with no body sets options to
        // null and empties the list.
        if (response != null && response.isSuccessful) options.value = response.body()
    }
    LazyColumn(Modifier.padding(padding).fillMaxSize()) {
        // Null options and a null list inside them both render no rows.
        itemsIndexed(options.value?.options.orEmpty()) { _, option ->
            SelectProductValue(option) {
                SelectionCallback(selected, pendingConfirmation, 3, viewModel).invoke(it)
                // The callback runs first, so the view model holds the pick before onRecharge
                // runs; a null pick or an amount of 0 or less reads as 0f and does not call
                // onRecharge.
                if ((it?.value ?: 0f) > 0f) onRecharge()
            }
            Divider(color = AppTheme.colors.divider, thickness = 2.dp)
        }
    }
}
