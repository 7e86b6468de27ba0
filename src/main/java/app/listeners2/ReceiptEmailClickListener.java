/*
 * When clicked in the receipt type screen, opens the screen that emails a receipt. It passes the
 * prompt text, the receipt id given at construction and the type currently picked on that screen.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import br.com.dormerix.zonaazul.activity.SelectTypeReceiptActivity;
import br.com.dormerix.zonaazul.activity.SendMailActivity;
import br.com.dormerix.zonaazul.model.History;

public final class ReceiptEmailClickListener implements View.OnClickListener {

    public final SelectTypeReceiptActivity activity;
    public final long receiptId;

    public ReceiptEmailClickListener(SelectTypeReceiptActivity selectTypeReceiptActivity, long receiptId) {
        this.activity = selectTypeReceiptActivity;
        this.receiptId = receiptId;
    }

    @Override
    public final void onClick(View view) {
        int initFlag = SelectTypeReceiptActivity.NO_FLAGS;
        SelectTypeReceiptActivity selectTypeReceiptActivity = this.activity;
        Intent intent = new Intent(selectTypeReceiptActivity, SendMailActivity.class);
        intent.putExtra("DESCRIPTION", "Para qual email você deseja enviar o comprovante?");
        intent.putExtra("monthly_receipts", this.receiptId);
        History.Type type = selectTypeReceiptActivity.selectedType;
        // If no type has been picked, the receiptType extra is still sent, with a null value.
        intent.putExtra("receiptType", type != null ? type.toString() : null);
        // The result comes back to this screen's onActivityResult under request code 405. The fade
        // animation runs after the start call.
        selectTypeReceiptActivity.startActivityForResult(intent, 405);
        selectTypeReceiptActivity.animateFadeIn();
    }
}
