// Library code that R8 merged into app.services.ServiceAdapter (GMS dynamite module selection and
// measurement flags, SMS Retriever binder calls, Firebase component registry, Glide URL loaders, Material fade
// transitions, ML Kit resource cleaner, Guava/credentials executors). Nothing in the app calls it; kept out of the
// build (README).
package app.services

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Parcel
import android.util.Log

import animation.ScreenTracker
import animation.TransitionMath

import br.com.dormerix.zonaazul.model.ProductOrder

import callbacks.ContinuationReceiver

import cleanup.CleanerReference
import cleanup.ResourceCleaner

import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.f8_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.g8_2
import com.google.android.gms.internal.measurement.h8_2
import com.google.android.gms.internal.measurement.i8_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.r7
import com.google.android.gms.internal.measurement.s7_2
import com.google.common.util.concurrent.c0_2

import credentialerrors.ProviderConfigurationError

import credentials.CredentialBackend
import credentials.CredentialRequest
import credentials.DirectExecutor
import credentials.FrameworkBackend

import events.EventLogger

import fade.FadeResult

import gmsclient.ServiceClient

import http.HttpCall
import http.HttpResponse
import http.ResponseCallback

import io.intercom.android.sdk.Intercom

import java.io.InputStream

import kotlinx.coroutines.suspendCancellableCoroutine

import loading.Loader
import loading.LoaderFactory
import loading.MultiLoaderFactory
import loading.RemoteUrl
import loading.StreamLoader

import mathutil.FloatMath

import modules.ModuleVersionPolicy
import modules.ModuleVersions

import options.CredentialOption

import providers.ModuleSelection
import providers.ProviderFactory

import registry.ComponentContainer
import registry.ComponentFactory

import remote.RemoteCall

import smsretriever.ParcelHelper
import smsretriever.SmsClient
import smsretriever.SmsResultCallback
import smsretriever.SmsServiceProxy

import suppliers.ValueSource

import tasks.CompletionSource

import app.analytics.AnalyticsTracker
import tracking.FlagRegistry
import tracking.PurchaseEvents

import transition.FadeEvaluator

import workers.CleanupTask

/**
 * One class serves many interfaces, and kind chooses what get() returns. Kinds 10 to 22 are the
 * flag readers held in the companion object.
 */
class ServiceAdapter(val kind: Int) : ModuleVersionPolicy, FadeEvaluator, ComponentFactory, LoaderFactory,
        ResponseCallback, AnalyticsTracker, RemoteCall, ValueSource, ScreenTracker {

    /**
     * Sends a raw binder transaction to the SMS retriever service. The token must come first, and
     * writing the null string and then the callback fixes the argument order that the service
     * reads. Transaction code 2 chooses the remote method.
     */
    override fun accept(client: Any?, completion: Any?) {
        // client must be an SmsClient and completion a CompletionSource; any other type throws
        // ClassCastException before a parcel is taken.
        val serviceClient: ServiceClient = client as SmsClient
        val completionSource = completion as CompletionSource
        val service = serviceClient.getService() as SmsServiceProxy
        // The callback carries the completion source into the binder call; since accept returns
        // nothing, it is the only route by which the service's reply reaches the caller.
        val callback = SmsResultCallback(0, completionSource)
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
        parcel.writeString(null)
        // The value read here is not written to the parcel; it only matters for any class
        // initialization it triggers.
        ParcelHelper.marker
        parcel.writeStrongBinder(callback)
        service.send(parcel, 2)
    }

    /**
     * Queries the local version, then the remote one with true as the third argument, and returns
     * both versions together with the choice made from them.
     */
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection {
        val selection = ModuleSelection()
        // Stored first and read back below, so the choice uses exactly the value reported in the
        // result.
        selection.localVersion = versions.getLocalVersion(context, moduleId)
        val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        selection.remoteVersion = remoteVersion
        val localVersion = selection.localVersion
        // 0 when neither version exists, -1 prefers the local module, 1 the remote one
        selection.selection = when {
            // With 0 on both sides neither module exists. When the versions are equal and
            // non-zero, the remote one is chosen.
            localVersion == 0 && remoteVersion == 0 -> 0
            // With local 5 and remote 3 the result is -1; local 3 and remote 5, or local 0 and
            // remote 2, reach else and give 1.
            remoteVersion < localVersion -> -1
            else -> 1
        }
        return selection
    }

    /**
     * Both alphas come from the same fraction, one window on each side of the threshold, and the
     * boolean in the result is false for every input.
     */
    override fun evaluate(fraction: Float, fadeStartFraction: Float, fadeEndFraction: Float): FadeResult {
        // The point where one alpha reaches 0 and the other starts rising, set at 0.35 of the way
        // through the fade window.
        val fadeThreshold = FloatMath.blend(fadeEndFraction, fadeStartFraction, 0.35f, fadeStartFraction)
        // The first layer fades 255 to 0 from the fade start to the threshold, and the second
        // rises 0 to 255 from the threshold to the fade end, so the two never overlap.
        val startAlpha = TransitionMath.lerp(fadeStartFraction, fadeThreshold, fraction, 255, 0)
        val endAlpha = TransitionMath.lerp(fadeThreshold, fadeEndFraction, fraction, 0, 255)
        return FadeResult(startAlpha, endAlpha, false)
    }

    /**
     * Asks the multi-factory for a RemoteUrl-to-InputStream loader on each call and wraps it in a
     * new StreamLoader with second argument 1, so each call returns a new wrapper.
     */
    override fun createLoader(factory: MultiLoaderFactory): Loader {
        return StreamLoader(factory.build(RemoteUrl::class.java, InputStream::class.java), 1)
    }

    /**
     * Each call starts a new daemon thread that drains the cleaner's queue. Being a daemon, it
     * does not keep the process alive.
     */
    override fun create(container: ComponentContainer): Any {
        val cleaner = ResourceCleaner()
        // The action that the cleaner's self-reference carries into the shared list.
        val cleanupAction = c0_2(1)
        val queue = cleaner.queue
        // queue and references are the cleaner's own structures; the self-reference and the drain
        // task below both receive them, so all three work on the same queue and list.
        val references = cleaner.references
        // The cleaner registers a reference to itself, so its own cleanup action runs once it
        // becomes unreachable.
        references.add(CleanerReference(cleaner, queue, references, cleanupAction))
        val drainTask = CleanupTask(8, queue, references)
        // The name MlKitCleaner identifies this thread in thread dumps; a new one appears for
        // every create call.
        val thread = Thread(drainTask, "MlKitCleaner")
        thread.isDaemon = true
        // Started before returning, so the queue is already being drained when the caller receives
        // the cleaner.
        thread.start()
        return cleaner
    }

    /**
     * primary, secondary and tertiary start as null and are never set here.
     */
    companion object {

        var primary: ServiceAdapter? = null
        var secondary: ServiceAdapter? = null
        var tertiary: ServiceAdapter? = null

        /**
         * Each reader is one ServiceAdapter whose fixed kind picks a branch of get(); they are
         * built once with the companion, so all callers share these instances. Kind 22 has no
         * branch of its own and takes the else branch of get().
         */
        val boolFlagA = ServiceAdapter(10)
        val intFlagA = ServiceAdapter(11)
        val longFlagA = ServiceAdapter(12)
        val longFlagB = ServiceAdapter(13)
        val longFlagC = ServiceAdapter(14)
        val longFlagD = ServiceAdapter(15)
        val intFlagB = ServiceAdapter(16)
        val stringFlag = ServiceAdapter(17)
        val longFlagE = ServiceAdapter(18)
        val boolFlagB = ServiceAdapter(19)
        val boolFlagC = ServiceAdapter(20)
        val boolFlagD = ServiceAdapter(21)
        val boolFlagE = ServiceAdapter(22)

        /**
         * Suspends the caller; the shown code hands the receiver either to the chosen provider or
         * an error, and that receiver is the only link back to the continuation.
         */
        @JvmStatic
        suspend fun getCredential(context: Context, request: CredentialRequest): Any? =
            suspendCancellableCoroutine<Any?> { continuation ->
                val cancellationSignal = CancellationSignal()
                // Cancelling the coroutine cancels the provider's request through the shared
                // signal.
                continuation.invokeOnCancellation { cancellationSignal.cancel() }
                // Wraps the continuation so that callback-style results from the provider reach
                // the suspended caller.
                val receiver = ContinuationReceiver(continuation, 1)
                val executor = DirectExecutor(0)
                val factory = ProviderFactory(context)
                val provider: CredentialBackend?
                if (request.equals("androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL")) {
                    provider = factory.fallbackProvider()
                } else {
                    // The loop body is empty, but the cast still throws if options is not a list.
                    for (option in request.options as List<CredentialOption>) {
                    }
                    // Feature checks use the factory's context, not the context argument, which
                    // goes only to the provider at the end.
                    val appContext = factory.context
                    // TV and automotive devices always use the fallback provider.
                    if (!appContext.packageManager.hasSystemFeature("android.software.leanback")
                            && !appContext.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                        val sdkInt = Build.VERSION.SDK_INT
                        // For example, an API 34 phone without the platform backend gets the
                        // fallback, and an API 33 phone always does.
                        if (sdkInt >= 34) {
                            val frameworkProvider = FrameworkBackend(appContext)
                            var candidate: CredentialBackend? = frameworkProvider
                            // On API 34 and above, the platform backend is used when the device
                            // has it. Otherwise the fallback is used.
                            if (!frameworkProvider.isAvailableOnDevice()) {
                                candidate = null
                            }
                            // Null here only when the framework backend reported itself
                            // unavailable.
                            if (candidate == null) {
                                candidate = factory.fallbackProvider()
                            }
                            provider = candidate
                        } else if (sdkInt <= 33) {
                            provider = factory.fallbackProvider()
                        } else {
                            // Not reachable, since the two branches above cover every SDK level.
                            provider = null
                        }
                    } else {
                        provider = factory.fallbackProvider()
                    }
                }
                // Reports a configuration error to the caller instead of leaving the coroutine
                // suspended forever.
                if (provider == null) {
                    // Code 2 and this message go to the receiver's onError; the provider is never
                    // called on this path.
                    receiver.onError(ProviderConfigurationError(2,
                            "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"))
                } else {
                    // The provider receives the original context and request, plus the signal,
                    // executor and receiver built above.
                    provider.onGetCredential(context, request, cancellationSignal, executor, receiver)
                }
            }

    }

    /**
     * Returns the flag value for this kind. The first reads in each branch are there only for
     * their side effects, and the results are discarded.
     */
    override fun get(): Any? {
        // Kinds 10 to 18 read FlagRegistry.flags and a supplier before the flag; 19 to 21 cast a
        // nested holder first; every other kind, including 22 and any kind below 10, falls to else
        // and returns a Boolean.
        return when (kind) {
            10 -> {
                FlagRegistry.flags
                f8_2.b.get()
                g8_2.c.b() as Boolean
            }
            // The Long is narrowed with toInt, which keeps its low 32 bits: 2147483648 becomes
            // -2147483648, while 5 stays 5.
            11 -> {
                FlagRegistry.flags
                f7_2.b.get()
                (g7_2.q0.b() as Long).toInt()
            }
            12 -> {
                FlagRegistry.flags
                f7_2.b.get()
                g7_2.J.b() as Long
            }
            13 -> {
                FlagRegistry.flags
                f7_2.b.get()
                g7_2.f.b() as Long
            }
            14 -> {
                FlagRegistry.flags
                f7_2.b.get()
                g7_2.F.b() as Long
            }
            15 -> {
                FlagRegistry.flags
                f7_2.b.get()
                g7_2.G.b() as Long
            }
            // Narrowed with toInt like kind 11, so values outside the Int range wrap the same way.
            16 -> {
                FlagRegistry.flags
                f7_2.b.get()
                (g7_2.s.b() as Long).toInt()
            }
            17 -> {
                FlagRegistry.flags
                f7_2.b.get()
                // The only nullable result: the cast to String? lets a null flag through instead
                // of throwing.
                g7_2.c0.b() as String?
            }
            18 -> {
                FlagRegistry.flags
                f7_2.b.get()
                g7_2.Z.b() as Long
            }
            19 -> {
                FlagRegistry.flags
                // The cast throws ClassCastException when the holder is not an s7_2; the flag
                // itself is read from the static a of s7_2.
                val flags = r7.b.a.a as s7_2
                s7_2.a.b() as Boolean
            }
            20 -> {
                FlagRegistry.flags
                val flags = n8_2.b.a.a as o8_2
                o8_2.a.b() as Boolean
            }
            21 -> {
                FlagRegistry.flags
                val flags = l7_2.b.a.a as m7_2
                m7_2.b.b() as Boolean
            }
            else -> {
                // Unlike the other branches, this one does not read FlagRegistry.flags first.
                val flags = h8_2.b.a.a as i8_2
                i8_2.a.b() as Boolean
            }
        }
    }

}
