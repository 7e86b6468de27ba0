/*
 * Shows an editable list of API URLs, one text field per apiList entry, keyed by its label. Edits
 * go only into urlState, a snapshot map, so the list redraws as the user types. apiUrls holds the
 * stored values and is written only when Save is tapped, which copies every edited entry across.
 * Reset drops the edits, so each field falls back to its stored value. The list's bottom padding
 * follows sheetState.
 */
package app.labs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.PanelState
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.LabelValue

/**
 * Hands the same urlState and apiUrls to both the top bar and the body, so Save copies exactly the
 * edits that the list fields wrote.
 */
@Composable
fun LabsApiUrlSessionContent(
    apiList: List<LabelValue>,
    apiUrls: MutableMap<String, String>,
    sheetState: State<PanelState>,
    urlState: SnapshotStateMap<String, String>
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Scaffold(
        topBar = { topBarContent(urlState, apiUrls) },
        content = { paddingValues ->
            bodyContent(apiList, apiUrls, sheetState, urlState, paddingValues)
        }
    )
}

@Composable
private fun topBarContent(urlState: SnapshotStateMap<String, String>, apiUrls: MutableMap<String, String>) {
    val theme = AppTheme.instance

    TopAppBar(
        title = { },
        modifier = Modifier
            .background(theme.colors.barBackground)
            .fillMaxWidth()
            .statusBarsPadding(),
        navigationIcon =
        { backButton() },
        actions =
        { topBarActions(urlState, apiUrls) },
        backgroundColor = theme.colors.barBackground,
        contentColor = theme.colors.textColor,
        elevation = 0.dp
    )
}

@Composable
private fun backButton() {
    IconButton(onClick = {

    })
    {
        Image(
            painter = painterResource(id = br.com.jalravo.ftz.R.drawable.icon_arrow_back_white_36),
            contentDescription = "back"
        )
    }
}

@Composable
private fun topBarActions(urlState: SnapshotStateMap<String, String>, apiUrls: MutableMap<String, String>) {

    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        saveButton(urlState, apiUrls)
    }
}

@Composable
private fun saveButton(urlState: SnapshotStateMap<String, String>, apiUrls: MutableMap<String, String>) {
    Text(
        text = "Salvar",
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
            .clickable {
                // putAll overwrites the stored value for each edited key and leaves other keys
                // unchanged. urlState is not cleared, so the edits stay on screen after saving. A
                // field emptied with the close icon holds an empty string, and that replaces the
                // stored URL.
                apiUrls.putAll(urlState)
            },
        color = AppTheme.instance.colors.textColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun bodyContent(
    apiList: List<LabelValue>,
    apiUrls: MutableMap<String, String>,
    sheetState: State<PanelState>,
    urlState: SnapshotStateMap<String, String>,
    paddingValues: PaddingValues
) {
    // Applying imePadding after the scaffold padding shrinks the list, so the fields stay above
    // the soft keyboard.
    val modifier = Modifier
        .padding(paddingValues = paddingValues)
        .imePadding()
    val builder: LazyListScope.() -> Unit = {
        listBuilder(apiList, urlState, apiUrls)
    }

    // No bottom inset while the panel is open
    val padding: Dp = if (sheetState.value == PanelState.Opened)
        0.dp
    else
        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Reading sheetState.value during composition makes this recompose when the panel opens or
    // closes. The bottom padding then switches between zero and the navigation bar height.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = padding),
        content = builder
    )
}

/**
 * Adds one field per apiList entry and then a trailing reset row. Entries whose label is null all
 * share one key, so they show and edit a single value.
 */
fun LazyListScope.listBuilder(
    apiList: List<LabelValue>,
    urlState: SnapshotStateMap<String, String>,
    apiUrls: MutableMap<String, String>
) {
    // An empty string in urlState is not null, so a cleared field stays empty instead of falling
    // back to apiUrls. Only Reset brings the stored value back.
    itemsIndexed(
        items = apiList, itemContent = { index, item ->
            val key = item.label.orEmpty()
            UrlSessionItem(
                labelValue = item,
                // Edited value first, then the stored one
                textValue = urlState[key] ?: apiUrls[key].orEmpty(),
                onTextValueChange = {
                    urlState[key] = it
                }
            )
        }
    )

    item {
        resetItemContent(urlState, apiUrls)
    }
}

@Composable
private fun resetItemContent(urlState: SnapshotStateMap<String, String>, apiUrls: MutableMap<String, String>) {

    // The click handler comes after the padding, so only the area inside the 20 dp padding reacts
    // to taps. The surface background covers the full row.
    Text(
        text = "RESET",
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.instance.colors.surface)
            .padding(20.dp)
            .clickable {
                // Clears only the edits and never touches apiUrls. After a Save, the fields show
                // the saved values; without one, they show the values stored before editing.
                urlState.clear()
            },
        color = Color.Red,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center
    )

    Spacer(modifier = Modifier.height(15.dp))
}
