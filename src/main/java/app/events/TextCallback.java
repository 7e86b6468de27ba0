/*
 * A single Retrofit Callback whose integer type picks one of thirty branches, each tied to one API
 * call, in both onFailure and onResponse. Depending on type, the owner and payload fields hold the
 * request or context object that is echoed back in events, and the handler whose EventBus receives
 * the result. Types 0–2 and 9–10 take the bus from owner, and all other types take it from
 * payload. Every branch posts exactly one event: either a success event built from the response
 * body, or a failure event that carries the response or the throwable. Callers must pair each type
 * with the matching owner and payload classes, because a mismatch fails at the casts at runtime.
 */
package app.events;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

import br.com.dormerix.zonaazul.model.City;
import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.FineAppeal;
import br.com.dormerix.zonaazul.model.FineAppealDashboard;
import br.com.dormerix.zonaazul.model.Magazine;
import br.com.dormerix.zonaazul.model.MagazineArticle;
import br.com.dormerix.zonaazul.model.Order;

import java.util.List;

import okhttp3.ResponseBody;

import app.cache.VehicleRepository;
import app.codec.ResponseCodeResolver;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;

public final class TextCallback implements Callback {
    /**
     * Selects the branch in both callback methods. Values 0–28 have their own case, and any other
     * value takes the GasStationsRequest default branch.
     */
    public final int type;
    /**
     * For types 0–2 and 9–10 this is the handler whose bus is used. For every other type it is the
     * request or context object passed into the posted event.
     */
    public final Object owner;
    /**
     * Mirror of owner. It is the echoed request for types 0–2 and 9–10, and the bus-holding
     * handler for all other types.
     */
    public final Object payload;

    /**
     * Stores the arguments in the order given. The four-argument overload takes payload before
     * owner.
     */
    public TextCallback(int type,Object owner,Object payload) {
        this.type=type;
        this.owner=owner;
        this.payload=payload;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch(type) {
        // Types 0–2 read the bus from owner, a ParkingEventHandler, and echo payload in the event.
        case 0: ((ParkingEventHandler)owner).bus.post(new ApiErrorEvent((CorporateBodyEvent)payload, null, t));
            return;
        // The type 1 failure event also takes a message and a trailing 0. The message is null
        // here; only the 417 reply in onResponse supplies one.
        case 1: ((ParkingEventHandler)owner).bus.post(new CallFailureWithCode((CorporateOrderCancelRequest)payload, null, t, null, 0));
            return;
        case 2: ((ParkingEventHandler)owner).bus.post(new CorporateOrderFetchFailed((CorporateOrderFetchRequest)payload, null, t));
            return;
        // Types 3–8 swap the roles: owner is the request, and payload is the ServiceHolder that
        // holds the bus.
        case 3: ((ServiceHolder)payload).bus.post(new DashboardListFailure((DashboardListRequest)owner, null, t));
            return;
        case 4: ((ServiceHolder)payload).bus.post(new DashboardDebitsFailure((VehicleDebit)owner, null, t));
            return;
        case 5: ((ServiceHolder)payload).bus.post(new NetworkFailureEvent((Placeholder)owner, null, t));
            return;
        case 6: ((ServiceHolder)payload).bus.post(new CitiesByLocationFailure((CoordinatesHolder)owner, null, t));
            return;
        case 7: ((ServiceHolder)payload).bus.post(new CitySearchFailure((CitySearchEvent)owner, null, t));
            return;
        case 8: ((ServiceHolder)payload).bus.post(new CityFailureEvent((CityContext)owner, null, t));
            return;
        // Types 9 and 10 go back to the owner-as-handler layout, and that handler exposes its bus
        // as eventBus.
        case 9: ((DebitEventHandler)owner).eventBus.post(new ConnectionFailure((MagazineListContext)payload, null, t));
            return;
        case 10: ((DebitEventHandler)owner).eventBus.post(new DealershipListFailure((BusinessCardRequest)payload, null, t));
            return;
        // From type 11 on, payload is the handler again. CardSubscriber's bus field is named
        // eventBus, while the later handlers use bus.
        case 11: ((CardSubscriber)payload).eventBus.post(new MagazineArticleErrorEvent((MagazineArticleRequest)owner, null, t));
            return;
        case 12: ((CardSubscriber)payload).eventBus.post(new TaxErrorEvent((ArticlesRequest)owner, null, t));
            return;
        // Types 13–21 all take an ApiRequestSubscriber as payload.
        case 13: ((ApiRequestSubscriber)payload).bus.post(new FineAppealCreateFailure((FineAppealRequest)owner, null, t));
            return;
        case 14: ((ApiRequestSubscriber)payload).bus.post(new TimeoutFailure((EmptyMarker)owner, null, t));
            return;
        case 15: ((ApiRequestSubscriber)payload).bus.post(new OrderFailure((PairHolder)owner, null, t));
            return;
        case 16: ((ApiRequestSubscriber)payload).bus.post(new FineAppealRetryFailureEvent((AppealEvent)owner, null, t));
            return;
        case 17: ((ApiRequestSubscriber)payload).bus.post(new FineAppealDownloadFailure((LongStringPair)owner, null, t));
            return;
        case 18: ((ApiRequestSubscriber)payload).bus.post(new FineAppealShareFailure((MapHolder)owner, null, t));
            return;
        case 19: ((ApiRequestSubscriber)payload).bus.post(new FineErrorEvent((FineAppealOrderEvent)owner, null, t));
            return;
        case 20: ((ApiRequestSubscriber)payload).bus.post(new CredentialsCallFailure((FineAppealOrderFetchRequest)owner, null, t));
            return;
        case 21: ((ApiRequestSubscriber)payload).bus.post(new FineAppealOrderCancelFailed((FineAppealOrderCancelRequest)owner, null, t));
            return;
        // Types 22–28 and the default branch take a ReportEventHandler as payload.
        case 22: ((ReportEventHandler)payload).bus.post(new FuelQuestionsFailure((Code)owner, null, t));
            return;
        case 23: ((ReportEventHandler)payload).bus.post(new FuelControlDeleteFailure((StatementContext)owner, null, t));
            return;
        case 24: ((ReportEventHandler)payload).bus.post(new ApiRejectEvent((ParkingContext)owner, null, t));
            return;
        case 25: ((ReportEventHandler)payload).bus.post(new FuelSubtypesFailure((ValueEvent)owner, null, t));
            return;
        case 26: ((ReportEventHandler)payload).bus.post(new FuelOrderCreateFailed((FuelOrderEvent)owner, null, t));
            return;
        case 27: ((ReportEventHandler)payload).bus.post(new PaymentCallFailure((FuelOrderFetchRequest)owner, null, t));
            return;
        case 28: ((ReportEventHandler)payload).bus.post(new VehicleFailureEventAlt((IdRequest)owner, null, t));
            return;
    // Types above 28, and negative ones, land here and assume a GasStationsRequest owner and
    // ReportEventHandler payload.
    default:
        ((ReportEventHandler)payload).bus.post(new CardFailureEventAlt((GasStationsRequest)owner, null, t));
        }
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        switch(type) {
        case 0: {
            // The local payload and owner variables shadow the fields with their cast types. The
            // cast throws ClassCastException if the constructor was given objects that don't match
            // type.
            CorporateBodyEvent payload= (CorporateBodyEvent)this.payload;
            EventBus ref= ((ParkingEventHandler)owner).bus;
            // On 200 the order body is saved through VehicleRepository before the success event is
            // posted, so the save is done before any subscriber is reached through this post.
            if(apiResponse.code()!=200) ref.post(new ApiErrorEvent(payload,apiResponse,null));
            else {
                Order order= (Order)apiResponse.body();
                VehicleRepository.saveOrder(order);
                ref.post(new OrderEventD(payload,order));
            }
            return;
        }
        case 1: {
            CorporateOrderCancelRequest payload= (CorporateOrderCancelRequest)this.payload;
            int code= apiResponse.code();
            EventBus ref= ((ParkingEventHandler)owner).bus;
            if(code!=200) {
                // A 417 reply gets a fixed user-facing message in the failure event. Every other
                // non-200 code passes null as the message.
                if(code!=417) ref.post(new CallFailureWithCode(payload,apiResponse,null,null,0));
                else ref.post(new CallFailureWithCode(payload,apiResponse,null,"Este pagamento está sendo processado e não pode ser cancelado no momento. Por favor aguarde mais alguns instantes.",0));
            } else {
                try {
                    // A successful cancel clears the stored order by saving null. Any exception
                    // from that save is recorded to Crashlytics and swallowed, so the success
                    // event is still posted.
                    VehicleRepository.saveOrder(null);
                } catch(Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                Order order= (Order)apiResponse.body();
                // Success is reported as a status event with state 2, not with the response body.
                ref.post(new PaymentStatusEvent(payload,2));
            }
            return;
        }
        case 2: {
            CorporateOrderFetchRequest payload= (CorporateOrderFetchRequest)this.payload;
            EventBus ref= ((ParkingEventHandler)owner).bus;
            if(apiResponse.code()!=200) ref.post(new CorporateOrderFetchFailed(payload,apiResponse,null));
            else {
                Order order= (Order)apiResponse.body();
                // Uses the same save-then-post order as type 0, so the fetched order is stored
                // before subscribers are notified.
                VehicleRepository.saveOrder(order);
                ref.post(new CorporateOrderFetched(payload,order));
            }
            return;
        }
        case 3: {
            DashboardListRequest owner= (DashboardListRequest)this.owner;
            EventBus ref= ((ServiceHolder)this.payload).bus;
            // The resolved code decides success, not the raw code(). The body is cast to a raw
            // List with no check on its element type.
            if(ResponseCodeResolver.resolve(call, apiResponse)==200) {
                List items= (List)apiResponse.body();
                ref.post(new DashboardListEvent(owner,items));
            } else ref.post(new DashboardListFailure(owner,apiResponse,null));
            return;
        }
        case 4: {
            VehicleDebit owner= (VehicleDebit)this.owner;
            EventBus ref= ((ServiceHolder)this.payload).bus;
            if(ResponseCodeResolver.resolve(call, apiResponse)==200) {
                Dashboard dashboard= (Dashboard)apiResponse.body();
                ref.post(new DashboardLoaded(owner,dashboard));
            } else ref.post(new DashboardDebitsFailure(owner,apiResponse,null));
            return;
        }
        case 5: {
            Placeholder owner= (Placeholder)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ServiceHolder)this.payload).bus;
            if(code==200) {
                List items= (List)apiResponse.body();
                ref.post(new ItemsEvent(owner,items));
            } else ref.post(new NetworkFailureEvent(owner,apiResponse,null));
            return;
        }
        case 6: {
            CoordinatesHolder owner= (CoordinatesHolder)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ServiceHolder)this.payload).bus;
            if(code==200) {
                List items= (List)apiResponse.body();
                ref.post(new CitiesByLocationEvent(owner,items));
            } else ref.post(new CitiesByLocationFailure(owner,apiResponse,null));
            return;
        }
        case 7: {
            CitySearchEvent owner= (CitySearchEvent)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ServiceHolder)this.payload).bus;
            if(code==200) {
                List items= (List)apiResponse.body();
                ref.post(new CitySearchListEvent(owner,items));
            } else ref.post(new CitySearchFailure(owner,apiResponse,null));
            return;
        }
        case 8: {
            CityContext owner= (CityContext)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ServiceHolder)this.payload).bus;
            if(code==200) {
                City city= (City)apiResponse.body();
                ref.post(new CityEvent(owner,city));
            } else ref.post(new CityFailureEvent(owner,apiResponse,null));
            return;
        }
        case 9: {
            MagazineListContext payload= (MagazineListContext)this.payload;
            int code= apiResponse.code();
            EventBus ref= ((DebitEventHandler)owner).eventBus;
            if(code!=200) ref.post(new ConnectionFailure(payload,apiResponse,null));
            else {
                List items= (List)apiResponse.body();
                ref.post(new AutomakerListEvent(payload,items));
            }
            return;
        }
        case 10: {
            BusinessCardRequest payload= (BusinessCardRequest)this.payload;
            int code= apiResponse.code();
            EventBus ref= ((DebitEventHandler)owner).eventBus;
            if(code!=200) ref.post(new DealershipListFailure(payload,apiResponse,null));
            else {
                List items= (List)apiResponse.body();
                ref.post(new DealershipListEvent(payload,items));
            }
            return;
        }
        case 11: {
            MagazineArticleRequest owner= (MagazineArticleRequest)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((CardSubscriber)this.payload).eventBus;
            if(code==200) {
                MagazineArticle article= (MagazineArticle)apiResponse.body();
                // Article and magazine events are built with state 2, and the body is assigned to
                // a field afterwards. The list and order events instead take the body in their
                // constructor.
                MagazineArticleEvent event= new MagazineArticleEvent(owner,2);
                event.article=article;
                ref.post(event);
            } else ref.post(new MagazineArticleErrorEvent(owner,apiResponse,null));
            return;
        }
        case 12: {
            ArticlesRequest owner= (ArticlesRequest)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((CardSubscriber)this.payload).eventBus;
            if(code==200) {
                Magazine magazine= (Magazine)apiResponse.body();
                MagazineEvent event= new MagazineEvent(owner,2);
                event.magazine=magazine;
                ref.post(event);
            } else ref.post(new TaxErrorEvent(owner,apiResponse,null));
            return;
        }
        case 13: {
            FineAppealRequest owner= (FineAppealRequest)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ApiRequestSubscriber)this.payload).bus;
            if(code==200) {
                FineAppeal appeal= (FineAppeal)apiResponse.body();
                ref.post(new FineAppealCreatedEvent(owner,appeal));
            } else ref.post(new FineAppealCreateFailure(owner,apiResponse,null));
            return;
        }
        case 14: {
            EmptyMarker owner= (EmptyMarker)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ApiRequestSubscriber)this.payload).bus;
            if(code==200) {
                FineAppealDashboard dashboard= (FineAppealDashboard)apiResponse.body();
                ref.post(new FineAppealDashboardEvent(owner,dashboard));
            } else ref.post(new TimeoutFailure(owner,apiResponse,null));
            return;
        }
        case 15: {
            PairHolder owner= (PairHolder)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ApiRequestSubscriber)this.payload).bus;
            if(code==200) {
                FineAppeal appeal= (FineAppeal)apiResponse.body();
                ref.post(new FineAppealEvent(owner,appeal));
            } else ref.post(new OrderFailure(owner,apiResponse,null));
            return;
        }
        case 16: {
            AppealEvent owner= (AppealEvent)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ApiRequestSubscriber)this.payload).bus;
            // Types 1, 16, 18, 21, 23 and 28 carry no body on success; they only post an event
            // with state 2.
            if(code==200) ref.post(new FineAppealRetryEvent(owner,2));
            else ref.post(new FineAppealRetryFailureEvent(owner,apiResponse,null));
            return;
        }
        case 17: {
            LongStringPair owner= (LongStringPair)this.owner;
            EventBus ref= ((ApiRequestSubscriber)this.payload).bus;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            if(code==200) {
                // file name from the Content-Disposition header, quotes removed
                String fileName= apiResponse.raw().headers().get("Content-Disposition");
                if(fileName!=null) {
                    // Splits the header on the literal filename=, matched case-sensitively, and
                    // keeps the second part. For example, attachment; filename="report.pdf" yields
                    // "report.pdf". A header without filename= yields one part, which gives a null
                    // name.
                    List parts= StringsKt.split(fileName,new String[]{"filename="},false,0);
                    fileName= parts.size()>1 ? (String) parts.get(1) : null;
                    if(fileName!=null) {
                        String quote= "\"";
                        // Every double quote is removed, not just the surrounding pair, so
                        // "report.pdf" becomes report.pdf.
                        fileName= StringsKt.replace(fileName,quote,"",false);
                    } else fileName= null;
                } else fileName= null;

                // The body is passed on as the ResponseBody without being read here. The name is
                // null when the header or its filename= part is absent.
                ResponseBody body= (ResponseBody)apiResponse.body();
                ref.post(new ResponseBodyEvent(owner,body,fileName));
            } else ref.post(new FineAppealDownloadFailure(owner,apiResponse,null));
            return;
        }
        case 18: {
            MapHolder owner= (MapHolder)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ApiRequestSubscriber)this.payload).bus;
            if(code==200) ref.post(new FineAppealSharedEvent(owner,2));
            else ref.post(new FineAppealShareFailure(owner,apiResponse,null));
            return;
        }
        case 19: {
            FineAppealOrderEvent owner= (FineAppealOrderEvent)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ApiRequestSubscriber)this.payload).bus;
            if(code==200) {
                Order order= (Order)apiResponse.body();
                ref.post(new OrderResult(owner,order));
            } else ref.post(new FineErrorEvent(owner,apiResponse,null));
            return;
        }
        case 20: {
            FineAppealOrderFetchRequest owner= (FineAppealOrderFetchRequest)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ApiRequestSubscriber)this.payload).bus;
            if(code==200) {
                Order order= (Order)apiResponse.body();
                ref.post(new FineAppealOrderFetched(owner,order));
            } else ref.post(new CredentialsCallFailure(owner,apiResponse,null));
            return;
        }
        case 21: {
            FineAppealOrderCancelRequest owner= (FineAppealOrderCancelRequest)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ApiRequestSubscriber)this.payload).bus;
            if(code==200) ref.post(new FineAppealOrderCanceled(owner,2));
            else ref.post(new FineAppealOrderCancelFailed(owner,apiResponse,null));
            return;
        }
        case 22: {
            Code owner= (Code)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ReportEventHandler)this.payload).bus;
            if(code==200) {
                List items= (List)apiResponse.body();
                ref.post(new FuelQuestionsListEvent(owner,items));
            } else ref.post(new FuelQuestionsFailure(owner,apiResponse,null));
            return;
        }
        case 23: {
            StatementContext owner= (StatementContext)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ReportEventHandler)this.payload).bus;
            if(code==200) ref.post(new StatementSuccessEvent(owner,2));
            else ref.post(new FuelControlDeleteFailure(owner,apiResponse,null));
            return;
        }
        case 24: {
            ParkingContext owner= (ParkingContext)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ReportEventHandler)this.payload).bus;
            if(code==200) {
                List items= (List)apiResponse.body();
                ref.post(new SearchResultsLoaded(owner,items));
            } else ref.post(new ApiRejectEvent(owner,apiResponse,null));
            return;
        }
        case 25: {
            ValueEvent owner= (ValueEvent)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ReportEventHandler)this.payload).bus;
            if(code==200) {
                List items= (List)apiResponse.body();
                ref.post(new ListLoaded(owner,items));
            } else ref.post(new FuelSubtypesFailure(owner,apiResponse,null));
            return;
        }
        case 26: {
            FuelOrderEvent owner= (FuelOrderEvent)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ReportEventHandler)this.payload).bus;
            if(code==200) {
                Order order= (Order)apiResponse.body();
                ref.post(new FuelOrderCreated(owner,order));
            } else ref.post(new FuelOrderCreateFailed(owner,apiResponse,null));
            return;
        }
        case 27: {
            FuelOrderFetchRequest owner= (FuelOrderFetchRequest)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ReportEventHandler)this.payload).bus;
            if(code==200) {
                Order order= (Order)apiResponse.body();
                ref.post(new FuelOrderFetched(owner,order));
            } else ref.post(new PaymentCallFailure(owner,apiResponse,null));
            return;
        }
        case 28: {
            IdRequest owner= (IdRequest)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ReportEventHandler)this.payload).bus;
            if(code==200) ref.post(new FuelOrderCanceled(owner,2));
            else ref.post(new VehicleFailureEventAlt(owner,apiResponse,null));
            return;
        }
        default: {
            // Mirrors the default in onFailure, so both methods send an out-of-range type to the
            // same pair of success and failure events.
            GasStationsRequest owner= (GasStationsRequest)this.owner;
            int code= ResponseCodeResolver.resolve(call, apiResponse);
            EventBus ref= ((ReportEventHandler)this.payload).bus;
            if(code==200) {
                List items= (List)apiResponse.body();
                ref.post(new GasStationSearchListEvent(owner,items));
            } else ref.post(new CardFailureEventAlt(owner,apiResponse,null));
            return;
        }
        }
    }

    // takes payload before owner; the flag only selects this overload
    public TextCallback(int type,Object payload,boolean ownerLast,Object owner) {
        // The result is the same as new TextCallback(type, owner, payload). The ownerLast value is
        // never stored.
        this.type=type;
        this.payload=payload;
        this.owner=owner;
    }
}
