/*
 * Supplies fixed lists of SubMenu entries, and getList picks one by a string key. The lists are
 * built once, as object properties, when SubMenuRepo is first accessed, so their resource ids,
 * icons, titles and the help badge count stay fixed from then on. Callers pass one of the key
 * constants and get back the matching list, or null for any other key. The LABS branch works
 * differently from the rest: it changes labsList itself by removing the labsDevelopment entries,
 * then returns that same object.
 */
package br.com.dormerix.zonaazul.model

import br.com.jalravo.ftz.R
import io.intercom.android.sdk.Intercom

object SubMenuRepo {
    /**
     * These are the keys getList accepts. Matching is exact and case-sensitive, so "payment"
     * yields null rather than paymentList.
     */
    const val PAYMENT = "PAYMENT"
    const val HELP = "HELP"
    const val LABS = "LABS"
    const val BOOKING_OPTIONS = "BOOKING_OPTIONS"
    const val BOOKING_TICKET_OPTIONS = "BOOKING_TICKET_OPTIONS"
    const val BOOKING_TICKET_EDIT_OPTIONS = "BOOKING_TICKET_EDIT_OPTIONS"
    const val DISCOUNT = "DISCOUNT"

    /**
     * The credit and debit entries share one icon and differ only in id and title resource.
     */
    private val paymentList = listOf(
        SubMenu(
            id = R.id.menu_secondary_credit_card,
            icon = R.drawable.ic_menu_payment,
            title = R.string.payment_credit_cards_title,
        ),
        SubMenu(
            id = R.id.menu_secondary_debit_card,
            icon = R.drawable.ic_menu_payment,
            title = R.string.payment_debit_cards_title,
        )
    )

    /**
     * The badge reads the Intercom unread conversation count once, when this property is
     * initialized, so later changes to the count do not reach this entry.
     */
    private val helpList = listOf(
        SubMenu(
            id = R.id.menu_secondary_faq,
            icon = R.drawable.ic_menu_faq,
            title = R.string.global_help_central,
            badge = Intercom.client().unreadConversationCount
        )
    )

    /**
     * This list is public, and getList never returns it. In the LABS branch it only serves as the
     * set of entries to remove from labsList.
     */
    val labsDevelopment = listOf(
        SubMenu(
            id = R.id.menu_labs_clube,
            icon = R.drawable.ic_menu_configurations,
            titleString = "Clube Zul+ (Fakedoor)"
        ),
            SubMenu(
                id = R.id.menu_labs_components,
                icon = R.drawable.ic_menu_configurations,
                titleString = "Labs - Components"
            ),
            SubMenu(
                id = R.id.menu_labs_payment,
                icon = R.drawable.ic_menu_configurations,
                titleString = "Labs - Google Pay"

            ),
            SubMenu(
                id = R.id.menu_labs_navigation,
                icon = R.drawable.ic_menu_configurations,
                titleString = "Labs - Navigation"

            ),
            SubMenu(
                id = R.id.menu_labs_nps,
                icon = R.drawable.ic_menu_configurations,
                titleString = "Labs - NPS - review"

            ),
        SubMenu(
            id = R.id.menu_labs_debug_inspector,
            icon = R.drawable.ic_menu_configurations,
            titleString = "Analytics Inspector"
        )
    )

    /**
     * All seven entries take literal titles through titleString, and the last one uses a different
     * icon from the others.
     */
    private val labsList = listOf(
        SubMenu(
            id = R.id.menu_labs_api_url_session,
            icon = R.drawable.ic_menu_configurations,
            titleString = "Endpoints URLs"
        ),
        SubMenu(
            id = R.id.menu_labs_configuration,
            icon = R.drawable.ic_menu_configurations,
            titleString = "Configurações - DEV"
        ),
        SubMenu(
            id = R.id.menu_labs_typeform,
            icon = R.drawable.ic_menu_configurations,
            titleString = "Typeform"
        ),
        SubMenu(
            id = R.id.menu_labs_development,
            icon = R.drawable.ic_menu_configurations,
            titleString = "WebView"
        ),
        SubMenu(
            id = R.id.menu_labs_terms,
            icon = R.drawable.ic_menu_configurations,
            titleString = "Termos de Uso"
        ),
        SubMenu(
            id = R.id.menu_labs_push,
            icon = R.drawable.ic_menu_configurations,
            titleString = "Push redirect"
        ),
        SubMenu(
            id = R.id.menu_labs_main_plus,
            icon = R.drawable.ic_menu_terms,
            titleString = "Nova Home"
        )
    )

    /**
     * Two entries use literal titles and one uses a string resource, so SubMenu takes either titleString
     * or title (a resource).
     */
    private val bookingOptionsList = listOf(
        SubMenu(
            id = R.id.menu_booking_option_how_works,
            titleString = "Entender como funciona"
        ),
        SubMenu(
            id = R.id.menu_booking_option_know_more,
            titleString = "Saber mais sobre o local",
        ),
        SubMenu(
            id = R.id.menu_secondary_report,
            title = R.string.global_report_problem,
        )
    )

    /**
     * These are the ticket actions. Edit and cancel use literal titles, share and report use
     * string resources, and the report id is the same one bookingOptionsList uses.
     */
    private val bookingTicketOptionsList = listOf(
        SubMenu(
            id = R.id.menu_booking_option_edit,
            icon = R.drawable.ic_pencil_edit,
            titleString = "Editar reserva"
        ),
        SubMenu(
            id = R.id.menu_booking_option_cancel,
            icon = R.drawable.ic_close,
            titleString = "Cancelar reserva",
        ),
        SubMenu(
            id = R.id.menu_booking_option_share,
            icon = R.drawable.ic_share_toolbar,
            title = R.string.global_share
        ),
        SubMenu(
            id = R.id.menu_secondary_report,
            icon = R.drawable.ic_menu_report,
            title = R.string.global_report_problem,
        )
    )

    /**
     * This has the same shape as bookingTicketOptionsList, with extend in place of edit and
     * cancel. Share and report keep the same ids and icons.
     */
    private val bookingTicketEditOptionsList = listOf(
        SubMenu(
            id = R.id.menu_booking_option_extend,
            icon = R.drawable.ic_pencil_edit,
            titleString = "Extender reserva"
        ),
        SubMenu(
            id = R.id.menu_booking_option_share,
            icon = R.drawable.ic_share_toolbar,
            title = R.string.global_share
        ),
        SubMenu(
            id = R.id.menu_secondary_report,
            icon = R.drawable.ic_menu_report,
            title = R.string.global_report_problem
        )
    )

    /**
     * This is a single entry with no icon and no badge, titled from a string resource.
     */
    private val discountList = listOf(
        SubMenu(
            id = R.id.menu_secondary_discount,
            title = R.string.discount_button
        )
    )

    /**
     * Returns the shared list object for the key, not a copy, so every caller with the same key
     * gets the same instance. For example, getList(HELP) returns helpList with its one help-center
     * entry, and getList("OTHER") returns null.
     */
    fun getList(type: String): List<SubMenu>? {
        return when (type) {
            PAYMENT -> paymentList
            HELP -> helpList
            LABS -> {
                // Strips the development-only entries from the labs list in place
                (labsList as MutableList<SubMenu>).apply {
                    // The removal acts on the shared labsList, so later LABS calls see the same
                    // reduced list, and the value returned is labsList itself rather than a
                    // filtered copy.
                    this.removeAll(
                        labsDevelopment
                    )
                }
            }
            BOOKING_OPTIONS -> bookingOptionsList
            BOOKING_TICKET_OPTIONS -> bookingTicketOptionsList
            BOOKING_TICKET_EDIT_OPTIONS -> bookingTicketEditOptionsList
            DISCOUNT -> discountList
            else -> null
        }
    }
}
