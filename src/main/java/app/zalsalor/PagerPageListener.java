/*
 * Keeps TagCancelSheet's currentPage, back button, title and subtitle in step with its pager.
 */
package app.zalsalor;

import android.content.Context;

import android.view.View;
import br.com.jalravo.ftz.R;

import app.binding.BottomSheetTagCancelBinding;

import androidx.viewpager.widget.ViewPager;

public final class PagerPageListener implements ViewPager.OnPageChangeListener {
    public final TagCancelSheet sheet;
    public final Context context;

    public PagerPageListener(TagCancelSheet sheet, Context context) {
        this.sheet = sheet;
        this.context = context;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Tracks the page while dragging too, so the back click's step uses the page in view.
        sheet.currentPage = position;
        // Back is visible only past the first page, otherwise gone.
        sheet.binding.backButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onPageSelected(int position) {
        sheet.currentPage = position;
        BottomSheetTagCancelBinding binding = sheet.binding;
        binding.backButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        position = sheet.currentPage;
        // Page 0 uses the accessibility-label string. Page 1 uses the cancel-options title, or
        // report-problem when there is no cancel option. Page 2 uses the cancel-options title
        // unless both the cancel option and loading are unset, which gives the plate title.
        int titleRes;
        if (position != 0) {
            titleRes = R.string.tag_title_cancel_options;
            if (position != 1) {
                if (position != 2) {
                    titleRes = 0;
                } else if (!sheet.hasCancelOption && !sheet.isLoading) {
                    titleRes = R.string.vehicles_add_registration_plate_button_mercosul_title;
                }
            } else if (!sheet.hasCancelOption) {
                titleRes = R.string.global_report_problem;
            }
        } else {
            titleRes = R.string.profile_options_button_accessibility_label;
        }
        binding.title.setText(context.getString(titleRes));
        Integer subtitleRes = null;
        if (sheet.hasCancelOption && sheet.currentPage == 1) {
            subtitleRes = R.string.why_cancel_question;
        }
        // Hidden first so a subtitle from another page does not linger; only page 1 with a cancel
        // option shows the why-cancel question.
        binding.subtitle.setVisibility(View.GONE);
        if (subtitleRes != null) {
            int intValue = subtitleRes.intValue();
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.subtitle.setText(context.getString(intValue));
        }
    }
}
