/*
 * Adapts a Function2 taking a Composer and an Integer into calls on many composable helpers,
 * picking the target by a. Every branch receives the stored objects c and d, cast to what its
 * target expects, plus the stored int b. The branches differ in how b and the second invocation
 * argument travel on. Cases 0 to 17 forward the Integer and return the target's result, while
 * later cases ignore it and return Unit.INSTANCE themselves.
 */
package androidx.compose.animation.core;

import android.content.Context;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.activity.tag.TagDisputeSuccessActivity;
import br.com.dormerix.zonaazul.activity.tag.TagDisputeWithUploadActivity;
import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.MagazineLink;
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet;

import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.ConfigurableIntercomThemeKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;
import io.intercom.android.sdk.m5.home.ui.components.SpacesCardKt;
import io.intercom.android.sdk.m5.home.ui.components.TicketLinksCardKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.OpenMessengerResponse;
import io.intercom.android.sdk.post.PostActivityV2Kt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadProgressComponentKt;

import booking.compose.DialogHostComposables;
import booking.compose.LocalOwnersProviderKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.tag.UploadError;

import app.compose.ui.DashboardComposeKt;

import app.listeners2.BottomSheets;

import app.ui.form.BaseField;
import app.ui.form.FormRenderer;
import app.ui.form.FormState;

import magazine.MagazineHomeComposables;
import magazine.MagazineArticleActivityKt;

public final class k_2 implements Function2 {
    /**
     * First captured object, cast per branch to the target's leading parameter type, for example a
     * Transition in case 0 or a ProvidedValue array in case 5.
     */
    public final /* synthetic */ Object c;
    // Selects which of the merged lambda bodies invoke() runs.
    public final /* synthetic */ int a;
    /**
     * Int forwarded with every call. Cases 18 and 23 onward OR it with 1 and pass it through
     * updateChangedFlags, while all other cases pass it unchanged.
     */
    public final /* synthetic */ int b;
    /**
     * Second captured object, cast per branch, except cases 0, 3 and 7, which pass it on as a
     * plain Object.
     */
    public final /* synthetic */ Object d;

    /**
     * Takes the first object, then the int, then the second object, with the selector last.
     */
    public /* synthetic */ k_2(Object obj, int i, Object obj2, int i2) {
        this.a = i2;
        this.c = obj;
        this.b = i;
        this.d = obj2;
    }

    /**
     * Fills the same fields as the other constructor but takes both objects before the int.
     */
    public /* synthetic */ k_2(Object obj, Object obj2, int i, int i2) {
        this.a = i2;
        this.c = obj;
        this.d = obj2;
        this.b = i;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.a;
        Object obj = this.d;
        Object obj2 = this.c;
        // Any a outside 0 to 26 falls through to the default TimeChip call, not just 27.
        switch (i) {
            case 0:
                return Transition.a((Transition) obj2, obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 1:
                return CanvasKt.c((Modifier) obj2, (Function1) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 2:
                return ContextMenuScope.b((ContextMenuScope) obj2, (ContextMenuColors) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 3:
                // Here the int comes before the second object. Case 8 likewise puts it between the
                // object array and the ComposableLambdaNImpl.
                return LazyLayoutItemContentFactoryKt.b((LazyLayoutItemProvider) obj2, this.b, obj, (Composer) arg1, ((Integer) arg2).intValue());
            case 4:
                return CompositionLocalKt.a((ProvidedValue) obj2, (Function2) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 5:
                return CompositionLocalKt.c((ProvidedValue[]) obj2, (Function2) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 6:
                return CompositionLocalKt.b((CompositionLocalContext) obj2, (Function2) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 7:
                return ComposableLambdaImpl.o((ComposableLambdaImpl) obj2, obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 8:
                return ComposableLambdaNImpl.a((Object[]) obj2, this.b, (ComposableLambdaNImpl) obj, (Composer) arg1, ((Integer) arg2).intValue());
            case 9:
                return LocalRetainedValuesStoreKt.a((RetainedValuesStore) obj2, (Function2) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 10:
                return ConfigurableIntercomThemeKt.a((AppConfig) obj2, (Function2) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 11:
                return FooterNoticeKt.b((String) obj2, (List) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 12:
                return NewConversationCardKt.b((OpenMessengerResponse.NewConversationData.HomeCard) obj2, (Function0) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 13:
                return SpacesCardKt.a((HomeCards.HomeSpacesData) obj2, (Function1) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 14:
                return TicketLinksCardKt.a((HomeCards.HomeTicketLinksData) obj2, (Function1) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 15:
                return ChatFullNotificationKt.a((Conversation) obj2, (Context) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 16:
                return PostActivityV2Kt.a((Modifier) obj2, (Function3) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 17:
                return FileUploadProgressComponentKt.b((String) obj2, (Function0) obj, this.b, (Composer) arg1, ((Integer) arg2).intValue());
            case 18:
                // Sets bit 0 of b before handing it to updateChangedFlags. With b equal to 6 the
                // value passed is 7, and an odd b is passed unchanged.
                DialogHostComposables.PopulateVisibleList((List) obj2, (Collection) obj, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 19:
                // Passes b as the last argument without the OR used in case 18.
                LocalOwnersProviderKt.invokeOwnersProvider((SaveableStateHolder) obj2, (Function2) obj, (Composer) arg1, this.b);
                return Unit.INSTANCE;
            case 20:
                // Cases 20 to 22 take the activity object as the first argument and put the int
                // before the Composer.
                TagDisputeSuccessActivity.invokeTagDisputeSuccess((TagDisputeSuccessActivity) obj2, (Modifier) obj, this.b, (Composer) arg1);
                return Unit.INSTANCE;
            case 21:
                TagDisputeSuccessActivity.invokeCloseButton((TagDisputeSuccessActivity) obj2, (Function0) obj, this.b, (Composer) arg1);
                return Unit.INSTANCE;
            case 22:
                TagDisputeWithUploadActivity.invokeTagDisputeWithUpload((TagDisputeWithUploadActivity) obj2, (UploadError) obj, this.b, (Composer) arg1);
                return Unit.INSTANCE;
            case 23:
                // Cases 23 onward repeat case 18's pattern: b | 1 goes through updateChangedFlags,
                // arg2 is unused and Unit.INSTANCE is returned.
                DashboardComposeKt.FeatureCountdownTimer((Dashboard) obj2, (Function1) obj, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 24:
                BottomSheets.ValidateDeviceType((TrustedDeviceSheet) obj2, (Function1) obj, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 25:
                FormRenderer.FormSingleField((FormState) obj2, (BaseField) obj, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 26:
                MagazineArticleActivityKt.MagazineArticleRelated((Modifier) obj2, (MagazineLink) obj, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            default:
                // Reached for a equal to 27 and for any other unmatched a; d must be a Long or
                // null to pass the cast.
                MagazineHomeComposables.TimeChip((Modifier) obj2, (Long) obj, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
