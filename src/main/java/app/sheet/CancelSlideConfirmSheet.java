/*
 * Bottom sheet that shows a Banner above a slide-to-confirm control and an optional report button.
 * Callers set the banner, flags and label through the setters and then call refresh(), which
 * applies them to the binding and shows the sheet. A tap on the block or dialog views sends
 * onResult(false) to the ActionListener, and a report-button tap sends onConfirm. Each of those
 * taps then hides the sheet, while the slide control's confirmation is routed through an
 * ActionDispatcher.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.Banner;
import br.com.jalravo.ftz.R;

import kotlin.jvm.JvmOverloads;

import bindings.CancelSlideConfirmBinding;
import app.clicks.ClickListenerWrapper;
import app.listeners2.ActionDispatcher;
import app.util2.AppUtils;

public final class CancelSlideConfirmSheet extends BottomSheetView2 {

    public final CancelSlideConfirmBinding binding;

    public Banner banner;
    public ActionListener listener;
    public boolean hasConfirm;
    public boolean hasReport;
    public String confirmLabel;

    public void refresh() {

        // Without a banner, refresh neither binds nor shows anything, so setBanner must be called
        // before it.
        if (banner == null) return;

        binding.setBanner(banner);
        binding.reportButton.setVisibility(hasReport ? View.VISIBLE : View.GONE);

        // A null or empty label leaves the slide button's current label in place; for example, a
        // second refresh with "" keeps the text from the first.
        if (confirmLabel != null && confirmLabel.length() > 0) {
            binding.slideButton.setButtonLabel(confirmLabel);
        }

        binding.slideButton.setStyle(hasConfirm ? "CANCEL_CONFIRM" : "CANCEL");
        show();
    }

    public Banner getBanner() {
        return banner;
    }

    public String getConfirmLabel() {
        return confirmLabel;
    }

    public boolean getHasConfirm() {
        return hasConfirm;
    }

    public boolean getHasReport() {
        return hasReport;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setConfirmLabel(String confirmLabel) {
        this.confirmLabel = confirmLabel;
    }

    public void setHasConfirm(boolean hasConfirm) {
        this.hasConfirm = hasConfirm;
    }

    public void setHasReport(boolean hasReport) {
        this.hasReport = hasReport;
    }

    public void setListener(@NonNull ActionListener listener) {
        this.listener = listener;
    }

    @JvmOverloads
    public CancelSlideConfirmSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_cancel_slide_confirm, this, true);
        this.binding = (CancelSlideConfirmBinding) binding;

        // The report button starts out visible and is hidden only after setHasReport(false)
        // followed by refresh().
        hasReport = true;

        setBlock(this.binding.block);
        setDialog(this.binding.dialog);
        // setActivity has to run before the padding math, which reads getActivity() for the
        // navigation bar height.
        setActivity(AppUtils.getActivity(context));

        // The sides get 30dp in pixels, and the bottom adds the navigation bar height to that. For
        // example, at density 3, h is 90px, and a 48px bar gives b = 138px.
        int h = (int) AppUtils.dpToPx(30);
        int b = AppUtils.getNavigationBarHeight(getActivity()) + h;

        View dialog = getDialog();
        if (dialog != null) dialog.setPadding(h, 0, h, b);

        this.binding.block.setOnClickListener(new ButtonClickListener(this, 0));
        this.binding.dialog.setOnClickListener(new ButtonClickListener(this, 1));
        // Slide confirmation uses ActionDispatcher with selector 29 rather than
        // ButtonClickListener.
        this.binding.slideButton.setConfirmListener(new ActionDispatcher(this, 29));
        // Type 2 falls to ButtonClickListener's default branch (onConfirm, then hide), wrapped in
        // ClickListenerWrapper, unlike the block and dialog taps.
        this.binding.reportButton.setOnClickListener(new ClickListenerWrapper(new ButtonClickListener(this, 2)));
    }

    @JvmOverloads
    public CancelSlideConfirmSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public CancelSlideConfirmSheet(@NonNull Context context) {
        this(context, null, 0);
    }
}
