/*
 * Builds the app's HTTP stack: Retrofit instances backed by OkHttp clients for several base URLs,
 * plus a cURL-style request logger. The constructor makes one Gson converter factory from
 * GsonConfigurator's adapters. It also publishes an ErrorMessage converter through a static field.
 * createRetrofit is the single path the typed API creators use: it reads a base URL resource,
 * builds a client with the given timeouts, the shared disk cache and two interceptors, and then
 * attaches the converters. The public handler fields are not assigned in this class, but
 * ApiInterceptor reads authApi from here when it refreshes a token.
 */
package api;

import android.util.Log;

import br.com.dormerix.zonaazul.App;
import br.com.dormerix.zonaazul.model.ErrorMessage;
import br.com.dormerix.zonaazul.gson.GsonConfigurator;
import br.com.jalravo.ftz.R;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.events.ActivationSyncHandler;
import app.events.ApiEventHandler;
import app.events.ChargebackEventHandler;
import app.events.InboxEventHandler;
import app.events.ApiEventRouter;
import app.events.ApiEventSubscriber;
import app.events.TaxEventHandler;
import app.events.ApiRequestSubscriber;
import app.events.AppVersionHandler;
import app.events.BookingEventHandler;
import app.events.CarPaymentSubscriber;
import app.events.CardSubscriber;
import app.events.CheckoutEventHandler;
import app.events.DebitEventHandler;
import app.events.EventDispatcher;
import app.events.FreeTextSubscriber;
import app.events.HistoryEventHandler;
import app.events.NetworkEventHandler;
import app.events.OperationSubscriber;
import app.events.OrderEventHandler;
import app.events.ParkingAccessSession;
import app.events.ParkingEventHandler;
import app.events.PaymentMethodApi;
import app.events.AuthEventHandler;
import app.events.WalletOrderEventHandler;
import app.events.BookingHandler;
import app.events.ProductSubscriber;
import app.events.RedeemEventHandler;
import app.events.RegistrationSubscriber;
import app.events.ReportEventHandler;
import app.events.ServiceHolder;
import app.events.ServiceSubscriber;
import app.events.ZalreLorEventHandler;
import app.events.TypesEventHandler;
import app.events.VehicleEventHandler;
import app.util2.AppUtils;

import inspector.InspectorInterceptor;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * Static, so it holds the converter from whichever ApiClient was constructed last. It turns an
     * error response body into an ErrorMessage using the same Gson adapters as every API.
     */
    public static Converter errorMessageConverter;
    public ParkingAccessSession parkingAccessSession;
    public ServiceHolder serviceHolder;
    public BookingHandler paymentServiceHandler;
    public ActivationSyncHandler activationSyncHandler;
    public ApiEventHandler apiEventHandler;
    public ChargebackEventHandler chargebackEventHandler;
    public InboxEventHandler inboxEventHandler;
    public ApiEventRouter apiEventRouter;
    public ApiEventSubscriber apiEventSubscriber;
    public TaxEventHandler taxEventHandler;
    public ApiRequestSubscriber apiRequestSubscriber;
    public AppVersionHandler appVersionHandler;
    /**
     * ApiInterceptor calls refreshToken on this field synchronously, so it must be assigned before
     * any request can receive a 498 or 511 reply; the constructor leaves it null.
     */
    public AuthApi authApi;
    public BookingEventHandler bookingEventHandler;
    public CardSubscriber cardSubscriber;
    public CarPaymentSubscriber carPaymentSubscriber;
    public CheckoutEventHandler checkoutEventHandler;
    public DebitEventHandler debitEventHandler;
    public EventDispatcher eventDispatcher;
    public FreeTextSubscriber freeTextSubscriber;
    public HistoryEventHandler historyEventHandler;
    public NetworkEventHandler networkEventHandler;
    public OperationSubscriber operationSubscriber;
    public OrderEventHandler orderEventHandler;
    public ParkingEventHandler parkingEventHandler;
    public PaymentMethodApi paymentEventHandler;
    public AuthEventHandler authEventHandler;
    public WalletOrderEventHandler walletOrderEventHandler;
    public ProductSubscriber productSubscriber;
    public RedeemEventHandler redeemEventHandler;
    public RegistrationSubscriber registrationSubscriber;
    public ReportEventHandler reportEventHandler;
    public ServiceSubscriber serviceSubscriber;
    public ZalreLorEventHandler zalreLorEventHandler;
    public TypesEventHandler typesEventHandler;
    public VehicleEventHandler vehicleEventHandler;
    public final App app;
    /**
     * Built once per ApiClient and added to every Retrofit that createRetrofit makes, so all APIs
     * share the same Gson adapters.
     */
    public final GsonConverterFactory converterFactory;

    public ApiClient(App app) {
        this.app = app;
        this.converterFactory = createConverterFactory();
        // GsonConverterFactory derives the converter from the type alone, so an empty annotation
        // array and a null Retrofit are enough here.
        errorMessageConverter = errors.ApiError.errorMessageConverter = (Converter) converterFactory.responseBodyConverter(ErrorMessage.class, new Annotation[0], null);
    }

    /**
     * Renders the request as a one-line cURL command framed by divider lines, logs it at debug
     * level under ApiClient.CURL and returns the same text. Every header value is printed as
     * <redacted>, and a body shows only its size. For example, a 42-byte JSON POST yields -H
     * "Content-Type: application/json; charset=utf-8"  -d '<redacted 42 bytes>' "<url>" -L.
     */
    public static String toCurl(Request request) {
        StringBuilder sb = new StringBuilder();
        sb.append("cURL ");
        sb.append("-X ");
        String upperCase = request.method().toUpperCase();
        sb.append(upperCase);
        sb.append(" ");
        for (String str : request.headers().names()) {
            String str2 = request.headers().get(str);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("-H \"");
            sb2.append(str);
            sb2.append(": ");
            sb2.append("<redacted>");
            sb2.append("\" ");
            sb.append(sb2.toString());
        }
        RequestBody body = request.body();
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            if (body != null) {
                try {
                    // Writing the body into a buffer is how its byte count is measured. An
                    // IOException here leaves toCurl unchecked through sneakyThrow.
                    body.writeTo(buffer);
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                // A body without a content type adds neither the Content-Type header nor the -d
                // part, so its size is not shown at all.
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    String mediaType = contentType.toString();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("-H \"Content-Type: ");
                    sb3.append(mediaType);
                    sb3.append("\" ");
                    sb.append(sb3.toString());
                    Charset charset = contentType.charset(StandardCharsets.UTF_8);
                    if (charset != null) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(" -d '");
                        sb4.append("<redacted ").append(buffer.size()).append(" bytes>");
                        sb4.append("'");
                        sb.append(sb4.toString());
                    }
                }
            }
        }
        StringBuilder sb5 = new StringBuilder();
        sb5.append(" \"");
        sb5.append(request.url());
        sb5.append("\" -L");
        sb.append(sb5.toString());
        StringBuilder sb6 = new StringBuilder();
        sb6.append("\nURL: ");
        sb6.append(request.url().toString());
        sb6.append("\n>>> \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 >>>\n");
        sb6.append(sb.toString());
        sb6.append("  \n>>> \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 >>> \n ");
        String sb7 = sb6.toString();
        Log.d("ApiClient.CURL", sb7);
        return sb7;
    }

    public static GsonConverterFactory createConverterFactory() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        GsonConfigurator.registerAdapters(gsonBuilder);
        Gson create = gsonBuilder.create();
        if (create != null) {
            return GsonConverterFactory.create(create);
        }
        throw new NullPointerException("gson == null");
    }

    /**
     * Each call builds a new client and Retrofit. The three create methods differ only in the base
     * URL resource and the timeout: 60 s for fuel, 90 s for the insurer and 60 s for the toll-tag
     * API.
     */
    public final FuelingApi createFuelApi() {
        Retrofit createRetrofit = createRetrofit(R.string.base_fuel, 60);
        return createRetrofit.create(FuelingApi.class);
    }

    public final InsurerApi createInsurerApi() {
        Retrofit createRetrofit = createRetrofit(R.string.base_insurer_url, 90);
        return createRetrofit.create(InsurerApi.class);
    }

    // One cache for every client: OkHttp caches must not share a directory.
    private Cache httpCache;

    /**
     * Synchronized so that concurrent first calls from createRetrofit cannot build two Cache
     * objects over the same directory. The cache is created lazily and then kept for the life of
     * this ApiClient.
     */
    private synchronized Cache httpCache() {
        if (httpCache == null) {
            httpCache = new Cache(new File(this.app.getCacheDir(), "http"), 5242880L);
        }
        return httpCache;
    }

    /**
     * i is a string resource holding the base URL, and i2 is the connect, read and write timeout
     * in seconds. Each call builds a new client; all of them share one 5 MiB (5242880-byte) HTTP
     * cache in the "http" subdirectory of the app cache directory.
     */
    public final Retrofit createRetrofit(int i, int i2) {
        App app2 = this.app;
        String string = app2.getString(i);
        AppUtils.getPrefBoolean(app2, "DEBUG_CHUCKER_NOTIFICATION");
        InspectorInterceptor chuckInterceptor = new InspectorInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long j = i2;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Application interceptors run in the order they are added. The InspectorInterceptor
        // therefore gets the request before ApiInterceptor sets its headers, and it gets whatever
        // ApiInterceptor returns, including a retried or offline reply. The one timeout value
        // bounds connect, read and write separately; for example, 90 allows up to 90 s for each.
        OkHttpClient build = builder.connectTimeout(j, timeUnit).readTimeout(j, timeUnit).writeTimeout(j, timeUnit)
                .cache(httpCache()).addInterceptor(chuckInterceptor)
                .addInterceptor(new ApiInterceptor(this, app2)).build();
        Retrofit.Builder builder2 = new Retrofit.Builder();
        Objects.requireNonNull(build, "client == null");
        builder2.callFactory(build);
        // Retrofit rejects a base URL whose path does not end in '/', so each base URL string
        // resource must end with one. The relative paths in the API interfaces resolve against it.
        builder2.baseUrl(string);
        // Replies reach the screens on the main thread, as Retrofit's Android platform delivers them.
        builder2.callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(app2));
        // Retrofit asks converter factories in the order they are added, so
        // NullOnEmptyConverterFactory sees each body before the Gson factory does.
        builder2.addConverterFactory(new NullOnEmptyConverterFactory());
        builder2.addConverterFactory(this.converterFactory);
        return builder2.build();
    }

    public final ZalreLorApi createZalreLorApi() {
        Retrofit createRetrofit = createRetrofit(R.string.base_toll_tag_url, 60);
        return createRetrofit.create(ZalreLorApi.class);
    }

    // Rethrows any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
