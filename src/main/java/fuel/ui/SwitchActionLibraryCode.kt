// Library code that R8 merged into fuel.ui.SwitchAction: navigation-runtime back-stack updates (kinds 3 and 16), Intercom
// conversation, audio, help-center, home, survey, PDF, media-picker and attribute composables (4-14), kotlinx
// serialization enum and JSON-name descriptors (15, 23) and a WorkManager session transaction (24). Moved here
// unchanged; nothing in the app creates those kinds, and the file stays out of the build (README).
package fuel.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Window

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity
import br.com.dormerix.zonaazul.model.FuelingHome
import br.com.dormerix.zonaazul.model.OdometerSheet
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.VehicleModelVersion
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection
import br.com.dormerix.zonaazul.model.help.center.HelpCategory
import br.com.dormerix.zonaazul.model.insurance.assistance.Assistance

import br.com.jalravo.ftz.R

import app.analytics.AnalyticsTracker

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.utils.audio.AudioPermissionHandlerKt
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.models.PoweredBy
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt
import io.intercom.android.sdk.ui.coil.PdfDecoder
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID

import kotlin.jvm.internal.Ref

import app.tag.HideSheetCoroutine2

import app.intercom.IntercomHelper

import callbacks.HelpSearchCallback

import browser.UrlLauncher

import app.checkout.model.SessionState

/**
 * Single callback class that dispatches on kind; target and argument are cast to the types each
 * branch expects, so a mismatched pair throws ClassCastException only when invoked, not when
 * constructed.
 */
class SwitchActionLibraryCode(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {

    /**
     * The saveState flag is not stored; this constructor always selects branch 3 with the state
     * holder as target and the entry as argument.
     */
    constructor(state: i7.m, entry: i7.j_2, saveState: Boolean) : this(3, state, entry)

    /**
     * Kinds without a branch (0 to 2, 17 to 22, anything above 24 and negatives) reach the else
     * and throw IllegalStateException, so a wrong kind also fails only at call time.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Truncates the entry list under the holder's lock so concurrent callers never see a
            // half-built list.
            3 -> {
                // Both casts happen before the lock is taken, so a wrong target or argument throws
                // without entering the synchronized block.
                val obj = this.target as i7.m
                val entry = this.argument as i7.j_2
                synchronized(obj.a) {
                    val stateFlow = obj.b
                    // The value is only read as an Iterable, so any element type passes. A value
                    // that is not Iterable throws inside the block, and synchronized still
                    // releases the monitor on that exception.
                    val entries = stateFlow.value as Iterable<*>
                    // Keeps every entry that comes before the given one
                    val remaining = ArrayList<Any?>()
                    // Equality, not identity, decides the cut; if the entry is absent the whole
                    // list is kept, and the first equal entry wins when duplicates exist.
                    for (next1 in entries) {
                        // Example: entries [A, B, C, B] with entry B give [A]; with entry D, which
                        // is absent, they give [A, B, C, B].
                        if (next1 == entry) {
                            break
                        }
                        remaining.add(next1)
                    }
                    // Publishes the new list as a whole, replacing the old value rather than
                    // mutating it.
                    stateFlow.l(null, remaining)
                }
                // Returns Unit, so the caller gets no sign of how many entries were dropped.
                Unit
            }

            // Kinds 4 to 14 each cast target and argument and hand them to one static function of
            // the Intercom SDK, then return that function's result as it is.
            4 -> ConversationRatingCard.a(this.target as ConversationRatingCard, this.argument as Context)

            5 -> {
                val isGranted = this.target as Context
                val isAudioRecordingPermissionEnabled = this.argument as MutableState<*>
                AudioPermissionHandlerKt.c(isGranted, isAudioRecordingPermissionEnabled)
            }

            // Kinds 6 to 8 share one shape: the target is a Function1 and the argument is the row
            // value passed with it.
            6 ->
                ArticleResultRowComponentKt.a(
                    this.target as Function1<*, *>,
                    this.argument as ArticleSearchResultRow.ArticleResultRow,
                )

            7 -> ArticleRowComponentKt.a(this.target as Function1<*, *>, this.argument as CollectionDetailsRow.ArticleRow)

            8 -> CollectionRowComponentKt.a(this.target as Function1<*, *>, this.argument as CollectionRowData)

            // Kinds 9 and 10 both call into HomeScreenKt, one with a Window and a State<Boolean>,
            // the other with a PoweredBy and a Context.
            9 -> HomeScreenKt.d(this.target as Window, this.argument as State<Boolean>)

            10 -> HomeScreenKt.b(this.target as PoweredBy, this.argument as Context)

            11 -> EmojiQuestionKt.b(
                this.target as Function1<*, *>,
                this.argument as SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption,
            )

            12 -> PdfDecoder.a(this.target as PdfDecoder, this.argument as Ref.BooleanRef)

            13 -> {
                val id = this.target as Function0<*>
                val launcher = this.argument as f.p_2
                MediaPickerButtonKt.c(id, launcher)
            }

            14 -> TextAttributeCollectorKt.e(this.target as AttributeData, this.argument as CountryAreaCode)

            // Builds a descriptor whose element count matches the enum constants, adding each
            // constant's name in declaration order.
            15 -> {
                // Example: result.b holding constants X and Y gives iw.z_2(name, 2), then k("X",
                // false) and k("Y", false), in that order.
                val result = this.target as j8.g_2
                val name = this.argument as String
                // This cast throws ClassCastException when result.b is not an array of enums. An
                // empty array gives a size of 0 and no k calls.
                val enumArr = result.b as Array<Enum<*>>
                val descriptor: iw.e1_2 = iw.z_2(name, enumArr.size)
                for (entry in enumArr) {
                    descriptor.k(entry.name, false)
                }
                descriptor
            }

            // Unlike kinds 4 to 14, this branch returns Unit whatever message.e returns.
            16 -> {
                val message = this.target as j7.q_2
                val onError = this.argument as i7.j_2
                message.e(onError, false)
                Unit
            }

            23 -> {
                val table = this.target as gw.e_2
                val context = this.argument as jw.c_2
                // Maps every alternative JSON name to the index of its element
                val nameIndices = LinkedHashMap<String, Int>()
                // Runs before the scan so that its checks on the descriptor happen first.
                kw.m.m(table, context)
                // e1 is read once, so the loop covers indices 0 to e1 - 1 as they stand at this
                // point.
                val e1 = table.e()
                for (i3 in 0 until e1) {
                    val annotations = table.g(i3) as Iterable<*>
                    // singleOrNull gives null both when no jw.s_2 annotation is present and when
                    // more than one is, so an element carrying two such annotations adds no names.
                    val jvmName = annotations.filterIsInstance<jw.s_2>().singleOrNull()
                    if (jvmName != null) {
                        val names = jvmName.names()
                        if (names != null) {
                            for (s in names) {
                                // Only changes the wording of the error: enum descriptors say
                                // "enum value", all others say "property".
                                val string4 = if (table.d() == gw.i_2.b) "enum value" else "property"
                                // Two elements claiming the same alternative name is an error; the
                                // message names both elements and the descriptor.
                                if (nameIndices.containsKey(s)) {
                                    // Example: if elements 0 and 2 both list "id", nameIndices
                                    // holds {id=0} after element 0, and element 2 throws here
                                    // naming table.f(2) and table.f(0). A name repeated inside one
                                    // element's own list also throws, naming that element twice.
                                    throw ew.k_2(
                                        "The suggested name '" + s + "' for " + string4 + " " + table.f(i3) + " is already one of the names for " + string4 + " " + table.f(nameIndices.getValue(s)) + " in " + table
                                    )
                                }
                                // The LinkedHashMap keeps insertion order: element order first,
                                // then the order of each element's names.
                                nameIndices[s] = i3
                            }
                        }
                    }
                }
                // An empty result is swapped for the shared empty map so descriptors without
                // alternative names hold no mutable map.
                if (nameIndices.isEmpty()) emptyMap<String, Int>() else nameIndices
            }

            // The database call gets a new ks.a_2 built from 12, the holder and the token.
            // d9.i_2.b then receives fields b, c and e of the same holder.
            24 -> {
                val appContextHolder = this.target as d9.t_2
                val sessionToken = this.argument as UUID
                val database = appContextHolder.c
                database.o(ks.a_2(12, appContextHolder, sessionToken))
                // Called after the database call is issued.
                d9.i_2.b(appContextHolder.b, appContextHolder.c, appContextHolder.e)
                // Returns Unit whatever the two calls return.
                Unit
            }

            else -> throw IllegalStateException("Unknown kind: $kind")
        }
}
