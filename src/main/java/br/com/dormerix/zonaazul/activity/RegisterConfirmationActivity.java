/*
 * Confirmation screen shown after registration: three buttons hand their actions to
 * RegisterConfirmationClickListener by index, a "Register - Success" event is tracked on creation,
 * and the screen view is tracked on each resume. navigateWithBackStack starts a target screen on a
 * fresh task beneath the main screen.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;

import br.com.jalravo.ftz.R;

import app.analytics.AnalyticsTracker;

import binding.ActivityRegisterConfirmationBinding;

import app.listeners2.BaseActivity;
import base.RegisterConfirmationClickListener;

public class RegisterConfirmationActivity extends BaseActivity {

    public ActivityRegisterConfirmationBinding binding;


    /**
     * NEW_TASK with CLEAR_TASK on the main intent drops the current task, so the new stack holds
     * only the main screen with the target on top, and back from the target returns to the main
     * screen.
     */
    public static void navigateWithBackStack(RegisterConfirmationActivity context, Intent intent) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent upIntent = context.getMainActivityIntent();
        upIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        stackBuilder.addNextIntent(upIntent);
        stackBuilder.addNextIntent(intent);
        context.startActivities(stackBuilder.getIntents());
        context.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_confirmation);
        setSupportActionBar(binding.header.getToolbar());
        binding.header.setTitle(R.string.register_completion_navigation_title);

        binding.primaryButton.setOnClickListener(new RegisterConfirmationClickListener(this, 0));

        binding.secondaryButton.setOnClickListener(new RegisterConfirmationClickListener(this, 1));

        binding.tertiaryButton.setOnClickListener(new RegisterConfirmationClickListener(this, 2));

        // Tracked in onCreate, so a recreated activity, e.g. after a configuration change, reports
        // the event again.
        AnalyticsTracker.getInstance(this).
                trackEvent("Register - Success");
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, unlike the success event above.
        AnalyticsTracker.getInstance(this).
                trackScreen(RegisterConfirmationActivity.this,
                        AnalyticsTracker.getScreenName(null, R.string.screen_register_confirmation, RegisterConfirmationActivity.this));
    }
}
