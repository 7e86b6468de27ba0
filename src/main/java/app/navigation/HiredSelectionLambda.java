/*
 * Acts on a string chosen on the hired-assistance screen by launching an external activity.
 * Variant 0 treats the string as a URL and fires a VIEW intent. Any other variant prefixes it with
 * the tel: scheme and fires a DIAL intent, which opens the dialer without placing the call. A
 * failure to start the activity, such as no app handling the intent, is logged under the
 * HiredAssistance tag and not rethrown, so the callback returns Unit either way.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HiredSelectionLambda implements Function1 {
    public final int variant;
    public final HiredAssistanceActivity activity;

    public HiredSelectionLambda(HiredAssistanceActivity hiredAssistanceActivity, int i) {
        this.variant = i;
        this.activity = hiredAssistanceActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        HiredAssistanceActivity hiredAssistanceActivity = this.activity;
        String str = (String) obj;
        switch (i) {
            case 0:
                int i2 = HiredAssistanceActivity.initialIndex;
                // A null string leaves nothing to open, so the callback returns Unit without
                // starting anything.
                if (str != null) {
                    try {
                        hiredAssistanceActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    } catch (Exception e) {
                        Log.e("HiredAssistance", "Error opening URL: ".concat(str), e);
                    }
                }
                return unit;
            default:
                int i3 = HiredAssistanceActivity.initialIndex;
                if (str != null) {
                    try {
                        // For example, "123" becomes the URI tel:123.
                        hiredAssistanceActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(str))));
                    } catch (Exception e2) {
                        Log.e("HiredAssistance", "Error calling phone: ".concat(str), e2);
                    }
                }
                return unit;
        }
    }
}
