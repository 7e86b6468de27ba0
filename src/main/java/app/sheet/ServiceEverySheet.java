/*
 * Bottom-sheet view for choosing how often a car part is serviced, using a slider with three
 * stops: 0, 50 and 100. The stops map to half, one times and 1.5 times the CarPartReview's
 * serviceEvery. show computes those three values and places the slider on the stop that equals
 * nextService. It labels each stop with CurrencyFormatter and dims the stops that are not picked.
 * While the slider moves, SliderAlphaListener keeps the dimming in step. The confirm button goes
 * through DispatchClickListener with code 3.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import br.com.dormerix.zonaazul.model.CarPartReview;
import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util2.CurrencyFormatter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.components.BottomSheetCallback;

import app.binding.ProductCallback;

public final class ServiceEverySheet extends BottomSheetView {

    public static final int DEFAULT_TAG = 0;

    @NotNull
    public final ProductCallback binding;

    @Nullable
    public ServiceEveryListener listener;

    /**
     * Only stored and returned here. It is not read by the code in this class.
     */
    @Nullable
    public Integer position;

    @Nullable
    public CarPartReview carPartReview;

    /**
     * The three fields are recomputed on every show. For serviceEvery 10000 they are 5000, 10000
     * and 15000. For 10001 they are 5000, because of integer division, then 10001 and 15001,
     * because 15001.5 is truncated.
     */
    public long minService;

    public long midService;

    public long maxService;

    public ServiceEverySheet(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_TAG);
    }

    public ServiceEverySheet(@NotNull Context context) {
        this(context, null);
    }

    public ServiceEverySheet(
            @NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding =
                (ProductCallback)
                        DataBindingUtil.inflate(
                                LayoutInflater.from(context),
                                R.layout.bottom_sheet_maintenance_service_every,
                                this,
                                true);
        setBlock(binding.blockView);
        setDialog(binding.dialogLayout);
        setBottomSheetBehavior(BottomSheetBehavior.from(binding.bottomSheet));
        getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 11));
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        binding.confirmButton.setOnClickListener(new DispatchClickListener(this, 3));
        binding.slider.addOnSliderTouchListener(new ServiceEveryBinder(this));
        binding.slider.addOnChangeListener(new SliderAlphaListener(this));
    }

    @Override
    public final void show() {
        CarPartReview carPartReview = getCarPartReview();
        if (carPartReview == null) {
            // Without a review the sheet is not shown at all, because super.show is never reached.
            return;
        }
        binding.setReview(this.carPartReview);
        CarPartReview carPartReview2 = this.carPartReview;
        Long nextService = null;
        Long serviceEvery = carPartReview2 != null ? carPartReview2.getServiceEvery() : null;
        // A null serviceEvery sets all three values to 0.
        minService = serviceEvery != null ? serviceEvery.longValue() / 2 : 0;
        midService = serviceEvery != null ? serviceEvery.longValue() : 0;
        // The product is computed in float, so values above 2^24 may be rounded before the cast to
        // long.
        maxService = serviceEvery != null ? (long) (serviceEvery.longValue() * ((float) 1.5d)) : 0;
        CarPartReview carPartReview3 = this.carPartReview;
        if (carPartReview3 != null) {
            nextService = carPartReview3.getNextService();
        }
        float f = 0.0f;
        long minValue = minService;
        // The slider goes to 0 when nextService equals minService, 50 when it equals midService
        // and 100 when it equals maxService. A null or unmatched nextService gives 50. For
        // example, serviceEvery 10000 with nextService 15000 gives 100. When all three values are
        // 0, a nextService of 0 matches the first test and gives 0.
        if (nextService == null || nextService.longValue() != minValue) {
            long midValue = midService;
            if (nextService != null && nextService.longValue() == midValue) {
                f = 50.0f;
            } else {
                long maxValue = maxService;
                if (nextService != null && nextService.longValue() == maxValue) {
                    f = 100.0f;
                } else {
                    f = 50.0f;
                }
            }
        }
        binding.slider.setValue(f);
        binding.minServiceText.setText(CurrencyFormatter.format(Long.valueOf(minService)));
        // The label for the picked stop gets alpha 1. The other two get 0.5.
        binding.minServiceText.setAlpha(f == 0.0f ? 1.0f : 0.5f);
        binding.midServiceText.setText(CurrencyFormatter.format(Long.valueOf(midService)));
        binding.midServiceText.setAlpha(f == 50.0f ? 1.0f : 0.5f);
        binding.maxServiceText.setText(CurrencyFormatter.format(Long.valueOf(maxService)));
        binding.maxServiceText.setAlpha(f == 100.0f ? 1.0f : 0.5f);
        // The view is bound and labelled before the base show runs.
        super.show();
    }

    @Nullable
    public final CarPartReview getCarPartReview() {
        return carPartReview;
    }

    @Nullable
    public final Integer getPosition() {
        return position;
    }

    public final void setCarPartReview(@Nullable CarPartReview carPartReview) {
        this.carPartReview = carPartReview;
    }

    public final void setListener(@NotNull ServiceEveryListener serviceEveryListener) {
        listener = serviceEveryListener;
    }

    public final void setPosition(@Nullable Integer position) {
        this.position = position;
    }
}
