/*
 * Renders the file-source picker: UploadOptions draws a fixed header and then one UploadOptionItem
 * row per GenericItem, with dividers between rows. Each row turns its item id into an icon. When
 * tapped, it reports that id through the onSelect callback, which the list passes unchanged to
 * every row. Light and dark previews render a sample three-item list.
 */
@file:JvmName("TagUiKt")
@file:JvmMultifileClass

package app.tag.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.selectableClick

import br.com.dormerix.zonaazul.model.GenericItem
import br.com.jalravo.ftz.R

/**
 * Draws one 60dp row for an upload choice, with an optional icon and title.
 */
@Composable
fun UploadOptionItem(
    modifier: Modifier = Modifier,
    item: GenericItem? = null,
    onSelect: ((itemId: String) -> Unit)? = null
) {
    // The item id picks the icon; unknown ids show the title only.
    val icon = when (item?.id) {
        "CAMERA" -> R.drawable.ic_typeform_upload_camera
        "GALLERY" -> R.drawable.ic_typeform_upload_image
        "ARCHIVE" -> R.drawable.ic_typeform_upload_archive
        else -> null
    }
    // The caller's modifier comes first in the chain, so its own size or padding wrap around the
    // fixed 60dp height. The click handler sits before the inner padding and does nothing when
    // item or onSelect is null.
    Row(
        modifier
            .height(60.dp)
            .selectableClick { item?.let { onSelect?.invoke(it.id) } }
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With no matching icon the Image is skipped entirely, so the title starts at the row's
        // 20dp padding plus its own 15dp start padding.
        icon?.let {
            // A decorative icon with no content description, since the title beside it carries the
            // meaning; the tint follows the theme content colour, so it switches with the light
            // and dark themes.
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color = AppTheme.colors.getContentColor())
            )
        }
        // A null item or null title leaves the row empty but still 60dp tall and clickable.
        item?.title?.let {
            // Inside the Row, fillMaxWidth takes the width remaining after the icon.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp),
                text = it,
                color = AppTheme.colors.getContentColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp
            )
        }
    }
}

/**
 * Bottom-sheet style list: only the top corners are rounded, so the bottom edge is square.
 */
@Composable
fun UploadOptions(
    modifier: Modifier = Modifier,
    list: List<GenericItem>,
    onSelect: ((itemId: String) -> Unit)? = null
) {
    // The caller's modifier is applied before the background, so any padding it carries sits
    // outside the rounded surface.
    Column(
        modifier = modifier
            .background(
                color = AppTheme.colors.getBackgroundColor(),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header text is fixed and does not come from the list.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 15.dp),
            text = "Selecionar arquivo",
            color = AppTheme.colors.getContentColor(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 26.sp,
            textAlign = TextAlign.Center
        )
        // Every row gets the same onSelect, so a tap is told apart only by item id; two items
        // sharing an id report the same value.
        list.forEachIndexed { index, item ->
            UploadOptionItem(item = item, onSelect = onSelect)
            // Dividers go only between rows: with three items, indices 0 and 1 get one and index 2
            // does not, so the last row has no line under it; an empty or single-item list draws
            // none.
            if (index < list.size - 1) {
                // The 20dp inset matches the rows' horizontal padding, so each line spans the
                // content width, not the full sheet.
                Divider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = ColorPalette.dividerColor,
                    thickness = 1.dp
                )
            }
        }
    }
}

@Preview(
    showBackground = true,
    name = "Light Mode",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
/**
 * Both previews render the same list, once in the light theme and once in the dark theme, so the
 * tinted icons can be checked against both backgrounds.
 */
@Preview(
    showBackground = true,
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * Takes no parameters, so the preview tooling can call it directly for both annotated
 * configurations.
 */
@Composable
fun UploadOptionsPreview() {
    // Ids match the three ids UploadOptionItem maps to icons, so every preview row shows one.
    val list = arrayListOf<GenericItem>().apply {
        // The third argument is empty in every entry; the rows read only id and title.
        add(GenericItem("CAMERA", "Câmera", ""))
        add(GenericItem("GALLERY", "Biblioteca", ""))
        add(GenericItem("ARCHIVE", "Arquivos", ""))
    }
    // No onSelect is passed, so tapping a preview row does nothing.
    UploadOptions(list = list)
}
