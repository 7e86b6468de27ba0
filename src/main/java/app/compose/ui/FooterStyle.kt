/*
 * Names the three footer layouts, one plain and two expandable.
 */
package app.compose.ui

/** How FooterPayment draws: plain, or with an expandable summary (rounded top, or square). */
enum class FooterStyle {
    DEFAULT,
    EXPANDABLE,
    EXPANDABLE_RECT
}
