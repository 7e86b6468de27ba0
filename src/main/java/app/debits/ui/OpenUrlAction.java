/*
 * Opens the stored URL: invoke parses the string with Uri.parse and hands the Uri, with the stored
 * context, to openUrl on a ConfigHolder from createDefaultConfig, then returns Unit. Every
 * variant, whether 0, 1 or any other, runs these same steps, so the variant value does not change
 * the outcome.
 */
package app.debits.ui;

import android.content.Context;
import android.net.Uri;

import app.compose.util.ComposeHelpers;
import app.ui.dispatch.ConfigHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUrlAction implements Function0 {

    public final int variant;
    public final Context context;
    public final String url;

    public OpenUrlAction(String url, int variant, Context context) {
        this.variant = variant;
        this.context = context;
        this.url = url;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        String url = this.url;
        Context context = this.context;
        switch (variant) {
            // Uri.parse does not validate the string, so a malformed URL still yields a Uri, and
            // any failure comes from openUrl.
            case 0:
                ConfigHolder config = ComposeHelpers.createDefaultConfig();
                Uri uri = Uri.parse(url);
                config.openUrl(context, uri);
                break;
            case 1:
                ConfigHolder config2 = ComposeHelpers.createDefaultConfig();
                Uri uri2 = Uri.parse(url);
                config2.openUrl(context, uri2);
                break;
            default:
                ConfigHolder config3 = ComposeHelpers.createDefaultConfig();
                Uri uri3 = Uri.parse(url);
                config3.openUrl(context, uri3);
                break;
        }
        return Unit.INSTANCE;
    }
}
