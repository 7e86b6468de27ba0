/*
 * Stores up to three arguments plus two integer masks and, when invoked with a Composer and an
 * Integer, runs one of thirty composable calls chosen by kind. The constructors only fill fields,
 * and all work happens in invoke, which casts first, second and third back to the types the chosen
 * target expects and forwards the composer. Kinds 0, 1 and 23–28 and the default branch build a
 * forced changed mask themselves and return Unit. Kinds 2–22 hand the raw masks and the incoming
 * Integer to the target and return whatever it returns.
 */
package cydeza.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.FontWeight;

import br.com.dormerix.zonaazul.model.InsuranceChatRequested;
import br.com.dormerix.zonaazul.model.RegularizationItem;
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem;
import br.com.dormerix.zonaazul.model.form.FormPortoMoreInfoDetail;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZa;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaPlanDetail;

import androidx.navigation.NavHostController;
import i7.z_2;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.survey.TopBarState;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import booking.compose.f0_2;

import app.help.ui.HelpCenterComposables;

import java.util.List;

import app.insurer.InsuranceQuoteUi;
import app.insurer.InsuranceContent;
import app.insurer.InsurerInformLandingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.regularize.RegularizeComponents;

import app.tag.ZalreLorComposables;

/**
 * Recomposition lambda that re-invokes one of several composables, selected by {@code kind},
 * with the captured arguments.
 */
public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 28 each pick a specific target, and every other value,
     * including negatives, falls to the default TagStatementItem call.
     */
    public final int kind;
    /**
     * Main data argument of the target in most kinds; for kind 24 it holds a Function1 and for the
     * default branch a Boolean.
     */
    public final Object second;
    /**
     * Usually the callback handed to the target (Function0, Function1, Function2 or Function3),
     * though some kinds store data here, such as a FontWeight, Shape, StreamingPart or AppConfig.
     */
    public final Object third;
    /**
     * Usually a Modifier, but kind 11 expects a HelpCenterViewModel, kind 20 a
     * TicketsScreenUiState.Content, kind 24 a String and the default branch a
     * ZalreLorDashboardItem.
     */
    public final Object first;
    /**
     * Changed-flag bitmask captured from the original call; invoke either forwards it as is (kinds
     * 2–22) or ORs in bit 0 and passes the result through updateChangedFlags.
     */
    public final int changed;
    /**
     * Default-argument bitmask, forwarded unchanged in every branch.
     */
    public final int defaults;

    /**
     * General constructor that stores each argument in the field of the same name, so the caller
     * must pick a kind whose casts in invoke match the stored types; a mismatch shows up as
     * ClassCastException only when invoke runs.
     */
    public ComposeLambdaWrapper(Object first, Object second, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 2 and puts onClick in third and state in second, the same slots case 2 casts
     * them back from.
     */
    public ComposeLambdaWrapper(Modifier modifier, Function0 onClick, ComposerState.ConversationEnded state, int changed, int defaults) {
        kind = 2;
        this.first = modifier;
        this.third = onClick;
        this.second = state;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Same as the general constructor with a different parameter order and first typed as
     * Modifier, so it cannot build kinds 11, 20, 24 or the default branch, whose first argument is
     * not a Modifier.
     */
    public ComposeLambdaWrapper(int changed, int defaults, int kind, Modifier modifier, Object second, Object third) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 17 and stores block in second and onClick in third, as case 17 reads them.
     */
    public ComposeLambdaWrapper(Block block, Modifier modifier, Function1 onClick, int changed, int defaults) {
        kind = 17;
        this.second = block;
        this.first = modifier;
        this.third = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * composerArg must be a Composer in every branch; flagsArg is unboxed as an Integer only in
     * kinds 2–22, so a null there throws NullPointerException, while the other branches ignore it.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Holds the target's return value for kinds 2–22, which is returned directly rather than
        // replaced by Unit.
        Object result;
        switch (kind) {
            case 0: {
                // changed | 1 sets the low bit, which Compose's changed-flag convention uses to
                // force the body to run instead of skipping; for example, a captured changed of 6
                // becomes 7 before updateChangedFlags normalises it.
                CydeZaUi.CydeZaPlanDetailScreen((Modifier) this.first, (CydeZaPlanDetail) this.second, (Function0) this.third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                CydeZaUi.CydeZaScreen((Modifier) this.first, (CydeZa) this.second, (Function1) this.third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                // Unlike kinds 0 and 1, the raw changed and defaults plus the incoming Integer go
                // straight to the target, and its return value is passed back to the caller.
                result = ConversationEndedCardKt.c((Modifier) this.first, (Function0) this.third, (ComposerState.ConversationEnded) this.second, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 3: {
                result = HomeCardScaffoldKt.a((Modifier) this.first, (String) this.second, (Function2) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 4: {
                result = TicketHeaderKt.d((Modifier) this.first, (String) this.second, (FontWeight) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 5: {
                result = AvatarIconKt.m((Modifier) this.first, (AvatarWrapper) this.second, (Shape) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 6: {
                // The target takes second and third before first, while the stored Modifier still
                // sits in first; swapping the fields would make the casts fail.
                result = ConversationErrorScreenKt.b((ConversationUiState.Error) this.second, (Function0) this.third, (Modifier) this.first, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 7: {
                // Both lists are passed on as raw List values; their element types are not checked
                // at this point.
                result = InlineSourcesSheetContentKt.d((List) this.second, (List) this.third, (Modifier) this.first, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 8: {
                result = TeammateSheetContentKt.b((Modifier) this.first, (String) this.second, (ExpandedTeamPresenceState) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 9: {
                result = EventRowKt.c((Modifier) this.first, (List) this.second, (AvatarWrapper) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 10: {
                result = FinStreamingRowKt.d((List) this.second, (StreamingPart) this.third, (Modifier) this.first, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 11: {
                // For this kind first holds a HelpCenterViewModel rather than a Modifier, so only
                // the general constructor can build it.
                result = HelpCenterScreenKt.a((HelpCenterViewModel) this.first, (List) this.second, (Function0) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 12: {
                result = ArticleResultRowComponentKt.b((ArticleSearchResultRow.ArticleResultRow) this.second, (Function1) this.third, (Modifier) this.first, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 13: {
                result = ArticleRowComponentKt.c((Modifier) this.first, (CollectionDetailsRow.ArticleRow) this.second, (Function1) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 14: {
                result = CollectionRowComponentKt.c((CollectionRowData) this.second, (Function1) this.third, (Modifier) this.first, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 15: {
                result = HomeHeaderKt.c((Modifier) this.first, (HomeUiState.Error.ErrorHeader) this.second, (Function0) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 16: {
                result = ChatFullNotificationKt.f((Conversation) this.second, (AppConfig) this.third, (Modifier) this.first, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 17: {
                result = CodeBlockKt.b((Block) this.second, (Modifier) this.first, (Function1) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 18: {
                result = SurveyTopBarComponentKt.f((TopBarState) this.second, (Function0) this.third, (Modifier) this.first, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 19: {
                result = FIleAttachmentListKt.b((Modifier) this.first, (String) this.second, (FileType) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 20: {
                // first is a TicketsScreenUiState.Content here and second a PaddingValues, so this
                // kind also needs the general constructor.
                result = TicketsScreenKt.e((TicketsScreenUiState.Content) this.first, (PaddingValues) this.second, (Function1) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 21: {
                result = IntercomCardKt.b((Modifier) this.first, (IntercomCardStyle.Style) this.second, (Function3) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 22: {
                result = PreviewUriKt.e((Modifier) this.first, (ContentScale) this.second, (IntercomPreviewFile) this.third, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
                return result;
            }
            case 23: {
                // From this kind on, the targets again receive a forced mask built locally from
                // changed, and flagsArg is not read.
                f0_2.NavHost((NavHostController) this.second, (z_2) this.third, (Modifier) this.first, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 24: {
                // For this kind first is a String and both second and third are Function1
                // callbacks; no Modifier is passed.
                HelpCenterComposables.SearchHeader((String) this.first, (Function1) this.second, (Function1) this.third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 25: {
                InsurerInformLandingKt.InsurerInformLanding((Modifier) this.first, (InsuranceChatRequested) this.second, (Function1) this.third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 26: {
                InsuranceContent.InsurerQuoteChatRequested((Modifier) this.first, (InsuranceChatRequested) this.second, (Function0) this.third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 27: {
                InsuranceQuoteUi.InsuranceQuotePortoCardMoreInfo((Modifier) this.first, (FormPortoMoreInfoDetail) this.second, (Function0) this.third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 28: {
                RegularizeComponents.RegularizeItem((Modifier) this.first, (RegularizationItem) this.second, (Function1) this.third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                // Reached by any kind outside 0–28; first must be a ZalreLorDashboardItem and
                // second a Boolean, or the casts throw.
                ZalreLorComposables.TagStatementItem((ZalreLorDashboardItem) this.first, (Boolean) this.second, (Function0) this.third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
