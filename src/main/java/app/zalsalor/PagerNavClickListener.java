/*
 * Click handler for TagCancelSheet: kind 0 closes the sheet, and any other kind steps its pager
 * back.
 */
package app.zalsalor;

import android.view.View;

public final class PagerNavClickListener implements View.OnClickListener {
    public final int kind;
    public final TagCancelSheet sheet;

    public PagerNavClickListener(TagCancelSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = TagCancelSheet.INITIAL_PAGE;
                sheet.animateSheet(true);
                break;
            default:
                i = TagCancelSheet.INITIAL_PAGE;
                // Steps back two pages only when no cancel option is chosen and the current page
                // is 2, otherwise one. For example, page 2 without cancel returns to page 0, and
                // page 2 with cancel returns to page 1.
                int step;
                if (!sheet.hasCancelOption) {
                    step = 2;
                    if (sheet.currentPage != 2) {
                        step = 1;
                    }
                } else {
                    step = 1;
                }
                sheet.pager.setCurrentItem(sheet.currentPage - step, true);
        }
    }
}
