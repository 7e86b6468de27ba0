/*
 * Provides two section headers for the alert settings lazy list. Each draws a full-width, 16sp,
 * medium-weight title in the theme's title colour with 20dp horizontal padding, placed between
 * vertical spacers. The two stored lambdas wrap the header functions so callers can pass them
 * directly as LazyColumn item content.
 */
package app.listeners2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import br.com.jalravo.ftz.R

object ConfigurationAlertsComposables {
    /**
     * Held as a value with the LazyItemScope receiver type, so it matches the content parameter of
     * a lazy list item.
     */
    val alertSettingsTitleLambda: @Composable LazyItemScope.() -> Unit = {
        alertSettingsTitle()
    }

    val alertSettingsNotificationsLambda: @Composable LazyItemScope.() -> Unit = {
        alertSettingsNotificationsTitle()
    }

    /**
     * The header has three parts: 20dp of space above, the title text, then 10dp of space before
     * the rows that follow.
     */
    @Composable
    fun LazyItemScope.alertSettingsTitle() {
        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(id = R.string.alert_settings_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            color = AppTheme.colors.titleText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.height(10.dp))
    }


    @Composable
    fun LazyItemScope.alertSettingsNotificationsTitle() {
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.alert_settings_notifications_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            color = AppTheme.colors.titleText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.height(10.dp))
    }

}
