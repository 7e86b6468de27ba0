/*
 * Handles clicks on the owning RegisterVehicleSheet, with kind choosing the branch. Every branch
 * calls owner.submit, except the case 0 path that hides an open help panel. Case 1 hands the
 * follow-up to FieldActionRunnable kind 4 on the main looper. The last branch fills the owner's
 * shared imageSheet with the help content.
 */
package app.ui.components;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.jalravo.ftz.R;

import app.analytics.AnalyticsTracker;
import app.tag.ClickHandler;
import app.util2.AppUtils;
import app.binding.RegisterVehicleSheetBinding;
import app.sheet.ImageSheet;

/**
 * Click handlers of the RENAVAM sheet.
 * case 0: toggles the help panel, sizing its list to the item count.
 * case 1: logs the confirm tap, submits and continues after 300 ms.
 * other: submits and shows the help image sheet.
 */
public final class RenavamClickListener implements View.OnClickListener {

    public final int kind;
    public final RegisterVehicleSheet owner;

    public RenavamClickListener(RegisterVehicleSheet owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                RegisterVehicleSheetBinding binding = owner.binding;
                View helpPanel = binding.helpPanel;
                RecyclerView helpList = binding.helpList;

                // A visible panel is only hidden, without submitting. A hidden one is submitted
                // and then shown.
                if (helpPanel.getVisibility() == View.VISIBLE) {
                    helpPanel.setVisibility(View.GONE);
                } else {
                    owner.submit();
                    helpPanel.setVisibility(View.VISIBLE);
                    // With no adapter, the count stays 0 and the list gets zero height.
                    int itemCount = 0;
                    RecyclerView.Adapter adapter = helpList.getAdapter();
                    if (adapter != null) {
                        itemCount = adapter.getItemCount();
                    }
                    // 36 dp per help item
                    ViewGroup.LayoutParams lp = helpList.getLayoutParams();
                    // Example: 3 items give 108 dp, converted to pixels. The params are changed in
                    // place, and the visibility change just made requests a layout.
                    lp.height = (int) AppUtils.dpToPx(itemCount * 36);
                }

                // Runs on both paths, including right after hiding.
                helpPanel.requestFocus();
                // A new ClickHandler of kind 5 replaces the panel's click listener on every click.
                helpPanel.setOnClickListener(new ClickHandler(5));
                return;
            }
            case 1: {
                int position = RegisterVehicleSheet.DEFAULT_VALUE;
                Context context = owner.getContext();
                AnalyticsTracker tracker = AnalyticsTracker.getInstance(context);
                // The screen name is resolved from a string resource before submit runs.
                String screen = AnalyticsTracker.getScreenName(null, R.string.screen_renavam, context);
                tracker.trackEvent(screen, "renavam", "click", "confirm", null, false);
                owner.submit();
                Handler handler = new Handler(Looper.getMainLooper());
                // Uses the same 300 ms delay as the keyboard action path.
                handler.postDelayed(new FieldActionRunnable(owner, 4), 300);
                return;
            }
            default: {
                int position = RegisterVehicleSheet.DEFAULT_VALUE;
                owner.submit();
                ImageSheet imageSheet = owner.imageSheet;
                imageSheet.setTitle(R.string.renavam_help_title);
                imageSheet.setDescription(R.string.renavam_help_description);
                int drawableId = R.drawable.renavam_sample;
                imageSheet.setImage(drawableId);
                // populate is called only after the title, description and sample image have all
                // been set.
                imageSheet.populate();
            }
        }
    }
}
