/*
 * The entry lives in a Compose state, so the receipt redraws when the entry comes from the intent
 * or, later, from the bus. Each network step posts a request object on EventBus and keeps it in a
 * field. The matching onEvent handlers drop any answer whose request differs from that field,
 * because the bus delivers every event of that type to every subscriber. Loading the entry uses
 * statementRequest. The report flow uses reasonsRequest: it loads the reasons, shows them in a
 * list dialog, and the chosen reason opens the dispute screen.
 */
package br.com.dormerix.zonaazul.activity.tag

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import app.debits.ui.ReceiptTable
import app.events.ListEvent
import app.events.ListRequestFailure
import app.events.ZalreLorStatementRequest
import app.events.DisputeReasonsRequest
import app.events.TicketErrorEvent
import app.events.ZalreLorStatementItemEvent
import app.listeners2.BaseActivity
import app.theme.AppTheme
import app.ui.modifier.FormatUtils
import br.com.dormerix.zonaazul.model.KeyValue
import br.com.dormerix.zonaazul.model.TableItem
import br.com.dormerix.zonaazul.model.TaxesDetails
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The receipt of one toll statement entry (a toll, parking or fee passage of the tag). It shows the entry the
 * statement hands in, or loads it by its "id". With "reportProblem" and an entry open to dispute, the user can
 * report a problem: the dispute reasons of the entry's place type are listed and the chosen one opens the
 * dispute screen.
 */
class ZalreLorStatementReceiptActivity : BaseActivity() {
    /**
     * Starts as null. Setting it in onCreate or in onEvent(ZalreLorStatementItemEvent) recomposes
     * ReceiptContent with the new entry.
     */
    val item = mutableStateOf<ZalreLorDashboardItem?>(null)
    var reportProblem = false
    /**
     * The last posted load and reason requests. Answers to any other request are ignored.
     */
    var statementRequest: ZalreLorStatementRequest? = null
    var reasonsRequest: DisputeReasonsRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the report button never shows.
        reportProblem = intent.getBooleanExtra("reportProblem", false)
        // From API 33 the typed overload is used. Older releases fall back to the deprecated
        // untyped call.
        item.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("zalreLorDashboardItem", ZalreLorDashboardItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("zalreLorDashboardItem")
        }
        // Without the entry itself, it is loaded by its id.
        if (item.value == null && intent.hasExtra("id")) {
            showLoading()
            // The intent's "id" becomes the request's contractId.
            statementRequest = ZalreLorStatementRequest().also { it.contractId = intent.getLongExtra("id", 0L) }
            EventBus.getDefault().post(statementRequest)
        }

        setContent {
            AppTheme {
                Scaffold(
                    topBar = { ToolBar(title = getString(R.string.toll_statement_receipt_title), onBackClick = { onBackPressed() }) },
                    backgroundColor = AppTheme.colors.bgDefault(),
                    content = { paddingValues: PaddingValues -> ReceiptContent(Modifier.padding(paddingValues)) }
                )
            }
        }
    }

    @Composable
    fun ReceiptContent(modifier: Modifier) {
        val entry = item.value
        Box(modifier.fillMaxSize()) {
            LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                item { ReceiptTable(details = receiptRows(entry), showBackground = true) }
            }
            // The button needs both the intent flag and canOpenDispute exactly true. A null entry,
            // for example while it is still loading, or a null flag hides the button.
            if (reportProblem && entry?.canOpenDispute == true) {
                RoundButton(
                    modifier = Modifier.fillMaxWidth().padding(20.dp).align(Alignment.BottomCenter),
                    text = getString(R.string.toll_statement_receipt_report),
                    type = "BRAND_STROKE",
                    size = "EXTRA_LARGE",
                    onClick = { showReportOptions() }
                )
            }
        }
    }

    /** The rows of the receipt: only the fields the entry has. */
    fun receiptRows(entry: ZalreLorDashboardItem?): TaxesDetails {
        // Rows are added in a fixed order, and any null field is skipped. For example, an entry
        // with only summary and total gives a "Descrição" row, then the two-column total row.
        val rows = mutableListOf<TableItem>()
        entry?.summary?.let { rows.add(TableItem(style = "ONE_COLUMN", title = "Descrição", value = it)) }
        entry?.merchantName?.let { rows.add(TableItem(style = "ONE_COLUMN", title = "Local", value = it)) }
        entry?.merchantAddress?.let { rows.add(TableItem(style = "ONE_COLUMN", title = "Endereço", value = it)) }
        (entry?.formattedDate ?: entry?.createdAt)?.let { rows.add(TableItem(style = "ONE_COLUMN", title = "Data", value = it)) }
        entry?.registrationPlate?.let { rows.add(TableItem(style = "ONE_COLUMN", title = "Placa", value = it)) }
        // Inside this branch entry is known to be non-null, so entry.total is read directly. The
        // payment column may still be null when paymentMethod is missing.
        if (entry?.total != null) {
            rows.add(
                TableItem(
                    style = "TWO_COLUMN",
                    titleLeft = "Valor total",
                    titleRight = "Pagamento",
                    valueLeft = FormatUtils.formatCurrencyAmount(entry.total, false),
                    valueRight = entry.paymentMethod?.detail
                )
            )
        }
        entry?.transactionId?.let { rows.add(TableItem(style = "ONE_COLUMN", title = "Código da transação", value = it)) }
        return TaxesDetails(null, rows)
    }

    /** Loads the dispute reasons of the entry's place type; the answer lists them (onEvent(ListEvent)). */
    fun showReportOptions() {
        // Before the entry has loaded, a tap does nothing and posts no request.
        val entry = item.value ?: return
        showLoading()
        // The request is kept so that onEvent(ListEvent) and onEvent(ListRequestFailure) react
        // only to its answers.
        reasonsRequest = DisputeReasonsRequest(entry.placeType ?: "")
        EventBus.getDefault().post(reasonsRequest)
    }

    /** Opens the dispute screen (TagDisputeWithUploadActivity) with the entry and the chosen reason. */
    fun openDispute(reason: KeyValue) {
        val intent = Intent(this, TagDisputeWithUploadActivity::class.java)
        // Passes the entry currently shown, which may be the one loaded by id.
        intent.putExtra("TOLL_TAG_DASHBOARD_ITEM_EXTRA", item.value)
        intent.putExtra("SELECTED_REASON_EXTRA", reason)
        startActivity(intent)
        animateSlideFromRight()
    }

    @Subscribe
    fun onEvent(event: ZalreLorStatementItemEvent) {
        // Ignores entry answers that belong to other screens' requests.
        if (event.request != statementRequest) return
        hideLoading()
        item.value = event.item
    }

    @Subscribe
    fun onEvent(event: TicketErrorEvent) {
        if (event.request != statementRequest) return
        hideLoading()
        handleRequestError(event)
    }

    @Suppress("UNCHECKED_CAST")
    @Subscribe
    fun onEvent(event: ListEvent) {
        if (event.request != reasonsRequest) return
        hideLoading()
        // A null item list becomes empty, giving a dialog with only its title. Labels and reasons
        // share indices, so the tapped row `which` opens the same reason; a reason with a null
        // value shows a blank label.
        val reasons = (event.items as List<KeyValue>?).orEmpty()
        AlertDialog.Builder(this)
            .setTitle(R.string.toll_statement_receipt_report)
            .setItems(reasons.map { it.value ?: "" }.toTypedArray()) { _, which -> openDispute(reasons[which]) }
            .show()
    }

    @Subscribe
    fun onEvent(event: ListRequestFailure) {
        if (event.request != reasonsRequest) return
        hideLoading()
        handleRequestError(event)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // afterFinish runs after the normal back handling has finished the activity.
        afterFinish()
    }

    companion object {
        @JvmField
        val DEFAULT_ZERO = 0
    }
}
