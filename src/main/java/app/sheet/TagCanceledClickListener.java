/*
 * Handles clicks for TagCanceledSheet's buttons. Type 0 records "TYPE_SUBMIT" and any other type
 * records "TYPE_ACTIVATE". Both then mark the sheet confirmed and hide it.
 */
package app.sheet;

import android.view.View;

public final class TagCanceledClickListener implements View.OnClickListener {

    public final int type;
    public final TagCanceledSheet sheet;

    public TagCanceledClickListener(TagCanceledSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // The tag is written before hide(), and the sheet's show() clears it back to null.
                sheet.tagType = "TYPE_SUBMIT";
                sheet.setConfirm(true);
                sheet.hide();
                return;
            default:
                sheet.tagType = "TYPE_ACTIVATE";
                sheet.setConfirm(true);
                sheet.hide();
        }
    }
}
