/*
 * Stores the arguments of one composable call in seven final fields and, when invoked with a
 * Composer and an Integer, calls that composable again with them, with the int kind choosing the
 * target. Constructors only assign fields and invoke only reads them, so one instance can be
 * invoked any number of times with the same captured payload. Kinds 0 to 10 return whatever their
 * target returns. Kinds 11 to 16 and every other kind return Unit after the call. Each branch
 * casts the Object-typed fields to the types its own target needs, so the same field holds
 * different types under different kinds.
 */
package androidx.compose.foundation;

import android.net.Uri;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import br.com.dormerix.zonaazul.model.InsurerDashboard;
import br.com.dormerix.zonaazul.model.InsurerDashboardItem;
import br.com.dormerix.zonaazul.model.Month;
import br.com.dormerix.zonaazul.model.TagEarlyRechargeOption;
import br.com.dormerix.zonaazul.model.Vehicle;

import app.insurer.ui.InsuranceUiKt;
import app.insurer.ui.InsurerDashboardUiKt;

import io.intercom.android.sdk.m5.components.IntercomPrimaryButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BigTicketCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxEmptyScreenKt;
import io.intercom.android.sdk.models.AiAnswerInfo;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailState;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketCardKt;
import io.intercom.android.sdk.tickets.list.ui.TicketRowData;
import io.intercom.android.sdk.tickets.list.ui.TicketRowKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import tag.TagReleaseUiKt;
import tag.TagSelectUiKt;

import app.vehicle.edit.VehicleTab;

import app.vehicle.ui.VehicleViewKt;

/**
 * Restart lambda shared by several composables; {@code kind} selects which composable is re-invoked.
 */
public final class m implements Function2 {
    /**
     * Chooses the invoke branch: 0 to 16 each have a case, and any other value, negative ones
     * included, falls to the default branch. The constructor taking a ticket detail state fixes it
     * at 5 and the one taking a leading boolean fixes it at 0; the other five take it as their
     * last parameter.
     */
    public final int kind;
    /**
     * Its type depends on kind. It is a Modifier in most branches, but a Function2 for kind 2, a
     * Function0 for kind 4 and an InsurerDashboard for kind 15. Since the cast only happens inside
     * invoke, a kind paired with the wrong payload fails with ClassCastException when invoked, not
     * when constructed.
     */
    public final Object modifierArg;
    /**
     * Main data argument of the target, for example a ticket detail state for kinds 5 and 7, a
     * List for kinds 12 and 13 and a Month for kind 14. It is stored as Object and cast per case.
     */
    public final Object value;
    /**
     * Usually a callback whose arity depends on kind (Function0 up to Function3), but kind 9 keeps
     * PaddingValues here and kind 10 a ContentScale.
     */
    public final Object lambdaArg;
    /**
     * Forwarded to every target, at a position that varies by kind: first for kind 0, second for
     * kinds 1, 2, 4, 6 and the default branch, and third for kinds 3, 8, 10 to 16.
     */
    public final boolean flag;
    /**
     * Changed flags captured from the original call. Cases 0 to 10 hand them on raw together with
     * the incoming int. Cases 11 to 16 and the default branch first set bit 0 via
     * updateChangedFlags(changed | 1) before recalling.
     */
    public final int changed;
    /**
     * Forwarded untouched in every branch and never passed through updateChangedFlags. Kinds 0 to
     * 10 place it just before the composer, while kinds 11 to 16 and the default branch place it
     * after the recomputed flags.
     */
    public final int defaults;

    /**
     * Always builds kind 5. Its parameters come in the same order BigTicketCardKt.b receives them:
     * value, lambdaArg, flag, modifierArg.
     */
    public m(TicketDetailState.TicketDetailContentState value, Function0 lambdaArg, boolean flag, Modifier modifierArg, int changed, int defaults) {
        kind = 5;
        this.value = value;
        this.lambdaArg = lambdaArg;
        this.flag = flag;
        this.modifierArg = modifierArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Requires a Composer and a non-null Integer. A null flagsArg throws NullPointerException in
     * every branch: by unboxing in kinds 0 to 10, by intValue in kinds 11 to 16 and by getClass in
     * the default branch.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Each case builds local casts from the stored fields and then makes exactly one call, so
        // no state changes between invocations.
        switch (kind) {
            case 0:
                {
                    BasicTooltipState value = (BasicTooltipState) this.value;
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    Function2 lambdaArg = (Function2) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    // The incoming int is forwarded as the last argument, after the composer, in
                    // kinds 0 to 10.
                    int intValue = (Integer) flagsArg;
                    return BasicTooltipKt.d(flag, value, modifierArg, lambdaArg, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    Function0 value = (Function0) this.value;
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    Function2 lambdaArg = (Function2) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return DatePickerKt.m(value, flag, modifierArg, lambdaArg, changed, defaults, composer, intValue);
                }
            case 2:
                {
                    SegmentedButtonDefaults value = (SegmentedButtonDefaults) this.value;
                    Function2 lambdaArg = (Function2) this.lambdaArg;
                    // In this kind modifierArg holds a Function2, passed after lambdaArg as the
                    // second of two lambdas.
                    Function2 modifierArg = (Function2) this.modifierArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return SegmentedButtonDefaults.a(value, flag, lambdaArg, modifierArg, changed, defaults, composer, intValue);
                }
            case 3:
                {
                    Function0 value = (Function0) this.value;
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    Function3 lambdaArg = (Function3) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return IntercomPrimaryButtonKt.b(value, modifierArg, flag, lambdaArg, changed, defaults, composer, intValue);
                }
            case 4:
                {
                    AiAnswerInfo value = (AiAnswerInfo) this.value;
                    // Both modifierArg and lambdaArg are Function0 here, so swapping them in a
                    // constructor call would still pass the casts but would reach the target in
                    // the wrong roles.
                    Function0 modifierArg = (Function0) this.modifierArg;
                    Function0 lambdaArg = (Function0) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return AnswerInfoDialogKt.f(value, flag, modifierArg, lambdaArg, changed, defaults, composer, intValue);
                }
            case 5:
                {
                    TicketDetailState.TicketDetailContentState value = (TicketDetailState.TicketDetailContentState) this.value;
                    Function0 lambdaArg = (Function0) this.lambdaArg;
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return BigTicketCardKt.b(value, lambdaArg, flag, modifierArg, changed, defaults, composer, intValue);
                }
            case 6:
                {
                    EmptyState value = (EmptyState) this.value;
                    Function0 lambdaArg = (Function0) this.lambdaArg;
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return InboxEmptyScreenKt.a(value, flag, lambdaArg, modifierArg, changed, defaults, composer, intValue);
                }
            case 7:
                {
                    // Kinds 7 to 10 lead with the Modifier, with the flag's position differing
                    // between them.
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    TicketDetailState.TicketDetailContentState value = (TicketDetailState.TicketDetailContentState) this.value;
                    Function1 lambdaArg = (Function1) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return TicketDetailContentKt.h(modifierArg, value, lambdaArg, flag, changed, defaults, composer, intValue);
                }
            case 8:
                {
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    BlockRenderData value = (BlockRenderData) this.value;
                    Function0 lambdaArg = (Function0) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return CreateTicketCardKt.a(modifierArg, value, flag, lambdaArg, changed, defaults, composer, intValue);
                }
            case 9:
                {
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    TicketRowData value = (TicketRowData) this.value;
                    // For this kind lambdaArg is PaddingValues rather than a function, so only a
                    // constructor taking lambdaArg as Object can build it.
                    PaddingValues lambdaArg = (PaddingValues) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return TicketRowKt.b(modifierArg, value, lambdaArg, flag, changed, defaults, composer, intValue);
                }
            case 10:
                {
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    Uri value = (Uri) this.value;
                    // lambdaArg carries a ContentScale here, placed after the flag.
                    ContentScale lambdaArg = (ContentScale) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return PreviewUriKt.i(modifierArg, value, flag, lambdaArg, changed, defaults, composer, intValue);
                }
            case 11:
                {
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    TagEarlyRechargeOption value = (TagEarlyRechargeOption) this.value;
                    Function1 lambdaArg = (Function1) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    // Setting bit 0 is idempotent: a stored changed of 6 becomes 7 and 7 stays 7.
                    // The runtime then adjusts the result before it is passed on.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TagSelectUiKt.TagSelectPromo(modifierArg, value, flag, lambdaArg, composer, updateChangedFlags, defaults);
                    // The target's result is not returned; Unit satisfies Function2's Object
                    // return type.
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    List value = (List) this.value;
                    Function2 lambdaArg = (Function2) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TagReleaseUiKt.TagReleaseScreen(modifierArg, value, flag, lambdaArg, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    List value = (List) this.value;
                    Function1 lambdaArg = (Function1) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InsuranceUiKt.InsurerInsuranceList(modifierArg, value, flag, lambdaArg, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    Month value = (Month) this.value;
                    Function1 lambdaArg = (Function1) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InsuranceUiKt.MonthItem(modifierArg, value, flag, lambdaArg, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Vehicle value = (Vehicle) this.value;
                    // Here modifierArg holds an InsurerDashboard and is passed second, after the
                    // Vehicle in value.
                    InsurerDashboard modifierArg = (InsurerDashboard) this.modifierArg;
                    Function1 lambdaArg = (Function1) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InsurerDashboardUiKt.InsurerVehicleItem(value, modifierArg, flag, lambdaArg, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    InsurerDashboardItem value = (InsurerDashboardItem) this.value;
                    Function0 lambdaArg = (Function0) this.lambdaArg;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InsurerDashboardUiKt.InsurerOptionItem(modifierArg, value, flag, lambdaArg, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for any kind outside 0 to 16, so a stray kind makes value go through
                    // the VehicleTab cast and throw ClassCastException if it holds another type.
                    VehicleTab value = (VehicleTab) this.value;
                    Function0 lambdaArg = (Function0) this.lambdaArg;
                    Modifier modifierArg = (Modifier) this.modifierArg;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    // As in cases 11 to 16, bit 0 is set and changed goes through
                    // updateChangedFlags.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    VehicleViewKt.VehicleTabItem(value, flag, lambdaArg, modifierArg, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Parameter order (Modifier, value, flag, lambda) matches the calls for kinds 8, 10, 11 to 14
     * and 16. modifierArg is typed Modifier, so kinds whose slot holds something else need an
     * Object-typed constructor.
     */
    public m(Modifier modifierArg, Object value, boolean flag, Object lambdaArg, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifierArg = modifierArg;
        this.value = value;
        this.flag = flag;
        this.lambdaArg = lambdaArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Modifier, value, lambdaArg, flag: the order the kind 7 and kind 9 targets receive them.
     * lambdaArg is Object-typed, so it accepts the PaddingValues of kind 9.
     */
    public m(Modifier modifierArg, Object value, Object lambdaArg, boolean flag, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifierArg = modifierArg;
        this.value = value;
        this.lambdaArg = lambdaArg;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Order value, modifierArg, flag, lambda matches kinds 3 and 15. modifierArg is Object here,
     * so it also accepts the InsurerDashboard of kind 15.
     */
    public m(Object value, Object modifierArg, boolean flag, Function lambdaArg, int changed, int defaults, int kind) {
        this.kind = kind;
        this.value = value;
        this.modifierArg = modifierArg;
        this.flag = flag;
        this.lambdaArg = lambdaArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Order value, flag, modifierArg, lambda matches kinds 1 and 4. The Object-typed modifierArg
     * lets kind 4 store a Function0 there.
     */
    public m(Object value, boolean flag, Object modifierArg, Function lambdaArg, int changed, int defaults, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
        this.modifierArg = modifierArg;
        this.lambdaArg = lambdaArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Order value, flag, lambda, modifierArg matches kinds 2 and 6 and the default branch. It
     * accepts the Function2 that kind 2 keeps in modifierArg.
     */
    public m(Object value, boolean flag, Function lambdaArg, Object modifierArg, int changed, int defaults, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
        this.lambdaArg = lambdaArg;
        this.modifierArg = modifierArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always builds kind 0. The flag comes first, as in the BasicTooltipKt.d call.
     */
    public m(boolean flag, BasicTooltipState value, Modifier modifierArg, Function2 lambdaArg, int changed, int defaults) {
        kind = 0;
        this.flag = flag;
        this.value = value;
        this.modifierArg = modifierArg;
        this.lambdaArg = lambdaArg;
        this.changed = changed;
        this.defaults = defaults;
    }
}
