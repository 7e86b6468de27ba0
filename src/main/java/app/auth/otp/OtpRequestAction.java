/*
 * Groups the OTP request screen's actions behind one Function0 selected by mode. Mode 0 returns a
 * ViewModelFactory for this activity built with the value 24. Mode 1 navigates to the OTP route
 * and plays a slide from the right. Any other mode restarts SMS retrieval and launches an
 * EffectCollector coroutine in the form view model's scope, then returns Unit.
 */
package app.auth.otp;

import androidx.lifecycle.ViewModelKt;

import br.com.dormerix.zonaazul.activity.user.OTPRequestCodeNewActivity;

import actions.EffectCollector;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.factory.ViewModelFactory;

import app.account.form.FormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.auth.api.phone.SmsRetriever;

public final class OtpRequestAction implements Function0 {
    public final int mode;
    public final OTPRequestCodeNewActivity activity;

    public OtpRequestAction(OTPRequestCodeNewActivity oTPRequestCodeNewActivity, int i) {
        this.mode = i;
        this.activity = oTPRequestCodeNewActivity;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        Unit unit = Unit.INSTANCE;
        OTPRequestCodeNewActivity oTPRequestCodeNewActivity = activity;
        switch (i) {
            case 0:
                int i6 = OTPRequestCodeNewActivity.DEFAULT_CODE;
                return new ViewModelFactory(oTPRequestCodeNewActivity, 24);
            case 1:
                int i7 = OTPRequestCodeNewActivity.DEFAULT_CODE;
                oTPRequestCodeNewActivity.navigateTo("OTP", null);
                // The transition is requested after the navigation call.
                oTPRequestCodeNewActivity.animateSlideFromRight();
                return unit;
            default:
                int i8 = OTPRequestCodeNewActivity.DEFAULT_CODE;
                // The SMS retriever is restarted before the view model coroutine starts, so that
                // a code sent by this request is caught.
                SmsRetriever.getClient(oTPRequestCodeNewActivity).startSmsRetriever();
                FormViewModel viewModel = oTPRequestCodeNewActivity.getViewModel();
                // The coroutine belongs to the view model's scope, so it outlives this call and is
                // cancelled only when that view model is cleared. It starts at once with the
                // default start mode and no extra context.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectCollector(viewModel, null, 27));
                return unit;
        }
    }
}
