/*
 * Configures a GsonBuilder for the app's models: it wraps each listed model class with a
 * tree-rewriting adapter, installs Date handling, a dedicated adapter for ModelWrapper and a field
 * exclusion strategy. Each JsonRewriteAdapterFactory matches exactly one class and carries a mode,
 * 0 for image-density rewriting and 1 for coordinate rewriting; JsonRewriteAdapter reads that mode
 * on every parse. Date writing goes through IsoDateSerializer, which formats in the shared
 * utcZone. registerAdapters only adds to the builder, so it must run before the caller's create().
 */
package br.com.dormerix.zonaazul.gson;

import common.ModelTypeAdapter;

import br.com.dormerix.zonaazul.model.Automaker;
import br.com.dormerix.zonaazul.model.BankIssuer;
import br.com.dormerix.zonaazul.model.Banner;
import br.com.dormerix.zonaazul.model.BookingItem;
import br.com.dormerix.zonaazul.model.Bullets;
import br.com.dormerix.zonaazul.model.City;
import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.DashboardStackWidgetPromo;
import br.com.dormerix.zonaazul.model.DeviceSummary;
import br.com.dormerix.zonaazul.model.FipeVehicleModel;
import br.com.dormerix.zonaazul.model.FuelDashboard;
import br.com.dormerix.zonaazul.model.GasStationBrand;
import br.com.dormerix.zonaazul.model.HeaderTaxes;
import br.com.dormerix.zonaazul.model.HeatMap;
import br.com.dormerix.zonaazul.model.InboxType;
import br.com.dormerix.zonaazul.model.Insurer;
import br.com.dormerix.zonaazul.model.InsurerDashboardItem;
import br.com.dormerix.zonaazul.model.InterfaceStyleImage;
import br.com.dormerix.zonaazul.model.MagazineArticle;
import br.com.dormerix.zonaazul.model.MagazineEditorial;
import br.com.dormerix.zonaazul.model.MagazineFeaturedMedia;
import br.com.dormerix.zonaazul.model.MagazineFeed;
import br.com.dormerix.zonaazul.model.ParkingSpaceBoard;
import br.com.dormerix.zonaazul.model.PaymentProfile;
import br.com.dormerix.zonaazul.model.PreferredBank;
import br.com.dormerix.zonaazul.model.Processor;
import br.com.dormerix.zonaazul.model.ProfileDataRequirement;
import br.com.dormerix.zonaazul.model.SubmenuDashboard;
import br.com.dormerix.zonaazul.model.UserPaymentInfo;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleModelDetail;
import br.com.dormerix.zonaazul.model.VehiclePicture;
import br.com.dormerix.zonaazul.model.VehiclePlate;
import br.com.dormerix.zonaazul.model.VehicleTaxes;
import br.com.dormerix.zonaazul.model.VehicleTaxesStatusInformation;
import br.com.dormerix.zonaazul.model.booking.Booked;
import br.com.dormerix.zonaazul.model.booking.BookedOrderRefunded;
import br.com.dormerix.zonaazul.model.booking.BookedTicket;
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;
import br.com.dormerix.zonaazul.model.booking.BookingSoccer;
import br.com.dormerix.zonaazul.model.debits.IpvaDetail;
import br.com.dormerix.zonaazul.model.form.CreditCardIssuer;
import br.com.dormerix.zonaazul.model.form.DriverLicense;
import br.com.dormerix.zonaazul.model.form.FormFieldProperties;
import br.com.dormerix.zonaazul.model.form.FormOption;
import br.com.dormerix.zonaazul.model.form.FormPorto;
import br.com.dormerix.zonaazul.model.form.VehicleModelValue;

import com.google.gson.GsonBuilder;

import exclusion.FieldExclusionStrategy;

import java.util.Date;
import java.util.TimeZone;

public final class GsonConfigurator {

    /**
     * Shared by IsoDateSerializer so every serialized date is rendered in UTC regardless of the
     * device's zone.
     */
    public static final TimeZone utcZone = TimeZone.getTimeZone("UTC");

    /**
     * Order among the factories does not matter because each matches a different raw type.
     * Registering a second factory for a class already listed would stack them: Gson consults
     * later-registered factories first, and getDelegateAdapter then reaches the earlier one, so
     * the tree would be rewritten twice.
     */
    public static void registerAdapters(GsonBuilder gsonBuilder) {

        // Mode 0: when a BankIssuer is parsed, any image-like property holding per-density URLs
        // gains a sibling "<key>Url" string before the delegate adapter builds the object. The
        // match is on the exact raw type, so subclasses of a listed model are parsed without the
        // rewrite.
        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            BankIssuer.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            Processor.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            Vehicle.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            PaymentProfile.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            Dashboard.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            VehiclePicture.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            ProfileDataRequirement.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            Banner.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            GasStationBrand.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            FuelDashboard.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            SubmenuDashboard.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            InboxType.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            HeaderTaxes.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            PreferredBank.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            BookingItem.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            DeviceSummary.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            CreditCardIssuer.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            Automaker.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            VehicleModelDetail.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            Insurer.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            FormPorto.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            FormOption.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            FormFieldProperties.class, 0));

        // The booking models below use the same mode 0 rewrite as the ones above.
        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            Booked.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            BookingAvailabilityItem.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            BookingSoccer.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            BookedTicket.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            BookedOrderRefunded.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            InterfaceStyleImage.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            MagazineEditorial.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            MagazineFeaturedMedia.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            MagazineFeed.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            MagazineArticle.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            VehicleTaxesStatusInformation.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            VehiclePlate.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            ParkingSpaceBoard.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            FipeVehicleModel.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            Bullets.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            DriverLicense.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            IpvaDetail.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            UserPaymentInfo.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            VehicleTaxes.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            VehicleModelValue.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            DashboardStackWidgetPromo.class, 0));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            InsurerDashboardItem.class, 0));

        // Mode 1 is used only for City and HeatMap: their "bounds" or "coordinates" arrays of
        // [longitude, latitude] pairs gain a "<key>Format" string of latitude/longitude objects.
        // Any mode other than 0 selects this branch.
        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            City.class, 1));

        gsonBuilder.registerTypeAdapterFactory(new JsonRewriteAdapterFactory(
            HeatMap.class, 1));

        // A Date adapter that also writes dates, registered after it, would replace this
        // serializer.
        gsonBuilder.registerTypeAdapter(Date.class, new IsoDateSerializer());

        // Registered after IsoDateSerializer for the same Date type, so Gson reads dates with it;
        // it only reads, so writing falls through to IsoDateSerializer.
        gsonBuilder.registerTypeAdapter(Date.class, new FabClickAction());

        // The token yields the exact ModelWrapper type, and a type adapter registered this way
        // matches that type only, not subclasses.
        gsonBuilder.registerTypeAdapter(
            new ModelTypeToken().getType(), new ModelTypeAdapter());

        // Gson applies the strategies given here to both serialization and deserialization, so an
        // excluded field is neither written nor read.
        gsonBuilder.setExclusionStrategies(new FieldExclusionStrategy());
    }

}
