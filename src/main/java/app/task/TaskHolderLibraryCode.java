// Library code that R8 merged into app.task.TaskHolder (Glide bitmap encoders and pools, Media3/ExoPlayer
// renderers and crypto info, Firebase Remote Config rollouts and realtime handler, Ktor channels and HTTP sources,
// CardView padding, asset readers). Nothing in the app calls it; kept out of the build (README).
package app.task;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;


import app.analytics.AnalyticsTracker;
import app.analytics.ApiContext;

import app.cache.Checks;
import app.cache.VehicleRepository;

import app.codec.ResponseCodeResolver;

import app.events.ActivationCompletedEvent;
import app.events.ActivationEvent;
import app.events.ActivationFundsEvent;
import app.events.ActivationOptionsEvent;
import events.ActivationRequest;
import app.events.ActivationSyncHandler;
import app.events.StopActivationFailedEvent;
import app.events.LoginDeviceValidationEvent;
import app.events.AppVersionEvent;
import app.events.AppVersionHandler;
import events.AppVersionRequest;
import app.events.BalanceRequest;
import app.events.CallFailedEventE;
import app.events.HeatMapFailureEvent;
import app.events.CompleteActivationEvent;
import app.events.ActivationLoadedEvent;
import app.events.StopActivationSuccessEvent;
import app.events.LoginEmailValidationEvent;
import app.events.DetailedCallFailure;
import app.events.PasswordResendByDocumentEvent;
import app.events.ActivationLoadFailure;
import app.events.LoginErrorEvent;
import app.events.ExtensionPaymentRequest;
import app.events.PasswordResendByDocumentFailure;
import app.events.StopActivationRequest;
import app.events.CouponActivationCancelRequest;
import app.events.KeyValuePair;
import app.events.HeatMapListEvent;
import events.ListFailureEvent;
import events.ListLoadedEvent;
import events.ListQuery;
import events.ListRequest;
import app.events.LoginRequest;
import app.events.MessageResponse;
import app.events.MicroInsuranceEvent;
import app.events.MicroInsuranceRequest;
import events.OptionsRequest;
import app.events.PasswordResetRequest;
import app.events.ParkingLoginEvent;
import app.events.AuthEventHandler;
import app.events.CouponActivationCancelFailure;
import app.events.RefreshFailure;
import app.events.ActivationFundsFailure;
import app.events.ServerFailure;
import app.events.StringErrorEvent;
import app.events.StringFailureEvent;
import app.events.StringValue;
import app.events.TimeValue;
import app.events.UnknownFailureEvent;
import app.events.UserEvent;

import app.util2.AppUtils;
import util.FingerprintStore;

import br.com.dormerix.zonaazul.App;
import br.com.dormerix.zonaazul.model.Activation;
import br.com.dormerix.zonaazul.model.ActivationFunds;
import br.com.dormerix.zonaazul.model.ActivationOptions;
import br.com.dormerix.zonaazul.model.AppVersion;
import br.com.dormerix.zonaazul.model.CompleteActivation;
import br.com.dormerix.zonaazul.model.Message;
import br.com.dormerix.zonaazul.model.PublicParkingLogin;
import br.com.dormerix.zonaazul.model.User;

import ui.LoadingIndicator;

import androidx.media3.exoplayer.audio.AudioCapabilities;
import audio.AudioRenderer;
import audio.AudioSettings;
import audio.AudioSink;
import audio.AudioSinkBuilder;
import audio.BufferSizeProvider;

import stages.TrackerStage;

import video.VideoRenderer;
import video.VideoRendererBuilder;

import subtitles.SubtitleRenderer;

import metadata.MetadataRenderer;

import motion.MotionRenderer;

import image.ImageRenderer;

import playback.ParameterSet;
import playback.PlaybackListener;
import playback.PlaybackRenderer;

import mediacodec.CodecProvider;

import http.HttpSourceFactory;

import strings.StringUtils;

import eventing.EventBus;

import fingerprint.FingerprintResult;

import config.ConfigCache;
import config.ConfigFetcher;
import config.ConfigMetadata;
import config.ConfigSnapshot;
import config.RealtimeConfigHandler;

import rollouts.RolloutBuilder;
import rollouts.RolloutRecord;
import rollouts.RolloutsSnapshot;

import exceptions.ConfigClientException;

import asset.BytesResult;
import asset.ResultWrapper;
import asset.TextResult;

import kotlinx.coroutines.channels.Channel;

import core.AppInstance;

import ids.InstallationIds;

import encoding.EncodingMode;
import encoding.ResourceWriter;
import encoding.WriteOptions;

import bitmap.BitmapResource;
import bitmap.BitmapWriter;
import bitmap.BufferedInput;
import bitmap.DecodeListener;

import stream.ErrorCapturingStream;

import resource.DrawableResource;

import pool.BitmapPool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.cardview.widget.CardView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared holder whose first and second values are interpreted according to kind.
public final class TaskHolderLibraryCode implements BooleanParcelWriter, ResourceWriter, DecodeListener, Callback
{

	public Object first;
	public Object second;
	public int kind;

	public final void clear()
	{
		first = null;
		second = null;

	}

	@Override
	public final void checkError(Bitmap bitmap, BitmapPool pool)
	{
		// Valid only when second is an ErrorCapturingStream; a captured IOException is rethrown
		// after the bitmap is returned to the pool so it is not leaked.
		IOException exception = ((ErrorCapturingStream)second).exception;
		if(exception != null)
		{
			if(bitmap != null)
				pool.put(bitmap);
			// Rethrows the checked IOException unchanged even though the interface method does not
			// declare it.
			throw sneakyThrow(exception);
		}
	}

	@Override
	public final void updateLength()
	{
		BufferedInput input = (BufferedInput)first;
		// Locks the input so the mark limit is read and set against a stable buffer while other
		// readers may be using it.
		synchronized (input)
		{
		  int i = input.buffer.length;
		  // Widens the mark limit to the whole current buffer, so a later reset can rewind across
		  // everything buffered so far.
		  input.markLimit = i;
		}
		return;
	}

	/**
	 * Expects first to be a Context and second a CodecProvider, as set up by the kind 12
	 * constructor. The returned array keeps insertion order: video, audio, subtitle, two metadata
	 * renderers, motion, image.
	 */
	public final PlaybackRenderer[] buildRenderers(Handler handler, PlaybackListener videoListener, PlaybackListener audioListener, PlaybackListener textOutput, PlaybackListener metadataOutput)
	{
		ArrayList arraylist = new ArrayList();
		Context context = (Context)first;
		VideoRendererBuilder videoBuilder = new VideoRendererBuilder(context);
		CodecProvider codecProvider = (CodecProvider)second;
		videoBuilder.codecProvider = codecProvider;
		// The builder receives a 5000 ms joining time and a limit of 50 dropped frames.
		videoBuilder.joiningTimeMs = 5000L;
		videoBuilder.handler = handler;
		videoBuilder.listener = videoListener;
		videoBuilder.maxDroppedFrames = 50;
		// Each builder may be built only once, so the flag is checked before it is set.
		Checks.checkState(!videoBuilder.built);
		boolean flag2;
		// A handler and listener must be given together or not at all; one without the other fails
		// the state check.
		if(videoBuilder.handler == null && videoBuilder.listener == null || videoBuilder.handler != null && videoBuilder.listener != null)
			flag2 = true;
		else
			flag2 = false;
		Checks.checkState(flag2);
		videoBuilder.built = true;
		arraylist.add(new VideoRenderer(videoBuilder));
		AudioSinkBuilder sinkBuilder = new AudioSinkBuilder(context);
		Checks.checkState(!sinkBuilder.built);
		sinkBuilder.built = true;
		if(sinkBuilder.tracker == null)
			sinkBuilder.tracker = new AnalyticsTracker(new TrackerStage[0]);
		AudioSettings settings = sinkBuilder.settings;
		ApiContext apiContext = sinkBuilder.apiContext;
		// Defaults are filled only when no settings were supplied; when settings exist, apiContext
		// and bufferProvider must stay unset, or the state checks below fail.
		if(settings == null)
		{
			if(apiContext == null)
				sinkBuilder.apiContext = new ApiContext(context, 5);
			if(sinkBuilder.bufferProvider == null)
				sinkBuilder.bufferProvider = BufferSizeProvider.DEFAULT;
			com.google.firebase.messaging.r_2 settingsBuilder = new com.google.firebase.messaging.r_2(context);
			AudioCapabilities capabilities = context != null ? null : sinkBuilder.capabilities;
			Context builderContext = (Context)settingsBuilder.b_3;
			if(builderContext == null)
				settingsBuilder.e = capabilities;
			ApiContext builderApiContext = sinkBuilder.apiContext;
			settingsBuilder.c = builderApiContext;
			settingsBuilder.d = sinkBuilder.bufferProvider;
			if(builderApiContext == null)
				settingsBuilder.c = new ApiContext(builderContext, 5);
			sinkBuilder.settings = new AudioSettings(settingsBuilder);
		} else
		{
			Checks.checkState(apiContext == null);
			Checks.checkState(sinkBuilder.bufferProvider == null);
		}
		AudioSink audioSink = new AudioSink(sinkBuilder);
		Context rendererContext = (Context)first;
		arraylist.add(new AudioRenderer(rendererContext, codecProvider, handler, audioListener, audioSink));
		// The subtitle and metadata renderers run on the handler's looper, so handler must not be
		// null here even though the video builder accepts a null handler.
		Looper looper = handler.getLooper();
		arraylist.add(new SubtitleRenderer(textOutput, looper));
		Looper metadataLooper = handler.getLooper();
		arraylist.add(new MetadataRenderer(metadataOutput, metadataLooper));
		arraylist.add(new MetadataRenderer(metadataOutput, metadataLooper));
		arraylist.add(new MotionRenderer());
		arraylist.add(new ImageRenderer(new CodecProvider(context, 2)));
		return (PlaybackRenderer[])arraylist.toArray(new PlaybackRenderer[0]);
	}

	/**
	 * Builds one rollout entry per metadata element. The value for the affected key comes from the
	 * cache in first; if it is absent there, the cache in second is tried, and if both miss, the
	 * value is the empty string.
	 */
	public final RolloutsSnapshot parseRollouts(ConfigSnapshot snapshot)
		throws ConfigClientException
	{
		JSONArray jsonarray = snapshot.rolloutMetadata;
		long l1 = snapshot.templateVersion;
		HashSet hashset = new HashSet();
		for(int i = 0; i < jsonarray.length(); i++)
			try
			{
				JSONObject obj = jsonarray.getJSONObject(i);
				String s = obj.getString("rolloutId");
				JSONArray jsonarray1 = obj.getJSONArray("affectedParameterKeys");
				// Only the first affected key is used; more keys produce a warning, not an error.
				if(jsonarray1.length() > 1)
					Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", new Object[] {
						s, jsonarray1
					}));
				// An empty key array yields the empty string as the parameter key.
				String s1 = jsonarray1.optString(0, "");
				ConfigSnapshot activeConfig = ((ConfigCache)first).get();
				String obj1;
				if(activeConfig != null)
				{
					try
					{
						obj1 = activeConfig.values.getString(s1);
					}
					catch (JSONException jsonexception)
					{
						obj1 = null;
					}
				} else
				{
					obj1 = null;
				}
				if(obj1 == null)
				{
					ConfigSnapshot fallbackConfig = ((ConfigCache)second).get();
					String fallbackValue = null;
					if(fallbackConfig != null)
					{
						try
						{
							fallbackValue = fallbackConfig.values.getString(s1);
						}
						catch (JSONException jsonexception)
						{
							// A missing key leaves the fallback empty.
						}
					}
					if(fallbackValue != null)
						obj1 = fallbackValue;
					else
						obj1 = "";
				}
				// Static read kept for its class-initialization side effect.
				int rolloutMarker = RolloutRecord.marker;
				RolloutBuilder builder = new RolloutBuilder();
				if(s == null)
					throw new NullPointerException("Null rolloutId");
				builder.rolloutId = s;
				String variantId = obj.getString("variantId");
				if(variantId == null)
					throw new NullPointerException("Null variantId");
				builder.variantId = variantId;
				if(s1 == null)
					throw new NullPointerException("Null parameterKey");
				builder.parameterKey = s1;
				builder.parameterValue = obj1;
				builder.templateVersion = l1;
				// Marks the template version as set; the builder appears to track its set fields
				// with this bit mask.
				builder.setFields = builder.setFields | (byte)1;
				// Entries go into a set, so duplicate rollouts collapse into one.
				hashset.add(builder.build());
			}
			catch (JSONException jsonexception1)
			{
				// Any malformed element aborts the whole parse, so a partial snapshot is never
				// returned.
				throw new ConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", jsonexception1);
			}

		return new RolloutsSnapshot(hashset);
	}

	/**
	 * Lazily builds an unmodifiable snapshot of the map in first, once only. Later changes to
	 * first are not reflected after the first call. The method is synchronized so concurrent first
	 * calls build only one snapshot.
	 */
	public final synchronized Map getMap()
	{
		if(second == null)
			second = Collections.unmodifiableMap(new HashMap((HashMap)first));
		return (Map)second;
	}

	@Override
	public final Client createClient() {
		Context context = (Context)first;
		HttpSourceFactory factory = (HttpSourceFactory)second;
		return new CheckoutComposables(context, factory.create());
	}

	/**
	 * Assets ending in .json, compared case-sensitively, are read as text in the charset from
	 * Charsets.a; all others are read as raw bytes. The stream is closed on both the success and
	 * failure paths.
	 */
	public final ResultWrapper readAsset()
		throws IOException
	{
		String s = (String)second;
		InputStream inputstream = ((Context)first).getAssets().open(s);
		ResultWrapper resultwrapper;
		try {
			if(StringUtils.endsWith(s, ".json", false)) {
				Charset charset = Charsets.a;
				String string = TextStreamsKt.readText(new InputStreamReader(inputstream, charset));
				resultwrapper = new TextResult(string);
			} else {
				byte[] bytes = ByteStreamsKt.readBytes(inputstream);
				resultwrapper = new BytesResult(bytes);
			}
		} catch(Throwable throwable) {
			// Close the stream and keep the original failure.
			try {
				throw throwable;
			} finally {
				// closeFinally adds any close failure to the original throwable as a suppressed
				// exception, so the read error stays the one reported.
				CloseableKt.closeFinally(inputstream, throwable);
			}
		}
		CloseableKt.closeFinally(inputstream, null);
		return resultwrapper;
	}

	/**
	 * Each constructor fixes kind, and kind decides the runtime types of first and second that
	 * every method below casts to; a holder built for one kind fails with ClassCastException if
	 * used through another kind's method.
	 */
	public TaskHolderLibraryCode(final int kind) {
		this.kind = kind;
		switch(kind) {
			default:
				first = new HashMap();
				break;
			case 13:
				first = new HashMap();
				second = ParameterSet.DEFAULT;
				break;
			case 7: {
				// Kind 7 starts with a 512-byte growable buffer; second writes into first, so both
				// views share the same bytes.
				ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
				first = stream;
				second = new DataOutputStream(stream);
				break;
			}
		}
	}

	public static void updateConfig(final TaskHolderLibraryCode holder, final ParameterSet parameters) {
		// Iterates a copy of the map so the refresh call cannot disturb the iteration.
		for (Iterator iterator = new HashMap((HashMap) holder.first).entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			// Only entries stored under a null key are checked; the first entry with a non-null
			// key triggers a refresh and returns without storing the new parameters.
			if (entry.getKey() == null) {
				List keys = (List) entry.getValue();
				// Entries under a null key must agree on their retained values.
				if (!retainKeys(parameters, keys).equals(retainKeys((ParameterSet) holder.second, keys))) {
					// Throwing null raises a NullPointerException, so disagreeing retained values
					// abort the update before second is replaced.
					throw null;
				}
				continue;
			}
			LoadingIndicator.refresh();
			return;
		}
		holder.second = parameters;
	}

	/**
	 * Returns a new set holding only the entries whose keys appear in list; the input set is not
	 * modified. For example, values {a=1, b=2, c=3} with list [a, c] gives {a=1, c=3}, and an
	 * empty list gives an empty set.
	 */
	public static ParameterSet retainKeys(final ParameterSet configValue, final List list) {
        HashMap copy = new HashMap(configValue.values);
        final HashSet keep = new HashSet(list);
        Iterator iterator = copy.keySet().iterator();
        while (iterator.hasNext()) {
            if (!keep.contains(iterator.next())) {
                iterator.remove();
            }
        }
        return new ParameterSet(copy);
	}

	public TaskHolderLibraryCode(Context context, final String s) {
		// Delegates to the Context constructor with kind 11, which stores the context in first;
		// second then holds the asset path.
		this(context, 11);
		kind = 11;
		second = s;
	}

	public TaskHolderLibraryCode(final AppInstance appInstance, final InstallationIds installationIds, final ConfigFetcher fetcher,
			final ConfigCache activatedCache, Context context, final String namespace, final ConfigMetadata metadata,
			final ScheduledExecutorService scheduledExecutorService) {
		kind = 3;
		// The same listener set is shared with the realtime handler, so listeners added through
		// first are seen by that handler.
		final LinkedHashSet listeners = new LinkedHashSet();
		first = listeners;
		second = new RealtimeConfigHandler(appInstance, installationIds, fetcher, activatedCache, context, namespace,
				listeners, metadata, scheduledExecutorService);
	}

	public TaskHolderLibraryCode(final Channel channel) {
		kind = 4;
		// Synchronized so the map can be used from the channel's callback threads.
		second = Collections.synchronizedMap(new HashMap<Object, Object>());
		first = channel;
	}

	public TaskHolderLibraryCode(final int kind, final boolean b) {
		this.kind = kind;
	}

	public TaskHolderLibraryCode(Context context, final int kind) {
		this.kind = kind;
		switch(kind) {
			case 11:
				first = context;
				break;
			case 12:
				first = context;
				second = new CodecProvider(context, (byte) 0);
				break;
			default:
				HttpSourceFactory factory = new HttpSourceFactory();
				// The application context is stored so the holder does not keep an activity alive.
				first = context.getApplicationContext();
				this.second = factory;
				break;
		}
	}

	public TaskHolderLibraryCode(final MediaCodec.CryptoInfo cryptoInfo) {
		kind = 6;
		first = cryptoInfo;
		// Starts with an empty encryption pattern of 0 encrypted and 0 skipped blocks.
		second = new MediaCodec.CryptoInfo.Pattern(0, 0);
	}

	public TaskHolderLibraryCode(final CardView second) {
		kind = 5;
		this.second = second;
	}

	/**
	 * Records the requested content padding, then applies it added to the card's existing inset.
	 * For example, 4,4,4,4 on insets of 2,2,2,2 gives 6,6,6,6.
	 */
	public void setCardPadding(final int i, final int i2, final int i3, final int i4) {
		final CardView cardView = (CardView)second;
		cardView.d.set(i, i2, i3, i4);
		final Rect c = cardView.c;
		CardView.e((CardView)second, i + c.left, i2 + c.top, i3 + c.right, i4 + c.bottom);
	}

	@Override
	public boolean encode(Object o, final File file, WriteOptions options) {
		final DrawableResource resource = (DrawableResource)o;
		// Unwraps the drawable's bitmap so the bitmap writer in second can encode it; first must
		// be the BitmapPool.
		o = new BitmapResource(((BitmapDrawable)resource.get()).getBitmap(), (BitmapPool)first);
		return ((BitmapWriter)second).encode((BitmapResource)o, file, options);
	}

	@Override
	public EncodingMode getEncodeStrategy(final WriteOptions options) {
		return EncodingMode.TRANSFORMED;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
