/*
 * Click handler for the NPS activity's buttons, chosen by kind. Kind 0 closes once, guarded by the
 * started flag, and kind 1 goes back. Kind 2 advances through the survey steps stored in the
 * activity's step field. Any other kind posts a ResetEvent and opens the referral flow. Kind 2
 * both reads and writes step, so the next click follows the branch that the rating chose.
 */
package app.listeners2;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import app.events.ResetEvent;
import app.intercom.IntercomHelper;
import app.util2.AppUtils;

import br.com.dormerix.zonaazul.activity.NpsActivity;

public final class NpsClickListener implements View.OnClickListener {
    public final int kind;

    public final NpsActivity activity;

    public NpsClickListener(NpsActivity npsActivity, int i) {
        this.kind = i;
        this.activity = npsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        NpsActivity npsActivity = this.activity;
        switch (i) {
            case 0:
                // Clearing started before going back makes a repeated tap do nothing.
                if (npsActivity.started) {
                    npsActivity.started = false;
                    npsActivity.onBackPressed();
                    break;
                }
                break;
            case 1:
                int i2 = NpsActivity.STEP_RATING;
                npsActivity.onBackPressed();
                break;
            case 2:
                // Step 0 records the rating, and steps 1 and 2 open the message composer. Steps 3
                // and 4 open the referral flow and finish; any other step does nothing.
                int currentStep = npsActivity.step;
                if (currentStep != 0) {
                    if (currentStep != 1) {
                        if (currentStep != 2) {
                            if (currentStep != 3) {
                                if (currentStep == 4) {
                                    // With a referrer uid, the referral code screen opens;
                                    // otherwise a share text is offered.
                                    if (npsActivity.referrerUid != null) {
                                        npsActivity.openReferralCode(false, false);
                                    } else {
                                        npsActivity.shareReferralText("Compartilhe", BaseActivity.buildShareMessage(), false);
                                    }
                                    npsActivity.finish();
                                    break;
                                }
                            } else {
                                // Step 3 marks the survey completed before leaving, whereas step 4
                                // runs the same referral action without setting completed.
                                npsActivity.completed = true;
                                if (npsActivity.referrerUid != null) {
                                    npsActivity.openReferralCode(false, false);
                                } else {
                                    npsActivity.shareReferralText("Compartilhe", BaseActivity.buildShareMessage(), false);
                                }
                                npsActivity.finish();
                                break;
                            }
                        } else {
                            IntercomHelper.displayMessageComposer();
                            break;
                        }
                    } else {
                        IntercomHelper.displayMessageComposer();
                        break;
                    }
                } else {
                    // The stars are read before the rating bar is hidden.
                    int rating = npsActivity.binding.ratingBar.getStars();
                    npsActivity.binding.ratingBar.setVisibility(View.GONE);
                    int threshold = (int) AppUtils.getLongConfig("nps_threshold");
                    // A config value of 0 falls back to a threshold of 4.
                    if (threshold == 0) {
                        threshold = 4;
                    }
                    // With a threshold of 4, a rating of 4 or 5 stars goes to step 3, 3 stars goes
                    // to step 2, and fewer goes to step 1.
                    if (rating >= threshold) {
                        npsActivity.step = 3;
                    } else if (rating == threshold - 1) {
                        npsActivity.step = 2;
                    } else {
                        npsActivity.step = 1;
                    }
                    // The content slides only after step is updated, so it shows the newly chosen
                    // step.
                    npsActivity.slideContent(true, true);
                    break;
                }
                break;
            default:
                int i3 = NpsActivity.STEP_RATING;
                // The ResetEvent goes out on the default EventBus before the referral flow opens.
                // Unlike steps 3 and 4, this case does not finish the activity.
                EventBus.getDefault().post(new ResetEvent());
                if (npsActivity.referrerUid != null) {
                    npsActivity.openReferralCode(false, false);
                    break;
                } else {
                    npsActivity.shareReferralText("Compartilhe", BaseActivity.buildShareMessage(), false);
                    break;
                }
        }
    }
}
