/*
 * Supplies two composable item bodies for a lazy list: a centered bold title asking which insurer
 * applies, and a spacer as tall as the navigation bar bottom padding. Each body is wrapped in a
 * LazyItemScope lambda held in a val, so callers reuse one lambda instance.
 */
package app.insurer.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height

private object InsurerComposables {

    val insurerQuestionLambda: @Composable LazyItemScope.() -> Unit = {
        questionContent()
    }

    val insetsLambda: @Composable LazyItemScope.() -> Unit = {
        insetsContent()
    }

    @Composable
    fun LazyItemScope.insetsContent() {
        // Spacer height is whatever ComposeHelpers.getNavigationBarBottomPadding returns for the
        // WindowInsets companion.
        Spacer(Modifier.height(ComposeHelpers.getNavigationBarBottomPadding(WindowInsets)))
    }

    @Composable
    fun LazyItemScope.questionContent() {
        // With an 18 sp font and 26 sp lineHeight, each wrapped line gets 8 sp of leading.
        Text(
            text = "Qual a seguradora?",
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            color = AppTheme.colors.titleText,
            fontSize    = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 26.sp
        )
    }
}
