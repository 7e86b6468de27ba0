/*
 * Holds two screens built on the same overlay pattern: a LazyColumn fills the Box, and a
 * translucent bottom area is laid over it. The overlay's height, captured by onSizeChanged into a
 * remembered IntSize, sizes spacer items at both ends of the list. TagReplaceReasonsScreen lets
 * the user pick one TagReason from radio rows and reports it only when continue is pressed.
 * TagRequestedScreen shows a confirmation text and help contacts, and reports which of its two
 * bottom buttons was pressed as the string "autoRecharge" or "done". The private helpers supply
 * the spacers, the navigation bar inset and the row layouts.
 */
@file:JvmName("TagUiKt")
@file:JvmMultifileClass

package app.tag.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.compose.ui.RoundButton
import br.com.dormerix.zonaazul.model.SimpleText
import br.com.dormerix.zonaazul.model.TagReason
import br.com.jalravo.ftz.R

/**
 * Both optional parameters default to null, which is what the two preview annotations render.
 */
@Composable
@Preview(name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
fun TagReplaceReasonsScreen(
    modifier: Modifier = Modifier,
    reasons: List<TagReason>? = null,
    onTagReplaceReasonClicked: ((TagReason) -> Unit)? = null,
) {
    // This is the measured size of the bottom box, in pixels. It starts at IntSize.Zero, so both
    // spacers have zero height on the first frame and recompose to the real height once the box is
    // laid out.
    val bottomViewHeight = remember { mutableStateOf(IntSize.Zero) }
    // Selection is held here rather than reported straight away; the caller learns of it only when
    // the continue button is pressed.
    var selectedTagReason by remember { mutableStateOf<TagReason?>(null) }
    // The list is emitted before the bottom box, so inside this Box the box is drawn on top of it.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        LazyColumn {
            // The same measured height is reused as top padding, so the list starts with a gap as
            // tall as the bottom overlay.
            item(key = "TagReplaceReasonsScreenSpacer1") {
                TagReplaceReasonsScreenSpacer(bottomViewHeight)
            }
            // A null list renders only the two spacers and leaves the continue button disabled.
            reasons?.forEach { reason ->
                item(key = reason.reason) {
                    // Each row's key is its reason string, and LazyColumn requires keys to be
                    // unique among its items, including the two spacer keys, so two reasons
                    // sharing a string are not allowed. Selection is also matched by that string,
                    // so equal strings would mark each other as selected.
                    ReplaceReasonOption(
                        tagReason = reason,
                        isSelected = reason.reason == selectedTagReason?.reason,
                    ) {
                        // The tap only records the reason locally and replaces any earlier choice,
                        // so at most one row is selected at a time.
                        selectedTagReason = reason
                    }
                }
            }
            // A spacer sized to the bottom overlay's measured height also ends the list, so the
            // last reason can scroll clear of the translucent button bar instead of staying hidden
            // under it.
            item(key = "TagReplaceReasonsScreenSpacer2") {
                TagReplaceReasonsScreenSpacer(bottomViewHeight)
            }
        }
        // The bottom box uses the theme background at 0.8 alpha, so list rows show faintly through
        // it. onSizeChanged writes its size, including the button's padding, into
        // bottomViewHeight.
        Box(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .background(AppTheme.colors.background().copy(alpha = 0.8f))
                    .onSizeChanged { bottomViewHeight.value = it },
            contentAlignment = Alignment.TopStart,
        ) {
            // The button is enabled only while a reason is chosen, and the !! in onClick relies on
            // this, since a disabled button does not call onClick. The bottom padding adds the
            // navigation bar inset to 30.dp.
            RoundButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 30.dp + navigationBarPadding()),
                size = "EXTRA_LARGE",
                type = "BRAND",
                text = stringResource(R.string.global_continue_button_title),
                enabled = selectedTagReason != null,
                elevation = 0.dp,
                onClick = {
                    onTagReplaceReasonClicked?.invoke(selectedTagReason!!)
                },
            )
        }
    }
}

/**
 * Converts the stored pixel height to Dp with the current density, for example 240 px at density
 * 3.0 is 80.dp. Only the height matters for the spacing between list items.
 */
@Composable
private fun TagReplaceReasonsScreenSpacer(bottomViewHeight: MutableState<IntSize>) {
    Spacer(
        modifier =
            Modifier.size(20.dp, with(LocalDensity.current) { bottomViewHeight.value.height.toDp() }),
    )
}

/**
 * The caller tells the two bottom buttons apart by the string it receives. Only whatsapp's title
 * is read, as the WhatsApp option's description, and a null whatsapp shows empty text.
 */
@Composable
@Preview(name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
fun TagRequestedScreen(
    modifier: Modifier = Modifier,
    whatsapp: SimpleText? = null,
    onFinishTagOperationClicked: ((String) -> Unit)? = null,
) {
    val listState = rememberLazyListState()
    // Same measured-height pattern as the reasons screen: the height is zero until the overlay
    // column is first laid out.
    val bottomViewHeight = remember { mutableStateOf(IntSize.Zero) }
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The list scrolls under the overlay column; the spacers at both ends reserve room
        // matching its measured height.
        LazyColumn(modifier = Modifier, state = listState) {
            // This leading spacer is as tall as the overlay, so the content begins that far below
            // the top.
            item(key = "TagRequestedScreenSpacer1") {
                TagRequestedScreenSpacer(bottomViewHeight)
            }
            // The confirmation message is followed by a 20.dp spacer inside the item, which adds
            // to the column's 20.dp bottom padding.
            item(key = "TagRequestedScreenHeader") {
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 20.dp,
                                end = 20.dp,
                                bottom = 20.dp,
                            ),
                ) {
                    Text(
                        text = "Iremos te avisar quando o status da sua solicitação for alterado.",
                        style = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
                        color = AppTheme.colors.textPrimary(),
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
            // The help section sits on an opaque theme background, with 20.dp of vertical padding
            // around its heading and line.
            item(key = "TagRequestedScreenSubtitle") {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.background()),
                ) {
                    Column(
                        verticalArrangement = Arrangement.Bottom,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(AppTheme.colors.background())
                                .padding(vertical = 20.dp),
                    ) {
                        Text(
                            text = "Precisa de ajuda?",
                            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
                            color = AppTheme.colors.textPrimary(),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
                        )
                        Text(
                            text = "Fale conosco pelo Whatsapp ou email.",
                            style = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
                            color = AppTheme.colors.textPrimary(),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp),
                        )
                    }
                }
            }
            // The WhatsApp entry keeps its divider, which separates it from the support entry
            // below.
            item(key = "TagRequestedScreenOption1") {
                TextOption(
                    title = "WhatsApp",
                    description = whatsapp?.title ?: "",
                    deviderEnabled = true,
                ) {
                }
            }
            // The support entry is last, so it has no divider, and its description is a fixed
            // literal.
            item(key = "TagRequestedScreenOption2") {
                TextOption(
                    title = "Suporte",
                    description = "Email de suporte",
                    deviderEnabled = false,
                ) {
                }
            }
            // This trailing spacer lets the support entry scroll above the overlay column.
            item(key = "TagRequestedScreenSpacer2") {
                TagRequestedScreenSpacer(bottomViewHeight)
            }
        }
        // The overlay column is measured by onSizeChanged, and its height covers both buttons and
        // the inset spacer at its end.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .background(AppTheme.colors.background().copy(alpha = 0.8f))
                    .onSizeChanged { bottomViewHeight.value = it },
        ) {
            // This button is always enabled and reports "autoRecharge" to the caller. Its 15.dp
            // bottom padding is the gap above the text button.
            RoundButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 15.dp),
                size = "EXTRA_LARGE",
                type = "BRAND",
                text = "Ativar recarga automática",
                enabled = true,
                elevation = 0.dp,
                onClick = { onFinishTagOperationClicked?.invoke("autoRecharge") },
            )
            // A transparent text button that reports "done" to the caller, with the bold literal
            // label "Concluir".
            TextButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = AppTheme.colors.buttonText(),
                        disabledBackgroundColor = Color.Transparent,
                        disabledContentColor = AppTheme.colors.buttonTextDisabled(),
                    ),
                onClick = { onFinishTagOperationClicked?.invoke("done") },
                content = {
                    Text(
                        text = "Concluir",
                        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
                    )
                },
            )
            // Adds the navigation bar inset to the fixed 20dp gap, so the last button stays clear
            // of the system bar.
            Spacer(modifier = Modifier.height(20.dp + navigationBarPadding()))
        }
    }
}

/**
 * A height-only spacer for this screen's list. Because of its LazyItemScope receiver, it can only
 * be called inside an item block.
 */
@Composable
private fun LazyItemScope.TagRequestedScreenSpacer(bottomViewHeight: MutableState<IntSize>) {
    Spacer(
        modifier =
            Modifier.height(with(LocalDensity.current) { bottomViewHeight.value.height.toDp() }),
    )
}

/** The navigation bar's height, kept clear below the bottom buttons. */
@Composable
private fun navigationBarPadding(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

/** One replacement reason: a radio row with the reason's description. */
@Composable
private fun ReplaceReasonOption(tagReason: TagReason, isSelected: Boolean, onClick: () -> Unit) {
    // clickable comes before the padding, so the whole padded row is the tap area. The radio
    // button calls the same onClick, so both select the reason.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = isSelected, onClick = onClick)
        // Falls back from the description to the reason string, and then to empty text.
        Text(
            text = tagReason.description ?: tagReason.reason ?: "",
            style = TextStyle(fontSize = 16.sp),
            color = AppTheme.colors.textPrimary(),
            modifier = Modifier.padding(start = 10.dp),
        )
    }
}

/** A contact option: its title over its description, with a divider below when [deviderEnabled]. */
@Composable
private fun TextOption(title: String, description: String, deviderEnabled: Boolean, onClick: () -> Unit) {
    // The outer column is clickable, so the tap area covers both the padded texts and the divider.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp)) {
            Text(text = title, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold), color = AppTheme.colors.textPrimary())
            Text(text = description, style = TextStyle(fontSize = 14.sp), color = AppTheme.colors.textSecondary())
        }
        // The divider is inset 20.dp on both sides, so it lines up with the texts above it.
        if (deviderEnabled) Divider(color = AppTheme.colors.divider(), modifier = Modifier.padding(horizontal = 20.dp))
    }
}
