/*
 * Acts on a tag option picked in TagCancelSheet. Kinds 0 and 1 pass the KeyValue to the listener.
 * Any other kind records which path was chosen and moves the pager on one page.
 */
package app.zalsalor;

import br.com.dormerix.zonaazul.model.KeyValue;


import kotlin.text.StringsKt;

public final class ZalsaLorStepRunnable implements Runnable {
    public final int kind;
    public final TagCancelSheet sheet;
    public final KeyValue keyValue;

    public ZalsaLorStepRunnable(TagCancelSheet sheet, KeyValue keyValue, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.keyValue = keyValue;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ZalsaLorListener listener = sheet.listener;
                if (listener != null) {
                    listener.onTagOptionSelected(keyValue);
                    break;
                }
                break;
            case 1:
                listener = sheet.listener;
                if (listener != null) {
                    listener.onTagOptionSelected(keyValue);
                }
                break;
            default:
                // Clearing isLoading lets page 2 show the plate title when no cancel option is
                // set.
                sheet.isLoading = false;
                TagCancelSheet current = sheet;
                KeyValue value = keyValue;
                // A null keyValue makes both flags false, and keys compare case-sensitively.
                current.hasCancelOption = StringsKt.equals(value != null ? value.getKey() : null, "TAG_CANCEL", false);
                current = sheet;
                value = keyValue;
                current.hasProblemOption = StringsKt.equals(value != null ? value.getKey() : null, "TAG_PROBLEM", false);
                // Example: picking TAG_CANCEL on page 0 sets hasCancelOption and moves to page 1.
                // There PagerPageListener shows the cancel title and the why-cancel subtitle, and
                // back steps one page.
                sheet.pager.setCurrentItem(sheet.currentPage + 1, true);
        }
    }
}
