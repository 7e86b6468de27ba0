/*
 * Bundles many unrelated zero-argument actions into one callable: the constructor fixes a target
 * object and a kind, and each invoke casts the target to the type that kind needs and runs that
 * action. Many branches forward to one call on the target, four pop an activity's back-press
 * dispatcher, and a few do larger work inline: decoding a GIF into an animated drawable,
 * cancelling scheduled jobs and rescheduling work, building serializer descriptors, mapping a
 * camera capability to an index, reading a navigation entry's saved state handle and opening an
 * Intercom help article. Results come back as Any?, with Unit for actions run only for their
 * effects.
 */
package actions

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Picture
import android.os.Build
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.d0_2
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.l1_2
import animation.AnimationCallbacks
import bitmaps.BitmapConfigs
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyOnboardingActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.PurchaseConfirmationActivity
import br.com.dormerix.zonaazul.model.help.center.HelpCategoryItem
import camera.CameraInfoHolder
import capabilities.CapabilityKind
import checks.Unreachable
import database.DatabaseBuilder
import decoding.AnimatedDrawableResult
import decoding.GifDecodeTask
import decoding.ImageDecoderHolder
import decoding.SourceWrapper
import descriptors.BuiltDescriptor
import descriptors.Descriptor
import descriptors.PolymorphicKinds
import descriptors.PolymorphicSerializer
import drawables.AnimatedGifDrawable
import helpers.DescriptorFactory
import helpers.ExecutorHelper
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.inbox.InboxViewModel
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.tickets.create.data.TicketRepository
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel
import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation
import java.util.UUID
import jobs.JobSchedulerHelper
import jobs.NamespacedScheduler
import kotlin.reflect.KClass
import app.dispatch2.DispatchLambda
import loading.RequestHolder
import navigation.ContentState
import navstate.NavEntry
import app.intercom.IntercomHelper
import queries.QueryAction
import registry.LifecycleHook
import registry.StateRegistryOwner
import requests.ImageResult
import serializers.ActivityHost
import serializers.ListParcelWriter
import serializers.PolymorphicBase
import serialutil.ComposableLambdas2
import support.ErrorReporter
import support.FieldSetState
import text.Strings
import transforms.OpacityChange
import viewmodels.ViewModelLookup
import workstate.WorkCleanup
import workstate.WorkManagerState
import workstate.WorkResetTask
import worktasks.WorkTasks

/**
 * The target is cast again on every invoke, so one instance can be run repeatedly; a target that
 * does not match its kind fails at the cast, and every kind outside 0 to 28 takes the final
 * branch.
 */
class ActionTask(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // Passes the ":memory:" name, which SQLite reserves for an in-memory database, to the
            // builder's open call.
            0 -> return (target as DatabaseBuilder).open(":memory:")
            // Kinds 1, 2, 16 and 21 share one shape: the activity is viewed as a
            // ComponentActivity, c is called on its back-press dispatcher and Unit is returned.
            1 -> {
                val it = target as ParkingAccessCheckoutActivity
                run {
                    val flag: Int = ParkingAccessCheckoutActivity.DEFAULT_VALUE
                    (it as ComponentActivity).onBackPressedDispatcher.c()
                }
                return Unit
            }
            2 -> {
                val it = target as ParkingAccessStatementActivity
                run {
                    val flags: Int = ParkingAccessStatementActivity.DEFAULT_FLAGS
                    (it as ComponentActivity).onBackPressedDispatcher.c()
                }
                return Unit
            }
            3 -> return d0_2(target as OnBackPressedDispatcher)
            // Kinds 4 to 9 hand the target to a static helper, on the target's own class or on
            // a1_2 for kind 9, and return its result unchanged.
            4 -> return TextAnnotatedStringNode.c(target as TextAnnotatedStringNode)
            5 -> return TextStringSimpleNode.b(target as TextStringSimpleNode)
            6 -> return AndroidRippleIndicationInstance.b(target as AndroidRippleIndicationInstance)
            7 -> return AndroidRippleNode.a(target as AndroidRippleNode)
            8 -> return SnapshotStateObserver.a(target as SnapshotStateObserver)
            9 -> return a1_2.c(target as l1_2)
            10 -> {
                return ((target as RequestHolder).pendingResult.value as ImageResult)
            }
            11 -> return ((target as androidx.work.Worker)).c()
            12 -> return ImageDecoderHolder.resolve(target as ImageDecoderHolder)
            // If ErrorReporter returns instead of throwing on a failure, u2 stays null and this
            // branch returns null.
            13 -> {
                val task = (target as GifDecodeTask)
                val source2 = task.source
                val options2 = task.options
                val imageSource =
                    SourceWrapper(source2.openSource())
                var u2: AnimatedDrawableResult? = null
                run {
                    val decodingResult = FieldSetState(
                        imageSource
                    )
                    // use closes the wrapper once decodeStream returns or throws, so the stream is
                    // not read past this point.
                    val source = (decodingResult
                    ).use { source ->
                        return@use Movie.decodeStream(
                        (source.openStream())
                        )
                    }
                    // A null Movie, which decodeStream gives for unreadable data, or one with zero
                    // or negative width or height is reported as a decode failure.
                    if ((source == null) || (source.width() <= 0) || (source.height() <= 0)) ErrorReporter.fail(
                        "Failed to decode GIF."
                    ) else {
                        // RGB_565 has no alpha channel, so it is picked only when the Movie
                        // reports itself opaque and the options allow it; otherwise a config that
                        // BitmapConfigs flags is replaced by ARGB_8888 and any other requested
                        // config is kept.
                        val config = if ((source.isOpaque()) && options2.allowRgb565) {
                            Bitmap.Config.RGB_565
                        } else {
                            if (BitmapConfigs.requiresArgb8888(options2.config)) {
                                Bitmap.Config.ARGB_8888
                            } else {
                                options2.config
                            }
                        }
                        val scale =
                            options2.scale
                        val parameters =
                            options2.parameters
                        val drawable =
                            AnimatedGifDrawable(
                                source, config, scale
                            )
                        val param = (parameters.value(
                            "coil#repeat_count"
                        ) as Int?)
                        // A missing repeat-count parameter defaults to -1.
                        val i2 = if (param != null) {
                            param
                        } else {
                            -1
                        }
                        // -1 and every non-negative count are accepted; a value such as -2 goes to
                        // ErrorReporter.reject and no result is built.
                        if (i2 >= -1) {
                            drawable.repeatCount = i2
                            val onStart = (parameters.value(
                                "coil#animation_start_callback"
                            ) as Function0<*>?
                            )
                            val onEnd = (parameters.value(
                                "coil#animation_end_callback"
                            ) as Function0<*>?
                            )
                            // A callback holder is added only when at least one of the two
                            // callbacks is present.
                            if ((onStart != null) || (onEnd != null)) {
                                val callback = AnimationCallbacks(
                                    onStart, onEnd
                                )
                                drawable.callbacks.add(callback)
                            }
                            val transformation = (parameters.value(
                                "coil#animated_transformation"
                            ) as RoundedCornersAnimatedTransformation?
                            )
                            val bounds = drawable.movie
                            // The transformation is recorded into a Picture the size of the Movie
                            // only when one is supplied and both sides are positive; otherwise
                            // picture, opacity and the transformed flag are reset to their
                            // untransformed values.
                            if ((transformation != null) && (bounds.width() > 0) && (bounds.height() > 0)) {
                                val picture = Picture()
                                // transform draws into the recording canvas and its return value
                                // becomes the drawable's opacity; endRecording must run before the
                                // picture is stored.
                                drawable.opacity =
                                    transformation.transform(
                                        picture.beginRecording(
                                            (bounds.width()),
                                            (bounds.height())
                                        )
                                    )
                                picture.endRecording()
                                drawable.picture = picture
                                drawable.isTransformed = true
                            } else {
                                drawable.picture = null
                                drawable.opacity = OpacityChange.UNCHANGED
                                drawable.isTransformed = false
                            }
                            // Requests a redraw only after picture, opacity and flag are all set.
                            drawable.invalidateSelf()
                            u2 = AnimatedDrawableResult(
                                drawable, false
                            )
                        } else {
                            ErrorReporter.reject(Strings.concat(i2, "Invalid repeatCount: "))
                        }
                    }
                }
                return u2
            }
            14 -> {
                WorkTasks.execute((target as WorkManagerState))
                return Unit
            }
            // Cancels jobs in the namespaced scheduler (API 34+) and every pending job
            // JobSchedulerHelper lists on the system JobScheduler, runs a query on the database,
            // then reschedules through WorkCleanup.
            15 -> {
                val task = (target as WorkResetTask)
                val job2 = task.database
                val con2 = (task.context)
                val tag =
                    JobSchedulerHelper.tag
                // JobScheduler namespaces exist only from API 34, so older devices skip this step.
                if (Build.VERSION.SDK_INT >= 34) {
                    val notificationManager =
                        NamespacedScheduler.of(
                            con2
                        )
                    notificationManager.cancelAll()
                }
                val jobScheduler =
                    (con2.getSystemService("jobscheduler") as JobScheduler)
                val jobs =
                    JobSchedulerHelper.pendingJobs(
                        con2, jobScheduler
                    )
                // A null or empty list skips the loop; each entry is cast to JobInfo and only its
                // id is passed to cancelJob.
                if ((jobs != null) && (!jobs.isEmpty())) {
                    val jobIterator = jobs.iterator()
                    while (jobIterator.hasNext()) {
                        val job = jobIterator.next()
                        JobSchedulerHelper.cancelJob(
                            jobScheduler, ((job as JobInfo).id)
                        )
                    }
                }
                ((ExecutorHelper.runQuery(
                    job2.w().a,
                    false,
                    true,
                    QueryAction(9)
                ) as Number).toInt())
                // Rescheduling comes last, after the cancellations, so jobs it schedules are not
                // removed by the loop above.
                WorkCleanup.reschedule(task.settings, job2, task.schedulers)
                return Unit
            }
            16 -> {
                val it = target as ParkingMonthlyOnboardingActivity
                run {
                    val initialPage: Int = ParkingMonthlyOnboardingActivity.initialPage
                    (it as ComponentActivity).onBackPressedDispatcher.c()
                }
                return Unit
            }
            17 -> {
                // Builds a serializer for the target's base class from a descriptor named
                // kotlinx.serialization.Polymorphic with the open kind, no type parameters and a
                // DispatchLambda over the target as its last argument.
                val s = (target as PolymorphicBase)
                val descriptor =
                    (DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKinds.open,
                        arrayOf<Descriptor>(),
                        DispatchLambda(
                            s, 13
                        )
                    ))
                val baseClass: KClass<*> =
                    (s.baseClass)
                return PolymorphicSerializer(
                    descriptor, baseClass
                )
            }
            18 -> {
                // Unlike kind 17, only the descriptor is returned: sealed kind, no type
                // parameters, an ActivityHost over the writer as last argument.
                val u = (target as ListParcelWriter)
                val descriptor = DescriptorFactory.build(
                    "io.intercom.android.sdk.m5.push.IntercomPushData.ConversationPushData.MessageData",
                    PolymorphicKinds.sealed,
                    arrayOf<Descriptor>(),
                    ActivityHost(
                        u,
                        0
                    )
                )
                return descriptor
            }
            19 -> {
                val u = target as StateRegistryOwner
                u.lifecycle.a(LifecycleHook(u, 0))
                return Unit
            }
            20 -> {
                // Maps the four handled capability kinds to 0 to 3, for example FPS_RANGE to 1;
                // any other kind goes to Unreachable.fail, and null is returned only if that call
                // returns.
                val upscaleMethod =
                    (target as CameraInfoHolder).feature()
                val mappedEnum: Int
                when (upscaleMethod) {
                    CapabilityKind.DYNAMIC_RANGE -> {
                        mappedEnum = 0
                    }
                    CapabilityKind.FPS_RANGE -> {
                        mappedEnum = 1
                    }
                    CapabilityKind.VIDEO_STABILIZATION -> {
                        mappedEnum = 2
                    }
                    CapabilityKind.IMAGE_FORMAT -> {
                        mappedEnum = 3
                    }
                    else -> {
                        Unreachable.fail()
                        return null
                    }
                }
                return mappedEnum
            }
            21 -> {
                val it = target as PurchaseConfirmationActivity
                run {
                    val flag: Int = PurchaseConfirmationActivity.DEFAULT_FLAG
                    (it as ComponentActivity).onBackPressedDispatcher.c()
                }
                return Unit
            }
            22 -> {
                val descriptor = (target as BuiltDescriptor)
                return ComposableLambdas2.describe(
                    descriptor, descriptor.elementDescriptors
                )
            }
            23 -> {
                // The saved state handle is returned only while the entry is attached and its
                // lifecycle is not DESTROYED; each failed check goes to ErrorReporter.fail and
                // yields null if that call returns.
                val h =
                    ((target as ContentState)).entryState
                val backStackEntry: Any?
                if (!h.isAttached) {
                    ErrorReporter.fail(
                        "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)."
                    )
                    backStackEntry = null
                } else if (h.lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                    ErrorReporter.fail(
                        "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."
                    )
                    backStackEntry = null
                } else {
                    // The handle is read from a NavEntry view model looked up through the entry's
                    // owner and default factory.
                    backStackEntry =
                        (ViewModelLookup.create(
                            h.owner,
                            h.defaultFactory.value as ViewModelProvider.Factory
                            , 4
                        ).get(
                            NavEntry::class
                        ) as NavEntry).savedStateHandle
                }
                return backStackEntry
            }
            // Kinds 24 to 27 forward to the helper a on an Intercom class; kind 27 passes a
            // TicketRepository to the tickets screen view model's helper.
            24 -> return HelpCenterViewModel.a(target as HelpCenterViewModel)
            25 -> return InboxViewModel.a(target as InboxViewModel)
            26 -> return QuestionState.a(target as QuestionState)
            27 -> return TicketsScreenViewModel.a(target as TicketRepository)
            28 -> {
                // A new random UUID is made on every call, so each invocation returns a fresh
                // string.
                val uuid = UUID.randomUUID()
                val chulo = uuid.toString()
                return chulo
            }
            else -> {
                // Opens the help article only when the item and its id are non-null and the stored
                // KEY_LOGGED flag is true; in every other case nothing happens and Unit is still
                // returned.
                val item = target as HelpCategoryItem?
                if (item != null) {
                    val id = item.id
                    if (id != null) {
                        val preferences = IntercomHelper.preferences
                        if (preferences.getBoolean("KEY_LOGGED", false)) {
                            val log = IntercomHelper.preferences
                            Log.i("IntercomHelper", "present! - logged: " + log.getBoolean("KEY_LOGGED", false))
                            val client = Intercom.client()
                            client.presentContent(IntercomContent.Article(id))
                        }
                    }
                }
                return Unit
            }
        }
    }
}
