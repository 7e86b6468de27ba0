/*
 * Registers a handler singleton for each of 200 key classes on a ParcelIntegerWriter, and acts as
 * an ActivityHost whose apply casts its argument to byte[]. configure reads no field of the
 * registry, so every instance registers the same pairs into whichever writer it is given.
 * Instances differ only in kind: PRIMARY_INSTANCE is built with 1 when the class initializes, and
 * ensureInstance lazily stores a kind-0 registry in instance. Reading each handler's INSTANCE
 * inside configure initializes that handler class on first use, which runs its static blocks at
 * that point.
 */
package app.codec;

import app.config.ParcelIntegerWriter;
import app.host.ActivityHost;

public final class EncoderRegistry implements ActivityHost {
    /**
     * Built with kind 1 during class initialization, so it exists before any call to
     * ensureInstance and is a separate object from the kind-0 registry that method creates.
     */
    public static final EncoderRegistry PRIMARY_INSTANCE = new EncoderRegistry(1);
    /**
     * Null until ensureInstance first runs. It is public and not final, so code elsewhere can also
     * replace it.
     */
    public static EncoderRegistry instance;
    /**
     * Set once in the constructor and read only by apply's switch; configure never looks at it.
     */
    public final int kind;

    public EncoderRegistry(int i) {
        this.kind = i;
    }

    /**
     * Because it is static synchronized, it locks EncoderRegistry.class, so threads racing on a
     * null instance create only one registry between them. Later calls find it set and do nothing.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new EncoderRegistry(0);
        }
    }

    /**
     * Makes exactly 200 register calls on the writer passed in, one per key class, with no key
     * repeated. It stores nothing in this registry, so calling it twice repeats all 200 calls. A
     * null writer fails with NullPointerException at the first one.
     */
    public void configure(ParcelIntegerWriter parcelIntegerWriter) {
        // Calls run in list order with no error handling. If a register call throws, or reading a
        // handler's INSTANCE fails because that class cannot initialize, the registrations after
        // it never happen.
        parcelIntegerWriter.register(Message1.class, Message1Encoder.INSTANCE);
        // Keys are class objects, not names. Named classes such as FetchMaintenanceDetailEvent sit
        // among the numbered MessageN keys, and each is paired with whatever singleton its call
        // passes.
        parcelIntegerWriter.register(FetchMaintenanceDetailEvent.class, FetchMaintenanceDetailEventEncoder.INSTANCE);
        parcelIntegerWriter.register(ResponseCodeResolver.class, ResponseCodeResolverEncoder.INSTANCE);
        // Message4's handler is ThrowingEncoderFourA, whose handle writes nothing and always
        // throws the Throwable that ComposeHelpers.castFailure returns for its first argument.
        // Reading its INSTANCE here also runs that class's static block of four FormKt-keyed maps.
        parcelIntegerWriter.register(Message4.class, ThrowingEncoderFourA.INSTANCE);
        // Many keys, like Message5 here, are paired with the singleton that has the same name plus
        // Encoder. That is only a convention of these calls, and nothing checks it.
        parcelIntegerWriter.register(Message5.class, Message5Encoder.INSTANCE);
        parcelIntegerWriter.register(Message6.class, Message6Encoder.INSTANCE);
        parcelIntegerWriter.register(Message7.class, Message7Encoder.INSTANCE);
        parcelIntegerWriter.register(Message8.class, Message8Encoder.INSTANCE);
        parcelIntegerWriter.register(Message9.class, Message9Encoder.INSTANCE);
        parcelIntegerWriter.register(Message10.class, Message10Encoder.INSTANCE);
        parcelIntegerWriter.register(Message11.class, Message11Encoder.INSTANCE);
        parcelIntegerWriter.register(Message12.class, Message12Encoder.INSTANCE);
        parcelIntegerWriter.register(Message13.class, Message13Encoder.INSTANCE);
        parcelIntegerWriter.register(Message14.class, Message14Encoder.INSTANCE);
        parcelIntegerWriter.register(Message15.class, Message15Encoder.INSTANCE);
        parcelIntegerWriter.register(Message16.class, Message16Encoder.INSTANCE);
        parcelIntegerWriter.register(Message17.class, Message17Encoder.INSTANCE);
        parcelIntegerWriter.register(Message18.class, Message18Encoder.INSTANCE);
        // Message19 goes to ThrowingEncoderThree, which likewise throws from handle on every call.
        // Its static block builds maps whose ClickHandler numbers are 3, 4 and 5 rather than
        // starting at 1.
        parcelIntegerWriter.register(Message19.class, ThrowingEncoderThree.INSTANCE);
        // Here the handler's name does not follow its key: Message20 is paired with
        // WebViewScrollListener.INSTANCE, and only this call fixes that pairing.
        parcelIntegerWriter.register(Message20.class, WebViewScrollListener.INSTANCE);
        parcelIntegerWriter.register(ContentBinding.class, ContentBindingEncoder.INSTANCE);
        parcelIntegerWriter.register(Message22.class, Message22Encoder.INSTANCE);
        parcelIntegerWriter.register(Message23.class, Message23Encoder.INSTANCE);
        parcelIntegerWriter.register(Message24.class, Message24Encoder.INSTANCE);
        // WorkSpecMappers is likewise paired with a differently named singleton,
        // ValidateDeviceCoroutine.INSTANCE. Renaming or moving either class breaks compilation of
        // this line rather than failing at run time.
        parcelIntegerWriter.register(WorkSpecMappers.class, ValidateDeviceCoroutine.INSTANCE);
        parcelIntegerWriter.register(Message26.class, Message26Encoder.INSTANCE);
        // EditTextDelegate, the abstract contract in this package with no state or code, still
        // works as a key, since register receives only its class object and no instance is created
        // here.
        parcelIntegerWriter.register(EditTextDelegate.class, EditTextDelegateEncoder.INSTANCE);
        parcelIntegerWriter.register(Message28.class, Message28Encoder.INSTANCE);
        parcelIntegerWriter.register(Message29.class, Message29Encoder.INSTANCE);
        parcelIntegerWriter.register(Message30.class, Message30Encoder.INSTANCE);
        parcelIntegerWriter.register(Message31.class, Message31Encoder.INSTANCE);
        parcelIntegerWriter.register(FuelingHomePreviewProvider.class, FuelingHomePreviewProviderEncoder.INSTANCE);
        parcelIntegerWriter.register(Message33.class, Message33Encoder.INSTANCE);
        parcelIntegerWriter.register(Message34.class, Message34Encoder.INSTANCE);
        parcelIntegerWriter.register(Message35.class, Message35Encoder.INSTANCE);
        parcelIntegerWriter.register(AssistancePreviewProvider.class, AssistancePreviewProviderEncoder.INSTANCE);
        parcelIntegerWriter.register(Message37.class, Message37Encoder.INSTANCE);
        parcelIntegerWriter.register(Message38.class, Message38Encoder.INSTANCE);
        parcelIntegerWriter.register(Message39.class, Message39Encoder.INSTANCE);
        parcelIntegerWriter.register(Message40.class, Message40Encoder.INSTANCE);
        parcelIntegerWriter.register(Message41.class, Message41Encoder.INSTANCE);
        parcelIntegerWriter.register(Message42.class, Message42Encoder.INSTANCE);
        parcelIntegerWriter.register(Message43.class, Message43Encoder.INSTANCE);
        // BrandColors maps to FeatureFlags.INSTANCE. Like every value in this method, it is the
        // static field's value at the moment of the call.
        parcelIntegerWriter.register(BrandColors.class, FeatureFlags.INSTANCE);
        parcelIntegerWriter.register(Message45.class, Message45Encoder.INSTANCE);
        // The qualified name app.records.Message46 picks that package's class, so the key stays
        // exact even if a Message46 were also visible from app.codec. The keys from app.base64,
        // app.entries and app.items below work the same way.
        parcelIntegerWriter.register(app.records.Message46.class, CacheEntry.INSTANCE);
        parcelIntegerWriter.register(Message47.class, InsurerQuoteController.INSTANCE);
        parcelIntegerWriter.register(Message48.class, VehicleSelectItemRecomposer.INSTANCE);
        parcelIntegerWriter.register(TriStateConverter.class, TriStateConverterEncoder.INSTANCE);
        parcelIntegerWriter.register(Message50.class, Message50Encoder.INSTANCE);
        parcelIntegerWriter.register(Message51.class, Message51Encoder.INSTANCE);
        parcelIntegerWriter.register(Message52.class, Message52Encoder.INSTANCE);
        parcelIntegerWriter.register(Message53.class, Message53Encoder.INSTANCE);
        parcelIntegerWriter.register(app.base64.Base64Tables.class, Base64TablesEncoder.INSTANCE);
        // Base64Codec, unlike the key just above it, is named without a package, and it gets
        // MediaEntry.INSTANCE rather than an Encoder-named handler.
        parcelIntegerWriter.register(Base64Codec.class, MediaEntry.INSTANCE);
        parcelIntegerWriter.register(Message56.class, Message56Encoder.INSTANCE);
        parcelIntegerWriter.register(Message57.class, Message57Encoder.INSTANCE);
        parcelIntegerWriter.register(ParkingMonthlyMigrationScreen.class, ParkingMonthlyMigrationScreenEncoder.INSTANCE);
        parcelIntegerWriter.register(MicroInsuranceAddressBinding.class, MicroInsuranceAddressBindingEncoder.INSTANCE);
        parcelIntegerWriter.register(Message60.class, Message60Encoder.INSTANCE);
        parcelIntegerWriter.register(Message61.class, FreeTextEvent.INSTANCE);
        // BookingDateTimeScreens through LoadingState form a run of keys whose handlers
        // (DriverLicenseUi, ComposableLambda2, KeyboardState, ActionSink and
        // MaskVisualTransformation) do not share their key's name. Message64, DelayedRetry and
        // DrawerActivity in between do.
        parcelIntegerWriter.register(BookingDateTimeScreens.class, DriverLicenseUi.INSTANCE);
        parcelIntegerWriter.register(ButtonClickHandler.class, ComposableLambda2.INSTANCE);
        parcelIntegerWriter.register(Message64.class, Message64Encoder.INSTANCE);
        parcelIntegerWriter.register(DebitComponents.class, KeyboardState.INSTANCE);
        parcelIntegerWriter.register(RequestStep.class, ActionSink.INSTANCE);
        parcelIntegerWriter.register(DelayedRetry.class, DelayedRetryEncoder.INSTANCE);
        parcelIntegerWriter.register(DrawerActivity.class, DrawerActivityEncoder.INSTANCE);
        parcelIntegerWriter.register(LoadingState.class, MaskVisualTransformation.INSTANCE);
        parcelIntegerWriter.register(FaqListItemsKt.class, ComposableItemContent.INSTANCE);
        // BadgeSize maps to ThrowingEncoder, whose handle throws castFailure(obj) whatever it is
        // given. Its class initialization, triggered no later than this read of INSTANCE, builds
        // three FormKt maps numbered 1 to 3.
        parcelIntegerWriter.register(BadgeSize.class, ThrowingEncoder.INSTANCE);
        parcelIntegerWriter.register(SelectedVehicleHolder.class, SelectedVehicleHolderEncoder.INSTANCE);
        parcelIntegerWriter.register(BookingSource.class, BookingSourceEncoder.INSTANCE);
        parcelIntegerWriter.register(Message74.class, Message74Encoder.INSTANCE);
        // Utf8Checks, this package's single static byte test, is a key here and is paired with
        // LinkMovementHandler.INSTANCE, not with an Encoder-named handler.
        parcelIntegerWriter.register(Utf8Checks.class, LinkMovementHandler.INSTANCE);
        parcelIntegerWriter.register(ResponseSource.class, DelayedLaunch.INSTANCE);
        parcelIntegerWriter.register(Message77.class, Message77Encoder.INSTANCE);
        parcelIntegerWriter.register(BookingUserScreens.class, BookingUserScreensEncoder.INSTANCE);
        parcelIntegerWriter.register(ActionLambda.class, MonthlyPlanContent.INSTANCE);
        parcelIntegerWriter.register(Message80.class, Message80Encoder.INSTANCE);
        parcelIntegerWriter.register(SaveMaintenanceEvent.class, ProductCallback.INSTANCE);
        parcelIntegerWriter.register(Message82.class, Message82Encoder.INSTANCE);
        parcelIntegerWriter.register(Message83.class, Message83Encoder.INSTANCE);
        parcelIntegerWriter.register(StatusUtils.class, StatusUtilsEncoder.INSTANCE);
        parcelIntegerWriter.register(Message85.class, Message85Encoder.INSTANCE);
        parcelIntegerWriter.register(Message86.class, FuelingState.INSTANCE);
        parcelIntegerWriter.register(SaveAlertsMaintenanceEvent.class, SaveAlertsMaintenanceEventEncoder.INSTANCE);
        parcelIntegerWriter.register(ApiCallback.class, ApiCallbackEncoder.INSTANCE);
        parcelIntegerWriter.register(Message89.class, Message89Encoder.INSTANCE);
        parcelIntegerWriter.register(Message90.class, Message90Encoder.INSTANCE);
        parcelIntegerWriter.register(Message91.class, Message91Encoder.INSTANCE);
        // Message92 goes to ThrowingEncoderTwo, which has two FormKt maps in its static block and
        // a handle that throws castFailure(obj) every time.
        parcelIntegerWriter.register(Message92.class, ThrowingEncoderTwo.INSTANCE);
        parcelIntegerWriter.register(Message93.class, Message93Encoder.INSTANCE);
        parcelIntegerWriter.register(Message94.class, Message94Encoder.INSTANCE);
        parcelIntegerWriter.register(Message95.class, Message95Encoder.INSTANCE);
        parcelIntegerWriter.register(Message96.class, Message96Encoder.INSTANCE);
        parcelIntegerWriter.register(Message97.class, Message97Encoder.INSTANCE);
        parcelIntegerWriter.register(Message98.class, Message98Encoder.INSTANCE);
        parcelIntegerWriter.register(Message99.class, Message99Encoder.INSTANCE);
        parcelIntegerWriter.register(Message100.class, Message100Encoder.INSTANCE);
        parcelIntegerWriter.register(Message101.class, PaymentMethodAdapter.INSTANCE);
        parcelIntegerWriter.register(Message102.class, TextCallback.INSTANCE);
        // app.entries.Message103 is qualified like the app.records key earlier, while its handler
        // Message103Encoder is unqualified.
        parcelIntegerWriter.register(app.entries.Message103.class, Message103Encoder.INSTANCE);
        parcelIntegerWriter.register(Message104.class, Message104Encoder.INSTANCE);
        parcelIntegerWriter.register(Message105.class, Message105Encoder.INSTANCE);
        parcelIntegerWriter.register(ColorTokensKt.class, FontSizeRange.INSTANCE);
        parcelIntegerWriter.register(Message107.class, Message107Encoder.INSTANCE);
        parcelIntegerWriter.register(Message108.class, Message108Encoder.INSTANCE);
        parcelIntegerWriter.register(FetchMaintenanceTimelineEvent.class, FetchMaintenanceTimelineEventEncoder.INSTANCE);
        parcelIntegerWriter.register(Message110.class, Message110Encoder.INSTANCE);
        parcelIntegerWriter.register(Message111.class, MicroInsurancePhoneController.INSTANCE);
        parcelIntegerWriter.register(Message112.class, Message112Encoder.INSTANCE);
        parcelIntegerWriter.register(Message113.class, MicroInsuranceAddressController.INSTANCE);
        parcelIntegerWriter.register(Message114.class, PaymentEvent2.INSTANCE);
        parcelIntegerWriter.register(Message115.class, RefundEvent.INSTANCE);
        parcelIntegerWriter.register(Message116.class, Message116Encoder.INSTANCE);
        parcelIntegerWriter.register(Message117.class, PaymentMethodsEditBinding.INSTANCE);
        parcelIntegerWriter.register(DashboardItemClick.class, DashboardItemClickEncoder.INSTANCE);
        parcelIntegerWriter.register(Message119.class, Message119Encoder.INSTANCE);
        parcelIntegerWriter.register(Message120.class, Message120Encoder.INSTANCE);
        parcelIntegerWriter.register(Message121.class, Message121Encoder.INSTANCE);
        parcelIntegerWriter.register(Message122.class, Message122Encoder.INSTANCE);
        parcelIntegerWriter.register(ChallengeCallback.class, ChallengeCallbackEncoder.INSTANCE);
        parcelIntegerWriter.register(FingerprintTask.class, FingerprintTaskEncoder.INSTANCE);
        parcelIntegerWriter.register(MainExecutor.class, MainExecutorEncoder.INSTANCE);
        parcelIntegerWriter.register(Message126.class, Message126Encoder.INSTANCE);
        parcelIntegerWriter.register(Message127.class, Message127Encoder.INSTANCE);
        parcelIntegerWriter.register(FetchMaintenanceItemsEvent.class, FetchMaintenanceItemsEventEncoder.INSTANCE);
        parcelIntegerWriter.register(Message129.class, Message129Encoder.INSTANCE);
        parcelIntegerWriter.register(Message130.class, Message130Encoder.INSTANCE);
        parcelIntegerWriter.register(Message131.class, Message131Encoder.INSTANCE);
        // Message132 gets ThrowingEncoderFourB, whose handle and four-map static block match
        // ThrowingEncoderFourA's. It is still a separate class and singleton from the one keyed to
        // Message4.
        parcelIntegerWriter.register(Message132.class, ThrowingEncoderFourB.INSTANCE);
        parcelIntegerWriter.register(Message133.class, Message133Encoder.INSTANCE);
        parcelIntegerWriter.register(Message134.class, Message134Encoder.INSTANCE);
        parcelIntegerWriter.register(Message135.class, Message135Encoder.INSTANCE);
        parcelIntegerWriter.register(Message136.class, Message136Encoder.INSTANCE);
        parcelIntegerWriter.register(Logger2.class, Logger2Encoder.INSTANCE);
        parcelIntegerWriter.register(Message138.class, CreateEvent.INSTANCE);
        parcelIntegerWriter.register(Message139.class, Message139Encoder.INSTANCE);
        parcelIntegerWriter.register(Message140.class, Message140Encoder.INSTANCE);
        parcelIntegerWriter.register(BottomSheetComposables2.class, BottomSheetComposables2Encoder.INSTANCE);
        parcelIntegerWriter.register(ActivationScreen.class, Dimens.INSTANCE);
        parcelIntegerWriter.register(Message143.class, DeleteEvent.INSTANCE);
        parcelIntegerWriter.register(Message144.class, Message144Encoder.INSTANCE);
        parcelIntegerWriter.register(Message145.class, Message145Encoder.INSTANCE);
        parcelIntegerWriter.register(ComposableLambdas2.class, RecomposeUpdate.INSTANCE);
        parcelIntegerWriter.register(PreviewContent.class, PreviewContentEncoder.INSTANCE);
        parcelIntegerWriter.register(Message148.class, LookupEvent.INSTANCE);
        // ViewModelLookup, the package's store-lookup helper, is keyed with
        // ViewModelLookupEncoder.INSTANCE. Its own static method is not called here.
        parcelIntegerWriter.register(ViewModelLookup.class, ViewModelLookupEncoder.INSTANCE);
        parcelIntegerWriter.register(Message150.class, Message150Encoder.INSTANCE);
        parcelIntegerWriter.register(ComposerScopeKt.class, ComposerScopeKtEncoder.INSTANCE);
        parcelIntegerWriter.register(BadgeUi.class, MessageType.INSTANCE);
        // Message153 maps to UpdateEvent, which also throws from handle. Its static block builds
        // just one FormKt map, numbered 1.
        parcelIntegerWriter.register(Message153.class, UpdateEvent.INSTANCE);
        parcelIntegerWriter.register(Message154.class, RatingPresenterHost.INSTANCE);
        parcelIntegerWriter.register(Message155.class, Message155Encoder.INSTANCE);
        parcelIntegerWriter.register(LazyItemHost.class, LazyItemHostEncoder.INSTANCE);
        // ByteReader, this package's cursor-to-array copy helper, is registered by class object
        // with ByteReaderEncoder.INSTANCE.
        parcelIntegerWriter.register(ByteReader.class, ByteReaderEncoder.INSTANCE);
        parcelIntegerWriter.register(DashboardItemContent.class, PaymentMessages.INSTANCE);
        parcelIntegerWriter.register(Message159.class, Message159Encoder.INSTANCE);
        parcelIntegerWriter.register(Message160.class, Message160Encoder.INSTANCE);
        parcelIntegerWriter.register(Message161.class, Message161Encoder.INSTANCE);
        parcelIntegerWriter.register(Message162.class, Message162Encoder.INSTANCE);
        parcelIntegerWriter.register(TrustedDeviceHelper.class, TrustedDeviceHelperEncoder.INSTANCE);
        parcelIntegerWriter.register(CountryCodeHelper.class, CountryCodeHelperEncoder.INSTANCE);
        parcelIntegerWriter.register(Message165.class, Message165Encoder.INSTANCE);
        parcelIntegerWriter.register(Message166.class, Message166Encoder.INSTANCE);
        parcelIntegerWriter.register(ComposableLambdas.class, ComposableLambdasEncoder.INSTANCE);
        parcelIntegerWriter.register(Message168.class, Message168Encoder.INSTANCE);
        parcelIntegerWriter.register(Message169.class, ProductEvent.INSTANCE);
        parcelIntegerWriter.register(Message170.class, Message170Encoder.INSTANCE);
        parcelIntegerWriter.register(Message171.class, Message171Encoder.INSTANCE);
        parcelIntegerWriter.register(Message172.class, PayValetScreens.INSTANCE);
        parcelIntegerWriter.register(EmptyStateComponents.class, EmptyStateComponentsEncoder.INSTANCE);
        parcelIntegerWriter.register(Message174.class, Message174Encoder.INSTANCE);
        parcelIntegerWriter.register(Message175.class, Message175Encoder.INSTANCE);
        parcelIntegerWriter.register(Message176.class, VehicleFactory.INSTANCE);
        parcelIntegerWriter.register(Message177.class, Message177Encoder.INSTANCE);
        parcelIntegerWriter.register(Message178.class, Message178Encoder.INSTANCE);
        parcelIntegerWriter.register(Message179.class, Message179Encoder.INSTANCE);
        parcelIntegerWriter.register(Message180.class, Message180Encoder.INSTANCE);
        parcelIntegerWriter.register(Message181.class, Message181Encoder.INSTANCE);
        parcelIntegerWriter.register(FuelingStatePreviewProvider.class, FuelingStatePreviewProviderEncoder.INSTANCE);
        parcelIntegerWriter.register(Message183.class, Message183Encoder.INSTANCE);
        parcelIntegerWriter.register(QuoteCreateEvent.class, QuoteCreateEventEncoder.INSTANCE);
        parcelIntegerWriter.register(Message185.class, SessionEvent.INSTANCE);
        parcelIntegerWriter.register(Message186.class, Message186Encoder.INSTANCE);
        parcelIntegerWriter.register(Message187.class, Message187Encoder.INSTANCE);
        parcelIntegerWriter.register(Message188.class, Message188Encoder.INSTANCE);
        parcelIntegerWriter.register(FormPostEvent.class, FormPostEventEncoder.INSTANCE);
        // Message190 maps to ThrowingEncoderFourteen, whose static block builds fourteen FormKt
        // maps numbered 1 to 14, the most of any handler shown here. Its handle throws
        // castFailure(obj) like the others.
        parcelIntegerWriter.register(Message190.class, ThrowingEncoderFourteen.INSTANCE);
        parcelIntegerWriter.register(app.items.Message191.class, Message191Encoder.INSTANCE);
        // DrawableResolver, the package's AppCompatResources wrapper, is paired with
        // DrawableResolverEncoder.INSTANCE.
        parcelIntegerWriter.register(DrawableResolver.class, DrawableResolverEncoder.INSTANCE);
        parcelIntegerWriter.register(FaqConfigPreviewProvider.class, FaqConfigPreviewProviderEncoder.INSTANCE);
        parcelIntegerWriter.register(Message194.class, Message194Encoder.INSTANCE);
        parcelIntegerWriter.register(Message195.class, Message195Encoder.INSTANCE);
        parcelIntegerWriter.register(Message196.class, Message196Encoder.INSTANCE);
        parcelIntegerWriter.register(Message197.class, Message197Encoder.INSTANCE);
        parcelIntegerWriter.register(AutoResizeText.class, AutoResizeTextEncoder.INSTANCE);
        parcelIntegerWriter.register(Message199.class, ProductIdEvent.INSTANCE);
        // Last of the 200 registrations, and configure returns right after it. A pair added below
        // here still runs only if every earlier call succeeded.
        parcelIntegerWriter.register(TimeoutExceptionMapper.class, TimeoutExceptionMapperEncoder.INSTANCE);
    }

    /**
     * Both switch arms return obj cast to byte[], so kinds 0, 1 and 2 give the same result. A
     * byte[] comes back as the same reference, null passes through, and any other type throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        // Only kind 2 has its own case; PRIMARY_INSTANCE's 1 and ensureInstance's 0 fall to
        // default.
        switch (this.kind) {
            case 2:
                return (byte[]) obj;
            default:
                return (byte[]) obj;
        }
    }
}
