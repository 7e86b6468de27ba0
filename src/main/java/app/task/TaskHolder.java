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
import app.events.ApiFailureEventE;
import app.events.LoginDeviceValidationEvent;
import app.events.AppVersionEvent;
import app.events.AppVersionHandler;
import events.AppVersionRequest;
import app.events.BalanceRequest;
import app.events.CallFailedEventE;
import app.events.CallFailure5;
import app.events.CompleteActivationEvent;
import app.events.CompleteActivationEvent2;
import app.events.CompleteActivationEvent3;
import app.events.LoginEmailValidationEvent;
import app.events.DetailedCallFailure;
import app.events.EmptyResponseV0;
import app.events.ErrorEventS;
import app.events.LoginErrorEvent;
import app.events.ExtensionPaymentRequest;
import app.events.FailureEvent7;
import app.events.IdEventC;
import app.events.IdHolderB;
import app.events.KeyValuePair;
import app.events.ListEventR;
import events.ListFailureEvent;
import events.ListLoadedEvent;
import events.ListQuery;
import events.ListRequest;
import app.events.LoginRequest;
import app.events.MessageResponse;
import app.events.MicroInsuranceEvent;
import app.events.MicroInsuranceRequest;
import events.OptionsRequest;
import app.events.PairHolderB;
import app.events.ParkingLoginEvent;
import app.events.PaymentEventHandler2;
import app.events.ProfileFailure2;
import app.events.RefreshFailure;
import app.events.RequestErrorU2;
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
public final class TaskHolder implements BooleanParcelWriter, ResourceWriter, DecodeListener, Callback
{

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

	public int kind;
	public Object first;
	public Object second;

	/**
	 * Each constructor fixes kind, and kind decides the runtime types of first and second that
	 * every method below casts to; a holder built for one kind fails with ClassCastException if
	 * used through another kind's method.
	 */
	public TaskHolder(final int kind) {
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

	public static void updateConfig(final TaskHolder holder, final ParameterSet parameters) {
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

	public TaskHolder(Context context, final String s) {
		// Delegates to the Context constructor with kind 11, which stores the context in first;
		// second then holds the asset path.
		this(context, 11);
		kind = 11;
		second = s;
	}

	public TaskHolder(final AppInstance appInstance, final InstallationIds installationIds, final ConfigFetcher fetcher,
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

	public TaskHolder(final Channel channel) {
		kind = 4;
		// Synchronized so the map can be used from the channel's callback threads.
		second = Collections.synchronizedMap(new HashMap<Object, Object>());
		first = channel;
	}

	public TaskHolder(final int kind, final Object second, final boolean b, final Object first) {
		this.kind = kind;
		this.second = second;
		this.first = first;
	}

	public TaskHolder(final int kind, final boolean b) {
		this.kind = kind;
	}

	public TaskHolder(int kind,Object str, final Object s) {

		this.kind = kind;
		this.first = str;
		this.second  = s;
	}
	public TaskHolder(Context context, final int kind) {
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

	public TaskHolder(final MediaCodec.CryptoInfo cryptoInfo) {
		kind = 6;
		first = cryptoInfo;
		// Starts with an empty encryption pattern of 0 encrypted and 0 skipped blocks.
		second = new MediaCodec.CryptoInfo.Pattern(0, 0);
	}

	public TaskHolder(final CardView second) {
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

	/**
	 * Kinds 15 to 24 keep the handler in first and the request in second. Kinds 25 and up, and the
	 * default, reverse the two. A failed call posts the matching failure event with no response.
	 */
	@Override
	public void onFailure(final Call call2, final Throwable tx) {
		switch(this.kind) {
			case 15:
				((ActivationSyncHandler)this.first).bus.postSticky(new ProfileFailure2((IdHolderB)this.second, null, tx));
				break;
			case 16:
				((ActivationSyncHandler)this.first).bus.postSticky(new CallFailure5((ListQuery) this.second, null, tx));
				break;
			case 17:
				((ActivationSyncHandler)this.first).bus.post(new StringFailureEvent((OptionsRequest)this.second, null, tx, null, 0));
				break;
			case 18:
				final ActivationSyncHandler activationSyncHandler = (ActivationSyncHandler)this.first;
				final ActivationRequest activationRequest = (ActivationRequest) this.second;
				// A failed activation clears the vehicle's local activation state before the
				// failure is reported.
				ActivationSyncHandler.updateActivation(activationRequest.vehicleId, null);
				activationSyncHandler.bus.postSticky(new DetailedCallFailure(activationRequest, null, tx, null, 0));
				break;
			case 19:
				((ActivationSyncHandler)this.first).bus.post(new ErrorEventS((TimeValue)this.second, null, tx));
				break;
			case 20:
				((ActivationSyncHandler)this.first).bus.post(new ServerFailure((MicroInsuranceRequest)this.second, null, tx));
				break;
			case 21:
				final ActivationSyncHandler activationSyncHandler2 = (ActivationSyncHandler)this.first;
				final ExtensionPaymentRequest extensionRequest = (ExtensionPaymentRequest) this.second;
				// A failed extension clears the activation's flag before the failure is reported.
				ActivationSyncHandler.setActivationFlag(extensionRequest.activationId, false);
				activationSyncHandler2.bus.postSticky(new StringErrorEvent(extensionRequest, null, tx, null, 0));
				break;
			case 22:
				((ActivationSyncHandler)this.first).bus.postSticky(new ApiFailureEventE((IdEventC)this.second, null, tx));
				break;
			case 23:
				((ActivationSyncHandler)this.first).bus.post(new RequestErrorU2((BalanceRequest)this.second, null, tx));
				break;
			case 24:
				((ActivationSyncHandler)this.first).bus.post(new ListFailureEvent((ListRequest)this.second, null, tx));
				break;
			case 25:
				((AppVersionHandler)this.second).bus.post(new CallFailedEventE((AppVersionRequest)this.first, null, tx));
				break;
			case 26:
				((PaymentEventHandler2)this.second).bus.post(new UnknownFailureEvent((StringValue)this.first, null, tx));
				break;
			case 27:
				((PaymentEventHandler2)this.second).bus.post(new LoginErrorEvent((LoginRequest)this.first, null, tx));
				break;
			case 28:
				((PaymentEventHandler2)this.second).bus.post(new FailureEvent7((KeyValuePair)this.first, null, tx));
				break;
			default:
				((PaymentEventHandler2)this.second).bus.post(new RefreshFailure((PairHolderB)this.first, null, tx));
				break;
		}
	}

	/**
	 * Success is judged by the resolver for kinds 15 to 24 and by the raw HTTP code for the rest.
	 * Each kind posts either a success event or a failure event carrying the response.
	 */
	@Override
	public void onResponse(final Call call2, final Response apiResponse) {
		switch(this.kind) {
			case 15:
				final IdHolderB idHolderB = (IdHolderB)this.second;
				final ActivationSyncHandler activationSyncHandler = (ActivationSyncHandler)this.first;
				final EventBus bus = activationSyncHandler.bus;
				if (ResponseCodeResolver.resolve(call2, apiResponse) == 200) {
					final CompleteActivation completeActivation = (CompleteActivation)apiResponse.body();
					// A 200 with an empty body still posts a success event, carrying null, but
					// skips the funds and cache updates.
					if (completeActivation != null) {
						VehicleRepository.saveFunds(completeActivation.getUserFunds());
						ActivationSyncHandler.deleteActivation(activationSyncHandler, completeActivation.getId(), new Activation(completeActivation));
					}
					bus.postSticky(new ActivationEvent(idHolderB, completeActivation));
				}
				else {
					bus.postSticky(new ProfileFailure2(idHolderB, apiResponse, null));
				}
				break;
			case 16:
				final ListQuery listQuery = (ListQuery)this.second;
				final int listStatus = ResponseCodeResolver.resolve(call2, apiResponse);
				final EventBus listBus = ((ActivationSyncHandler)this.first).bus;
				if (listStatus == 200) {
					final List activations = (List)apiResponse.body();
					listBus.postSticky(new ListEventR(listQuery, activations));
				}
				else {
					listBus.postSticky(new CallFailure5(listQuery, apiResponse, null));
				}
				break;
			case 17:
				final OptionsRequest optionsRequest = (OptionsRequest)this.second;
				final int resolvedCode = ResponseCodeResolver.resolve(call2, apiResponse);
				final EventBus bus2 = ((ActivationSyncHandler)this.first).bus;
				if (resolvedCode != 200) {
					switch (resolvedCode) {
						default: {
							bus2.post(new StringFailureEvent(optionsRequest, apiResponse, null, null, 0));
							break;
						}
						case 412: {
							bus2.post(new StringFailureEvent(optionsRequest, apiResponse, null, "Excedeu o limite de CADs ativos simultaneamente.", 0));
							break;
						}
					}
				}
				else {
					final ActivationOptions activationOptions = (ActivationOptions)apiResponse.body();
					bus2.post(new ActivationOptionsEvent(optionsRequest, activationOptions));
				}
				break;
			case 18:
				final ActivationRequest activationRequest = (ActivationRequest)this.second;
				final Long vehicleId = activationRequest.vehicleId;
				final ActivationSyncHandler activationSyncHandler2 = (ActivationSyncHandler)this.first;
				final App app = activationSyncHandler2.app;
				final EventBus bus3 = activationSyncHandler2.bus;
				CompleteActivation completeActivation2;
				// A non-success result clears the pending flag first. The message is then chosen
				// from the raw code, so a resolver result and the raw code can disagree.
				if (ResponseCodeResolver.resolve(call2, apiResponse) != 200) {
					ActivationSyncHandler.setActivationPending(vehicleId, false);
					completeActivation2 = null;
				}
				else {
					completeActivation2 = (CompleteActivation)apiResponse.body();
					if (completeActivation2 != null) {
						ActivationSyncHandler.updateActivation(vehicleId, new Activation(completeActivation2));
					}
				}
				// Each known failure code gets its own user message; any other code posts the
				// failure with no message.
				final int code = apiResponse.code();
				if (code == 200) {
					if (completeActivation2 != null) {
						VehicleRepository.saveFunds(completeActivation2.getUserFunds());
					}
					AppUtils.putPrefLong(app, "VEHICLE_SELECTED_ID", vehicleId);
					bus3.postSticky(new CompleteActivationEvent(activationRequest, completeActivation2));
				}
				else if (code != 402) {
					if (code != 404) {
						if (code != 406) {
							if (code != 412) {
								if (code != 451) {
									if (code != 409) {
										if (code != 410) {
											bus3.postSticky(new DetailedCallFailure(activationRequest, apiResponse, null, null, 0));
										}
										else {
											bus3.postSticky(new DetailedCallFailure(activationRequest, apiResponse, null, "Produto não encontrado.", 0));
										}
									}
									else {
										bus3.postSticky(new DetailedCallFailure(activationRequest, apiResponse, null, "Veículo já possui uma ativação em andamento (ativa ou agendada).", 0));
									}
								}
								else {
									// On 451 a stored fingerprint code is cleared so the next
									// attempt does not reuse it.
									if (activationRequest.fingerprintCode != null) {
										// Static read kept for its class-initialization side effect.
										final FingerprintResult fingerprintResult = FingerprintStore.instance;
										AppUtils.saveFingerprintKey(app, null, "KEY_FINGERPRINT_CODE_VALUE");
									}
									bus3.postSticky(new DetailedCallFailure(activationRequest, apiResponse, null, "Autenticação não confere.", 0));
								}
							}
							else {
								bus3.postSticky(new DetailedCallFailure(activationRequest, apiResponse, null, "Excedeu o limite de CADs ativos simultaneamente.", 0));
							}
						}
						else {
							bus3.postSticky(new DetailedCallFailure(activationRequest, apiResponse, null, "Problema para efetuar a transação com o cartão de crédito.", 0));
						}
					}
					else {
						bus3.postSticky(new DetailedCallFailure(activationRequest, apiResponse, null, "Veículo ou meio de pagamento não encontrado.", 0));
					}
				}
				else {
					bus3.postSticky(new DetailedCallFailure(activationRequest, apiResponse, null, "Precisa comprar Cad(s) para realizar a ativação. Cliente deve solicitar novamente o método /prepare", 0));
				}
				break;
			case 19:
				final TimeValue timeValue = (TimeValue)this.second;
				final ActivationSyncHandler activationSyncHandler3 = (ActivationSyncHandler)this.first;
				final EventBus bus4 = activationSyncHandler3.bus;
				if (ResponseCodeResolver.resolve(call2, apiResponse) == 200) {
					final CompleteActivation completeActivation4 = (CompleteActivation)apiResponse.body();
					// Unlike the neighbouring kinds, this path does not check the body for null
					// before wrapping it.
					ActivationSyncHandler.deleteActivation(activationSyncHandler3, timeValue.time, new Activation(completeActivation4));
					bus4.post(new CompleteActivationEvent2(timeValue, completeActivation4));
				}
				else {
					bus4.post(new ErrorEventS(timeValue, apiResponse, null));
				}
				break;
			case 20:
				final MicroInsuranceRequest microInsuranceRequest = (MicroInsuranceRequest)this.second;
				final ActivationSyncHandler activationSyncHandler4 = (ActivationSyncHandler)this.first;
				final EventBus bus5 = activationSyncHandler4.bus;
				if (ResponseCodeResolver.resolve(call2, apiResponse) == 200) {
					final CompleteActivation completeActivation5 = (CompleteActivation)apiResponse.body();
					if (completeActivation5 != null) {
						ActivationSyncHandler.deleteActivation(activationSyncHandler4, microInsuranceRequest.id, new Activation(completeActivation5));
					}
					bus5.post(new MicroInsuranceEvent(microInsuranceRequest, completeActivation5));
				}
				else {
					bus5.post(new ServerFailure(microInsuranceRequest, apiResponse, null));
				}
				break;
			case 21:
				final ExtensionPaymentRequest extensionRequest = (ExtensionPaymentRequest)this.second;
				final Long activationId = extensionRequest.activationId;
				final ActivationSyncHandler activationSyncHandler5 = (ActivationSyncHandler)this.first;
				final EventBus bus6 = activationSyncHandler5.bus;
				if (ResponseCodeResolver.resolve(call2, apiResponse) != 200) {
					ActivationSyncHandler.setActivationFlag(activationId, false);
				}
				final int code2 = apiResponse.code();
				if (code2 == 200) {
					final CompleteActivation completeActivation6 = (CompleteActivation)apiResponse.body();
					if (completeActivation6 != null) {
						VehicleRepository.saveFunds(completeActivation6.getUserFunds());
						ActivationSyncHandler.deleteActivation(activationSyncHandler5, activationId, new Activation(completeActivation6));
					}
					bus6.postSticky(new ActivationCompletedEvent(extensionRequest, completeActivation6));
				}
				else if (code2 != 402) {
					if (code2 != 406) {
						if (code2 != 428) {
							if (code2 != 451) {
								bus6.postSticky(new StringErrorEvent(extensionRequest, apiResponse, null, null, 0));
							}
							else {
								if (extensionRequest.fingerprintCode != null) {
									// Static read kept for its class-initialization side effect.
									final FingerprintResult fingerprintResult2 = FingerprintStore.instance;
									AppUtils.saveFingerprintKey(activationSyncHandler5.app, null, "KEY_FINGERPRINT_CODE_VALUE");
								}
								bus6.postSticky(new StringErrorEvent(extensionRequest, apiResponse, null, "Autenticação não confere.", 0));
							}
						}
						else {
							bus6.postSticky(new StringErrorEvent(extensionRequest, apiResponse, null, "Ativação não pode ser estendida.", 0));
						}
					}
					else {
						bus6.postSticky(new StringErrorEvent(extensionRequest, apiResponse, null, "Problema para efetuar a transação com o cartão de crédito.", 0));
					}
				}
				else {
					bus6.postSticky(new StringErrorEvent(extensionRequest, apiResponse, null, "Precisa comprar Cad(s) para realizar a ativação. Cliente deve solicitar novamente o método /prepare", 0));
				}
				break;
			case 22:
				final IdEventC idEventC = (IdEventC)this.second;
				final ActivationSyncHandler activationSyncHandler6 = (ActivationSyncHandler)this.first;
				final EventBus bus7 = activationSyncHandler6.bus;
				if (ResponseCodeResolver.resolve(call2, apiResponse) == 200) {
					final CompleteActivation completeActivation7 = (CompleteActivation)apiResponse.body();
					if (completeActivation7 != null) {
						VehicleRepository.saveFunds(completeActivation7.getUserFunds());
						ActivationSyncHandler.deleteActivation(activationSyncHandler6, idEventC.id, new Activation(completeActivation7));
					}
					bus7.post(new CompleteActivationEvent3(idEventC, completeActivation7));
				}
				else {
					bus7.post(new ApiFailureEventE(idEventC, apiResponse, null));
				}
				break;
			case 23:
				final BalanceRequest balanceRequest = (BalanceRequest)this.second;
				final int balanceStatus = ResponseCodeResolver.resolve(call2, apiResponse);
				final EventBus bus8 = ((ActivationSyncHandler)this.first).bus;
				if (balanceStatus == 200) {
					final ActivationFunds activationFunds = (ActivationFunds)apiResponse.body();
					bus8.post(new ActivationFundsEvent(balanceRequest, activationFunds));
				}
				else {
					bus8.post(new RequestErrorU2(balanceRequest, apiResponse, null));
				}
				break;
			case 24:
				final ListRequest listRequest = (ListRequest)this.second;
				final int listRequestStatus = ResponseCodeResolver.resolve(call2, apiResponse);
				final EventBus bus9 = ((ActivationSyncHandler)this.first).bus;
				if (listRequestStatus == 200) {
					final List list = (List)apiResponse.body();
					bus9.post(new ListLoadedEvent(listRequest, list));
				}
				else {
					bus9.post(new ListFailureEvent(listRequest, apiResponse, null));
				}
				break;
			case 25:
				final AppVersionRequest versionRequest = (AppVersionRequest)this.first;
				final AppVersionHandler appVersionHandler = (AppVersionHandler)this.second;
				final EventBus bus10 = appVersionHandler.bus;
				final int code3 = apiResponse.code();
				// 202 and 204 both count as success; 406 carries the version in the error body,
				// posted with the flag set to true. A body that cannot be converted is treated as
				// a plain failure.
				if (code3 != 202) {
					if (code3 != 204) {
						if (code3 != 406) {
							bus10.post(new CallFailedEventE(versionRequest, apiResponse, null));
						}
						else {
							try {
								final AppVersion appVersion = (AppVersion)appVersionHandler.appVersion.convert(apiResponse.errorBody());
								bus10.post(new AppVersionEvent(versionRequest, appVersion, true));
							}
							catch (IOException ex) {
								bus10.post(new CallFailedEventE(versionRequest, apiResponse, null));
							}
						}
					}
				}
				else {
					final AppVersion appVersion2 = (AppVersion)apiResponse.body();
					bus10.post(new AppVersionEvent(versionRequest, appVersion2, false));
				}
				break;
			case 26:
				final StringValue stringValue = (StringValue)this.first;
				final int code4 = apiResponse.code();
				final EventBus bus11 = ((PaymentEventHandler2)this.second).bus;
				if (code4 != 200) {
					bus11.post(new UnknownFailureEvent(stringValue, apiResponse, null));
				}
				else {
					final PublicParkingLogin publicParkingLogin = (PublicParkingLogin)apiResponse.body();
					bus11.post(new ParkingLoginEvent(stringValue, publicParkingLogin));
				}
				break;
			case 27:
				final EventBus bus12 = ((PaymentEventHandler2)this.second).bus;
				final LoginRequest loginRequest = (LoginRequest)this.first;
				final int code5 = apiResponse.code();
				if (code5 != 200) {
					// 411 and 426 get their own event types so the UI can react to each
					// differently from a generic login failure.
					if (code5 != 411) {
						if (code5 != 426) {
							bus12.post(new LoginErrorEvent(loginRequest, apiResponse, null));
						}
						else {
							bus12.post(new LoginEmailValidationEvent(loginRequest, apiResponse, null));
						}
					}
					else {
						bus12.post(new LoginDeviceValidationEvent(loginRequest, apiResponse, null));
					}
				}
				else {
					final User user = (User)apiResponse.body();
					bus12.post(new UserEvent(loginRequest, user));
				}
				break;
			case 28:
				final KeyValuePair keyValuePair = (KeyValuePair)this.first;
				final int code6 = apiResponse.code();
				final EventBus bus13 = ((PaymentEventHandler2)this.second).bus;
				if (code6 != 200) {
					bus13.post(new FailureEvent7(keyValuePair, apiResponse, null));
				}
				else {
					// This success case carries no body, only the request and the value 2.
					bus13.post(new EmptyResponseV0(keyValuePair, 2));
				}
				break;
			default:
				final PairHolderB pairHolderB = (PairHolderB)this.first;
				final int code7 = apiResponse.code();
				final EventBus bus14 = ((PaymentEventHandler2)this.second).bus;
				if (code7 != 200) {
					bus14.post(new RefreshFailure(pairHolderB, apiResponse, null));
				}
				else {
					final Message message = (Message)apiResponse.body();
					// The message body is attached after construction; it may be null when the
					// response has no body.
					final MessageResponse messageResponse = new MessageResponse(pairHolderB, 2);
					messageResponse.message = message;
					bus14.post(messageResponse);
				}
				break;
		}
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
