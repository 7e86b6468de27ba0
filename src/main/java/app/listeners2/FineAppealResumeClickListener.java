/*
 * Routes clicks on the fine appeal summary screen to its activity. Each listener instance is bound
 * to one action by the kind given at construction. The activity's item is read at click time, so
 * an item loaded after the listener was created is the one sent.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import br.com.dormerix.zonaazul.activity.FineAppealResumeActivity;
import br.com.dormerix.zonaazul.activity.SendMailActivity;
import br.com.dormerix.zonaazul.model.FineAppealItem;

/**
 * Kind 0 goes back, 1 and 2 request PDF and WORD documents, others open the send-by-email screen.
 */
public final class FineAppealResumeClickListener implements android.view.View.OnClickListener {

	/**
	 * Held for the listener's whole life, since every branch calls back into it.
	 */
	public final FineAppealResumeActivity activity;

	@Override public final void onClick(final View v) {
		switch (kind) {
			case 0: {
				final FineAppealResumeActivity activity = this.activity;
				activity.onBackPressed();
				break;
			}
			case 1: {
				final FineAppealResumeActivity activity = this.activity;
				activity.requestDocument("PDF");
				break;
			}
			case 2: {
				final FineAppealResumeActivity activity = this.activity;
				activity.requestDocument("WORD");
				break;
			}
			default: {
				final FineAppealResumeActivity activity = this.activity;

				final Intent intent = new Intent(activity, SendMailActivity.class);
				// The DESCRIPTION extra carries a fixed prompt text for the mail screen.
				intent.putExtra("DESCRIPTION", "Para qual email você deseja enviar o documento?");
				final FineAppealItem item = activity.item;
				// Without an item the receipt id extra is null.
				intent.putExtra("receiptId", item != null ? item.getId() : null);

				// Request code 401 must match the check in the activity's result handler.
				activity.startActivityForResult(intent, 401);
				// This runs after the launch request, on every click that reaches the default
				// branch.
				activity.animateSlideFromTop();
				break;
			}
		}
	}

	/**
	 * Any value other than 0, 1 or 2 takes the email branch, negative values included.
	 */
	public final int kind;

	public FineAppealResumeClickListener(final FineAppealResumeActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
