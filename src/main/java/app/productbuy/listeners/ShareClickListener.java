/*
 * Handles the share dialog buttons by kind. Kind 0 closes the dialog, and kinds 1 to 3 share
 * through an app named by its package. Kind 4 copies the share message to the clipboard and
 * confirms with a snackbar. Any other kind opens a generic share of the referral text. Both the
 * clipboard copy and the generic share take their text from BaseActivity.buildShareMessage.
 */
package app.productbuy.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import br.com.dormerix.zonaazul.activity.dialog.ShareDialog;
import br.com.jalravo.ftz.R;

import com.google.android.material.snackbar.SnackbarContentLayout;

import app.listeners2.BaseActivity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Share click event handler
 */
public final class ShareClickListener implements View.OnClickListener {

    public final ShareDialog dialog;

    public final int kind;

    public ShareClickListener(ShareDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ShareDialog activity = dialog;
                activity.finish();
                break;
            }
            case 1: {
                ShareDialog activity = dialog;
                // Each target app is addressed by its Android package name, passed straight to
                // shareViaApp.
                activity.shareViaApp("com.facebook.katana");
                break;
            }
            case 2: {
                ShareDialog activity = dialog;
                activity.shareViaApp("com.whatsapp");
                break;
            }
            case 3: {
                ShareDialog activity = dialog;
                activity.shareViaApp("com.twitter.android");
                break;
            }
            case 4: {
                ShareDialog shareDialog = dialog;

                ClipboardManager clipboard = (ClipboardManager) shareDialog.getSystemService(Context.CLIPBOARD_SERVICE);
                // The first argument is only the clip's label; the text that gets pasted is the
                // share message.
                ClipData clip = ClipData.newPlainText("Curbside Pay", BaseActivity.buildShareMessage());
                clipboard.setPrimaryClip(clip);

                Snackbar snackbar = Snackbar.make(shareDialog.getBinding().getRoot(), shareDialog.getString(R.string.text_copied_to_clipboard), Snackbar.LENGTH_LONG);
                int color = shareDialog.getColor(R.color.red);
                // Reaches into the snackbar's layout and assumes its first child is a
                // SnackbarContentLayout. Its action view is colored red, and the message text view
                // is forced to white.
                android.view.ViewGroup layout = (android.view.ViewGroup) snackbar.getView();
                ((SnackbarContentLayout) layout.getChildAt(0)).getActionView().setTextColor(color);
                ((TextView) layout.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                snackbar.show();
                break;
            }
            default: {
                ShareDialog activity = dialog;
                activity.shareReferralText("Compartilhe", BaseActivity.buildShareMessage(), false);
                break;
            }
        }
    }
}
