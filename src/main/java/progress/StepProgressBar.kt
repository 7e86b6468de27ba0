/*
 * Draws a horizontal progress indicator in Compose. Each label gets an equal-width column holding
 * a thin bar, a dot and the label, and the colour of the bar and dot comes from comparing the
 * column's index with the current step.
 */
package progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/**
 * A row of named steps (TagDeliveryStatusActivity: requested, shipped, delivered): the steps up to
 * [currentStepIndex] are drawn in the brand colour, the later ones in the border colour.
 */
@Composable
fun StepProgressBar(modifier: Modifier = Modifier, steps: List<String>, currentStepIndex: Int) {
    Row(modifier = modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        // With three steps and currentStepIndex 1, indices 0 and 1 pass the <= test and take the
        // brand colour, and index 2 takes the border colour; an index below 0 leaves every step
        // uncoloured, and one past the end colours them all.
        steps.forEachIndexed { index, step ->
            val color = if (index <= currentStepIndex) AppTheme.colors.brand else AppTheme.colors.border
            // Equal weights split the padded row evenly, so every step gets the same width
            // whatever the length of its label.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Box(modifier = Modifier.fillMaxWidth().height(4.dp).background(color))
                Spacer(modifier = Modifier.height(6.dp))
                Box(modifier = Modifier.size(12.dp).background(color, CircleShape))
                Text(text = step, color = AppTheme.colors.text, fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp))
            }
        }
    }
}
