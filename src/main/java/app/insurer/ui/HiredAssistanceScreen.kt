/*
 * Renders a read-only summary of one HiredAssistance as a single scrolling LazyColumn and leaves
 * out each block whose source field is null. HiredAssistanceScreen adds list items in a fixed
 * order: header, renewal and payment cards, services row, contact heading, one CategoryCard per
 * category, then the action button. It hands the repeated card layouts to InfoCard and
 * CategoryCard. The screen keeps no state of its own. Taps go out only through the optional
 * callbacks, which pass a detail string or the button's url upward, so when a callback is null the
 * matching tap reports nothing.
 */
package app.insurer.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.clipRounded
import app.compose.util.modifierRoundedBackground
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.selectableClick
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistance
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceButton
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceCategory
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceDetail
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceServices
import br.com.jalravo.ftz.R

/**
 * Preview entry point that the two uiMode annotations render twice, so light and dark themes can
 * be checked from one fixture.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun HiredAssistanceScreenPreview() {
    // Every optional block is filled in here, so the preview shows the full layout; setting a
    // field to null shows its section being dropped.
    HiredAssistanceScreen(
        assistance = HiredAssistance(
            assistanceId = 1L,
            name = "Auto Pronto 24h",
            title = "Auto Pronto Full",
            expirationMonth = 10,
            renewalDate = "Outubro 2026",
            monthlyPayment = "R$ 7,99 até Janeiro 2026",
            registrationPlate = "PXX3F71",
            services = HiredAssistanceServices(
                title = "Serviços",
                items = listOf(
                    BasicOption(
                        title = "Reboque Leve",
                        description = "100 km raio",
                        subtitle = "2 Utilizações por ano"
                    ),
                    BasicOption(
                        title = "Reboque Utilitário",
                        description = "100 km raio",
                        subtitle = "2 Utilizações por ano"
                    )
                )
            ),
            categoriesTitle = "Como acionar sua assistência:",
            categories = listOf(
                HiredAssistanceCategory(
                    contactType = "PHONE",
                    name = "Telefone",
                    details = listOf(
                        HiredAssistanceDetail(
                            label = "Telefone",
                            detail = "0800 000 0000"
                        )
                    )
                )
            ),
            actionButton = HiredAssistanceButton(
                title = "Acionar assistência",
                url = "https://example.com"
            )
        )
    )
}

/**
 * Each callback is nullable, defaults to null and is called through ?.invoke, so callers may omit
 * any of them. onDetailClick receives the tapped detail text, and onButtonClick receives the
 * action button's url, never its title.
 */
@Composable
fun HiredAssistanceScreen(
    assistance: HiredAssistance,
    onDetailClick: ((String) -> Unit)? = null,
    onButtonClick: ((String) -> Unit)? = null,
    onServicesClick: (() -> Unit)? = null
) {
    // The 20dp horizontal padding applies to every item, so all cards share the same side inset.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        // The header item is always added; when name is null only the 80dp icon tile remains.
        item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fixed 80dp square tile; the icon is centred in it and tinted with the theme's
                // primary text colour.
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .modifierRoundedBackground(
                            cornerRadius = 16f,
                            color = AppTheme.colors.cardBackground
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.assistance_car_icon),
                        contentDescription = "assistance icon",
                        colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                assistance.name?.let { name ->
                    Text(
                        text = name,
                        color = AppTheme.colors.textPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 32.sp
                    )
                }
            }
        }

        // This item is also always added, so with both renewalDate and monthlyPayment null it
        // still adds its 24dp top spacer.
        item {
            Spacer(modifier = Modifier.height(24.dp))

            assistance.renewalDate?.let {
                InfoCard(
                    icon = R.drawable.assistance_calendar,
                    label = "Vencimento",
                    value = it
                )

                // The gap sits inside the renewalDate branch, so it appears only below the renewal
                // card. With renewalDate null, the payment card sits right under the 24dp spacer.
                Spacer(modifier = Modifier.height(12.dp))
            }

            assistance.monthlyPayment?.let {
                InfoCard(
                    icon = R.drawable.assistance_money,
                    label = "Mensalidade",
                    value = it
                )
            }
        }

        // The item is added whenever services is non-null, but the visible row also needs
        // services.title, so a services object with a null title leaves just a 24dp spacer.
        assistance.services?.let { services ->
            item {
                Spacer(modifier = Modifier.height(24.dp))

                // clipRounded comes before selectableClick, and the 16dp padding comes after it,
                // so the tap area covers the padded content as well as the text.
                services.title?.let { title ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .modifierRoundedBackground(
                                cornerRadius = 12f,
                                color = AppTheme.colors.cardBackground
                            )
                            .clipRounded(radius = 12f)
                            .selectableClick {
                                // Only notifies the caller; the list in services.items is not
                                // shown on this screen.
                                onServicesClick?.invoke()
                            }
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Left group of icon and two text lines; SpaceBetween on the outer row
                        // pushes the chevron to the far end.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.assistance_car),
                                contentDescription = "services icon",
                                modifier = Modifier.size(24.dp),
                                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
                            )

                            // An empty Spacer with 8dp horizontal padding on each side is 16dp
                            // wide, which sets the gap between icon and text.
                            Spacer(modifier = Modifier.padding(horizontal = 8.dp))

                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = title,
                                    color = AppTheme.colors.textPrimary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // The subtitle text is fixed in the layout and is not read from
                                // services.
                                Text(
                                    text = "Consulte suas assistências",
                                    color = AppTheme.colors.textSecondary,
                                    fontSize = 14.sp
                                )
                            }
                        }

                        // The chevron takes its tint from ColorPalette.accent rather than
                        // AppTheme.colors.
                        Image(
                            painter = painterResource(id = R.drawable.ic_cart_next),
                            contentDescription = "arrow",
                            modifier = Modifier.size(16.dp),
                            colorFilter = ColorFilter.tint(ColorPalette.accent)
                        )
                    }
                }
            }
        }

        // Spacer and title are one item, so a null categoriesTitle removes the 24dp gap as well as the
        // heading.
        assistance.categoriesTitle?.let { title ->
            item {
                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 26.sp
                )

                // 12dp gap below the heading; each category item adds its own 12dp after its card,
                // so the heading and the cards are evenly spaced.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }

        // Adds one LazyColumn item per category, in list order. An empty list adds nothing, and a
        // null list skips the section. The items carry no keys, so they are identified by
        // position.
        assistance.categories?.let { categories ->
            categories.forEach { category ->
                item {
                    CategoryCard(
                        category = category,
                        onDetailClick = onDetailClick
                    )
                    // The trailing spacer belongs to each card's item, so the last card is
                    // followed by 12dp plus the action button's own 24dp.
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }

        assistance.actionButton?.let { button ->
            item {
                Spacer(modifier = Modifier.height(24.dp))

                // With a null title the whole button is skipped, so an actionButton without a
                // title renders only the 24dp spacer above it.
                button.title?.let { title ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .background(ColorPalette.accent, shape = RoundedCornerShape(50))
                            .clip(RoundedCornerShape(50))
                            .selectableClick { button.url?.let { url -> onButtonClick?.invoke(url) } },
                        contentAlignment = Alignment.Center
                    ) {
                        // White label on the accent pill. RoundedCornerShape(50) means 50 percent
                        // corners, so the 56dp-high box gets fully rounded 28dp ends. The Box's
                        // click forwards button.url, so a button with a null url is still drawn,
                        // but its tap reports nothing.
                        Text(
                            text = title,
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one labelled value card: a 24dp tinted icon, then the label above the value. icon must be
 * a drawable resource id because it goes straight to painterResource, and label also serves as the
 * image's contentDescription.
 */
@Composable
fun InfoCard(
    icon: Int,
    label: String,
    value: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .modifierRoundedBackground(
                cornerRadius = 12f,
                color = AppTheme.colors.cardBackground
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
        )

        // Same 16dp spacer-by-padding gap as in the services row.
        Spacer(modifier = Modifier.padding(horizontal = 8.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                color = AppTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = value,
                color = AppTheme.colors.textSecondary,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Renders one contact category: an optional black header with the category name, then one row for
 * each detail whose text is non-null. Each row reports its own detail text through onDetailClick,
 * and a row shows a call icon only when contactType equals "PHONE". For example, the preview's
 * single PHONE detail "0800 000 0000" yields one row with the icon, and tapping it passes that
 * string up.
 */
@Composable
fun CategoryCard(
    category: HiredAssistanceCategory,
    onDetailClick: ((String) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .modifierRoundedBackground(
                cornerRadius = 12f,
                color = AppTheme.colors.cardBackground
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header rounds only its top corners, so it sits flush on the card's top edge while
        // its bottom meets the detail rows squarely.
        category.name?.let { name ->
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color.Black,
                        shape = RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .padding(20.dp),
                color = ColorPalette.headerText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        // The 8dp gap depends on the list index, not on rows actually drawn, so a detail with null
        // text still adds its spacer. For details [a, null, c] the output is row a, 8dp, 8dp, row
        // c; for [null, b] it is 8dp, then row b.
        category.details?.forEachIndexed { index, it ->
            if (index > 0) {
                Spacer(modifier = Modifier.height(8.dp))
            }

            it.detail?.let { detailText ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .modifierRoundedBackground(
                            cornerRadius = 8f,
                            color = AppTheme.colors.cardBackground
                        )
                        .selectableClick { onDetailClick?.invoke(detailText) }
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = detailText,
                        color = AppTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The comparison is exact and case-sensitive, so any other contactType,
                    // including "phone" or null, gets no icon. The icon is untinted and has no
                    // click of its own, so a tap on it falls to the row's handler.
                    if(category.contactType == "PHONE") {
                        Image(
                            painter = painterResource(id = R.drawable.ic_phone_call_green),
                            contentDescription = "call",
                            modifier = Modifier.size(48.dp)
                        )
                    }

                }
            }
        }
    }
}
