/*
 * Bundles four single-argument actions of the toll statement screen into one function type, with
 * the variant choosing which: changing the statement page, sending a monthly receipt by email,
 * opening a receipt, or starting a recharge. Every branch acts on the stored activity and returns
 * Unit. The email and recharge branches launch through the activity's receipt launcher with
 * request codes 405 and 372, the same codes the statement result handler checks.
 */
package app.tag;

import android.content.Intent;
import android.util.Log;

import app.checkout.model.ServiceType;

import br.com.dormerix.zonaazul.activity.SendMailActivity;
import br.com.dormerix.zonaazul.activity.tag.TagRechargeActivity;
import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatementActions implements Function1 {
    public final int variant;
    public final ZalreLorStatementActivity activity;

    public StatementActions(ZalreLorStatementActivity zalreLorStatementActivity, int i) {
        this.variant = i;
        this.activity = zalreLorStatementActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ZalreLorStatementActivity zalreLorStatementActivity = this.activity;
        switch (i) {
            case 0:
                // The argument must be a non-null Integer page index. After storing it, the
                // activity's onLocationRefreshed is called with false so the new page is acted on.
                Integer pageIndex = (Integer) obj;
                zalreLorStatementActivity.setPage(pageIndex.intValue());
                Log.i("STICKY", "NEXT " + zalreLorStatementActivity.getPage() + " ");
                zalreLorStatementActivity.onLocationRefreshed(false);
                return unit;
            case 1:
                ZalreLorDashboardItem statement = (ZalreLorDashboardItem) obj;
                int i2 = ZalreLorStatementActivity.ZERO;
                Intent intent = new Intent(zalreLorStatementActivity, SendMailActivity.class);
                intent.putExtra("DESCRIPTION", "Para qual email você deseja enviar o comprovante?");
                // A null statement or date puts a null extra, so the send-mail screen gets no
                // timestamp. Otherwise the date travels as epoch milliseconds, which the result
                // handler later turns back into a month and year.
                Date date = statement != null ? statement.getDate() : null;
                intent.putExtra("monthly_receipts", date != null ? Long.valueOf(date.getTime()) : null);
                Date date2 = statement != null ? statement.getDate() : null;
                intent.putExtra("monthly_receipts", date2 != null ? Long.valueOf(date2.getTime()) : null);
                intent.putExtra("REQUEST_CODE", 405);
                zalreLorStatementActivity.getReceiptLauncher().launch(intent);
                zalreLorStatementActivity.animateSlideFromTop();
                return unit;
            case 2:
                ZalreLorDashboardItem it = (ZalreLorDashboardItem) obj;
                int i3 = ZalreLorStatementActivity.ZERO;
                zalreLorStatementActivity.openReceipt(it != null ? it.getId() : null, it);
                return unit;
            default:
                // The recharge screen opens the same way whatever dashboard is passed in.
                ZalreLorDashboard dashboard = (ZalreLorDashboard) obj;
                int i4 = ZalreLorStatementActivity.ZERO;
                Intent intent2 = new Intent(zalreLorStatementActivity, TagRechargeActivity.class);
                intent2.putExtra("REQUEST_CODE", 372);
                intent2.putExtra("ORIGIN", ServiceType.REGULAR.getValue());
                zalreLorStatementActivity.getReceiptLauncher().launch(intent2);
                zalreLorStatementActivity.animateSlideFromRight();
                return unit;
        }
    }
}
