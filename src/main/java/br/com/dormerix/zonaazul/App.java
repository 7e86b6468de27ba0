/*
 * Sets up the application process at start: Realm storage, remote config, one API handler per
 * backend area wired to the shared default EventBus, Google Pay readiness, activity tracking,
 * notification channels, the push token and installation id lookups, and Intercom. onCreate builds
 * every handler through an ApiClient, each with its own Retrofit interface for a base URL
 * resource, so screens and handlers exchange requests and replies as bus events rather than direct
 * calls. The App is itself a bus subscriber. It registers first, posts an EmptyHolder request at
 * most once a day, and stores the insurer journey version from the MapEvent reply that carries
 * that same request object. It forwards errors posted as ErrorLogEvent to Crashlytics.
 */
package br.com.dormerix.zonaazul;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.databinding.AppFlags;
import app.databinding.AppTaskListener;
import app.databinding.VibrationPattern;
import app.cache.ActivationMessages;
import app.cache.VehicleRepository;
import app.events.ApiEventHandler;
import app.events.ChargebackEventHandler;
import app.events.InboxEventHandler;
import app.events.ApiEventRouter;
import app.events.ApiEventSubscriber;
import app.events.TaxEventHandler;
import app.events.ApiRequestSubscriber;
import app.events.AppVersionHandler;
import app.events.BookingHandler;
import app.events.BookingEventHandler;
import app.events.CardSubscriber;
import app.events.CarPaymentSubscriber;
import app.events.DebitEventHandler;
import app.events.EmptyHolder;
import app.events.EventDispatcher;
import app.events.FreeTextSubscriber;
import app.events.HistoryEventHandler;
import app.events.MapEvent;
import app.events.NetworkEventHandler;
import app.events.OperationSubscriber;
import app.events.OrderEventHandler;
import app.events.ParkingAccessSession;
import app.events.CheckoutEventHandler;
import app.events.ParkingEventHandler;
import app.events.PaymentMethodApi;
import app.events.AuthEventHandler;
import app.events.WalletOrderEventHandler;
import app.events.ProductSubscriber;
import app.events.RedeemEventHandler;
import app.events.RegistrationSubscriber;
import app.events.ReportEventHandler;
import app.events.ServiceHolder;
import app.events.ServiceSubscriber;
import app.events.ZalreLorEventHandler;
import app.events.TypesEventHandler;
import app.events.UserAvailableEvent;
import app.events.VehicleEventHandler;
import app.events.ActivationSyncHandler;
import app.util2.ActivityTracker;
import app.util2.AppUtils;
import app.intercom.IntercomHelper;

import api.ActivationApi;
import api.ApiClient;
import api.ApiService;
import api.AppVersionApi;
import api.AuthApi;
import api.BookingApi;
import api.CardTokenizerApi;
import api.ChargebackApi;
import api.CityDashboardApi;
import api.CorporateApi;
import api.DealershipApi;
import api.FineAppealApi;
import api.FuelingApi;
import api.GeneralApi;
import api.GiftCardApi;
import api.HelpCenterApi;
import api.HistoryApi;
import api.InboxApi;
import api.InsurerApi;
import api.MagazineApi;
import api.MaintenanceApi;
import api.MicroInsuranceApi;
import api.MonthlyParkingApi;
import api.ParkingAccessApi;
import api.ParkingApi;
import api.PaymentApi;
import api.RegularizationApi;
import api.SocialLoginApi;
import api.TaxApi;
import api.TollApi;
import api.RalvoTorApi;
import api.TypesApiService;
import api.VehicleApi;
import api.WalletOrderApi;

import br.com.dormerix.zonaazul.googlepay.GooglePayService;
import br.com.dormerix.zonaazul.model.ZulMigration;
import br.com.jalravo.ftz.R;

import com.google.firebase.FirebaseApp;

import com.google.firebase.messaging.FirebaseMessaging;

import eventbus.ErrorLogEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsApi;

import io.intercom.android.sdk.Intercom;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.eventdata.UserSessionManager;

public class App extends Application {

    public static final int ZERO_FLAG = 0;

    /**
     * Holds every handler built in onCreate, where each null check reads and fills one of its
     * fields. It stays reachable for the life of the process through this Application.
     */
    public ApiClient serviceRegistry;
    /**
     * Request token for the daily journey version check. It is null unless onCreate posted a check
     * in this process, and onEvent(MapEvent) compares it by reference so that only the reply to
     * this exact request is stored.
     */
    public EmptyHolder journeyVersionCheck;

    /**
     * Built in onCreate, which starts its readiness check once at launch.
     */
    public GooglePayService googlePayService;

    /**
     * Registers a high-importance channel for alarm-style alerts. When new, the channel bypasses
     * Do Not Disturb, shows full content on the lockscreen, shows a badge, lights up in the accent
     * colour, vibrates with the shared pattern and plays its sound as an alarm. These settings
     * apply only when no channel with channelId exists yet.
     */
    public final void createChannel(NotificationManager notificationManager, String channelId, String channelName) {
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        // An existing channel keeps the settings the user or system gave it, and Android only
        // refreshes its name when it is created again. The setup below is therefore applied only
        // to a channel that is not registered yet.
        NotificationChannel oldChannel = notificationManager.getNotificationChannel(channelId);
        if (oldChannel == null) {
            notificationChannel.setBypassDnd(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(getColor(R.color.colorAccent));
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(VibrationPattern.pattern);
            Uri uri;
            // Alert sound bundled as a raw resource, falling back to the default alarm tone
            try {
                uri = Uri.parse("android.resource://" + getPackageName() + "/2131951629");
            } catch (Throwable th) {
                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            }
            // Alarm usage routes the channel's tone through the alarm audio stream rather than the
            // notification stream.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            notificationChannel.setSound(uri, audioAttributes);
        }
        // Called on both paths, so a new channel is registered and an existing one gets its name
        // refreshed.
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Starts two asynchronous lookups, the messaging token and the installation id, and returns at
     * once. Both results go to AppTaskListener, which is told which task it serves by the second
     * argument: 0 for the token and 1 for the installation id.
     */
    public final void subscribePushTopics() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new AppTaskListener(this, 0));
        ((FirebaseInstallations) FirebaseApp.getInstance().get(FirebaseInstallationsApi.class)).getId().addOnCompleteListener(new AppTaskListener(this, 1));
    }

    /**
     * Order matters here. Bus registration and Realm setup come first. Every handler is built and
     * registered before any event it might answer is posted, and the UserAvailableEvent and the
     * daily journey request come last. All of this runs on the main thread at process start,
     * before any activity, so slow work here delays the first screen.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // Registered before anything else, so the MapEvent and ErrorLogEvent subscribers are live
        // before the handlers below start posting, including the daily request at the end.
        EventBus.getDefault().register(this);
        // Realm.init must run before the default configuration is set or any Realm is opened.
        // Stores at an older schema version are upgraded through ZulMigration to version 51, and
        // writes on the UI thread are allowed, so callers may write without switching threads.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(51)
                .migration(new ZulMigration())
                .allowWritesOnUiThread(true)
                .build());

        AppUtils.initRemoteConfig();

        AtomicBoolean flag = AppFlags.enabled;
        ActivationMessages.cityCode = "ftz";
        ActivationMessages.showCityStrings = false;

        // A fresh client. Each block below checks its own field for null before building, so a
        // field the constructor already fills is left as it is. Most blocks create a new Retrofit
        // interface through createRetrofit with a base URL string resource and the value 60, and
        // all handlers share EventBus.getDefault().
        serviceRegistry = new ApiClient(this);

        if (serviceRegistry.authEventHandler == null) {
            // The Retrofit interface is also kept on serviceRegistry.authApi. The other APIs below
            // live only inside their handlers.
            AuthApi api = serviceRegistry.authApi = serviceRegistry.createRetrofit(R.string.base_url, 60).create(AuthApi.class);
            EventBus eventBus = EventBus.getDefault();
            AuthEventHandler service = new AuthEventHandler();
            service.api = api;
            service.bus = eventBus;
            // Handlers built by field assignment are registered here, after their api and bus
            // fields are set; a handler left unregistered never receives its request events.
            eventBus.register(service);
            serviceRegistry.authEventHandler = service;
        }

        // Handlers built through a constructor receive the bus as an argument and get no register
        // call in this method. This one and a few others also receive the Context.
        if (serviceRegistry.eventDispatcher == null) serviceRegistry.eventDispatcher = new EventDispatcher(
                this, serviceRegistry.createRetrofit(R.string.base_url, 60).create(ApiService.class), EventBus.getDefault()
        );

        if (serviceRegistry.registrationSubscriber == null) {
            SocialLoginApi api = serviceRegistry.createRetrofit(R.string.base_url, 60).create(SocialLoginApi.class);
            EventBus eventBus = EventBus.getDefault();
            RegistrationSubscriber service = new RegistrationSubscriber();
            service.paymentService = api;
            service.eventBus = eventBus;
            eventBus.register(service);
            serviceRegistry.registrationSubscriber = service;
        }

        if (serviceRegistry.redeemEventHandler == null) serviceRegistry.redeemEventHandler = new RedeemEventHandler(
                serviceRegistry.createRetrofit(R.string.base_url, 60).create(GiftCardApi.class), EventBus.getDefault()
        );

        if (serviceRegistry.appVersionHandler == null) serviceRegistry.appVersionHandler = new AppVersionHandler(
                serviceRegistry.createRetrofit(R.string.base_url, 60).create(AppVersionApi.class), EventBus.getDefault()
        );

        if (serviceRegistry.serviceHolder == null) {
            // This handler and many below use a base URL resource other than base_url, so their
            // requests go to separate backend addresses.
            CityDashboardApi api = serviceRegistry.createRetrofit(R.string.base_dashboard, 60).create(CityDashboardApi.class);
            EventBus eventBus = EventBus.getDefault();
            ServiceHolder service = new ServiceHolder();
            service.api = api;
            service.bus = eventBus;
            eventBus.register(service);
            serviceRegistry.serviceHolder = service;
        }

        if (serviceRegistry.productSubscriber == null) {
            HelpCenterApi api = serviceRegistry.createRetrofit(R.string.base_help_center, 60).create(HelpCenterApi.class);
            EventBus eventBus = EventBus.getDefault();
            ProductSubscriber service = new ProductSubscriber();
            service.api = api;
            service.bus = eventBus;
            eventBus.register(service);
            serviceRegistry.productSubscriber = service;
        }

        if (serviceRegistry.historyEventHandler == null) {
            HistoryApi api = serviceRegistry.createRetrofit(R.string.base_url, 60).create(HistoryApi.class);
            EventBus eventBus = EventBus.getDefault();
            HistoryEventHandler service = new HistoryEventHandler();
            service.api = api;
            service.bus = eventBus;
            eventBus.register(service);
            serviceRegistry.historyEventHandler = service;
        }

        if (serviceRegistry.inboxEventHandler == null) serviceRegistry.inboxEventHandler = new InboxEventHandler(
                serviceRegistry.createRetrofit(R.string.base_inbox_url, 60).create(InboxApi.class), EventBus.getDefault()
        );

        if (serviceRegistry.typesEventHandler == null) {
            TypesApiService api = serviceRegistry.createRetrofit(R.string.base_url, 60).create(TypesApiService.class);
            EventBus eventBus = EventBus.getDefault();
            TypesEventHandler service = new TypesEventHandler();
            service.service = api;
            service.eventBus = eventBus;
            eventBus.register(service);
            serviceRegistry.typesEventHandler = service;
        }

        if (serviceRegistry.activationSyncHandler == null) serviceRegistry.activationSyncHandler = new ActivationSyncHandler(
                this, serviceRegistry.createRetrofit(R.string.base_url, 60).create(ActivationApi.class), EventBus.getDefault()
        );

        if (serviceRegistry.apiEventSubscriber == null) {
            RegularizationApi api = serviceRegistry.createRetrofit(R.string.base_public_parking, 60).create(RegularizationApi.class);
            EventBus eventBus = EventBus.getDefault();
            ApiEventSubscriber service = new ApiEventSubscriber();
            service.api = api;
            service.bus = eventBus;
            eventBus.register(service);
            serviceRegistry.apiEventSubscriber = service;
        }

        if (serviceRegistry.apiEventHandler == null) serviceRegistry.apiEventHandler = new ApiEventHandler(
                this, serviceRegistry.createRetrofit(R.string.base_url, 60).create(GeneralApi.class), EventBus.getDefault()
        );

        if (serviceRegistry.chargebackEventHandler == null) {
            ChargebackApi api = serviceRegistry.createRetrofit(R.string.base_url, 60).create(ChargebackApi.class);
            EventBus eventBus = EventBus.getDefault();
            ChargebackEventHandler service = new ChargebackEventHandler();
            service.api = api;
            service.bus = eventBus;
            eventBus.register(service);
            serviceRegistry.chargebackEventHandler = service;
        }

        if (serviceRegistry.paymentEventHandler == null) {
            PaymentApi api = serviceRegistry.createRetrofit(R.string.base_url, 60).create(PaymentApi.class);
            EventBus eventBus = EventBus.getDefault();
            PaymentMethodApi service = new PaymentMethodApi();
            service.api = api;
            service.eventBus = eventBus;
            eventBus.register(service);
            serviceRegistry.paymentEventHandler = service;
        }

        if (serviceRegistry.freeTextSubscriber == null) {
            CardTokenizerApi api = serviceRegistry.createRetrofit(R.string.base_card_vault, 60).create(CardTokenizerApi.class);
            EventBus eventBus = EventBus.getDefault();
            FreeTextSubscriber service = new FreeTextSubscriber();
            service.api = api;
            service.bus = eventBus;
            eventBus.register(service);
            serviceRegistry.freeTextSubscriber = service;
        }

        if (serviceRegistry.parkingEventHandler == null) {
            CorporateApi api = serviceRegistry.createRetrofit(R.string.base_corporate, 60).create(CorporateApi.class);
            EventBus eventBus = EventBus.getDefault();
            ParkingEventHandler service = new ParkingEventHandler();
            service.api = api;
            service.bus = eventBus;
            eventBus.register(service);
            serviceRegistry.parkingEventHandler = service;
        }

        if (serviceRegistry.walletOrderEventHandler == null) {
            WalletOrderApi api = serviceRegistry.createRetrofit(R.string.base_wallet, 60).create(WalletOrderApi.class);
            EventBus eventBus = EventBus.getDefault();
            WalletOrderEventHandler service = new WalletOrderEventHandler();
            service.service = api;
            service.eventBus = eventBus;
            eventBus.register(service);
            serviceRegistry.walletOrderEventHandler = service;
        }

        if (serviceRegistry.taxEventHandler == null) {
            TaxApi api = serviceRegistry.createRetrofit(R.string.base_tax_url, 60).create(TaxApi.class);
            EventBus eventBus = EventBus.getDefault();
            TaxEventHandler service = new TaxEventHandler();
            service.api = api;
            service.bus = eventBus;
            eventBus.register(service);
            serviceRegistry.taxEventHandler = service;
        }

        if (serviceRegistry.apiRequestSubscriber == null) {
            FineAppealApi api = serviceRegistry.createRetrofit(R.string.base_fine_appeal_url, 60).create(FineAppealApi.class);
            EventBus eventBus = EventBus.getDefault();
            ApiRequestSubscriber service = new ApiRequestSubscriber();
            service.api = api;
            service.bus = eventBus;
            eventBus.register(service);
            serviceRegistry.apiRequestSubscriber = service;
        }

        // These three handlers get their API objects from dedicated ApiClient factory methods
        // instead of createRetrofit with a base URL resource.
        if (serviceRegistry.zalreLorEventHandler == null) serviceRegistry.zalreLorEventHandler = new ZalreLorEventHandler(
                serviceRegistry.createZalreLorApi(), EventBus.getDefault()
        );

        if (serviceRegistry.reportEventHandler == null) {
            FuelingApi api = serviceRegistry.createFuelApi();
            EventBus eventBus = EventBus.getDefault();
            ReportEventHandler service = new ReportEventHandler();
            service.api = api;
            service.bus = eventBus;
            eventBus.register(service);
            serviceRegistry.reportEventHandler = service;
        }

        if (serviceRegistry.operationSubscriber == null) {
            InsurerApi api = serviceRegistry.createInsurerApi();
            EventBus eventBus = EventBus.getDefault();
            OperationSubscriber service = new OperationSubscriber();
            service.api = api;
            service.eventBus = eventBus;
            eventBus.register(service);
            serviceRegistry.operationSubscriber = service;
        }

        if (serviceRegistry.networkEventHandler == null) {
            MicroInsuranceApi api = serviceRegistry.createRetrofit(R.string.base_micro_insurance, 60).create(MicroInsuranceApi.class);
            EventBus eventBus = EventBus.getDefault();
            NetworkEventHandler service = new NetworkEventHandler();
            service.apiService = api;
            service.eventBus = eventBus;
            eventBus.register(service);
            serviceRegistry.networkEventHandler = service;
        }

        if (serviceRegistry.paymentServiceHandler == null) {
            BookingApi api = serviceRegistry.createRetrofit(R.string.base_booking, 60).create(BookingApi.class);
            EventBus eventBus = EventBus.getDefault();
            BookingHandler service = new BookingHandler();
            service.api = api;
            service.bus = eventBus;
            eventBus.register(service);
            serviceRegistry.paymentServiceHandler = service;
        }

        if (serviceRegistry.apiEventRouter == null) {
            MonthlyParkingApi api = serviceRegistry.createRetrofit(R.string.base_monthly_parking_url, 60).create(MonthlyParkingApi.class);
            EventBus eventBus = EventBus.getDefault();
            ApiEventRouter service = new ApiEventRouter();
            service.api = api;
            service.eventBus = eventBus;
            eventBus.register(service);
            serviceRegistry.apiEventRouter = service;
        }

        if (serviceRegistry.parkingAccessSession == null) {
            ParkingAccessApi api = serviceRegistry.createRetrofit(R.string.base_parking_access, 60).create(ParkingAccessApi.class);
            EventBus eventBus = EventBus.getDefault();
            ParkingAccessSession service = new ParkingAccessSession();
            service.api = api;
            service.bus = eventBus;
            eventBus.register(service);
            serviceRegistry.parkingAccessSession = service;
        }

        // The only handler that also receives the client's converterFactory.
        if (serviceRegistry.checkoutEventHandler == null) serviceRegistry.checkoutEventHandler = new CheckoutEventHandler(
                serviceRegistry.createRetrofit(R.string.base_parking_url, 60).create(ParkingApi.class), EventBus.getDefault(), serviceRegistry.converterFactory
        );

        if (serviceRegistry.vehicleEventHandler == null) serviceRegistry.vehicleEventHandler = new VehicleEventHandler(
                serviceRegistry.createRetrofit(R.string.base_car_valuation_url, 60).create(VehicleApi.class), EventBus.getDefault()
        );

        if (serviceRegistry.debitEventHandler == null) {
            DealershipApi api = serviceRegistry.createRetrofit(R.string.base_dealership_url, 60).create(DealershipApi.class);
            EventBus eventBus = EventBus.getDefault();
            DebitEventHandler service = new DebitEventHandler();
            service.api = api;
            service.eventBus = eventBus;
            eventBus.register(service);
            serviceRegistry.debitEventHandler = service;
        }

        if (serviceRegistry.cardSubscriber == null) {
            MagazineApi api = serviceRegistry.createRetrofit(R.string.base_editorial_content, 60).create(MagazineApi.class);
            EventBus eventBus = EventBus.getDefault();
            CardSubscriber service = new CardSubscriber();
            service.api = api;
            service.eventBus = eventBus;
            eventBus.register(service);
            serviceRegistry.cardSubscriber = service;
        }

        if (serviceRegistry.orderEventHandler == null) {
            MaintenanceApi api = serviceRegistry.createRetrofit(R.string.base_maintenance, 60).create(MaintenanceApi.class);
            EventBus eventBus = EventBus.getDefault();
            OrderEventHandler service = new OrderEventHandler();
            service.orderApi = api;
            service.eventBus = eventBus;
            eventBus.register(service);
            serviceRegistry.orderEventHandler = service;
        }

        if (serviceRegistry.carPaymentSubscriber == null) serviceRegistry.carPaymentSubscriber = new CarPaymentSubscriber(
                serviceRegistry.createRetrofit(R.string.base_toll_url, 60).create(TollApi.class), EventBus.getDefault()
        );

        if (serviceRegistry.bookingEventHandler == null) serviceRegistry.bookingEventHandler = new BookingEventHandler(
                serviceRegistry.createRetrofit(R.string.base_traffic_restriction, 60).create(RalvoTorApi.class), EventBus.getDefault()
        );

        // Built after the API handlers, and its readiness check is started once per launch.
        googlePayService = new GooglePayService(this);
        googlePayService.loadGooglePayIsReady();

        // Created only when no instance exists yet, so the process keeps a single shared
        // UserSessionManager.
        if (UserSessionManager.instance == null) {
            UserSessionManager.instance = new UserSessionManager(this);
        }

        // Unlike the handlers above, this one receives no bus and gets no register call here.
        if (serviceRegistry.serviceSubscriber == null) serviceRegistry.serviceSubscriber = new ServiceSubscriber(
                serviceRegistry.createRetrofit(R.string.base_url, 60).create(GeneralApi.class)
        );

        // The map and current activity are set before registration, so the first lifecycle
        // callback finds the map ready.
        ActivityTracker activityTracker = new ActivityTracker();
        activityTracker.activities = new HashMap<>();
        activityTracker.current = null;
        registerActivityLifecycleCallbacks(activityTracker);

        // NotificationChannel exists only from API 26, so on older devices no channels are created
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // The alerts and traffic restriction channels both get the full alarm-style setup
                // from createChannel.
                createChannel(notificationManager, getString(R.string.alerts_channel_id), getString(R.string.alerts_channel_name));
                createChannel(notificationManager, getString(R.string.traffic_restriction_channel_id), getString(R.string.traffic_restriction_navigation_title));
                String pushChannelId = getString(R.string.push_channel_id);
                String pushChannelName = getString(R.string.push_channel_name);
                // The push channel uses a lighter setup written inline: lockscreen visibility,
                // badge and the shared vibration pattern, with no Do Not Disturb bypass, no lights
                // and no custom sound. As in createChannel, these settings apply only when the
                // channel does not exist yet.
                NotificationChannel pushChannel = new NotificationChannel(pushChannelId, pushChannelName, NotificationManager.IMPORTANCE_HIGH);
                NotificationChannel oldPushChannel = notificationManager.getNotificationChannel(pushChannelId);
                if (oldPushChannel == null) {
                    pushChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    pushChannel.setShowBadge(true);
                    pushChannel.setVibrationPattern(VibrationPattern.pattern);
                }
                notificationManager.createNotificationChannel(pushChannel);
            }
        }
        // Runs after the channel setup. Both lookups finish asynchronously, after onCreate has
        // returned.
        subscribePushTopics();

        // The production app key and app id are read from string resources.
        String intercomApiKey = getString(R.string.intercom_app_key_prod);
        String intercomAppId = getString(R.string.intercom_app_id_prod);
        // Only this app can read these preferences.
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES_INTERCOM", Context.MODE_PRIVATE);
        // The helper's preferences are assigned before Intercom is initialized, so they are
        // already set for any helper call made afterwards.
        IntercomHelper.preferences = sharedPreferences;
        Intercom.Companion.initialize(this, intercomApiKey, intercomAppId);
        Log.i("IntercomHelper", "initialize -> appId: " + intercomAppId + " env: PROD");

        // Posted only when a stored user exists, and only after every handler above is registered,
        // so all of them can receive it.
        if (VehicleRepository.getUser() != null) EventBus.getDefault().post(new UserAvailableEvent());

        // Ask for the insurer journey version at most once a day
        long lastCheck = AppUtils.getPrefLong(this, "INSURER_JOURNEY_VERSION_LAST_CHECK_DATE");
        long now = System.currentTimeMillis();
        // 86,400,000 ms is 24 hours. If the last check was at 08:00 one day, a launch at 07:30 the
        // next day gives 84,600,000 ms and is skipped, while a launch at 08:00 or later posts a
        // new request. A stored value of zero or less counts as never checked. If the clock has
        // moved back, the difference is negative and the check is skipped.
        if (lastCheck <= 0 || now - lastCheck >= 86400000L) {
            // A new EmptyHolder for each check; its identity is the key that the reply handler
            // matches.
            journeyVersionCheck = new EmptyHolder();
            EventBus.getDefault().post(journeyVersionCheck);
            // The time is saved when the request is posted, not when a reply arrives, so a request
            // that gets no reply still waits a full day before the next one.
            AppUtils.putPrefLong(this, "INSURER_JOURNEY_VERSION_LAST_CHECK_DATE", now);
        }
    }

    /**
     * Sticky, so besides normal posts, the latest MapEvent posted as sticky is delivered when this
     * object registers. Replies to other requests share this event type and are filtered out by
     * the reference check.
     */
    @Subscribe(sticky = true)
    public void onEvent(MapEvent holder) {
        if (holder.request != journeyVersionCheck) return;
        String journeyVersion = "";
        // With a null map the empty string is stored. A map without the key yields null from get,
        // and that null is passed on to the preference as it is.
        if (holder.map != null) journeyVersion = (String) holder.map.get("journeyVersion");
        // Stored under PREFS_UTILS, so later reads see the version from the latest matching reply.
        AppUtils.putPrefString(this, "PREFS_UTILS", "INSURANCE_JOURNEY_VERSION", journeyVersion);
        Log.i("TRACKING>>", "insurance journey version " + journeyVersion);
    }

    @Subscribe
    public void onEvent(ErrorLogEvent holder) {
        // Only events that carry a throwable reach Crashlytics; any other event is dropped without
        // a trace. recordException files a non-fatal report, and the app keeps running.
        if (holder.throwable != null) FirebaseCrashlytics.getInstance().recordException(holder.throwable);
    }
}
