/*
 * Packs up to five captured values into a three-argument Compose callback. When invoked, it
 * forwards them, together with the caller's scope, the Composer and an int argument, to one of six
 * screen-building functions chosen by the variant. The five object fields are positional slots
 * whose meaning depends on the variant, and each branch casts them to the types its target
 * expects. Two typed constructors fix variants 1 and 2 and map their arguments into the slots; the
 * generic constructor leaves both slot order and variant to the caller.
 */
package app.tag;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.form.DashboardState;
import app.insurer.ui.InsurerDashboardUiKt;
import app.insurer.views.InsurerScreenFormFieldsKt;
import app.ui.form.BaseField;
import app.ui.form.FormState;

import br.com.dormerix.zonaazul.activity.SubMenuLabsActivity;
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity;
import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity;
import br.com.dormerix.zonaazul.activity.user.OTPRequestCodeNewActivity;
import br.com.dormerix.zonaazul.model.TagOrder;
import br.com.dormerix.zonaazul.model.form.FormField;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableScreenContent implements Function3 {
    public final int variant;
    public final Object first;
    public final Object fifth;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Variant 1 stores the refresh state in the first slot and the list in the fifth, matching the
     * order in which case 1 unpacks them.
     */
    public ComposableScreenContent(PullRefreshState pullRefreshState, MutableState firstState, MutableState secondState, SubMenuLabsActivity subMenuLabsActivity, List items) {
        this.variant = 1;
        this.first = pullRefreshState;
        this.fifth = items;
        this.second = subMenuLabsActivity;
        this.third = firstState;
        this.fourth = secondState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch casts the first invoke argument to the scope type its target uses, so a
        // caller passing a different scope gets a ClassCastException. The third argument is
        // unboxed from Integer and must not be null.
        switch (this.variant) {
            case 0:
                // Variant 0 can only come from the generic constructor, which must receive
                // padding, activity, order, sheet state and list as its first five arguments.
                return TagReleaseActivity.buildUploadPortabilityContent((PaddingValues) this.first, (TagReleaseActivity) this.second, (TagOrder) this.third, (SheetState) this.fourth, (List) this.fifth, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return SubMenuLabsActivity.setContentsBody((PullRefreshState) this.first, (List) this.fifth, (SubMenuLabsActivity) this.second, (MutableState) this.third, (MutableState) this.fourth, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return InsurerDashboardUiKt.dashboardColumnItem((List) this.fifth, (DashboardState) this.first, (MutableState) this.second, (Function1) this.third, (Function1) this.fourth, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ForgotPasswordNewActivity.screenBodyContent((ForgotPasswordNewActivity) this.first, (State) this.second, (SoftwareKeyboardController) this.third, (State) this.fourth, (MutableState) this.fifth, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return OTPRequestCodeNewActivity.renderContentBody((MutableState) this.first, (State) this.second, (OTPRequestCodeNewActivity) this.third, (State) this.fourth, (MutableState) this.fifth, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return InsurerScreenFormFieldsKt.itemFormFieldContent((BaseField) this.first, (FormField) this.second, (MutableState) this.third, (FormState) this.fourth, (Function2) this.fifth, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Slots are filled strictly in argument order, so callers must arrange the values to match the
     * branch for variant i.
     */
    public ComposableScreenContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Variant 2 puts the items in the fifth slot and the dashboard state in the first, mirroring
     * how case 2 unpacks them.
     */
    public ComposableScreenContent(List items, DashboardState dashboardState, MutableState state, Function1 firstAction, Function1 secondAction) {
        this.variant = 2;
        this.fifth = items;
        this.first = dashboardState;
        this.second = state;
        this.third = firstAction;
        this.fourth = secondAction;
    }
}
