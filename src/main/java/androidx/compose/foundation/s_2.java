/*
 * Keeps three arguments and a changed int for one composable call and, when invoked with a
 * Composer and an Integer, calls the target chosen by kind with them. Kinds 0 to 14 forward
 * changed and the incoming int unchanged and return the target's result. Kinds 15, 16, 20 to 23
 * and the default branch pass updateChangedFlags(changed | 1) and return Unit. Kinds 17 to 19 pass
 * changed as stored, skip the incoming int and also return Unit. All fields are final and assigned
 * once, so each invocation repeats the same call with the same captured arguments.
 */
package androidx.compose.foundation;

import android.view.View;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;

import app.booking.ui.BookingItemsKt;

import br.com.dormerix.zonaazul.activity.tag.TagDisputeWithUploadActivity;
import br.com.dormerix.zonaazul.model.LabelValue;
import br.com.dormerix.zonaazul.model.MagazineCategory;
import br.com.dormerix.zonaazul.model.MagazineFeed;

import app.forgotpassword.ForgotPasswordDialogData;
import app.forgotpassword.ForgotPasswordUiKt;

import help.HelpCategoriesKt;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.HelpCenterSearchTopBarKt;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchScreenKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import app.labs.UrlSessionItemKt;

import lifecycleeffects.LifecycleEffectHolder;
import lifecycleeffects.LifecycleEffectKt;
import lifecycleeffects.LifecycleEffectParams;

import magazine.MagazineHomeComposables;
import magazine.MagazineSearchResultKt;

import booking.compose.LocalOwnersProviderKt;

import navigation.NavEntry;

/**
 * Restart lambda shared by several composables; {@code kind} selects which composable is re-invoked.
 */
public final class s_2 implements Function2 {
    /**
     * Cases cover 0 to 23; any other value, including negatives, reaches the default branch and
     * calls MagazineSearchResultItem. The first constructor and the one with a trailing boolean
     * both take kind as a parameter, as does the String-first constructor.
     */
    public final int kind;
    /**
     * Usually the leading argument, with its type chosen by kind: a Modifier, a session, a List,
     * an owner and so on. Kinds 13 and 16 pass it second, after the String held in second.
     */
    public final Object first;
    /**
     * Kinds 9 and 10 hand it on as a plain Object with no cast. Kinds 11 and 23 pass it after
     * third, not before.
     */
    public final Object second;
    /**
     * Usually a callback, but kind 7 keeps PaddingValues here, kind 20 a String and kind 23 a
     * MagazineCategory. Kind 9 forwards it uncast.
     */
    public final Object third;
    /**
     * Flag word of the original call. It is passed on raw in kinds 0 to 14 and 17 to 19, and as
     * updateChangedFlags(changed | 1) elsewhere; for example a stored 4 becomes 5 before that
     * call.
     */
    public final int changed;

    /**
     * Takes changed and kind first, then the three arguments in slot order, so first, second and
     * third land exactly where invoke reads them.
     */
    public s_2(int changed, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * The flagsArg must be a non-null Integer in every branch. Null throws NullPointerException by
     * unboxing in kinds 0 to 14, by intValue in kind 15 and by getClass in the rest, even where
     * the value itself goes unused.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Each case casts only the fields its target needs, and a mismatched payload surfaces as
        // ClassCastException here rather than at construction.
        switch (kind) {
            case 0:
                {
                    Modifier first = (Modifier) this.first;
                    String second = (String) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    // For kinds 0 to 14 the target receives the three arguments, then changed, the
                    // composer and the incoming int, in that order.
                    return CanvasKt.a(first, second, third, changed, composer, intValue);
                }
            case 1:
                {
                    TextContextMenuSession first = (TextContextMenuSession) this.first;
                    TextContextMenuDataProvider second = (TextContextMenuDataProvider) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return DefaultTextContextMenuDropdownProvider_androidKt.d(first, second, third, changed, composer, intValue);
                }
            case 2:
                {
                    ProvidableCompositionLocal first = (ProvidableCompositionLocal) this.first;
                    Function5 second = (Function5) this.second;
                    Function2 third = (Function2) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return BasicTextContextMenuProviderKt.f(first, second, third, changed, composer, intValue);
                }
            case 3:
                {
                    OffsetProvider first = (OffsetProvider) this.first;
                    Alignment second = (Alignment) this.second;
                    Function2 third = (Function2) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return AndroidSelectionHandles_androidKt.c(first, second, third, changed, composer, intValue);
                }
            case 4:
                {
                    ColumnScope first = (ColumnScope) this.first;
                    Function2 second = (Function2) this.second;
                    Function2 third = (Function2) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return AlertDialogKt.e(first, second, third, changed, composer, intValue);
                }
            case 5:
                {
                    BackdropValue first = (BackdropValue) this.first;
                    Function2 second = (Function2) this.second;
                    Function2 third = (Function2) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return BackdropScaffoldKt.a(first, second, third, changed, composer, intValue);
                }
            case 6:
                {
                    View first = (View) this.first;
                    Density second = (Density) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return ExposedDropdownMenu_androidKt.a(first, second, third, changed, composer, intValue);
                }
            case 7:
                {
                    Function2 first = (Function2) this.first;
                    Function2 second = (Function2) this.second;
                    PaddingValues third = (PaddingValues) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return SegmentedButtonKt.i(first, second, third, changed, composer, intValue);
                }
            case 8:
                {
                    Function2 first = (Function2) this.first;
                    Function2 second = (Function2) this.second;
                    Function3 third = (Function3) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return TimePickerDialogKt.c(first, second, third, changed, composer, intValue);
                }
            case 9:
                {
                    ComposableLambdaImpl first = (ComposableLambdaImpl) this.first;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    // Only first is cast; second and third reach ComposableLambdaImpl.l as plain
                    // Objects, whatever they hold.
                    return ComposableLambdaImpl.l(first, this.second, this.third, changed, composer, intValue);
                }
            case 10:
                {
                    RetainedValuesStoreRegistry first = (RetainedValuesStoreRegistry) this.first;
                    Function2 third = (Function2) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    // Only second stays uncast here; third must still be a Function2 or the cast
                    // throws.
                    return RetainedValuesStoreRegistry.b(first, this.second, third, changed, composer, intValue);
                }
            case 11:
                {
                    Function0 first = (Function0) this.first;
                    Function1 third = (Function1) this.third;
                    Function1 second = (Function1) this.second;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    // third is passed before second, so the Function1 kept in third is the second
                    // argument of the call.
                    return HelpCenterSearchTopBarKt.b(first, third, second, changed, composer, intValue);
                }
            case 12:
                {
                    ArticleSearchState first = (ArticleSearchState) this.first;
                    Function0 second = (Function0) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return IntercomArticleSearchScreenKt.a(first, second, third, changed, composer, intValue);
                }
            case 13:
                {
                    String second = (String) this.second;
                    List first = (List) this.first;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    // The String from second leads and the List from first follows, the order the
                    // String-first constructor stores them in.
                    return FooterNoticeKt.a(second, first, third, changed, composer, intValue);
                }
            case 14:
                {
                    List first = (List) this.first;
                    Answer second = (Answer) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return EmojiQuestionKt.a(first, second, third, changed, composer, intValue);
                }
            case 15:
                {
                    NavEntry first = (NavEntry) this.first;
                    SaveableStateHolder second = (SaveableStateHolder) this.second;
                    Function2 third = (Function2) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    // The incoming int is unboxed and thrown away; only the rebuilt flags reach
                    // LocalOwnersProvider.
                    LocalOwnersProviderKt.LocalOwnersProvider(first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    String second = (String) this.second;
                    List first = (List) this.first;
                    Function3 third = (Function3) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    HelpCategoriesKt.SearchHelpCategories(second, first, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    TagDisputeWithUploadActivity first = (TagDisputeWithUploadActivity) this.first;
                    Function0 second = (Function0) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    // changed goes through unmodified and ahead of the composer, and no incoming
                    // int is passed.
                    TagDisputeWithUploadActivity.ScreenContent(first, second, third, changed, composer);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    LifecycleOwner first = (LifecycleOwner) this.first;
                    LifecycleEffectParams second = (LifecycleEffectParams) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    // Unlike kinds 20 to 23, changed is passed after the composer with bit 0 left
                    // as stored. The same holds for kind 19.
                    LifecycleEffectKt.LifecycleParamsEffect(first, second, third, composer, changed);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    LifecycleOwner first = (LifecycleOwner) this.first;
                    LifecycleEffectHolder second = (LifecycleEffectHolder) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    LifecycleEffectKt.LifecycleHolderEffect(first, second, third, composer, changed);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    Modifier first = (Modifier) this.first;
                    String second = (String) this.second;
                    String third = (String) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    // Both strings are cast separately, so swapping second and third still passes
                    // the casts and only changes which text goes where.
                    BookingItemsKt.DateChip(first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    ForgotPasswordDialogData first = (ForgotPasswordDialogData) this.first;
                    Function0 second = (Function0) this.second;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    ForgotPasswordUiKt.ForgotPasswordDialog(first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    LabelValue first = (LabelValue) this.first;
                    String second = (String) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    UrlSessionItemKt.UrlSessionItem(first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    Modifier first = (Modifier) this.first;
                    MagazineCategory third = (MagazineCategory) this.third;
                    String second = (String) this.second;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    // The MagazineCategory from third comes before the String from second in this
                    // call.
                    MagazineHomeComposables.CategoryChip(first, third, second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every kind above 23 or below 0 lands here. A payload of other types fails at
                    // these casts with ClassCastException.
                    Modifier first = (Modifier) this.first;
                    MagazineFeed second = (MagazineFeed) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    MagazineSearchResultKt.MagazineSearchResultItem(first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Parameters arrive as first, third, second, the order kinds 11 and 23 pass them to their
     * targets; kind still comes from the caller.
     */
    public s_2(Object first, Object third, Object second, int changed, int kind, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Typed for the String-then-List order of kinds 13 and 16. It stores the String in second and
     * the List in first, which is where those cases read them.
     */
    public s_2(String second, List first, Function third, int changed, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }
}
