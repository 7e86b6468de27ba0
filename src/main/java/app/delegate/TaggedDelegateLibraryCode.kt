// Library code that R8 merged into app.delegate.TaggedDelegate (GMS measurement consent state and remote
// opt-in proxies, Glide/Coil decoders, image painters and targets, window-insets padding, Compose offsets, message
// digests, AES/PBKDF2 Base64 cipher helper, WorkManager/coroutine state flows, the Retrofit CompletableFuture and
// coroutine await callbacks (tags 1 and 2 of onFailure/onResponse, copied here whole)). Nothing in the app calls it;
// kept out of the build (README).
package app.delegate

import retrofit2.Response

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.o1
import api.ApiCall
import api.ApiCallback
import java.util.concurrent.CompletableFuture as CallFuture
import binder.BaseProxy
import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDetailActivity
import br.com.dormerix.zonaazul.model.Vehicle
import app.bridge.ServiceBridge
import bridgedecode.BridgeDecoder
import cache.CacheKeyUpdater
import callback.ResultCallback
import kotlinx.coroutines.channels.Channel
import codec.Base64Tables
import app.ui.components.DismissListener
import common.Failures
import common.ValueProvider
import core.ReferenceHolder
import coroutine.PendingContinuation
import crypto.CipherConfig
import decode.CacheDecoder
import decode.ContentLoaderFactory
import decode.Decoder
import decode.DecoderFactory
import decode.DecoderRef
import decode.ResourceDecoder
import decode.ResourceHolder
import decode.TypeRegistry
import encoding.Base64Encoder
import events.CallFailedEvent
import app.events.EventDispatcher
import app.events.StatusResult
import factory.Factory
import flow.AtomicStateFlow
import flow.StateFlows
import insets.InitialPadding
import insets.InsetsListener
import logging.ErrorReporter
import app.analytics.AnalyticsCore
import app.analytics.AnalyticsService
import measurement.ConsentSource
import measurement.ConsentType
import measurement.EventLogger
import measurement.NetworkResultHandler
import offset.Duration
import offset.NegatedOffset
import offset.Offset
import offset.OffsetTransform
import offset.ZeroOffset
import painter.ImagePainter
import painter.LoadingState
import parcel.ParcelConstants
import presenter.Presenter
import provider.ProviderImpl
import quirks.ServiceLocator
import remote.RemoteProxy
import rpc.failure.RemoteFailures
import source.ContentStreamSource
import source.InputStreamSource
import state.FinalState
import state.IdleState
import state.InitialState
import state.LoadState
import state.RankedState
import storage.Storage
import target.ImageTarget
import com.google.android.gms.tasks.Task
import app.ui.components.VehicleSelectionListener
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.util.EnumMap
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Multi-purpose callback and factory whose behaviour is selected by [tag];
 * [originPayload] holds the object the selected behaviour works on.
 */
class TaggedDelegate : ApiCallback<Any?>,
    ImageTarget,
    DecoderFactory,
    ContentLoaderFactory,
    OffsetTransform,
    ValueProvider,
    InsetsListener,
    CacheKeyUpdater,
    DismissListener,
    VehicleSelectionListener,
    NetworkResultHandler,
    EventLogger,
    ResultCallback {

    /**
     * Fixed at construction. It picks which branch of each multi-purpose method runs and what
     * originPayload is expected to hold.
     */
    private val tag: Int

    /**
     * Typed Any? and cast at each use to the type the current branch needs, so a caller must only
     * use the methods that match the payload its tag set up.
     */
    private var originPayload: Any? = null

    constructor(tag: Int) {
        this.tag = tag
        // The tag picks the initial payload. For example, 3 starts a state flow at InitialState,
        // 21 creates the 4-byte buffer used by updateDigest and 26 an empty consent map. Any tag
        // not listed gets an empty HashSet.
        when (tag) {
            3 -> originPayload = StateFlows.create(InitialState.instance)
            7 -> {
                // The cast is to a nullable type, so a null lookup result is stored as the payload
                // without failing here.
                val quirk = ServiceLocator.instance.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                originPayload = quirk
            }
            8 -> originPayload = ResourceHolder(7)
            14 -> originPayload = ServiceBridge(6, 0.toByte())
            21 -> originPayload = ByteBuffer.allocate(4)
            25 -> originPayload = HashMap<Any?, Any?>()
            26 -> originPayload = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            else -> originPayload = HashSet<Any?>()
        }
    }

    /**
     * The tag is forced to 26, so toString and the consent setters treat the payload as a consent
     * map.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        tag = 26
        // The entries are copied into a new map, so later puts on this instance leave the caller's
        // map unchanged, and the reverse also holds.
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        originPayload = copy
        copy.putAll(map)
    }

    constructor(context: Context, tag: Int) {
        this.tag = tag
        when (tag) {
            12 -> {
                // Tag 12 keeps these shared preferences as its payload and, on the first run after
                // an install or restore, wipes any preferences that came back from a backup.
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                originPayload = sharedPreferences
                val noBackupFilesDir = context.noBackupFilesDir
                // The marker file lives in the no-backup directory, which Android leaves out of
                // backups. Existing preferences without this file therefore came from a restore
                // and were not written by this install.
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        // createNewFile returns true only for the call that actually creates the
                        // file, so the clearing runs at most once per marker file.
                        if (file.createNewFile()) {
                            val empty = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    // commit writes synchronously, so the cleared state is on disk
                                    // before the constructor returns.
                                    sharedPreferences.edit().clear().commit()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // A failure to create the file is only logged at debug level (3) and
                        // otherwise ignored. The preferences are then kept, and the check runs
                        // again next time because the file is still absent.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
            else -> {
                // Every other tag of this constructor wraps the context in a Storage payload.
                val storage = Storage(context)
                originPayload = storage
            }
        }
    }

    /**
     * Leaves originPayload null; the flag only selects this overload.
     */
    constructor(tag: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        this.tag = tag
    }

    /**
     * The tag picks the decoder: 10 wraps this delegate itself, 9 builds a resource decoder
     * registered for Uri to ParcelFileDescriptor, and 8 a cache decoder over the ResourceHolder.
     * Every other tag expects a ServiceBridge payload, such as the one tag 14 creates.
     */
    override fun createDecoder(registry: TypeRegistry): Decoder {
        return when (tag) {
            10 -> DecoderRef(this)
            9 -> {
                val res = originPayload as android.content.res.Resources
                ResourceDecoder(res, registry.build(android.net.Uri::class.java, android.os.ParcelFileDescriptor::class.java))
            }
            8 -> CacheDecoder(originPayload as ResourceHolder, 1)
            else -> BridgeDecoder(originPayload as ServiceBridge)
        }
    }

    /**
     * The flags m, n and o each enable copying one inset value into t, v and u. Only a change in v
     * or u, not in t, cancels d and c and reruns A and z. The insets are returned unchanged, so
     * views further down still receive them.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat, padding: InitialPadding): WindowInsetsCompat {
        val target = originPayload as com.google.android.material.bottomappbar.BottomAppBar
        if (target.m) target.t = compat.i()
        var leftChanged = false
        var rightChanged = false
        // The change is recorded before the overwrite. For example, v at 0 and a new j() of 24
        // sets leftChanged and stores 24, while an equal value leaves the flag false, so nothing
        // reruns.
        if (target.n) { leftChanged = target.v != compat.j(); target.v = compat.j() }
        if (target.o) { rightChanged = target.u != compat.k(); target.u = compat.k() }
        if (leftChanged || rightChanged) {
            target.d?.cancel()
            target.c?.cancel()
            target.A()
            target.z()
        }
        return compat
    }

    override fun logEvent(name: String?, location: String?, params: Bundle?) {
        val binder = originPayload as AnalyticsService
        // isEmpty covers both a null and an empty name. Such an event is dropped, with a warning
        // only when core exists.
        if (android.text.TextUtils.isEmpty(name)) {
            val core = binder.core
            if (core != null) {
                val log = core.log
                // checkInitialized is called on the log before its warning logger is used.
                AnalyticsCore.checkInitialized(log)
                log.warning.log(location, "AppId not known when logging event")
            }
        } else {
            // A valid event is posted to the scheduler rather than handled inline, so logEvent
            // returns before the event is processed.
            binder.scheduler().post(o1(9, this, name, location, params, false))
        }
    }

    /**
     * Only type, throwable and bytes are forwarded; title and headers are ignored.
     */
    override fun reportError(title: String?, type: Int, throwable: Throwable?, bytes: ByteArray?, headers: Map<*, *>?) {
        (originPayload as AnalyticsCore).handleNetworkResult(type, throwable, bytes)
    }

    override fun updateDigest(input: ByteArray, key: Any?, digest: MessageDigest) {
        // A null key returns before the digest is touched, so nothing is hashed for it.
        val intKey = key as Int? ?: return
        digest.update(input)
        val buffer = originPayload as ByteBuffer
        // Every call on this instance shares the 4-byte buffer. The lock keeps one thread's reset
        // and putInt from interleaving with another's.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            // The key is added after the input in big-endian order; for example, key 1 adds the
            // bytes 00 00 00 01.
            digest.update(buffer.putInt(intKey).array())
        }
    }

    override fun openContent(uri: android.net.Uri): InputStreamSource {
        return ContentStreamSource(originPayload as ContentResolver, uri, 1)
    }

    override fun negate(offset: Offset): Offset {
        // A zero offset is returned as the same object instead of being wrapped.
        if (offset is ZeroOffset) return offset
        val time = (originPayload as Duration).amount()
        // Otherwise the duration's amount is negated and the original offset is kept inside; for
        // example, 5 gives NegatedOffset(-5, offset).
        return NegatedOffset(-time, offset)
    }

    override fun get(): Any {
        // The channel is read from the holder on each call, so every get returns a new
        // ProviderImpl over whatever the holder contains at that moment.
        val channel = (originPayload as ReferenceHolder).value as Channel
        return ProviderImpl(channel)
    }

    /**
     * Decodes Base64 by hand, derives an AES key and decrypts with AES/CBC/PKCS5Padding, returning
     * the plaintext in the default charset. Null input returns null. Malformed Base64 is reported
     * and also returns null, while cipher failures throw the declared exceptions.
     */
    @Throws(
        UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun decryptBase64(input: String?): String? {
        val config = originPayload as CipherConfig
        if (input == null) return null
        val bytes = input.toByteArray(Charset.defaultCharset())
        val len = bytes.size
        // Upper bound for the decoded size: every 4 characters give at most 3 bytes, so 8
        // characters reserve 6. The array is trimmed later when -2 entries or skipped characters
        // produce fewer bytes.
        val capacity = len * 3 / 4
        var inBuf = ByteArray(capacity)
        val table = Base64Tables.DECODE
        var inPos = 0
        var pending = 0
        var partial = 0
        var outPos = 0
        var malformed = false
        // pending counts the sextets collected for the current group; 4 and 5 mean padding was seen
        scan@ while (inPos < len) {
            if (pending == 0) {
                // Fast path over complete four-character groups
                while (inPos + 4 <= len) {
                    // Decodes four characters at once into 24 bits. Any negative table entry keeps
                    // the sign bit set through the shifts and ORs, so partial < 0 leaves this fast
                    // path and the per-character loop below takes that group.
                    partial = (table[bytes[inPos].toInt() and 0xff] shl 18) or
                            (table[bytes[inPos + 1].toInt() and 0xff] shl 12) or
                            (table[bytes[inPos + 2].toInt() and 0xff] shl 6) or
                            table[bytes[inPos + 3].toInt() and 0xff]
                    if (partial < 0) break
                    // The bytes are written high part first: bits 16-23, 8-15 and 0-7 of partial
                    // land at outPos, outPos+1 and outPos+2.
                    inBuf[outPos + 2] = partial.toByte()
                    inBuf[outPos + 1] = (partial shr 8).toByte()
                    inBuf[outPos] = (partial shr 16).toByte()
                    outPos += 3
                    inPos += 4
                }
                // When full groups use up the whole input, the scan ends here with pending still
                // 0.
                if (inPos >= len) break@scan
            }
            // From here one character is handled per pass. A non-negative entry adds a sextet and
            // -1 is skipped anywhere. -2 is accepted only after two or three sextets, or as the
            // second one after two sextets. Any other negative value marks the input malformed.
            val step = table[bytes[inPos].toInt() and 0xff]
            when (pending) {
                0 -> if (step >= 0) {
                    pending++
                    partial = step
                } else if (step != -1) {
                    malformed = true
                    break@scan
                }
                1 -> if (step >= 0) {
                    pending++
                    partial = step or (partial shl 6)
                } else if (step != -1) {
                    malformed = true
                    break@scan
                }
                2 -> if (step >= 0) {
                    pending++
                    partial = step or (partial shl 6)
                } else if (step == -2) {
                    // After two sextets (12 bits), a -2 entry ends the group with one byte made of
                    // the top 8 bits. Pending 4 then requires one more -2.
                    inBuf[outPos] = (partial shr 4).toByte()
                    outPos++
                    pending = 4
                } else if (step != -1) {
                    malformed = true
                    break@scan
                }
                3 -> if (step >= 0) {
                    partial = step or (partial shl 6)
                    // The fourth sextet completes 24 bits, which are written as three bytes.
                    // pending returns to 0, so the next pass can use the fast path again.
                    inBuf[outPos + 2] = partial.toByte()
                    inBuf[outPos + 1] = (partial shr 8).toByte()
                    inBuf[outPos] = (partial shr 16).toByte()
                    outPos += 3
                    pending = 0
                } else if (step == -2) {
                    // Three sextets hold 18 bits, and a -2 entry flushes the top 16 as two bytes.
                    // After moving to 5, only -1 entries may follow.
                    inBuf[outPos + 1] = (partial shr 2).toByte()
                    inBuf[outPos] = (partial shr 10).toByte()
                    outPos += 2
                    pending = 5
                } else if (step != -1) {
                    malformed = true
                    break@scan
                }
                4 -> if (step == -2) {
                    pending++
                } else if (step != -1) {
                    malformed = true
                    break@scan
                }
                5 -> if (step != -1) {
                    malformed = true
                    break@scan
                }
            }
            inPos++
        }
        // Leftovers that cannot form a byte fail: pending 1 holds only 6 bits, and pending 4 saw a
        // single -2 where two are needed.
        if (malformed || pending == 1 || pending == 4) {
            ErrorReporter.reportMessage("bad base-64")
            return null
        }
        // Input that ends without -2 entries still flushes its partial group: 12 bits give one
        // byte (shift 4) and 18 bits give two (shifts 10 and 2). Pending 0 and 5 need nothing
        // more.
        when (pending) {
            2 -> {
                inBuf[outPos] = (partial shr 4).toByte()
                outPos++
            }
            3 -> {
                inBuf[outPos] = (partial shr 10).toByte()
                inBuf[outPos + 1] = (partial shr 2).toByte()
                outPos += 2
            }
        }
        // For example, 8 characters ending in two -2 entries reserve 6 bytes but fill only 4, so
        // those 4 are copied into a new array and the cipher receives exactly the decoded bytes.
        if (outPos != capacity) {
            val trimmed = ByteArray(outPos)
            System.arraycopy(inBuf, 0, trimmed, 0, outPos)
            inBuf = trimmed
        }
        // The passphrase bytes are not used directly. Their SHA-1 digest is Base64-encoded, and
        // that ASCII text goes to deriveKey, so the key is the same on every call.
        val sha = MessageDigest.getInstance("SHA1")
        sha.update("PASSPHRASE_PLACEHOLDER".toByteArray(charset("UTF8")))
        val keyDigest = sha.digest()
        val passphrase = try {
            String(Base64Encoder.encode(keyDigest, 1), charset("US-ASCII"))
        } catch (e: UnsupportedEncodingException) {
            // If the US-ASCII charset is unavailable, the exception is reported and null is
            // returned instead of thrown.
            ErrorReporter.reportException(e)
            return null
        }
        val ks = deriveKey(passphrase.toCharArray())
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Mode 2 is Cipher.DECRYPT_MODE. The IV and SecureRandom come from the CipherConfig
        // payload, which was cast at the top, so a payload of another type fails before any
        // decoding starts.
        cipher.init(2, ks, config.iv as IvParameterSpec, config.random as SecureRandom)
        // doFinal throws BadPaddingException when the key or IV does not match the ciphertext, and
        // that exception propagates to the caller.
        return String(cipher.doFinal(inBuf), Charset.defaultCharset())
    }

    /**
     * Reads the current value without changing it; with tag 3 it starts at InitialState.
     */
    @Suppress("UNCHECKED_CAST")
    fun getState(): LoadState {
        return (originPayload as AtomicStateFlow<LoadState>).value
    }

    @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun deriveKey(input: CharArray?): SecretKeySpec {
        val config = originPayload as CipherConfig
        // PBKDF2 with HMAC-SHA1, the config's iteration count and a 128-bit key length yields a
        // 16-byte AES key. The salt is fixed, so equal input always derives the same key.
        val secret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(PBEKeySpec(input, "SALT_PLACEHOLDER".toByteArray(charset("UTF8")), config.iterations, 128))
        return SecretKeySpec(secret.encoded, "AES")
    }

    /**
     * A second registration for the same type replaces the earlier factory, as HashMap.put does.
     */
    @Suppress("UNCHECKED_CAST")
    fun register(type: Class<*>, factory: Factory) {
        (originPayload as HashMap<Class<*>, Factory>).put(type, factory)
    }

    fun hideAndDismiss(view: View) {
        // A view with no parent is left as it is, but the presenter is told 0 either way.
        if (view.parent != null) view.visibility = View.GONE
        (originPayload as Presenter).notifyVisibility(0)
    }

    /**
     * A load error changes nothing, so the painter keeps whatever state onStart set.
     */
    override fun onError(drawable: Drawable?) {
    }

    override fun onStart(placeholder: Drawable?) {
        val painter = originPayload as ImagePainter
        // The loading state carries the placeholder converted to a painter, or null when there is
        // no placeholder drawable.
        painter.updateState(LoadingState(placeholder?.let { painter.toPainter(it) }))
    }

    override fun onSuccess(result: Any?) {
        // The result is only cast, and the task runs whatever its value.
        val unit = result as Void?
        (originPayload as Task).run()
    }

    /**
     * Each remote setter obtains a parcel, writes one int and sends it with its own transaction
     * code: 8 here, 2 and 3 below. A RemoteException goes to RemoteFailures.handle instead of
     * propagating.
     */
    fun writeTrueToRemote() {
        try {
            val proxy: BaseProxy = originPayload as RemoteProxy
            val parcel = proxy.obtainData()
            val marker = ParcelConstants.marker
            parcel.writeInt(1)
            proxy.transact(parcel, 8)
        } catch (e: RemoteException) {
            RemoteFailures.handle(e)
        }
    }

    /**
     * Sends 1 for true and 0 for false under transaction code 2.
     */
    fun setRemoteOptIn(value: Boolean) {
        try {
            val proxy: BaseProxy = originPayload as RemoteProxy
            val parcel = proxy.obtainData()
            val marker = ParcelConstants.marker
            parcel.writeInt(if (value) 1 else 0)
            proxy.transact(parcel, 2)
        } catch (e: RemoteException) {
            RemoteFailures.handle(e)
        }
    }

    /**
     * Uses the same 1 and 0 encoding as setRemoteOptIn, under transaction code 3.
     */
    fun setRemoteOptOut(value: Boolean) {
        try {
            val proxy: BaseProxy = originPayload as RemoteProxy
            val parcel = proxy.obtainData()
            val marker = ParcelConstants.marker
            parcel.writeInt(if (value) 1 else 0)
            proxy.transact(parcel, 3)
        } catch (e: RemoteException) {
            RemoteFailures.handle(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun updateState(state: LoadState) {
        val flow = originPayload as AtomicStateFlow<LoadState>
        // In this compare-and-set loop, a retry happens only when another thread changed the value
        // between the read and the write. A continue jumps to the while test with next equal to
        // current, so the CAS succeeds and the stored value stays unchanged.
        do {
            val current = flow.value
            var next = current
            // An idle or initial state is always replaced by the new state.
            if (if (current is IdleState) false else current != InitialState.instance) {
                if (current !is RankedState) {
                    // A final state is never replaced.
                    if (current is FinalState) continue
                    // Any state that is not idle, initial, ranked or final reports an unexpected
                    // branch and leaves the value unchanged.
                    Failures.unexpectedBranch()
                    return
                }
                // A ranked state gives way only to a strictly higher priority. For example,
                // current priority 3 stays against 2 or 3 and is replaced by 4.
                if (state.priority <= current.priority) continue
            }
            next = state
        } while (!flow.compareAndSet(current, next))
    }

    /**
     * Codes 0 and -20 both map to API, 30 gives INITIALIZATION, and any unlisted code such as 5
     * gives UNSET. A new status overwrites the earlier entry for the same type.
     */
    @Suppress("UNCHECKED_CAST")
    fun setStatusFromCode(type: ConsentType, code: Int) {
        val status = when (code) {
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            -10 -> ConsentSource.MANIFEST
            -20 -> ConsentSource.API
            -30 -> ConsentSource.TCF
            else -> ConsentSource.UNSET
        }
        (originPayload as EnumMap<ConsentType, ConsentSource>).put(type, status)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        return when (tag) {
            26 -> {
                // The string is the leading "1" followed by one code per ConsentType in
                // declaration order, with a missing entry written as UNSET's code. Its length is
                // therefore always one more than the number of types.
                val builder = StringBuilder("1")
                for (purpose in ConsentType.values()) {
                    val status = (originPayload as EnumMap<ConsentType, ConsentSource?>)[purpose]
                        ?: ConsentSource.UNSET
                    builder.append(status.code())
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setStatus(type: ConsentType, status: ConsentSource) {
        (originPayload as EnumMap<ConsentType, ConsentSource>).put(type, status)
    }

    override fun onSuccess(drawable: Drawable?) {
    }

    override fun onFailure(throwable: Throwable) {
    }

    companion object {
        /**
         * Volatile so that a delegate stored from one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: TaggedDelegate? = null
    }

    override fun onFailure(call: ApiCall<Any?>, throwable: Throwable) {
        // Tag 2 resumes a suspended coroutine with the failure, and tag 1 completes a
        // CompletableFuture exceptionally. Any other tag posts a CallFailedEvent that carries only
        // the throwable.
        when (tag) {
            2 -> (originPayload as PendingContinuation<Any?>).resumeWith(Result.failure(throwable))
            1 -> (originPayload as CallFuture<Any?>).completeExceptionally(throwable)
            else -> {
                val disp = originPayload as EventDispatcher
                disp.bus.post(CallFailedEvent(null, null, throwable))
            }
        }
    }

    override fun onResponse(call: ApiCall<Any?>, response: Response<Any?>) {
        when (tag) {
            2 -> {
                // isSuccessful covers HTTP 200 to 299. The body, possibly null, resumes the
                // coroutine, and any other code becomes an HttpException.
                if (response.raw.isSuccessful) {
                    (originPayload as PendingContinuation<Any?>).resumeWith(Result.success(response.body))
                } else {
                    (originPayload as PendingContinuation<Any?>).resumeWith(Result.failure(retrofit2.HttpException(response)))
                }
            }
            1 -> {
                // Uses the same split as tag 2, but completes the future instead.
                if (response.raw.isSuccessful) {
                    (originPayload as CallFuture<Any?>).complete(response.body)
                } else {
                    (originPayload as CallFuture<Any?>).completeExceptionally(retrofit2.HttpException(response))
                }
            }
            else -> {
                val code = response.raw.code()
                val bus = (originPayload as EventDispatcher).bus
                // Here only exactly 200 counts as success. A 204, which tags 1 and 2 treat as
                // success, posts a CallFailedEvent with the response and no throwable.
                if (code != 200) {
                    bus.post(CallFailedEvent(null, response, null))
                } else {
                    bus.post(StatusResult(null, 2))
                }
            }
        }
    }
}

// Another version's VehicleSelectionListener kind of app.delegate.TaggedDelegate (FuelDashboardActivity's vehicle
// sheet; this version's screen sets its own inline listener). Kept out with the rest of this file.
/*
    override fun onSelectId(id: Long?) {
        (originPayload as FuelDashboardActivity).onVehicleIdSelected(id)
    }

    override fun onCancel() {
        (originPayload as FuelDashboardActivity).onVehicleSelectionCancelled()
    }

    override fun onSelectVehicle(vehicle: Vehicle?) {
        val activity = originPayload as FuelDashboardActivity
        val selected = activity.selectedVehicle
        if (vehicle?.id != selected.value?.id) {
            selected.value = vehicle
            activity.viewModel.emitError(selected.value?.registrationPlate)
        }
    }
*/
