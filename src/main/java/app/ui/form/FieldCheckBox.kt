/*
 * Draws a tappable form row with a title on the left, a checkbox image on the right and a thin
 * underline beneath. The checked state shown on screen lives in a saveable state created inside
 * Content and seeded from the constructor value. The field's text is held in a separate snapshot
 * state. Each tap hands the field and that checked state to ActionHandler.
 */
package app.ui.form

import app.compose.util.clipRounded
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.insurer.views.MapPutAction
import app.tag.ActionHandler
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.jalravo.ftz.R

/**
 * The constructor value seeds both the text state and the remembered checked state, but after that
 * the two are not linked by anything in this class.
 */
class FieldCheckBox(
    override val label: String,
    val title: String,
    override val hint: String,
    val value: Boolean,
    val listener: MapPutAction,
) : BaseField() {

    private val modifier = Modifier
    /**
     * Empty because a checkbox offers no choice list.
     */
    override val options: List<String>
        get() = emptyList()

    // Field value kept as text ("true"/"false")
    private val block = mutableStateOf(value.toString())

    @Composable
    override fun Content() {
        // The base field's content is composed before this row, so it appears above it.
        super.Content()

        // rememberSaveable keeps the toggle through recomposition and saved-state restore. It
        // reads value only on first composition, so a later change to the constructor argument is
        // not picked up.
        val initialText = rememberSaveable { mutableStateOf(value) }

        // Re-run on every recomposition. For example, with value true and text never set,
        // placeholder becomes "true".
        placeholder = text

        // The rounded clip is applied before clickable, so the touch ripple stays inside the
        // rounded corners.
        Column(
            modifier = modifier
                .wrapContentHeight()
                .clipRounded(10f)
                .clickable(onClick = { ActionHandler(11, this@FieldCheckBox, initialText).invoke() }),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(end = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // weight(1f) gives the title the width left after the 20dp spacer and the 22dp
                // image, so a long title wraps instead of pushing the checkbox out of the row.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = AppTheme.colors.r(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                }
                Spacer(Modifier.width(20.dp))
                // Only this image reads initialText, so it redraws whenever that state is flipped
                // through the click handler.
                Image(
                    painter = painterResource(
                        if (initialText.value) R.drawable.checkbox_selected else R.drawable.checkbox_unselected
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(
                            width = 22.dp,
                            height = 22.dp,
                        ),
                    contentScale = ContentScale.Fit
                )
            }
            // The underline colour follows the constructor `value`, not the toggled state, so it
            // does not change when the box is tapped; the error colour applies only while
            // unchecked and isShowError is true.
            val color =
                if (!value && isShowError) AppTheme.colors.readColorValue() else if (!value) ColorPalette.paletteS0 else ColorPalette.paletteV0
            // A full-width 1dp bar filled with the colour chosen above acts as the underline.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color)
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    /**
     * Setting it stores the text only; the image follows initialText, so it is not redrawn by this.
     */
    override var text: String
        get() = block.value
        set(value) {
            // block is snapshot state, so this write schedules recomposition of composables that
            // read text, such as the placeholder assignment in Content.
            block.value = value
        }


}
