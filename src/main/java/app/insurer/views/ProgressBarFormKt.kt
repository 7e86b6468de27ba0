/*
 * Draws a compact progress header in which the title and description lines are each left out when
 * absent, leaving only the bar.
 */
package app.insurer.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.form.FormProgress

/**
 * Progress of a multi-step form: the step title, a bar filled to [FormProgress.progress] (0 to 1;
 * none counts as 0) and the step description.
 */
@Composable
fun ProgressBarForm(modifier: Modifier = Modifier, progress: FormProgress) {
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        progress.title?.let { Text(it, fontSize = 14.sp, fontWeight = FontWeight.Bold) }
        // The value is clamped: 1.4 draws a full bar and -0.2 an empty one.
        LinearProgressIndicator(
            progress = (progress.progress ?: 0f).coerceIn(0f, 1f),
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            color = AppTheme.colors.primary
        )
        progress.description?.let { Text(it, fontSize = 12.sp) }
    }
}
