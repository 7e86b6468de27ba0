/*
 * Bundles many unrelated helpers into one class. Each constructor picks a role, records it in
 * kind, and fills the four untyped slots owner, store, cache and registry with that role's
 * objects. Every method casts those slots to the types its role expects, so calling it on an
 * instance built by another constructor ends in a ClassCastException or works on the wrong data.
 * The roles include a camera capture pipeline, hash-chain key derivation, handler timeouts and
 * delayed work, nested value scopes, a markdown node visitor, persisted analytics bundles, socket
 * streams, hybrid RSA/AES encryption, an emoji metadata index and an XMP namespace and alias
 * registry. Several roles need a setup call such as setSeeds or registerPrefix before their
 * lookups work.
 */
package com.google.firebase.messaging

import app.analytics.AnalyticsCore
import analytics.AnalyticsFlags
import app.analytics.AnalyticsTracker
import analytics.CaptureNode
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.collection.x1
import androidx.compose.foundation.text.a1_2
import arrays.ByteUtils
import app.holder2.AssistanceRepository
import audio.AudioAttrs
import androidx.media3.exoplayer.audio.AudioCapabilities
import audio.RoutingListener
import blocks.BlockParser
import callbacks.NodeCallback
import camera.CameraSession
import camera.ConfigOption
import camera.DeferrableSurface
import camera.ImageCaptureConfig
import camera.ImageInputConfig
import camera.ImageReaderProxy
import camera.UseCaseConfig
import checks.PriorityItemCheck
import collections.ListUtils
import com.google.android.gms.internal.measurement.a6_2
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.internal.measurement.f8_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.u_2
import com.google.android.gms.internal.measurement.z3
import com.google.protobuf.n7_2
import compat.CompatErrors
import config.AppModule
import convert.OptionsConverter
import core.SequentialScope1
import core.SpanRegistry
import core.State
import core.StoreImpl
import cse.CryptoConfig
import deferred.Completion
import deferred.Completions
import di.Observer
import di.ProviderRef
import digests.HashDigest
import display.DisplayInfo
import edges.Edge
import emoji.EmojiMetadata
import emoji.EmojiNode
import encryption.EncrypterException
import errors.XmpException
import app.dispatch3.EventDispatcher
import failures.Failures
import fetch.ConfigStore
import fetch.FetchHandler
import flatbuf.MetadataList
import futures.FutureUtils
import graph.errors.GraphErrors
import handlers.HandlerHolder
import imaging.CaptureHolder
import imaging.OutputSurface
import app.dispatch5.PreviewRequest
import inject.InstanceProvider
import java.io.IOException
import java.math.BigInteger
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.security.spec.RSAPublicKeySpec
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import kotlin.coroutines.CoroutineContext
import launch.WorkLauncher
import markdown.RenderConfig
import media.TrackFormat
import nodes.Node
import options.IoConfig
import options.TargetConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pipeline.CloseTask
import pipeline.InputEdge
import pipeline.ListenerSet
import plates.PlateList
import plates.PlateNormalizer
import pool.SimplePool
import pools.ArrayPool
import pools.ObjectPool
import io.noties.markwon.RenderProps
import quirks.QuirkSet
import remote.RemoteSource
import render.NodeRenderer
import render.SpannableBuilder
import repo.Repository
import repo.TokenStore
import rpc.ServiceStub
import settings.AppSettings
import sink.AudioSinkListener
import socket.SocketSink
import socket.SocketSource
import stream.BufferedSource
import stream.DataSink
import stream.DataSource
import stream.Errors
import stream.RingBuffer
import support.IoExecutor
import support.ParameterAsserts
import sync.AsyncLockImpl
import sync.AsyncLocks
import tasks.DelayedTask
import text.Texts
import threading.HandlerUtils
import timeout.TimedCallback
import timeout.TimedRecord
import timeout.TimeoutHandlerCallback
import timeout.TimeoutHandlers
import tracks.TrackGroup
import usecase.CameraFilter
import usecase.CaptureUnpacker
import util.CameraExecutors
import util.ImageReaders
import util.ScopeChecks
import util.SetUtils
import util.StateChecks
import util.Threads
import util.ValueParser
import work.WorkId
import xmp.AliasInfo
import xmp.XmlNames
import xmpoptions.AliasOptions
import xmpoptions.PropertyOptions
import xmss.AddressBuilder
import xmss.HashAddress
import xmss.HashFunctions
import xmss.WotsPublicKey

/**
 * Implements Observer and BufferedSource, so one object can act as a provider through get and as a
 * socket stream pair through getSource, getSink and cancel. Which of these calls works depends on
 * the constructor used.
 */
class ServiceHelper :
    Observer,
    BufferedSource {

    /**
     * Role tag set by every constructor. Only toString reads it here: it prints the socket for
     * kind 25 and the default object text for every other kind.
     */
    val kind: Int
    /**
     * The four slots change meaning per role. For example, owner is the socket for kind 25, the
     * parent scope for kind 6 and the lock object for kind 12, so check the constructor before
     * reading a slot.
     */
    var owner: Any? = null
    var store: Any? = null
    var cache: Any? = null
    var registry: Any? = null

    // --- Constructors ---
    constructor(config: ImageCaptureConfig, size: Size, characteristics: CameraCharacteristics, z: Boolean) {
        // Builds the capture input edge and its image readers, and must run on the main thread.
        // Afterwards store holds the CaptureNode, cache the object built from the executor and
        // characteristics, and registry the InputEdge, which closePipeline later tears down.
        kind = 19
        Threads.checkMainThread()
        owner = config
        val option: ConfigOption = UseCaseConfig.CAPTURE_UNPACKER
        var secondaryReader: PreviewRequest? = null
        // A config without an unpacker is reported through Failures.illegalArgument with the
        // target name, or with the config's toString when no name is set. Construction then ends
        // in a NullPointerException.
        val unpacker = config.retrieveOption(option, null) as CaptureUnpacker?
        if (unpacker == null) {
            val fallbackName = config.toString()
            Failures.illegalArgument(
                config.retrieveOption(TargetConfig.TARGET_NAME, fallbackName) as String,
                "Implementation is missing option unpacker for "
            )
            throw NullPointerException()
        }
        val captureBuilder = CaptureHolder()
        unpacker.unpack(config, captureBuilder)
        captureBuilder.build()
        val node = CaptureNode(6, false)
        store = node
        val ioExecutor: IoExecutor = CameraExecutors.ioExecutor()
        // The executor comes from IO_EXECUTOR and defaults to the shared camera IO executor.
        // requireNonNull rejects a config that stores null there explicitly.
        val executor = config.retrieveOption(IoConfig.IO_EXECUTOR, ioExecutor) as Executor?
        Objects.requireNonNull(executor)
        val pipeline = j4_2(executor, characteristics)
        cache = pipeline
        // A nonzero RAW_JPEG_OPTION gives two formats, 32 then 256, which later makes the node
        // open a second reader. Otherwise one format is chosen in this order: BUFFER_FORMAT, then
        // OUTPUT_FORMAT when it is 4101 or 32, else 256. For example, an OUTPUT_FORMAT of 35 with
        // no BUFFER_FORMAT still yields 256.
        val formats = ArrayList<Int>()
        if ((config.retrieveOption(ImageInputConfig.RAW_JPEG_OPTION, 0) as Int) != 0) {
            formats.add(32)
            formats.add(256)
        } else {
            val bufferFormat = config.retrieveOption(ImageCaptureConfig.BUFFER_FORMAT, null) as Int?
            val format: Int
            if (bufferFormat != null) {
                format = bufferFormat
            } else {
                val outputFormat = config.retrieveOption(ImageInputConfig.OUTPUT_FORMAT, null) as Int?
                format = if (outputFormat != null && outputFormat == 4101) 4101
                else if (outputFormat != null && outputFormat == 32) 32 else 256
            }
            formats.add(format)
        }
        val inputFormat = config.getInputFormat()
        // A custom reader provider is not accepted here. CompatErrors.unsupported reports it and
        // construction stops with a NullPointerException.
        if (config.retrieveOption(ImageCaptureConfig.READER_PROVIDER, null) != null) {
            CompatErrors.unsupported()
            throw NullPointerException()
        }
        val imageEdge = Edge()
        val requestEdge = Edge()
        // The edge carries the size, input format, chosen formats and z flag, plus two edges whose
        // listeners are wired at the end of this constructor.
        val inputEdge = InputEdge(size, inputFormat, formats, z, imageEdge, requestEdge)
        registry = inputEdge
        // A node can be configured only once. A node whose inputEdge or primaryReader is already
        // set fails this check.
        StateChecks.checkState(
            "CaptureNode does not support recreation yet.",
            node.inputEdge == null && node.primaryReader == null
        )
        node.inputEdge = inputEdge
        val listeners = ListenerSet()
        // Two formats mean a primary and a secondary reader. hasSecondary drives both the reader
        // setup below and the secondary surface wiring.
        val hasSecondary = formats.size > 1
        val reader: ImageReaderProxy
        val callback: NodeCallback
        // When z is false, the readers are PreviewRequest objects with 4 as the last argument.
        // There is either one on format 256 plus one on 32, or a single one on the input format,
        // and their listeners are gathered in listeners. When z is true, a single proxy from
        // ImageReaders is wrapped in HandlerHolder and no secondary reader is created.
        if (!z) {
            val primary: PreviewRequest
            if (hasSecondary) {
                primary = PreviewRequest(size.width, size.height, 256, 4)
                reader = primary
                SetUtils.addTo(listeners, primary.listener)
                secondaryReader = PreviewRequest(size.width, size.height, 32, 4)
                SetUtils.addTo(listeners, secondaryReader.listener)
            } else {
                primary = PreviewRequest(size.width, size.height, inputFormat, 4)
                reader = primary
                SetUtils.addTo(listeners, primary.listener)
                secondaryReader = null
            }
            // The callback tag differs by branch, 3 for the PreviewRequest path and 4 for the
            // proxy path. It is installed on imageEdge at the end.
            callback = NodeCallback(node, 3)
        } else {
            val proxy = ImageReaders.create(size.width, size.height, inputFormat, 4)
            reader = HandlerHolder(proxy, 25)
            callback = NodeCallback(node, 4)
        }
        // The reader's surface becomes the edge's primary OutputSurface. A null surface, or an
        // edge that already has one, stops construction.
        val surface: Surface? = reader.surface
        Objects.requireNonNull(surface)
        StateChecks.checkState("The surface is already set.", inputEdge.surface == null)
        inputEdge.surface = OutputSurface(surface, size, inputFormat)
        node.primaryReader = CaptureHolder(reader)
        // Image-available events from the reader go to the node through a listener delivered on
        // the main thread executor. The secondary reader below gets the same kind of listener.
        reader.setOnImageAvailableListener(io.realm.d_2(node, 13), CameraExecutors.mainThreadExecutor())
        // The secondary surface is attached only when two formats were chosen and a secondary
        // reader exists. A z=true capture therefore never gets one, even with two formats.
        if (hasSecondary && secondaryReader != null) {
            val secondarySurface = secondaryReader.surface
            StateChecks.checkState("The secondary surface is already set.", inputEdge.secondarySurface == null)
            inputEdge.secondarySurface = OutputSurface(secondarySurface, size, inputFormat)
            node.secondaryReader = CaptureHolder(secondaryReader)
            secondaryReader.setOnImageAvailableListener(io.realm.d_2(node, 13), CameraExecutors.mainThreadExecutor())
        }
        imageEdge.listener = callback
        requestEdge.listener = NodeCallback(node, 5)
        val quirk = (pipeline.d as QuirkSet).get(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
    }

    /**
     * Sets up the hash-chain role (kind 26). store gets HashFunctions built from params.b and
     * params.e, and cache and registry get fresh arrays of params.b bytes that setSeeds later
     * replaces. A null params is reported through n7_2.p and then throws a NullPointerException.
     */
    constructor(params: androidx.collection.h_2?) {
        kind = 26
        if (params == null) {
            n7_2.p("params == null")
            throw NullPointerException()
        }
        owner = params
        val digestSize = params.b
        store = HashFunctions(digestSize, params.e as HashDigest)
        cache = ByteArray(digestSize)
        registry = ByteArray(digestSize)
    }

    /**
     * Sets up the delayed-work role (kind 9). owner supplies the Handler used for postDelayed, and
     * cache is a plain lock object. That lock guards the LinkedHashMap in registry, which maps
     * each WorkId to its pending task.
     */
    constructor(handlerHolder: HandlerHolder, launcher: WorkLauncher) {
        kind = 9
        owner = handlerHolder
        store = launcher
        cache = Any()
        registry = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Sets only owner and the tag and leaves the other slots null. The permission checks treat a
     * null slot as not yet computed.
     */
    constructor(owner: Any?, kind: Int) {
        this.kind = kind
        store = null
        cache = null
        registry = null
        this.owner = owner
    }

    /**
     * Sets all four slots as given, with the caller's tag. The caller must supply the types that
     * the chosen role's methods cast to; for example, the XMP methods expect two maps, an alias
     * map and a Pattern.
     */
    constructor(owner: Any?, store: Any?, cache: Any?, registry: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.store = store
        this.cache = cache
        this.registry = registry
    }

    /**
     * Sets up the config-fetch role (kind 29). It keeps context.applicationContext rather than the
     * passed context.
     */
    constructor(context: Context, handler: FetchHandler, configStore: ConfigStore, name: String) {
        kind = 29
        store = context.applicationContext
        cache = handler
        registry = configStore
        owner = name
    }

    /**
     * Sets up the scope role (kind 6). cache holds this scope's values and registry holds the keys
     * that setValue and setLocalValue refuse to change. owner is the parent scope, null for a
     * root, and store is handed to child scopes and used by evaluate and evaluateBlock.
     */
    constructor(parent: ServiceHelper?, runtime: u_2?) {
        kind = 6
        cache = HashMap<String, o_2>()
        registry = HashMap<String, Any?>()
        owner = parent
        store = runtime
    }

    /**
     * Sets up the persisted-bundle role (kind 14). The key must not be empty, and store is the
     * default Bundle used when nothing is saved. cache stays null until loadBundle or saveBundle
     * fills it.
     */
    constructor(core: AnalyticsCore, key: String) {
        kind = 14
        registry = core
        PriorityItemCheck.checkNotEmpty(key)
        owner = key
        store = Bundle()
    }

    /**
     * Sets up the socket role (kind 25). The source and sink are built with this object and share
     * the socket in owner, and cancel closes that socket for both.
     */
    @Throws(IOException::class)
    constructor(socket: Socket) {
        kind = 25
        owner = socket
        store = AtomicInteger()
        cache = SocketSource(this)
        registry = SocketSink(this)
    }

    /**
     * Sets up the query role (kind 20). owner is the stub's full descriptor name, and registry
     * starts empty so the first appendQueryParam uses '?'.
     */
    constructor(stub: ServiceStub) {
        kind = 20
        cache = ""
        registry = ""
        store = stub
        owner = stub.getDescriptor().fullName()
    }

    /**
     * Sets up the hybrid encryption role (kind 3). publicKey has the form '<exponent hex>|<modulus
     * hex>': parts[1] becomes the modulus and parts[0] the exponent, lowercased with the default
     * locale before parsing. A string without '|' fails with ArrayIndexOutOfBoundsException, and
     * bad hex digits fail with NumberFormatException.
     */
    @Throws(EncrypterException::class)
    constructor(publicKey: String) {
        kind = 3
        val level = CryptoConfig.LEVEL
        registry = SecureRandom()
        val parts = Pattern.compile("\\|").split(publicKey)
        val keyFactory = try {
            KeyFactory.getInstance("RSA")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return
        }
        val spec = RSAPublicKeySpec(
            BigInteger(parts[1].lowercase(Locale.getDefault()), 16),
            BigInteger(parts[0].lowercase(Locale.getDefault()), 16)
        )
        try {
            owner = keyFactory.generatePublic(spec)
        } catch (e: InvalidKeySpecException) {
            throw EncrypterException("Problem reading public key: " + publicKey, e)
        }
        try {
            // The AES cipher in CCM mode comes from the BC provider. encryptWithAes re-initialises
            // it with a new key and IV on every call.
            store = Cipher.getInstance("AES/CCM/NoPadding", "BC")
        } catch (e: NoSuchAlgorithmException) {
            throw EncrypterException("Problem instantiation AES Cipher Algorithm", e)
        } catch (e: NoSuchPaddingException) {
            throw EncrypterException("Problem instantiation AES Cipher Padding", e)
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
        }
        try {
            // The RSA cipher is put into encrypt mode (1 is Cipher.ENCRYPT_MODE) with the parsed
            // key once, here. encryptWithAes only calls doFinal on it.
            val rsaCipher = Cipher.getInstance("RSA/None/PKCS1Padding")
            cache = rsaCipher
            rsaCipher.init(1, owner as PublicKey)
            return
        } catch (e: NoSuchAlgorithmException) {
            throw EncrypterException("Problem instantiation RSA Cipher Algorithm", e)
        } catch (e: NoSuchPaddingException) {
            throw EncrypterException("Problem instantiation RSA Cipher Padding", e)
        } catch (e: InvalidKeyException) {
            throw EncrypterException("Invalid public key: " + publicKey, e)
        }
    }

    /**
     * Sets up the markdown render role (kind 13). owner is the RenderConfig with its span
     * factories and store the props passed to them. cache is the output builder, and registry maps
     * a node class to the NodeRenderer that visit uses.
     */
    constructor(config: RenderConfig, props: RenderProps, builder: SpannableBuilder, renderers: Map<*, *>, parser: BlockParser?) {
        kind = 13
        owner = config
        store = props
        cache = builder
        registry = renderers
    }

    constructor(session: CameraSession, display: DisplayInfo, filter: CameraFilter, repository: AssistanceRepository) {
        kind = 10
        owner = session
        store = display
        cache = filter
        registry = repository
    }

    /**
     * Sets up the emoji index role (kind 15). store gets two chars per metadata entry, and cache
     * gets a root EmojiNode that every entry is added to. Field 6 is read twice in the same way,
     * so charCount equals count, and entry index maps to chars index*2 and index*2+1.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        kind = 15
        registry = typeface
        owner = metadataList
        cache = EmojiNode(1024)
        // A vector field is read in three steps: find the field's position, add the relative
        // offset stored there to reach the vector, then take the vector's first int as its length.
        // An absent field (offset 0) counts as empty. For example, a field at 40 holding 12 gives
        // a vector at 52 whose first int is the count.
        val listOffset = metadataList.fieldOffset(6)
        val charCount: Int
        if (listOffset != 0) {
            val start = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(start) + start
            charCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            charCount = 0
        }
        store = CharArray(charCount * 2)
        val countOffset = metadataList.fieldOffset(6)
        val count: Int
        if (countOffset != 0) {
            val start = countOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(start) + start
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = EmojiMetadata(this, index)
            val idItem = metadata.metadataItem()
            val idOffset = idItem.a(4)
            // Writes the entry's id code point into store at index*2. Character.toChars fills one
            // char for a BMP code point and two for a supplementary one, which is why two slots
            // are reserved per entry. A missing id writes code point 0.
            Character.toChars(
                if (idOffset != 0) (idItem.d as ByteBuffer).getInt(idOffset + idItem.a) else 0,
                store as CharArray,
                index * 2
            )
            val lengthItem = metadata.metadataItem()
            val lengthOffset = lengthItem.a(16)
            val codepointCount: Int
            if (lengthOffset != 0) {
                val start = lengthOffset + lengthItem.a
                val vectorStart = (lengthItem.d as ByteBuffer).getInt(start) + start
                codepointCount = (lengthItem.d as ByteBuffer).getInt(vectorStart)
            } else {
                codepointCount = 0
            }
            // Every entry needs at least one code point. An empty sequence is rejected before it
            // is added to the root node.
            StateChecks.checkArgument("invalid metadata codepoint length", codepointCount > 0)
            val root = cache as EmojiNode
            val endItem = metadata.metadataItem()
            val endOffset = endItem.a(16)
            val endCount: Int
            if (endOffset != 0) {
                val start = endOffset + endItem.a
                val vectorStart = (endItem.d as ByteBuffer).getInt(start) + start
                endCount = (endItem.d as ByteBuffer).getInt(vectorStart)
            } else {
                endCount = 0
            }
            // The entry is inserted over positions 0 through endCount - 1, where endCount is read
            // from field 16 just like codepointCount. For example, a two-code-point sequence uses
            // 0 to 1.
            root.put(metadata, 0, endCount - 1)
        }
    }

    constructor(dispatcher: EventDispatcher) {
        kind = 24
        owner = AssistanceRepository(6)
        store = AssistanceRepository(6)
        registry = RingBuffer(3)
    }

    /**
     * Sets up the audio role (kind 17). A null context leaves owner null and sets registry to
     * AudioAttrs.DEFAULT; with a context, registry stays null.
     */
    constructor(context: Context?) {
        kind = 17
        owner = context?.applicationContext
        cache = AudioCapabilities.DEFAULT
        if (context == null) {
            registry = AudioAttrs.DEFAULT
        }
    }

    /**
     * Sets only the tag. z is not read, and every slot stays null.
     */
    constructor(kind: Int, z: Boolean) {
        this.kind = kind
    }

    /**
     * Kinds 5, 8, 12 and 23 get prepared slots. Every other value, including the 0 used by
     * getInstance, gets only an empty ArrayDeque in registry.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                // Kind 5 builds a root scope and puts a child of it in store. The modules object
                // is set under 'require' and 'runtime.counter' starts at 0.0. 'internal.platform'
                // is added to the modules map directly, bypassing setValue.
                val runtime = u_2(0)
                owner = runtime
                val scope = ServiceHelper(null, runtime)
                cache = scope
                store = scope.createChildScope()
                val modules = a6_2(1)
                registry = modules
                scope.setValue("require", a9_2(modules))
                (modules.a as HashMap<String, Any?>).put("internal.platform", f1_2.a)
                scope.setValue("runtime.counter", h_2(0.0))
            }

            8 -> {
                // Kind 8 keeps two object pools and two array pools with the capacities shown.
                owner = ObjectPool(128)
                registry = ObjectPool(256)
                cache = ArrayPool(256)
                store = ArrayPool(512)
            }

            12 -> {
                // Kind 12 is the timeout manager. owner is the lock for the record methods, and
                // store is a main-looper Handler whose messages go to TimeoutHandlerCallback.
                owner = Any()
                store = Handler(Looper.getMainLooper(), TimeoutHandlerCallback(this, 0))
            }

            23 -> {
                // Kind 23 is the dependency graph. store maps each node to the dependency list
                // that collectDependencies walks.
                owner = SimplePool(10)
                store = x1<Any?, Any?>(0)
                cache = ArrayList<Any?>()
                registry = HashSet<Any?>()
            }

            else -> {
                owner = null
                store = null
                cache = null
                registry = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Sets up the track role (kind 7). A null normalizer makes PlateNormalizer.EMPTY the plate
     * list; otherwise PlateList.of builds one.
     */
    constructor(normalizer: PlateNormalizer?, first: TrackFormat?, second: TrackFormat?, third: TrackFormat?) {
        kind = 7
        val plates: PlateList
        if (normalizer != null) {
            plates = PlateList.of(normalizer)
        } else {
            val factory = PlateList.FACTORY
            plates = PlateNormalizer.EMPTY
        }
        owner = plates
        store = first
        cache = second
        registry = third
    }

    /**
     * Sets up the locked-initialisation role (kind 1). owner is the lock, store the shared
     * completion and cache a copy of list. registry is the store that runSuspending and
     * awaitAndEmit update.
     */
    constructor(dataStore: StoreImpl, list: List<*>) {
        kind = 1
        registry = dataStore
        owner = AsyncLocks.create()
        store = Completions.create()
        cache = ListUtils.toList(list as Iterable<*>)
    }

    /**
     * Sets up the audio routing role (kind 16). The routing listener is registered on the track
     * with a handler from HandlerUtils, so routing changes are delivered through that handler.
     */
    constructor(audioTrack: AudioTrack, listener: AudioSinkListener) {
        kind = 16
        owner = audioTrack
        store = listener
        val handler = HandlerUtils.createHandler(null)
        cache = handler
        val routingListener = RoutingListener(this)
        registry = routingListener
        audioTrack.addOnRoutingChangedListener(routingListener, handler)
    }

    /**
     * Sets up the track selection role (kind 21). cache and registry are fresh arrays sized to the
     * group, and all their entries start false.
     */
    constructor(group: TrackGroup, selected: BooleanArray) {
        kind = 21
        owner = group
        store = selected
        val length = group.length
        cache = BooleanArray(length)
        registry = BooleanArray(length)
    }

    companion object {
        @JvmField
        var instance: ServiceHelper? = null

        @JvmField
        var secondaryInstance: ServiceHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ServiceHelper {
            // Creates the instance lazily under the class lock, so concurrent first calls share
            // one instance. It is built with kind 0, which holds only an ArrayDeque in registry.
            if (instance == null) {
                instance = ServiceHelper(0)
            }
            return instance!!
        }

        @JvmStatic
        fun getSecondaryInstance(): ServiceHelper {
            // Creates the kind 12 timeout manager on first use and returns the same one
            // afterwards. The record methods below run on it.
            if (secondaryInstance == null) {
                secondaryInstance = ServiceHelper(12)
            }
            return secondaryInstance!!
        }
    }

    /**
     * Registers the built-in XMP namespace prefixes in order, each through registerPrefix. A
     * prefix already taken by another URI would get a numbered suffix, and an already registered
     * URI keeps its first prefix. owner and store must already hold the two maps.
     */
    fun registerXmpNamespaces() {
        registerPrefix("http://www.w3.org/XML/1998/namespace", "xml")
        registerPrefix("http://www.w3.org/1999/02/22-rdf-syntax-ns#", "rdf")
        registerPrefix("http://purl.org/dc/elements/1.1/", "dc")
        registerPrefix("http://iptc.org/std/Iptc4xmpCore/1.0/xmlns/", "Iptc4xmpCore")
        registerPrefix("http://iptc.org/std/Iptc4xmpExt/2008-02-29/", "Iptc4xmpExt")
        registerPrefix("http://ns.adobe.com/DICOM/", "DICOM")
        registerPrefix("http://ns.useplus.org/ldf/xmp/1.0/", "plus")
        registerPrefix("adobe:ns:meta/", "x")
        registerPrefix("http://ns.adobe.com/iX/1.0/", "iX")
        registerPrefix("http://ns.adobe.com/xap/1.0/", "xmp")
        registerPrefix("http://ns.adobe.com/xap/1.0/rights/", "xmpRights")
        registerPrefix("http://ns.adobe.com/xap/1.0/mm/", "xmpMM")
        registerPrefix("http://ns.adobe.com/xap/1.0/bj/", "xmpBJ")
        registerPrefix("http://ns.adobe.com/xmp/note/", "xmpNote")
        registerPrefix("http://ns.adobe.com/pdf/1.3/", "pdf")
        registerPrefix("http://ns.adobe.com/pdfx/1.3/", "pdfx")
        registerPrefix("http://www.npes.org/pdfx/ns/id/", "pdfxid")
        registerPrefix("http://www.aiim.org/pdfa/ns/schema#", "pdfaSchema")
        registerPrefix("http://www.aiim.org/pdfa/ns/property#", "pdfaProperty")
        registerPrefix("http://www.aiim.org/pdfa/ns/type#", "pdfaType")
        registerPrefix("http://www.aiim.org/pdfa/ns/field#", "pdfaField")
        registerPrefix("http://www.aiim.org/pdfa/ns/id/", "pdfaid")
        registerPrefix("http://www.aiim.org/pdfua/ns/id/", "pdfuaid")
        registerPrefix("http://www.aiim.org/pdfa/ns/extension/", "pdfaExtension")
        registerPrefix("http://ns.adobe.com/photoshop/1.0/", "photoshop")
        registerPrefix("http://ns.adobe.com/album/1.0/", "album")
        registerPrefix("http://ns.adobe.com/exif/1.0/", "exif")
        registerPrefix("http://cipa.jp/exif/1.0/", "exifEX")
        registerPrefix("http://ns.adobe.com/exif/1.0/aux/", "aux")
        registerPrefix("http://ns.adobe.com/tiff/1.0/", "tiff")
        registerPrefix("http://ns.adobe.com/png/1.0/", "png")
        registerPrefix("http://ns.adobe.com/jpeg/1.0/", "jpeg")
        registerPrefix("http://ns.adobe.com/jp2k/1.0/", "jp2k")
        registerPrefix("http://ns.adobe.com/camera-raw-settings/1.0/", "crs")
        registerPrefix("http://ns.adobe.com/StockPhoto/1.0/", "bmsp")
        registerPrefix("http://ns.adobe.com/creatorAtom/1.0/", "creatorAtom")
        registerPrefix("http://ns.adobe.com/asf/1.0/", "asf")
        registerPrefix("http://ns.adobe.com/xmp/wav/1.0/", "wav")
        registerPrefix("http://ns.adobe.com/bwf/bext/1.0/", "bext")
        registerPrefix("http://ns.adobe.com/riff/info/", "riffinfo")
        registerPrefix("http://ns.adobe.com/xmp/1.0/Script/", "xmpScript")
        registerPrefix("http://ns.adobe.com/TransformXMP/", "txmp")
        registerPrefix("http://ns.adobe.com/swf/1.0/", "swf")
        registerPrefix("http://ns.adobe.com/xmp/1.0/DynamicMedia/", "xmpDM")
        registerPrefix("http://ns.adobe.com/xmp/transient/1.0/", "xmpx")
        registerPrefix("http://ns.adobe.com/xap/1.0/t/", "xmpT")
        registerPrefix("http://ns.adobe.com/xap/1.0/t/pg/", "xmpTPg")
        registerPrefix("http://ns.adobe.com/xap/1.0/g/", "xmpG")
        registerPrefix("http://ns.adobe.com/xap/1.0/g/img/", "xmpGImg")
        registerPrefix("http://ns.adobe.com/xap/1.0/sType/Font#", "stFnt")
        registerPrefix("http://ns.adobe.com/xap/1.0/sType/Dimensions#", "stDim")
        registerPrefix("http://ns.adobe.com/xap/1.0/sType/ResourceEvent#", "stEvt")
        registerPrefix("http://ns.adobe.com/xap/1.0/sType/ResourceRef#", "stRef")
        registerPrefix("http://ns.adobe.com/xap/1.0/sType/Version#", "stVer")
        registerPrefix("http://ns.adobe.com/xap/1.0/sType/Job#", "stJob")
        registerPrefix("http://ns.adobe.com/xap/1.0/sType/ManifestItem#", "stMfs")
        registerPrefix("http://ns.adobe.com/xmp/Identifier/qual/1.0/", "xmpidq")
    }

    /**
     * Resumes the timeout of the current record if it belongs to the supplied callback and was paused.
     */
    fun cancelPendingRemoval(callback: TimedCallback) {
        // owner is the lock shared with schedulePendingRemoval. Resuming re-arms the handler
        // timeout with the record's own duration through scheduleTimeout. A record that is not
        // paused, or not current for this callback, is left alone.
        synchronized(owner as Any) {
            if (isCurrent(callback)) {
                val record = cache as TimedRecord

                if (record.paused) {
                    record.paused = false

                    scheduleTimeout(record)
                }
            }
        }
    }

    // Runs the initialization once under the lock and completes the shared result.
    suspend fun runSuspending() {
        // Fast path: once the completion is done, later calls return without taking the lock.
        val completion = store as Completion
        if (completion.isCompleted()) {
            return
        }
        val lock = owner as AsyncLockImpl
        lock.lock()
        try {
            // Checked again under the lock, so callers that were waiting do not run awaitAndEmit a
            // second time.
            if ((store as Completion).isCompleted()) {
                return
            }
            awaitAndEmit()
            (store as Completion).complete(Unit)
        } finally {
            // Unlocks even if awaitAndEmit throws. In that case the completion stays incomplete,
            // and the next call tries again.
            lock.unlock(null)
        }
    }

    /**
     * Needs the Handler in store, which only the kind 12 manager holds.
     */
    fun scheduleTimeout(record: TimedRecord) {
        val handler = (store as Handler)

        val duration = record.duration
        // A duration of -2 never times out. Positive durations are used as milliseconds, -1 gives
        // 1500 ms, and any other value (0 or below -2) gives 2750 ms. For example, 4000 stays 4000
        // and -5 becomes 2750.
        if (duration == -2) {
            return
        }

        val timeoutMs = if (duration > 0) {
            duration
        } else {
            if (duration == -1) {
                1500
            } else {
                2750
            }
        }

        // Removing the record's earlier messages first keeps at most one pending timeout per
        // record. The new message has what = 0 and carries the record as its object.
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(handler.obtainMessage(0, record), timeoutMs.toLong())
    }

    /**
     * The child gets this scope as its parent and shares the same store. Values set here are
     * visible to the child, but the child's local values are not visible here.
     */
    fun createChildScope(): ServiceHelper {
        return ServiceHelper(this, store as u_2?)
    }

    /**
     * Applies the spans for the node's exact class from offset i to the builder's current end. A
     * class without a factory adds nothing.
     */
    fun appendNode(node: Node, i: Int) {
        val nodeClass = node.javaClass

        val config = owner as RenderConfig
        val factory = (config.spanFactories as SpanRegistry).get(nodeClass)
        if (factory != null) {
            val spans = factory.getSpans(config, store as RenderProps)

            val builder = cache as SpannableBuilder
            SpannableBuilder.setSpans(builder, spans, i, builder.builder.length)
        }
    }

    /**
     * Makes the queued record current and posts it to the main handler; drops it if its callback
     * is no longer reachable.
     */
    fun dispatchPending() {
        // registry holds the next record and cache the current one. The next record becomes
        // current before its callback is checked.
        val next = registry as TimedRecord?
        if (next != null) {
            cache = next
            registry = null
            // If the callback reference is empty, the record is dropped and cache is cleared,
            // leaving no current record. Otherwise a what = 0 message with the callback's token
            // goes to the shared main handler.
            val callback = next.callback.get() as TimedCallback?
            if (callback != null) {
                val handler = TimeoutHandlers.MAIN
                handler.sendMessage(handler.obtainMessage(0, callback.token))
                return
            }
            cache = null
        }
    }

    /**
     * Posts a task for the supplied id that runs after 90 minutes.
     */
    fun scheduleDelayed(id: WorkId) {
        // The task is stored before it is posted, so cancelDelayed can find it as soon as this
        // method returns. The delay is 5,400,000 ms, which divided by 60,000 ms per minute is 90
        // minutes. A second call with the same id replaces the stored map entry.
        val task = DelayedTask(27, this, id)

        synchronized(cache as Any) {
            (registry as LinkedHashMap<Any?, Any?>).put(id, task)
        }

        ((owner as HandlerHolder).handler as Handler).postDelayed(task, 5400000L)
    }

    fun visit(node: Node) {
        // The lookup uses the node's exact class. A subclass without its own renderer therefore
        // falls back to visiting its children.
        val renderer = (registry as Map<*, *>)[node.javaClass] as NodeRenderer?

        if (renderer != null) {
            renderer.render(this@ServiceHelper, node)
        } else {
            this.visitChildren(node)
        }
    }

    /**
     * The next sibling is read before the child is visited, so the walk continues from the
     * original sibling even if the visit changes the child's links.
     */
    fun visitChildren(node: Node) {
        var next: Node?
        var child: Node? = node.firstChild as Node?
        while (child != null) {
            next = child.next as Node?
            child.accept(this)
            child = next
        }
    }

    /**
     * Loads the persisted copy of the bundle from SharedPreferences or falls back to the default
     * bundle.
     */
    fun loadBundle(): Bundle {
        // The parsed bundle is kept in cache. Only the first call, or a call after an unreadable
        // string, reads SharedPreferences.
        val e = registry as AnalyticsCore
        if (cache as Bundle? == null) {
            val key = owner as String

            val preferences: SharedPreferences = e.getPreferences()
            val tracker = (e.tracker as AnalyticsTracker)
            // The stored value is a JSON array of objects with name n, type t and string value v.
            // For example, [{"n":"a","t":"l","v":"5"}] becomes the long 5 under key a.
            val string: String? = preferences.getString(key, null)
            if (string != null) {
                try {
                    val bundle = Bundle()
                    val values = JSONArray(string)
                    for (i in 0 until values.length()) {
                        // Errors are handled per entry: a bad entry is logged and dropped while
                        // the rest still load.
                        try {
                            val entry = values.getJSONObject(i)
                            val name = entry.getString("n")
                            val type = entry.getString("t")
                            if ("s" == type) {
                                bundle.putString(name, entry.getString("v"))
                            } else if ("l" == type) {
                                bundle.putLong(name, entry.getString("v").toLong())
                            } else if ("d" == type) {
                                bundle.putDouble(name, entry.getString("v").toDouble())
                            } else if ("ia" == type) {
                                // Array types are read only when the ARRAY_VALUES flag is enabled;
                                // otherwise the entry is skipped without a log. optInt and optLong
                                // turn unparsable items into 0.
                                f8_2.a()
                                if (tracker.config.isEnabled(null, AnalyticsFlags.ARRAY_VALUES)) {
                                    val intValues = JSONArray(entry.getString("v"))
                                    val ints = IntArray(intValues.length())
                                    for (index in ints.indices) {
                                        ints[index] = intValues.optInt(index)
                                    }
                                    bundle.putIntArray(name, ints)
                                }
                            } else if ("la" == type) {
                                f8_2.a()
                                if (tracker.config.isEnabled(null, AnalyticsFlags.ARRAY_VALUES)) {
                                    val longValues = JSONArray(entry.getString("v"))
                                    val longs = LongArray(longValues.length())
                                    for (index in longs.indices) {
                                        longs[index] = longValues.optLong(index)
                                    }
                                    bundle.putLongArray(name, longs)
                                }
                            } else {
                                val logger = tracker.logger
                                AnalyticsTracker.checkInitialized(logger)
                                logger.warning.logValue(type, "Unrecognized persisted bundle type. Type")
                            }
                        } catch (e3: JSONException) {
                            val logger = tracker.logger
                            AnalyticsTracker.checkInitialized(logger)
                            logger.warning.log("Error reading value from SharedPreferences. Value dropped")
                        } catch (e3: NumberFormatException) {
                            val logger = tracker.logger
                            AnalyticsTracker.checkInitialized(logger)
                            logger.warning.log("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    cache = bundle
                } catch (e4: JSONException) {
                    val logger = tracker.logger
                    AnalyticsTracker.checkInitialized(logger)
                    logger.warning.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // With no saved string, or an unreadable one, the default bundle from store becomes
            // the cached value.
            if (cache as Bundle? == null) {
                cache = store as Bundle?
            }
        }
        val d = cache as Bundle
        PriorityItemCheck.check(d)
        // A copy is returned, so callers cannot change the cached bundle.
        return Bundle(d)
    }

    fun evaluate(value: o_2): o_2 {
        // Passes this scope and the value to the object in store and returns its result.
        return (store as u_2).c(this, value)
    }

    /**
     * Each statement is parsed with ValueParser. Only results of type p_2 or n_2 are handed to
     * owner with the given scope; other results are kept as parsed. The last result wins, and with
     * no statements o_2.a0 is returned.
     */
    fun evaluateAll(scope: ServiceHelper, vararg statements: z3): o_2 {
        var result: o_2 = o_2.a0
        for (statement in statements) {
            result = ValueParser.parse(statement)
            ScopeChecks.check(cache as ServiceHelper)
            if (result is p_2 || result is n_2) {
                result = (owner as u_2).c(scope, result)
            }
        }
        return result
    }

    /**
     * Runs the block's statements in the order of the indexes from block.i(), each through store
     * with this scope. It stops at the first result of type g_2 and returns it, and an empty block
     * gives o_2.a0.
     */
    fun evaluateBlock(block: e_2): o_2 {
        var result: o_2 = o_2.a0
        val iterator = block.i()
        while (iterator.hasNext()) {
            val index = iterator.next() as Int
            result = (store as u_2).c(this, block.n(index))
            if (result is g_2) {
                break
            }
        }
        return result
    }

    /**
     * Saves the supplied bundle as a JSON string to the app's SharedPreferences. This way the bundle
     * can be read on subsequent runs of the app.
     */
    fun saveBundle(bundle: Bundle?) {
        // A null bundle is treated like an empty one, so it removes the saved key.
        val e = registry as AnalyticsCore
        var bundlesCopy: Bundle

        if (bundle == null) {
            bundlesCopy = Bundle()
        } else {
            bundlesCopy = Bundle(bundle)
        }

        val preferences: SharedPreferences = e.getPreferences()
        val tracker: AnalyticsTracker = e.tracker as AnalyticsTracker
        val edit: SharedPreferences.Editor = preferences.edit()

        // An empty bundle deletes the saved entry rather than writing an empty array.
        if (bundlesCopy.size() == 0) {
            edit.remove(owner as String)
        } else {
            val values = JSONArray()
            for (name in bundlesCopy.keySet()) {
                // Null values are skipped and never written.
                val value = bundlesCopy.get(name) ?: continue
                try {
                    val entry = JSONObject()
                    entry.put("n", name)
                    f8_2.a()
                    // With ARRAY_VALUES enabled, IntArray and LongArray values are saved through
                    // Arrays.toString; for example, [1, 2] becomes the string "[1, 2]", which
                    // loadBundle parses back with JSONArray. Without the flag, only String, Long
                    // and Double values are saved, and any other type, including arrays and
                    // Integer, is logged and skipped.
                    if (tracker.config.isEnabled(null, AnalyticsFlags.ARRAY_VALUES)) {
                        if (value is String) {
                            entry.put("v", value.toString())
                            entry.put("t", "s")
                        } else if (value is Long) {
                            entry.put("v", value.toString())
                            entry.put("t", "l")
                        } else if (value is IntArray) {
                            entry.put("v", Arrays.toString(value))
                            entry.put("t", "ia")
                        } else if (value is LongArray) {
                            entry.put("v", Arrays.toString(value))
                            entry.put("t", "la")
                        } else {
                            if (value !is Double) {
                                val logger = tracker.logger
                                AnalyticsTracker.checkInitialized(logger)
                                logger.warning.logValue(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                continue
                            }
                            entry.put("v", value.toString())
                            entry.put("t", "d")
                        }
                    } else {
                        entry.put("v", value.toString())
                        if (value is String) {
                            entry.put("t", "s")
                        } else if (value is Long) {
                            entry.put("t", "l")
                        } else {
                            if (value !is Double) {
                                val logger = tracker.logger
                                AnalyticsTracker.checkInitialized(logger)
                                logger.warning.logValue(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                continue
                            }
                            entry.put("t", "d")
                        }
                    }
                    values.put(entry)
                } catch (e2: JSONException) {
                    val logger = tracker.logger
                    AnalyticsTracker.checkInitialized(logger)
                    logger.warning.logValue(e2, "Cannot serialize bundle value to SharedPreferences")
                }
            }
            // The array is written under the key in owner. apply() saves it asynchronously.
            edit.putString(owner as String, values.toString())
        }
        edit.apply()
        // The cache is set to the full copy even when some values were skipped. This instance's
        // loadBundle therefore still returns values that were not persisted.
        cache = bundlesCopy
    }

    /**
     * Returns whether the key is defined in this scope or in one of its parent scopes.
     */
    fun hasValue(key: String): Boolean {
        // The lookup walks up the parent chain, so a key defined in any ancestor counts.
        val parent = owner as ServiceHelper?

        return when {
            (cache as HashMap<*, *>).containsKey(key) -> {
                true
            }

            parent != null -> {
                parent.hasValue(key)
            }

            else -> {
                false
            }
        }
    }

    /**
     * Sets a value for a given key. A key that is not defined here but in a parent scope is set
     * there. Read-only keys are left unchanged and a null value removes the key.
     */
    fun setValue(
        key: String,
        value: o_2?
    ) {
        // A key missing here but defined in an ancestor is written in the nearest such ancestor,
        // where that ancestor's read-only keys apply. Otherwise the key is written locally unless
        // it is read-only here, and a null value removes it. For example, a child setting x that
        // only its parent holds changes the parent's x.
        val map = cache as HashMap<String, o_2>
        if (!map.containsKey(key)) {
            val parent = owner as ServiceHelper?
            if (parent != null && parent.hasValue(key)) {
                parent.setValue(key, value)
                return
            }
        }
        val newObject = registry as HashMap<*, *>
        if (newObject.containsKey(key)) {
            return
        }
        if (value == null) {
            map.remove(key)
        } else {
            map.put(key, value)
        }
    }

    /**
     * Sets a value for a given key in this scope only. Read-only keys are left unchanged and a null
     * value removes the key.
     */
    fun setLocalValue(key: String, value: o_2?) {
        // Unlike setValue, this never looks at parents, so a local entry can shadow a parent's
        // value with the same key.
        if ((registry as HashMap<*, *>).containsKey(key)) {
            return
        }
        val map = cache as HashMap<String, o_2>
        if (value == null) {
            map.remove(key)
            return
        }
        map.put(key, value)
    }

    /**
     * Gets a value for a given key from this scope or the nearest parent scope that defines it.
     * An undefined key is an error.
     */
    fun getValue(key: String): o_2? {
        // Returns the local entry when the key exists here, and otherwise asks the parent.
        val map = cache as HashMap<String, o_2>
        if (map.containsKey(key)) {
            return map.get(key)
        } else {
            val parent = owner as ServiceHelper?
            if (parent != null) {
                return parent.getValue(key)
            } else {
                // At the root, an undefined key is reported through Errors.illegalArgument. null
                // is returned only if that call returns.
                Errors.illegalArgument(a1_2.o(key, " is not defined"))
                return null
            }
        }
    }

    fun appendQueryParam(name: String, value: String) {
        val separator: String
        val query = registry as String

        // The first parameter starts the query with '?' and later ones use '&'. For example,
        // adding a=1 then b=2 gives '?a=1&b=2'. Names and values are inserted exactly as given.
        if (query.length == 0) {
            separator = "?"
        } else {
            separator = "&"
        }

        registry = "$query$separator$name=$value"
    }

    fun appendNewline(node: Node) {
        // Adds breaks only when the node has a next sibling. It first makes sure the text ends a
        // line, then appends one more break; for example, 'abc' becomes 'abc\n\n', while empty
        // text gets a single '\n'.
        if (node.next != null) {
            ensureNewlineTerminated()

            (cache as SpannableBuilder).append('\n')
        }
    }

    fun cancelDelayed(id: WorkId) {
        // Only the map removal runs under the cache lock. An unknown id finds no task and does
        // nothing.
        val runnable: Runnable? = synchronized(cache as Any) {
            (registry as LinkedHashMap<Any?, Runnable?>).remove(id)
        }

        if (runnable != null) {
            ((owner as HandlerHolder).handler as Handler).removeCallbacks(runnable)
        }
    }

    /**
     * Closes the socket that both the source and the sink use.
     */
    override fun cancel() {
        (owner as Socket).close()
    }

    fun dispatchNow(
        record: TimedRecord,
        i: Int
    ): Boolean {
        // When the callback reference is empty, nothing is sent and false is returned. Otherwise
        // the record's pending timeout is removed, and a what = 1 message carrying i and the
        // callback's token is sent to the main handler.
        val callback = record.callback.get() as TimedCallback?

        if (callback != null) {
            (store as Handler).removeCallbacksAndMessages(record)

            val handler = TimeoutHandlers.MAIN

            handler.sendMessage(handler.obtainMessage(1, i, 0, callback.token))

            return true
        }

        return false
    }

    fun encryptBlockCipher(): Nothing? = null

    fun closePipeline() {
        // Must run on the main thread. Each surface is closed first, and its reader is closed by a
        // CloseTask only when that surface's termination future completes, on the main thread
        // executor.
        Threads.checkMainThread()
        val node = store as CaptureNode
        Threads.checkMainThread()
        val edge: InputEdge = Objects.requireNonNull(node.inputEdge as InputEdge?)
        val primary: CaptureHolder = Objects.requireNonNull(node.primaryReader as CaptureHolder?)
        val secondary = node.secondaryReader as CaptureHolder?
        val surface: DeferrableSurface = Objects.requireNonNull(edge.surface)
        surface.close()
        val closedSurface: DeferrableSurface = Objects.requireNonNull(edge.surface)
        FutureUtils.wrap(closedSurface.terminationFuture)
            .addListener(CloseTask(primary, 0), CameraExecutors.mainThreadExecutor())
        // The postview surface is optional, and its CloseTask receives no reader.
        val postviewSurface = edge.postviewSurface
        if (postviewSurface != null) {
            postviewSurface.close()
            FutureUtils.wrap(edge.postviewSurface.terminationFuture)
                .addListener(CloseTask(null, 1), CameraExecutors.mainThreadExecutor())
        }
        // Only an edge with two formats has a secondary surface to close.
        if (edge.formats.size > 1) {
            val secondarySurface = edge.secondarySurface
            if (secondarySurface != null) {
                secondarySurface.close()
                FutureUtils.wrap(edge.secondarySurface.terminationFuture)
                    .addListener(CloseTask(secondary, 2), CameraExecutors.mainThreadExecutor())
            }
        }
    }

    // Depth-first visit that appends each node after its dependencies.
    fun collectDependencies(node: Any?, sorted: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // A node that is already in sorted is skipped, so shared dependencies are added only once.
        if (sorted.contains(node)) {
            return
        }
        // visiting holds the nodes on the current path, so meeting one again means a cycle and
        // ends in GraphErrors.fail. With A depending on B and B on C, sorted becomes C, B, A. With
        // A and B depending on each other, the second visit of A fails.
        if (!visiting.contains(node)) {
            visiting.add(node)
            val dependencies = (store as x1<Any?, Any?>).get(node) as ArrayList<*>?
            if (dependencies != null) {
                val size = dependencies.size
                for (i in 0 until size) {
                    collectDependencies(dependencies[i], sorted, visiting)
                }
            }
            visiting.remove(node)
            sorted.add(node)
            return
        }
        GraphErrors.fail("This graph contains cyclic dependencies")
    }

    /**
     * Builds a new Repository on every call from the current values of the four providers. Nothing
     * is cached here.
     */
    override fun get(): Any {
        val settings = (owner as AppModule).value as AppSettings
        val source = (store as InstanceProvider).get() as RemoteSource
        val context = (cache as InstanceProvider).get() as CoroutineContext
        val tokenStore = (registry as ProviderRef).get() as TokenStore

        val repository = Repository(
            settings, source, context, tokenStore
        )

        return repository
    }

    /**
     * Both streams were created in the socket constructor and share the socket in owner.
     */
    override fun getSink(): DataSink {
        return this.registry as SocketSink
    }

    override fun getSource(): DataSource {
        return this.cache as SocketSource
    }

    suspend fun awaitAndEmit() {
        // A non-empty list in cache makes the state be computed under the coordinator's lock,
        // through a SequentialScope1 that receives this object. A null or empty list reads the
        // state directly with readState. Either way, the result replaces the store's state.
        val e = registry as StoreImpl

        val list = cache as List<*>?

        val state = if (list != null && !list.isEmpty()) {
            e.getCoordinator().withLock(
                SequentialScope1(
                    e,
                    this,
                    null
                )
            ) as State
        } else {
            StoreImpl.readState(e, false) as State
        }

        (registry as StoreImpl).state.update(state)
    }

    /**
     * Encrypts the value with a newly generated AES-256 key and a random IV, then encrypts the AES
     * key with the RSA public key. The IV is prepended to the ciphertext so it can be separated
     * upon decryption.
     *
     * @param value a string to be encrypted
     * @return the encrypted key and ciphertext joined into one string
     * @throws EncrypterException
     */
    @Throws(EncrypterException::class)
    fun encryptWithAes(value: String): String {
        val keyGen: KeyGenerator
        try {
            keyGen = KeyGenerator.getInstance("AES")
        } catch (e: NoSuchAlgorithmException) {
            throw EncrypterException("Unable to get AES algorithm", e)
        }

        //generate a random 256-bit AES key
        keyGen.init(256)
        val aesKey: Key = keyGen.generateKey()

        // Twelve random bytes form the IV. The SecureRandom is used under this object's lock.
        val randomIV = ByteArray(12)
        synchronized(this) {
            (registry as SecureRandom).nextBytes(randomIV)
        }

        //encrypt the payload string using the AES ciphers
        val payload: ByteArray
        // The shared AES cipher is re-initialised with the new key and IV for each value. The text
        // is encoded with the platform default charset.
        try {
            (store as Cipher).init(
                Cipher.ENCRYPT_MODE,
                aesKey,
                IvParameterSpec(randomIV)
            )
            payload = (store as Cipher).doFinal(value.toByteArray(Charset.defaultCharset()))
        } catch (e: IllegalBlockSizeException) {
            throw EncrypterException("Incorrect AES Block Size", e)
        } catch (e: BadPaddingException) {
            throw EncrypterException("Incorrect AES Padding", e)
        } catch (e: InvalidKeyException) {
            throw EncrypterException("Invalid AES Key", e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw EncrypterException("Invalid AES Parameters", e)
        }

        // The IV comes first, then the ciphertext, so a reader takes the first 12 bytes as the IV.
        // For example, a 20-byte ciphertext gives a 32-byte block.
        val iv = ByteArray(randomIV.size + payload.size)
        System.arraycopy(randomIV, 0, iv, 0, randomIV.size)
        System.arraycopy(payload, 0, iv, randomIV.size, payload.size)

        //encrypt the AES-256 key with an RSA key
        try {
            // Only the raw AES key bytes are RSA-encrypted. The result has three parts separated
            // by '$': a fixed prefix, the Base64 of the encrypted key and the Base64 of IV plus
            // ciphertext, both without line wraps.
            val encryptedKey =
                (cache as Cipher).doFinal(aesKey.encoded)
            val output = StringBuilder()
            output.append("adyenan0_1_1\$")
            output.append(Base64.encodeToString(encryptedKey, Base64.NO_WRAP))
            output.append("\$")
            output.append(Base64.encodeToString(iv, Base64.NO_WRAP))
            return output.toString()
        } catch (e: IllegalBlockSizeException) {
            throw EncrypterException("Incorrect RSA Block Size", e)
        } catch (e: BadPaddingException) {
            throw EncrypterException("Incorrect RSA Padding", e)
        }
    }

    /**
     * Checks whether the string buffer is empty or ends with a newline ('\n') character and if not,
     * appends a newline.
     */
    fun ensureNewlineTerminated() {
        // Empty text gets nothing, so this call never puts a newline at the very start of the
        // builder.
        val builder = cache as SpannableBuilder
        val text = builder.builder
        if (text.length > 0 && '\n' != text[text.length - 1]) {
            builder.append('\n')
        }
    }

    /**
     * Returns the alias registered under the given prefixed property name, or null if there is none.
     *
     * @param aliasName the prefixed alias property name.
     */
    @Synchronized
    fun getNamespace(aliasName: String): AliasInfo? {
        // Keys are prefix plus property name, such as 'xmp:Author', as stored by registerAlias.
        val aliasMap = cache as HashMap<String, AliasInfo>
        return aliasMap.get(aliasName)
    }

    /**
     * Returns a prefix defined for a given namespace identifier or null if a prefix is not defined.
     *
     * @param namespaceUri The namespace.
     * @return The prefix defined using the namespace identifier or null if a prefix is not defined
     * for the given namespace identifier.
     */
    @Synchronized
    fun getPrefixForUri(namespaceUri: String): String? {
        // owner maps a namespace URI to its prefix with the trailing colon, as registerPrefix
        // stores it.
        val uriMap = owner as HashMap<String, String>
        return uriMap.get(namespaceUri)
    }

    /**
     * Retrieves the uri mapped to a prefix.
     *
     * @param prefix the prefix to retrieve the uri for, with or without a trailing colon.
     * @return the uri using the declared prefix, or `null` if not found.
     */
    @Synchronized
    fun getUriForPrefix(prefix: String): String? {
        // 'dc' and 'dc:' both look up 'dc:', because registerPrefix stores every prefix with a
        // trailing colon.
        val key = if (!prefix.endsWith(":")) prefix + ":" else prefix
        val prefixMap = store as HashMap<String, String>
        return prefixMap.get(key)
    }

    fun derivePublicKey(l: HashAddress): WotsPublicKey? {
        // Computes one chain end for each index from 0 up to params.d. Each chain starts from prf
        // of the seed in cache over bytes made from the index, and computeChainValue advances it
        // params.c - 1 steps under an address whose chain field is that index. The results are
        // checked and deep-copied into a WotsPublicKey.
        val params = (owner as androidx.collection.h_2)

        val hashes = arrayOfNulls<ByteArray>(params.d)
        var address = l
        var i = 0
        while (true) {
            val count = params.d
            if (i >= count) {
                break
            }
            val builder = AddressBuilder(1)
            builder.layer = address.layer
            builder.tree = address.tree
            builder.ots = address.ots
            builder.chain = i
            builder.hash = address.hash
            builder.keyAndMask = address.keyAndMask

            address = HashAddress(builder)
            if (i < 0 || i >= count) {
                Errors.illegalArgument("index out of bounds")
                return null
            }

            hashes[i] = computeChainValue(
                (store as HashFunctions).prf(cache as ByteArray, ByteUtils.toBytes(32, i)),
                params.c - 1,
                address
            )
            i++
        }

        val publicKey = WotsPublicKey()
        if (params == null) {
            n7_2.p("params == null")
            throw NullPointerException()
        }
        // A chain that returned null, after a failed argument check in computeChainValue, is
        // reported and ends in a NullPointerException.
        for (index in hashes.indices) {
            if (hashes[index] == null) {
                n7_2.p("publicKey byte array == null")
                throw NullPointerException()
            }
        }
        if (hashes.size != params.d) {
            Errors.illegalArgument("wrong publicKey size")
            throw NullPointerException()
        }
        for (index in hashes.indices) {
            // Every chain value must be exactly params.b bytes long.
            if (hashes[index]!!.size != params.b) {
                Errors.illegalArgument("wrong publicKey format")
                throw NullPointerException()
            }
        }

        publicKey.hashes = ByteUtils.deepCopy(hashes)

        return publicKey
    }

    /**
     * Advances the start value i steps along the chain: it recurses first to get step i - 1, then
     * applies one keyed step. Each step takes a key and a mask from prf over the seed in registry,
     * with the hash field set to i - 1 and keyAndMask set to 0 for the key and 1 for the mask. The
     * previous value is XORed with the mask and passed with the key to functions.chain; for
     * example, i = 2 takes the start value, then step 1 with hash 0, then step 2 with hash 1.
     */
    fun computeChainValue(bs: ByteArray, i: Int, l: HashAddress): ByteArray? {
        val functions = store as HashFunctions
        val params = owner as androidx.collection.h_2
        val digestSize = params.b

        // The start value must be params.b bytes and i at most params.c - 1. Either failure is
        // reported and gives null.
        if (bs.size != digestSize) {
            Errors.illegalArgument(Texts.join(digestSize, "startHash needs to be ", "bytes"))
            return null
        }

        l.toByteArray()

        if (i > params.c - 1) {
            Errors.illegalArgument("max chain length must not be greater than w")
            return null
        }

        // Zero steps return the start value itself, not a copy.
        if (i == 0) {
            return bs
        }

        val chainValue = computeChainValue(bs, i - 1, l)

        val keyBuilder = AddressBuilder(1)
        keyBuilder.layer = l.layer
        keyBuilder.tree = l.tree
        keyBuilder.ots = l.ots
        keyBuilder.chain = l.chain
        keyBuilder.hash = i - 1
        keyBuilder.keyAndMask = 0

        val keyAndMask = HashAddress(keyBuilder)

        val key = functions.prf(registry as ByteArray, keyAndMask.toByteArray())

        val maskBuilder = AddressBuilder(1)
        maskBuilder.layer = keyAndMask.layer
        maskBuilder.tree = keyAndMask.tree
        maskBuilder.ots = keyAndMask.ots
        maskBuilder.chain = keyAndMask.chain
        maskBuilder.hash = keyAndMask.hash
        maskBuilder.keyAndMask = 1

        val maskAddress = HashAddress(maskBuilder)

        val mask = functions.prf(registry as ByteArray, maskAddress.toByteArray())

        val masked = ByteArray(digestSize)
        for (index in 0 until digestSize) {
            masked[index] = (chainValue!![index].toInt() xor mask[index].toInt()).toByte()
        }

        // The key size and digest size are checked against the hash functions before the final
        // step.
        if (key.size != functions.digestSize) {
            Errors.illegalArgument("wrong key length")
            return null
        } else if (digestSize != functions.digestSize) {
            Errors.illegalArgument("wrong in length")
            return null
        } else {
            return functions.chain(0, key, masked)
        }
    }

    /**
     * Returns prf of bs over an address that copies only layer, tree and ots from l. The chain,
     * hash and keyAndMask fields are not copied from l.
     */
    fun encryptBlock(bs: ByteArray, l: HashAddress): ByteArray {
        val builder = AddressBuilder(1)
        builder.layer = l.layer
        builder.tree = l.tree
        builder.ots = l.ots

        val address = HashAddress(builder)

        return (store as HashFunctions).prf(bs, address.toByteArray())
    }

    /**
     * Returns whether the app holds the ACCESS_NETWORK_STATE permission, logging when it is missing.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        // The grant result is computed once and kept in cache; 0 is
        // PackageManager.PERMISSION_GRANTED. While the permission is missing, the message is
        // logged on every call where debug logging (level 3) is enabled for the tag.
        if (cache as Boolean? == null) {
            cache = context.checkCallingOrSelfPermission(
                "android.permission.ACCESS_NETWORK_STATE"
            ) == 0
        }
        val hasPermission = cache as Boolean

        if (!hasPermission && Log.isLoggable(
                "FirebaseMessaging",
                3
            )
        ) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return cache as Boolean
    }

    fun hasWakeLockPermission(context: Context): Boolean {
        // Follows the same pattern as hasNetworkStatePermission, but the computed result is kept
        // in store.
        if (store == null) {
            store = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }

        val hasPermission = store as Boolean
        if (!hasPermission && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK" +
                        " this should normally be included by the manifest merger, but may needed to" +
                        " be manually added to your manifest"
            )
        }

        return store as Boolean
    }

    /**
     * Sets the secret and public seeds; both must be as long as the digest.
     *
     * @param secretSeed the secret seed
     * @param publicSeed the public seed
     */
    fun setSeeds(
        secretSeed: ByteArray,
        publicSeed: ByteArray?
    ) {
        // Both seeds must be params.b bytes long. On any failure the call returns without changing
        // cache or registry.
        val params = owner as androidx.collection.h_2

        if (secretSeed.size != params.b) {
            Errors.illegalArgument("size of secretKeySeed needs to be equal to size of digest")
            return
        }

        if (publicSeed != null) {
            if (publicSeed.size != params.b) {
                Errors.illegalArgument("size of publicSeed needs to be equal to size of digest")
                return
            }
        } else {
            n7_2.p("publicSeed == null")

            return
        }

        cache = secretSeed
        registry = publicSeed
    }

    /**
     * Only the socket role prints its socket. Every other role uses the default object text.
     */
    override fun toString(): String {
        when (kind) {
            25 -> {
                val string = (owner as Socket).toString()
                return string
            }

            else -> {
                val superString = super.toString()
                return superString
            }
        }
    }

    fun isCurrent(
        callback: TimedCallback?
    ): Boolean {
        // A record is current for a callback only when it is in cache and its reference still
        // yields that same callback object.
        val record = cache as TimedRecord?

        return record != null && callback != null && record.callback.get() === callback
    }

    /**
     * Returns the current length of the rendered text, which appendNode can use as a start offset.
     */
    fun length2(): Int {
        return (cache as SpannableBuilder).builder.length
    }

    /**
     * Pauses the timeout of the current record if it belongs to the supplied callback.
     */
    fun schedulePendingRemoval(callback: TimedCallback) {
        // Pausing removes the pending timeout message but keeps the record current.
        // cancelPendingRemoval can later re-arm it with its full duration.
        synchronized(owner as Any) {
            if (isCurrent(callback)) {
                val record = cache as TimedRecord

                if (!record.paused) {
                    record.paused = true

                    (store as Handler).removeCallbacksAndMessages(record)
                }
            }
        }
    }

    /**
     * Registers an alias from one property to another. Both namespaces must already be registered
     * and neither property may already be an alias.
     *
     * @param aliasNs     the alias namespace uri
     * @param aliasProp   the alias property name
     * @param actualNs    the actual property namespace uri
     * @param actualProp  the actual property name
     * @param options     the alias options to use, if any
     */
    @Synchronized
    @Throws(XmpException::class)
    fun registerAlias(
        aliasNs: String,
        aliasProp: String,
        actualNs: String,
        actualProp: String,
        options: AliasOptions?
    ) {
        // Names and namespaces are checked first, then the options are verified through
        // OptionsConverter. Passing no options gives flags 0.
        ParameterAsserts.assertSchemaNs(aliasNs)
        ParameterAsserts.assertPropName(aliasProp)
        ParameterAsserts.assertSchemaNs(actualNs)
        ParameterAsserts.assertPropName(actualProp)
        val aliasOptions = if (options != null) {
            AliasOptions(
                OptionsConverter.verifyOptions(
                    PropertyOptions(
                        options.flags
                    ), null
                ).flags
            )
        } else {
            AliasOptions(
                0,
                0.toByte()
            )
        }

        // registry holds the Pattern for non-simple names. A match in either name rejects the
        // alias with code 102.
        if ((registry as Pattern).matcher(aliasProp).find() ||
            (registry as Pattern).matcher(actualProp).find()
        ) {
            throw XmpException(
                "Alias and actual property names must be simple",
                102
            )
        }

        // Both namespaces must already have prefixes, so registerPrefix or registerXmpNamespaces
        // must run before aliases are added.
        val aliasPrefix = getPrefixForUri(
            aliasNs
        )
        val actualPrefix = getPrefixForUri(
            actualNs
        )

        if (aliasPrefix == null) {
            throw XmpException(
                "Alias namespace is not registered",
                101
            )
        }

        if (actualPrefix == null) {
            throw XmpException(
                "Actual namespace is not registered",
                101
            )
        }

        // Alias keys join prefix and name; for example, 'xmp:' and 'Author' give 'xmp:Author'.
        val aliasName: String = aliasPrefix + aliasProp

        // An alias cannot be registered twice, and it cannot point at a property that is itself an
        // alias, so aliases never chain.
        if ((cache as HashMap<*, *>).containsKey(
                aliasName
            )
        ) {
            throw XmpException(
                "Alias is already existing",
                4
            )
        }

        if ((cache as HashMap<*, *>).containsKey(
                actualPrefix + actualProp
            )
        ) {
            throw XmpException(
                "Actual property is already an alias, use the base property",
                4
            )
        }

        val alias = AliasInfo(
            actualNs,
            actualPrefix,
            actualProp,
            aliasOptions
        )

        (cache as HashMap<String, AliasInfo>).put(
            aliasName,
            alias
        )
    }

    /**
     * Registers a namespace prefix for the given namespace URI. An already registered namespace keeps
     * its prefix; a prefix already in use gets a numbered suffix.
     *
     * @param namespaceUri The namespace URI. Not null.
     * @param suggestedPrefix The prefix, with or without a trailing colon.
     * @return the prefix registered for the namespace
     */
    @Synchronized
    @Throws(XmpException::class)
    fun registerPrefix(namespaceUri: String, suggestedPrefix: String?): String {
        // Normalises the prefix to end with ':' and checks that the part before the colon is an
        // XML name. A known URI returns its existing prefix. Otherwise a taken prefix gets the
        // first free suffix ('dc:', then 'dc_1_:', then 'dc_2_:'), and both maps are updated.
        var prefix = suggestedPrefix
        ParameterAsserts.assertSchemaNs(namespaceUri)
        if (prefix == null || prefix.length == 0) {
            throw XmpException(
                "Empty prefix",
                4
            )
        }

        if (prefix.get(prefix.length - 1) != ':') {
            prefix = "$prefix:"
        }

        if (!XmlNames.isXmlName(
                prefix.substring(
                    0,
                    prefix.length - 1
                )
            )
        ) {
            throw XmpException(
                "The prefix is a bad XML name",
                201
            )
        }

        val registeredPrefix: String? = (owner as HashMap<String, String>)[namespaceUri]
        val registeredUri: String? =
            (store as HashMap<String, String>)[prefix]

        // The URI check comes first, so re-registering a known URI with a new prefix keeps the old
        // prefix and stores nothing.
        if (registeredPrefix != null) {
            return registeredPrefix
        }
        if (registeredUri != null) {
            var candidate = prefix
            var i = 1
            while ((store as HashMap<String, String>).containsKey(
                    candidate
                )
            ) {
                candidate = prefix.substring(0, prefix.length - 1) + "_" + i + "_:"

                i++
            }
            prefix = candidate
        }
        (store as HashMap<String, String>)[prefix] = namespaceUri
        (owner as HashMap<String, String>)[namespaceUri] =
            prefix

        return prefix
    }

    @Throws(XmpException::class)
    fun registerDefaultAliases() {
        // arrayOptions and altTextOptions carry different option flags, and entries given null get
        // aliases with no flags. This needs the xmp, xmpRights, dc, pdf, photoshop, tiff and png
        // namespaces registered, as registerXmpNamespaces does. A second call fails with 'Alias is
        // already existing'.
        val arrayOptions = AliasOptions(0, 0.toByte())

        arrayOptions.setOption(
            1536,
            true
        )

        val altTextOptions = AliasOptions(0, 0.toByte())

        altTextOptions.setOption(
            7680,
            true
        )

        registerAlias(
            "http://ns.adobe.com/xap/1.0/",
            "Author",
            "http://purl.org/dc/elements/1.1/",
            "creator",
            arrayOptions
        )

        registerAlias(
            "http://ns.adobe.com/xap/1.0/",
            "Authors",
            "http://purl.org/dc/elements/1.1/",
            "creator",
            null
        )

        registerAlias(
            "http://ns.adobe.com/xap/1.0/",
            "Description",
            "http://purl.org/dc/elements/1.1/",
            "description",
            null
        )

        registerAlias(
            "http://ns.adobe.com/xap/1.0/",
            "Format",
            "http://purl.org/dc/elements/1.1/",
            "format",
            null
        )

        registerAlias(
            "http://ns.adobe.com/xap/1.0/",
            "Keywords",
            "http://purl.org/dc/elements/1.1/",
            "subject",
            null
        )

        registerAlias(
            "http://ns.adobe.com/xap/1.0/",
            "Locale",
            "http://purl.org/dc/elements/1.1/",
            "language",
            null
        )

        registerAlias(
            "http://ns.adobe.com/xap/1.0/",
            "Title",
            "http://purl.org/dc/elements/1.1/",
            "title",
            null
        )

        registerAlias(
            "http://ns.adobe.com/xap/1.0/rights/",
            "Copyright",
            "http://purl.org/dc/elements/1.1/",
            "rights",
            null
        )

        registerAlias(
            "http://ns.adobe.com/pdf/1.3/",
            "Author",
            "http://purl.org/dc/elements/1.1/",
            "creator",
            arrayOptions
        )

        registerAlias(
            "http://ns.adobe.com/pdf/1.3/",
            "BaseURL",
            "http://ns.adobe.com/xap/1.0/",
            "BaseURL",
            null
        )

        registerAlias(
            "http://ns.adobe.com/pdf/1.3/",
            "CreationDate",
            "http://ns.adobe.com/xap/1.0/",
            "CreateDate",
            null
        )

        registerAlias(
            "http://ns.adobe.com/pdf/1.3/",
            "Creator",
            "http://ns.adobe.com/xap/1.0/",
            "CreatorTool",
            null
        )

        registerAlias(
            "http://ns.adobe.com/pdf/1.3/",
            "ModDate",
            "http://ns.adobe.com/xap/1.0/",
            "ModifyDate",
            null
        )

        registerAlias(
            "http://ns.adobe.com/pdf/1.3/",
            "Subject",
            "http://purl.org/dc/elements/1.1/",
            "description",
            altTextOptions
        )

        registerAlias(
            "http://ns.adobe.com/pdf/1.3/",
            "Title",
            "http://purl.org/dc/elements/1.1/",
            "title",
            altTextOptions
        )

        registerAlias(
            "http://ns.adobe.com/photoshop/1.0/",
            "Author",
            "http://purl.org/dc/elements/1.1/",
            "creator",
            arrayOptions
        )

        registerAlias(
            "http://ns.adobe.com/photoshop/1.0/",
            "Caption",
            "http://purl.org/dc/elements/1.1/",
            "description",
            altTextOptions
        )

        registerAlias(
            "http://ns.adobe.com/photoshop/1.0/",
            "Copyright",
            "http://purl.org/dc/elements/1.1/",
            "rights",
            altTextOptions
        )

        registerAlias(
            "http://ns.adobe.com/photoshop/1.0/",
            "Keywords",
            "http://purl.org/dc/elements/1.1/",
            "subject",
            null
        )

        registerAlias(
            "http://ns.adobe.com/photoshop/1.0/",
            "Marked",
            "http://ns.adobe.com/xap/1.0/rights/",
            "Marked",
            null
        )

        registerAlias(
            "http://ns.adobe.com/photoshop/1.0/",
            "Title",
            "http://purl.org/dc/elements/1.1/",
            "title",
            altTextOptions
        )

        registerAlias(
            "http://ns.adobe.com/photoshop/1.0/",
            "WebStatement",
            "http://ns.adobe.com/xap/1.0/rights/",
            "WebStatement",
            null
        )

        registerAlias(
            "http://ns.adobe.com/tiff/1.0/",
            "Artist",
            "http://purl.org/dc/elements/1.1/",
            "creator",
            arrayOptions
        )

        registerAlias(
            "http://ns.adobe.com/tiff/1.0/",
            "Copyright",
            "http://purl.org/dc/elements/1.1/",
            "rights",
            null
        )

        registerAlias(
            "http://ns.adobe.com/tiff/1.0/",
            "DateTime",
            "http://ns.adobe.com/xap/1.0/",
            "ModifyDate",
            null
        )

        registerAlias(
            "http://ns.adobe.com/tiff/1.0/",
            "ImageDescription",
            "http://purl.org/dc/elements/1.1/",
            "description",
            null
        )

        registerAlias(
            "http://ns.adobe.com/tiff/1.0/",
            "Software",
            "http://ns.adobe.com/xap/1.0/",
            "CreatorTool",
            null
        )

        registerAlias(
            "http://ns.adobe.com/png/1.0/",
            "Author",
            "http://purl.org/dc/elements/1.1/",
            "creator",
            arrayOptions
        )

        registerAlias(
            "http://ns.adobe.com/png/1.0/",
            "Copyright",
            "http://purl.org/dc/elements/1.1/",
            "rights",
            altTextOptions
        )

        registerAlias(
            "http://ns.adobe.com/png/1.0/",
            "CreationTime",
            "http://ns.adobe.com/xap/1.0/",
            "CreateDate",
            null
        )

        registerAlias(
            "http://ns.adobe.com/png/1.0/",
            "Description",
            "http://purl.org/dc/elements/1.1/",
            "description",
            altTextOptions
        )

        registerAlias(
            "http://ns.adobe.com/png/1.0/",
            "ModificationTime",
            "http://ns.adobe.com/xap/1.0/",
            "ModifyDate",
            null
        )

        registerAlias(
            "http://ns.adobe.com/png/1.0/",
            "Software",
            "http://ns.adobe.com/xap/1.0/",
            "CreatorTool",
            null
        )

        registerAlias(
            "http://ns.adobe.com/png/1.0/",
            "Title",
            "http://purl.org/dc/elements/1.1/",
            "title",
            altTextOptions
        )
    }
}
