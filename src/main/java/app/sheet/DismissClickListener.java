/*
 * Click handler for an InsurerBonusSheet that hides the sheet on every click. The 0 branch and the
 * default branch do the same thing, so the action number does not change the result.
 */
package app.sheet;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

  private final int action;
  private final InsurerBonusSheet owner;

  public DismissClickListener(InsurerBonusSheet owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0: {
        int defaultSelection = InsurerBonusSheet.DEFAULT_SELECTION;
        owner.hide();
        break;
      }
      default: {
        int defaultSelection = InsurerBonusSheet.DEFAULT_SELECTION;
        owner.hide();
      }
    }
  }
}//class end
