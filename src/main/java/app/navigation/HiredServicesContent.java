/*
 * Binds one HiredAssistanceServices value to one of two composable bodies behind Kotlin's
 * three-argument function type. Variant 0 is a content lambda that receives PaddingValues, and it
 * passes them with the Composer and change flags to the detail activity's content builder. Any
 * other variant is a lazy-list item lambda that receives a LazyItemScope and renders the service
 * title item. In both cases invoke returns whatever the called function returns.
 */
package app.navigation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.insurer.ui.ServicesDetailScreenKt;

import br.com.dormerix.zonaazul.activity.insurer.assistance.ServicesDetailActivity;
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceServices;

import kotlin.jvm.functions.Function3;

public final class HiredServicesContent implements Function3 {
    public final int variant;
    public final HiredAssistanceServices services;

    public HiredServicesContent(HiredAssistanceServices hiredAssistanceServices, int i) {
        this.variant = i;
        this.services = hiredAssistanceServices;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                // The third argument is the Compose change-flags integer; if it is null, unboxing
                // throws.
                int intValue = ((Integer) obj3).intValue();
                return ServicesDetailActivity.createDetailContent(this.services, paddingValues, composer, intValue);
            default:
                // The casts are only as safe as the variant matching the caller. A variant-1
                // instance used as a PaddingValues lambda throws ClassCastException here.
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return ServicesDetailScreenKt.serviceTitleItem(this.services, lazyItemScope, composer2, intValue2);
        }
    }
}
