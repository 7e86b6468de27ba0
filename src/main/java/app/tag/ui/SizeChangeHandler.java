/*
 * Writes callback values into a single MutableState, with kind deciding how the incoming argument
 * becomes the stored value. Most kinds take an IntSize and pass it with the state to
 * ComposeHelpers.storeIntSize. Others store a String, Boolean, VehicleTab or root bounds directly,
 * store a fixed true or false, or keep only the digits of a text. Kind 8 differs: it builds and
 * configures a WebView from a Context, sets the state to true, hands the same state to the view's
 * MultiWebViewClient and returns the view, while every other kind returns Unit.
 */
package app.tag.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.unit.IntSize;

import br.com.dormerix.zonaazul.activity.booking.BookingDateActivity;
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity;
import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity;
import br.com.dormerix.zonaazul.activity.user.OTPRequestCodeNewActivity;
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity;
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity;
import br.com.dormerix.zonaazul.activity.vehicle.VehicleRegisterActivity;
import app.compose.util.ComposeHelpers;
import app.touch.TouchDispatcher;
import app.vehicle.edit.VehicleTab;
import app.listeners2.MultiWebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeChangeHandler implements Function1 {
    /**
     * Raw MutableState, so setValue accepts any object; what is stored depends on kind, e.g. a
     * String for 7 and 19, a Boolean for 15, 16, 20 and 21, root bounds for 22 and a VehicleTab
     * for 25 and 28.
     */
    public final MutableState state;
    /**
     * Selects the branch in invoke; values not listed there fall to the default, which treats the
     * argument as an IntSize.
     */
    public final int kind;

    public SizeChangeHandler(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
            case 1:
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
            case 2:
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
            case 3:
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
            case 4:
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
            case 5: {
                IntSize it = (IntSize) p1;
                // value unused
                int i = BookingDateActivity.INITIAL_FLAG;
                ComposeHelpers.storeIntSize(it, this.state);
                return Unit.INSTANCE;
            }
            case 6:
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
            case 7:
                // Stores the string exactly as given; kind 19 instead strips non-digits first.
                this.state.setValue((String) p1);
                return Unit.INSTANCE;
            case 8:
                // Here p1 must be a Context, unlike the IntSize most kinds expect.
                Context context = (Context) p1;
                WebView webView = new WebView(context);
                webView.setVisibility(8);
                // The state reads true as soon as the view is created, before the client below is
                // attached and before any page is loaded.
                this.state.setValue(Boolean.TRUE);
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setLoadsImagesAutomatically(true);
                settings.setLoadWithOverviewMode(true);
                settings.setDefaultTextEncodingName("UTF-8");
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                settings.setUseWideViewPort(false);
                webView.setWebChromeClient(new WebChromeClient());
                webView.setHorizontalScrollBarEnabled(false);
                webView.setVerticalScrollBarEnabled(false);
                webView.setScrollContainer(false);
                webView.setPadding(0, 0, 0, 0);
                webView.setClipToPadding(false);
                webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                // The touch listener is built from the same Context with kind 10; its behaviour
                // for that kind is decided in TouchDispatcher.
                webView.setOnTouchListener(new TouchDispatcher(context, 10));
                // The client is given this handler's MutableState with kind 2, so the handler and
                // the client hold the same state object.
                webView.setWebViewClient(new MultiWebViewClient(this.state, 2));
                // The only branch that returns something other than Unit; the caller receives the
                // configured WebView itself.
                return webView;
            case 9: {
                IntSize it = (IntSize) p1;
                // value unused
                int i = AccountUserActivity.DEFAULT_ZERO;
                ComposeHelpers.storeIntSize(it, this.state);
                return Unit.INSTANCE;
            }
            case 10: {
                IntSize it = (IntSize) p1;
                // value unused
                int i = AccountUserEditActivity.ZERO_FLAG;
                ComposeHelpers.storeIntSize(it, this.state);
                return Unit.INSTANCE;
            }
            case 11: {
                IntSize it = (IntSize) p1;
                // value unused
                int i = OTPRequestCodeNewActivity.DEFAULT_CODE;
                ComposeHelpers.storeIntSize(it, this.state);
                return Unit.INSTANCE;
            }
            case 12: {
                IntSize it = (IntSize) p1;
                // value unused
                int i = OTPValidateCodeActivity.DEFAULT_VALUE;
                ComposeHelpers.storeIntSize(it, this.state);
                return Unit.INSTANCE;
            }
            case 13:
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
            case 14:
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
            case 15:
                // Kinds 15 and 16 store the Boolean as passed, including null, because a cast of
                // null does not throw.
                this.state.setValue((Boolean) p1);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue((Boolean) p1);
                return Unit.INSTANCE;
            case 17:
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
            case 18:
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
            case 19: {
                // A null argument throws NullPointerException at text.length() below.
                String text = (String) p1;
                // keep only the digits
                StringBuilder filtered = new StringBuilder();
                for (int i = 0; i < text.length(); i++) {
                    Character ch = Character.valueOf(text.charAt(i));
                    if (Character.isDigit(ch.charValue())) {
                        filtered.append(ch.charValue());
                    }
                }
                // Empty or digit-free input stores the empty string rather than null.
                this.state.setValue(filtered.toString());
                return Unit.INSTANCE;
            }
            case 20:
                // Kinds 20 and 21 ignore their argument entirely and store a fixed true or false.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22: {
                LayoutCoordinates it = (LayoutCoordinates) p1;
                // Stores the element's bounds relative to the root layout, taken at the moment of
                // this callback.
                this.state.setValue(LayoutCoordinatesKt.boundsInRoot(it));
                return Unit.INSTANCE;
            }
            case 23:
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
            case 24: {
                IntSize it = (IntSize) p1;
                // value unused
                int i = VehicleEditRegisterActivity.defaultFlags;
                ComposeHelpers.storeIntSize(it, this.state);
                return Unit.INSTANCE;
            }
            case 25: {
                VehicleTab it = (VehicleTab) p1;
                // value unused
                int i = VehicleEditRegisterActivity.defaultFlags;
                this.state.setValue(it);
                return Unit.INSTANCE;
            }
            case 26: {
                IntSize it = (IntSize) p1;
                // value unused
                int i = VehicleRegisterActivity.DEFAULT_VALUE;
                ComposeHelpers.storeIntSize(it, this.state);
                return Unit.INSTANCE;
            }
            case 27:
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
            case 28:
                // Stores the tab directly, the same value kind 25 stores.
                this.state.setValue((VehicleTab) p1);
                return Unit.INSTANCE;
            default:
                // Unknown kinds are treated as size callbacks, so a wrong kind paired with a
                // non-IntSize argument fails here with ClassCastException.
                ComposeHelpers.storeIntSize((IntSize) p1, this.state);
                return Unit.INSTANCE;
        }
    }
}
