/*
 * Hosts the ProgressBarForm composable in a classic Android view, drawing whatever FormProgress
 * callers assign to the public progress state.
 */
package br.com.dormerix.zonaazul.view.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import br.com.dormerix.zonaazul.model.form.FormProgress
import app.insurer.views.ProgressBarForm

class ProgressBarFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_CODE
) : AbstractComposeView(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Writing a new FormProgress here recomposes the view; while it is null, Content draws
     * nothing.
     */
    val progress = mutableStateOf<FormProgress?>(null)


    @Composable
    override fun Content() {

        progress.value?.let { ProgressBarForm(modifier = Modifier.fillMaxWidth(), it) }

    }
}
