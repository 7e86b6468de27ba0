/*
 * Turns five captured objects and an int into a Function2 over a Composer and an Integer,
 * forwarding everything to one of seven composable targets chosen by a. Both constructors lay out
 * the fields so that each branch hands the five objects to its target in the order the constructor
 * received them, followed by b and the invocation arguments. Branches 0 to 5 also unbox arg2 and
 * return the target's result. The default ignores arg2, passes b | 1 through updateChangedFlags
 * and returns Unit.INSTANCE.
 */
package androidx.compose.animation.core;

import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.post.PostActivityV2Kt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import app.booking.ui.BookingItemsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class n_2 implements Function2 {
    /**
     * Int passed after the five objects. Only the default branch alters it, by OR-ing in 1, so 4
     * becomes 5.
     */
    public final /* synthetic */ int b;
    public final /* synthetic */ Object c;
    public final /* synthetic */ Object g;
    public final /* synthetic */ Object d;
    // Selects which of the merged lambda bodies invoke() runs.
    public final /* synthetic */ int a;
    public final /* synthetic */ Object e;
    public final /* synthetic */ Object f;

    /**
     * Fixes a at 2, so this instance always runs the ComposableLambdaImpl.n branch. The objects go
     * into e, f, d and g, and that branch reads them back in that same order, restoring the
     * constructor's argument order.
     */
    public /* synthetic */ n_2(ComposableLambdaImpl composableLambdaImpl, Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.a = 2;
        this.c = composableLambdaImpl;
        this.e = obj;
        this.f = obj2;
        this.d = obj3;
        this.g = obj4;
        this.b = i;
    }

    /**
     * General form: the objects fill c to g in order and the selector comes last.
     */
    public /* synthetic */ n_2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.a = i2;
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
        this.f = obj4;
        this.g = obj5;
        this.b = i;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.a;
        Object obj = this.d;
        Object obj2 = this.f;
        Object obj3 = this.e;
        Object obj4 = this.g;
        Object obj5 = this.c;
        // Values of a outside 0 to 5 reach the BookingHeaderDate default.
        switch (i) {
            case 0:
                return TransitionKt.b((Transition) obj5, (Transition.TransitionAnimationState) obj, obj3, obj2, (FiniteAnimationSpec) obj4, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 1:
                return ListItemKt.b((Function2) obj5, (Function2) obj, (Function2) obj3, (Function2) obj2, (Function2) obj4, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 2:
                return ComposableLambdaImpl.n((ComposableLambdaImpl) obj5, obj3, obj2, obj, obj4, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 3:
                return IntercomArticleSearchActivity.n((IntercomArticleSearchActivity) obj5, (ArticleSearchState) obj, (Function0) obj3, (Function1) obj2, (Function1) obj4, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 4:
                return PostActivityV2Kt.b((Modifier) obj5, (Avatar) obj, (String) obj3, (String) obj2, (Function0) obj4, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 5:
                return FileActionSheetKt.a((Answer.MediaAnswer.MediaItem) obj5, (Function0) obj, (Function0) obj3, (Function0) obj2, (Function0) obj4, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            default:
                BookingItemsKt.BookingHeaderDate((Modifier) obj5, (String) obj, (String) obj3, (String) obj2, (String) obj4, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
