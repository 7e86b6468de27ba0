/*
 * Renders a filterable picker that is shown and dismissed through a caller-owned boolean state
 * rather than navigation. The composable draws nothing while the flag is false, and both the back
 * button and a pick set it to false. The typed query lives only in this composable and narrows the
 * list on each recomposition with a case-insensitive substring match.
 */
package search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.ToolBar
import app.theme.AppTheme

/**
 * A full-screen pick from a short list (such as the states), shown while [showToolbar] is true: a
 * toolbar with [title], a field that filters the list, and the items, the selected one in bold.
 * Picking an item hands it to [onSelect] and closes the screen.
 */
@Composable
fun SimpleSearchScreen(
    items: List<String>,
    selectedValue: String,
    title: String,
    icon: Int,
    trailingIcon: Int,
    showToolbar: MutableState<Boolean>,
    onSelect: (String) -> Unit
) {
    // The early return ends this composable's content, so the remembered query below also leaves
    // composition, and reopening the screen starts with an empty query.
    if (!showToolbar.value) return
    var query by remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        // Back only hides the screen; onSelect is not called, so the caller's value stays as it
        // was.
        ToolBar(title = title, onBackClick = { showToolbar.value = false }, iconEnd = null)
        // The query changes only this local state; nothing reaches the caller until a row is
        // tapped.
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
            placeholder = { Text("Buscar...") },
            singleLine = true
        )
        LazyColumn {
            // The filter reruns on every recomposition over the full list. "rio" matches both "Rio
            // de Janeiro" and "Rio Grande do Sul" whatever their case, an empty query keeps every
            // item, and duplicates in items show as separate rows.
            items(items.filter { it.contains(query, ignoreCase = true) }) { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The screen is hidden before onSelect runs, so a callback that sets
                            // the flag back to true keeps the screen open.
                            showToolbar.value = false
                            onSelect(item)
                        }
                        .padding(horizontal = 20.dp, vertical = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp),
                        colorFilter = ColorFilter.tint(AppTheme.colors.textSecondary))
                    Spacer(modifier = Modifier.width(15.dp))
                    // Bold marks every item equal to selectedValue, compared exactly and
                    // case-sensitively; if none match, every row is drawn at normal weight.
                    Text(
                        text = item,
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = if (item == selectedValue) FontWeight.Bold else FontWeight.Normal
                    )
                    Image(painter = painterResource(trailingIcon), contentDescription = null, modifier = Modifier.size(14.dp),
                        colorFilter = ColorFilter.tint(AppTheme.colors.textSecondary))
                }
            }
        }
    }
}
