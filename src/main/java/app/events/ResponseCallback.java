/*
 * Routes the outcome of a Retrofit call to an event bus: kind picks a branch, and each branch
 * casts the two stored objects to the request and handler types that branch expects. onResponse
 * checks the HTTP status and posts one event. On success that is an event carrying the request and
 * often the decoded body; otherwise it is a failure event carrying the request and the response.
 * onFailure posts the same failure type with a null response and the throwable. For kinds 0 to 18
 * the handler sits in type and the request in request, while from kind 19 on the two roles swap.
 */
package app.events;

import android.os.Looper;
import android.util.SparseArray;
import android.view.Choreographer;

import app.cache.VehicleRepository;
import app.codec.ResponseCodeResolver;
import br.com.dormerix.zonaazul.model.FuelProducts;
import br.com.dormerix.zonaazul.model.OTPAuth;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.PaymentMethodStatus;
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;
import errors.ApiError;

import java.util.List;
import java.util.Objects;

/**
 * Every field is final, so the branch and the objects it casts are fixed when the callback is
 * built.
 */
public final class ResponseCallback implements retrofit2.Callback {
	// Selects which request and event pairing this callback handles.
	public final int kind;
	/**
	 * For kinds 0 to 18 this is the request object echoed into each posted event; for kinds 19 and
	 * up it is the WalletOrderEventHandler whose eventBus receives the events.
	 */
	public final Object request;
	/**
	 * For kinds 0 to 17 this is the EventDispatcher, and for kind 18 it is the TypesEventHandler;
	 * each supplies eventBus. For kinds 19 and up it is the request object echoed into the events.
	 */
	public final Object type;


	/**
	 * Stores request before type, while the three-argument constructor below takes them in the
	 * opposite order, so check which slot each argument lands in.
	 */
	public ResponseCallback(int kind, Object request, boolean marker, Object type) {
		this.kind = kind;
		this.request = request;
		this.type = type;
	}

	/**
	 * Takes type before request; for a wallet-order kind (19 and up), type must be the request
	 * object and request the WalletOrderEventHandler, or the casts in the callbacks throw
	 * ClassCastException.
	 */
	public ResponseCallback(int kind, Object type, Object request) {
		this.kind = kind;
		this.type = type;
		this.request = request;
	}

	/**
	 * Choreographer.getInstance only works on a thread that has a Looper, so this constructor must
	 * run on such a thread.
	 */
	public ResponseCallback() {
		this.kind = 26;
		this.request = Choreographer.getInstance();
		this.type = Looper.myLooper();
	}

	/**
	 * Most branches treat 200 as success and kinds 0 and 14 treat 201 as success, with every other
	 * status taken as failure; each branch posts exactly one event and then returns.
	 */
	@Override public void onResponse(retrofit2.Call call, final retrofit2.Response response) {
		switch (kind) {
			case 0: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final UserSession request = (UserSession) this.request;
				// Registration maps status codes to distinct events: 201 posts success with the
				// User body, 426 posts device validation, and 400, 412 and 409 post
				// DetailedErrorEvent with a localized message. Every path except success uses
				// postSticky.
				if (response.code() == 201) {
					dispatcher.eventBus.post(new UserRegisteredEvent(request, (User) response.body()));
				} else if (response.code() == 400) {
					dispatcher.eventBus.postSticky(new DetailedErrorEvent(request, response, null, dispatcher.app.getString(R.string.error_message_user_validate_empty), 0));
				} else if (response.code() == 426) {
					dispatcher.eventBus.postSticky(new RegisterDeviceValidationEvent(request, response, null));
				} else if (response.code() == 412) {
					// Example: a 412 reply formats the existing-user message with the literal
					// "email" in its placeholder, while 409 below fills that placeholder with the
					// localized document label.
					dispatcher.eventBus.postSticky(new DetailedErrorEvent(request, response, null, String.format(dispatcher.app.getString(R.string.register_existing_user_error_message), "email"), 0));
				} else if (response.code() == 409) {
					dispatcher.eventBus.postSticky(new DetailedErrorEvent(request, response, null, String.format(dispatcher.app.getString(R.string.register_existing_user_error_message), dispatcher.app.getString(R.string.global_document)), 0));
				} else {
					// Any other status, such as 500, posts DetailedErrorEvent with a null message
					// string.
					dispatcher.eventBus.postSticky(new DetailedErrorEvent(request, response, null, null, 0));
				}
				return;
			}
			case 1: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final UserAddressUpdateRequest request = (UserAddressUpdateRequest) this.request;
				if (response.code() == 200) {
					// Address update success carries only the fixed value 2, and the response body
					// is not read.
					dispatcher.eventBus.post(new UserAddressUpdatedEvent(request, 2));
				} else {
					dispatcher.eventBus.post(new UserAddressUpdateFailure(request, response, null));
				}
				return;
			}
			case 2: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final ValueFlag request = (ValueFlag) this.request;
				if (response.code() == 200) {
					// The OTP request success decodes the body as OTPAuth, and failures are posted
					// as NetworkErrorEvent.
					dispatcher.eventBus.post(new OtpAuthEvent(request, (OTPAuth) response.body()));
				} else {
					dispatcher.eventBus.post(new NetworkErrorEvent(request, response, null));
				}
				return;
			}
			case 3: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final ResendOtpHolder request = (ResendOtpHolder) this.request;
				if (response.code() == 200) {
					// Resend mirrors kind 2, with its own success and failure event types.
					dispatcher.eventBus.post(new OtpResentEvent(request, (OTPAuth) response.body()));
				} else {
					dispatcher.eventBus.post(new OtpResendFailure(request, response, null));
				}
				return;
			}
			case 4: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final OtpHolder request = (OtpHolder) this.request;
				if (response.code() == 200) {
					// OTP validation success, like address update, carries no body, only the value
					// 2.
					dispatcher.eventBus.post(new OtpValidatedEvent(request, 2));
				} else {
					dispatcher.eventBus.post(new OtpFailureEvent(request, response, null));
				}
				return;
			}
			case 5: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final TrustedDeviceSheetRequest request = (TrustedDeviceSheetRequest) this.request;
				if (response.code() == 200) {
					dispatcher.eventBus.post(new TrustedDeviceSheetEvent(request, (TrustedDeviceSheet) response.body()));
				} else {
					dispatcher.eventBus.post(new TrustedDeviceSheetFailure(request, response, null));
				}
				return;
			}
			case 6: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final IdNameEvent request = (IdNameEvent) this.request;
				if (response.code() == 200) {
					dispatcher.eventBus.post(new PaymentMethodStatusEvent(request, (PaymentMethodStatus) response.body()));
				} else {
					dispatcher.eventBus.post(new PaymentMethodStatusFailure(request, response, null));
				}
				return;
			}
			case 7: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final FingerprintValidateRequest request = (FingerprintValidateRequest) this.request;
				if (response.code() == 200) {
					// Fingerprint validation decodes the same PaymentMethodStatus body type as
					// kind 6.
					dispatcher.eventBus.post(new FingerprintValidationEvent(request, (PaymentMethodStatus) response.body()));
				} else {
					dispatcher.eventBus.post(new FingerprintValidationFailure(request, response, null));
				}
				return;
			}
			case 8: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final PaymentRequestEvent request = (PaymentRequestEvent) this.request;
				if (response.code() == 200) {
					dispatcher.eventBus.post(new PaymentMethodSuccess(request, (PaymentMethod) response.body()));
				} else {
					dispatcher.eventBus.post(new PaymentValueValidationFailure(request, response, null));
				}
				return;
			}
			case 9: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final AssociatePromotionCodeEvent request = (AssociatePromotionCodeEvent) this.request;
				if (response.code() == 200) {
					// Kind 9 posts both outcomes with postSticky, with the success posted as an
					// IntEvent holding the value 2.
					dispatcher.eventBus.postSticky(new IntEvent(request, 2));
				} else {
					dispatcher.eventBus.postSticky(new ReceiptFailure(request, response, null));
				}
				return;
			}
			case 10: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final ProfileHelper request = (ProfileHelper) this.request;
				if (response.code() == 200) {
					dispatcher.eventBus.post(new ProfileUpdatedEvent(request, (User) response.body()));
				} else {
					dispatcher.eventBus.post(new ProfileUpdateFailure(request, response, null));
				}
				return;
			}
			case 11: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final DashboardRequestEvent request = (DashboardRequestEvent) this.request;
				if (response.code() == 200) {
					dispatcher.eventBus.post(new UserSuccess(request, (User) response.body()));
				} else {
					ApiError failure = new UserLoadFailure(request, response, null);
					// The flag is set to false before posting, on both the HTTP and the transport
					// failure paths of kind 11.
					failure.showError = false;
					dispatcher.eventBus.post(failure);
				}
				return;
			}
			case 12: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final EmptyEvent request = (EmptyEvent) this.request;
				if (response.code() == 200) {
					// Account deletion success carries only the value 2.
					dispatcher.eventBus.post(new AccountDeletedEvent(request, 2));
				} else {
					dispatcher.eventBus.post(new AccountDeleteFailure(request, response, null));
				}
				return;
			}
			case 13: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final CardRefreshEvent request = (CardRefreshEvent) this.request;
				if (response.code() == 200) {
					dispatcher.eventBus.post(new ActionResultEvent(request, 2));
				} else {
					dispatcher.eventBus.post(new CardRefreshFailure(request, response, null));
				}
				return;
			}
			case 14: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final VehicleEvent request = (VehicleEvent) this.request;
				// Vehicle creation succeeds only on 201, so a 200 reply falls through to the
				// generic failure branch below.
				if (response.code() == 201) {
					dispatcher.eventBus.postSticky(new VehicleResponse(request, (Vehicle) response.body()));
				} else if (response.code() == 409) {
					// A 409 is the one failure here posted with post rather than postSticky, and
					// the only one that carries the vehicle_already_registered message.
					dispatcher.eventBus.post(new FailureWithMessageEvent(request, response, null, dispatcher.app.getString(R.string.vehicle_already_registered), 0));
				} else {
					dispatcher.eventBus.postSticky(new FailureWithMessageEvent(request, response, null, null, 0));
				}
				return;
			}
			case 15: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final VehicleBodyEvent request = (VehicleBodyEvent) this.request;
				if (response.code() == 200) {
					final Vehicle vehicle = (Vehicle) response.body();
					// The repository is updated only when the body and its id are both non-null,
					// but the event is posted either way, so a 200 with an empty body yields
					// VehicleUpdatedEvent with a null vehicle.
					if ((vehicle != null ? vehicle.getId() : null) != null) VehicleRepository.updateVehicle(vehicle.getId(), vehicle);
					dispatcher.eventBus.post(new VehicleUpdatedEvent(request, vehicle));
				} else {
					dispatcher.eventBus.post(new VehicleUpdateFailure(request, response, null));
				}
				return;
			}
			case 16: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final VehicleRemoveRequest request = (VehicleRemoveRequest) this.request;
				if (response.code() == 200) {
					// VehicleRepository.selectVehicle runs with the app and the request's
					// timestamp before VehicleRemovedEvent is posted.
					VehicleRepository.selectVehicle(dispatcher.app, request.timestamp);
					dispatcher.eventBus.post(new VehicleRemovedEvent(request, 2));
				} else if (response.code() == 409) {
					dispatcher.eventBus.post(new SearchFailure(request, response, null));
				} else {
					dispatcher.eventBus.post(new SearchFailure(request, response, null));
				}
				return;
			}
			case 17: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final DocumentEmailValidationRequest request = (DocumentEmailValidationRequest) this.request;
				if (response.code() == 200) {
					dispatcher.eventBus.post(new DocumentEmailValidatedEvent(request, 2));
				} else {
					dispatcher.eventBus.post(new ServerErrorEvent(request, response, null));
				}
				return;
			}
			case 18: {
			    // Kind 18 is the only branch whose handler is a TypesEventHandler, and the body is
			    // cast to a raw List.
			    TypesEventHandler handler = (TypesEventHandler) type;
			    final TypesRequestEvent request = (TypesRequestEvent) this.request;
				if (response.code() == 200) {
					handler.eventBus.post(new VehicleTypeListEvent(request, (List) response.body()));
				} else {
					handler.eventBus.post(new TypesFailureEvent(request, response, null));
				}
				return;
			}
			case 19: {
			    // From here on the slots swap: type holds the request object and request holds the
			    // WalletOrderEventHandler.
			    final PlateHolder plateHolder = (PlateHolder) type;
			    WalletOrderEventHandler dispatcher = (WalletOrderEventHandler) request;
				// The status comes from ResponseCodeResolver.resolve(call, response) rather than
				// response.code(), as in every wallet-order branch.
				if (ResponseCodeResolver.resolve(call, response) == 200) {
					dispatcher.eventBus.post(new FuelProductsResponse(plateHolder, (FuelProducts) response.body()));
				} else {
					dispatcher.eventBus.post(new FuelProductsFailure(plateHolder, response, null));
				}
				return;
			}
			case 20: {
			    final WalletOrderEvent walletOrder = (WalletOrderEvent) type;
			    WalletOrderEventHandler dispatcher = (WalletOrderEventHandler) request;
				if (ResponseCodeResolver.resolve(call, response) == 200) {
					dispatcher.eventBus.post(new OrderLoaded(walletOrder, (Order) response.body()));
				} else {
					dispatcher.eventBus.post(new VehicleErrorEvent(walletOrder, response, null));
				}
				return;
			}
			case 21: {
			    final WalletOrderFetchRequest walletOrderFetchRequest = (WalletOrderFetchRequest) type;
			    WalletOrderEventHandler dispatcher = (WalletOrderEventHandler) request;
				if (ResponseCodeResolver.resolve(call, response) == 200) {
					dispatcher.eventBus.post(new WalletOrderFetched(walletOrderFetchRequest, (Order) response.body()));
				} else {
					dispatcher.eventBus.post(new ConflictFailure(walletOrderFetchRequest, response, null));
				}
				return;
			}
			case 22: {
			    final ParkingIdRequest parkingRequest = (ParkingIdRequest) type;
			    WalletOrderEventHandler dispatcher = (WalletOrderEventHandler) request;
				if (ResponseCodeResolver.resolve(call, response) == 200) {
					Order order = (Order) response.body();
					dispatcher.eventBus.post(new WalletOrderCanceled(parkingRequest, 2));
				} else {
					dispatcher.eventBus.post(new WalletOrderCancelFailed(parkingRequest, response, null));
				}
				return;
			}
			// Reached for kind 23 and any other value outside 0 to 22; it expects type to be a
			// WalletOrderInvoiceResendRequest, and any other object there throws
			// ClassCastException.
			default: {
			    final WalletOrderInvoiceResendRequest walletOrderInvoiceResendRequest = (WalletOrderInvoiceResendRequest) type;
			    WalletOrderEventHandler dispatcher = (WalletOrderEventHandler) request;
				if (ResponseCodeResolver.resolve(call, response) == 200) {
					dispatcher.eventBus.post(new WalletOrderInvoiceResentEvent(walletOrderInvoiceResendRequest, 2));
				} else {
					dispatcher.eventBus.post(new WalletOrderInvoiceResendFailure(walletOrderInvoiceResendRequest, response, null));
				}
			}
		}
	}

	/**
	 * No HTTP response exists here, so each branch builds its kind's failure event with a null
	 * response and the throwable t, and posts it the same way onResponse posts that kind's generic
	 * failure.
	 */
	@Override public void onFailure(retrofit2.Call call, final Throwable t) {
		switch (kind) {
			case 0: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final UserSession request = (UserSession) this.request;
				// Transport errors on registration are posted sticky with no message, like an
				// unlisted status code.
				dispatcher.eventBus.postSticky(new DetailedErrorEvent(request, null, t, null, 0));
				return;
			}
			case 1: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final UserAddressUpdateRequest request = (UserAddressUpdateRequest) this.request;
				dispatcher.eventBus.post(new UserAddressUpdateFailure(request, null, t));
				return;
			}
			case 2: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final ValueFlag request = (ValueFlag) this.request;
				dispatcher.eventBus.post(new NetworkErrorEvent(request, null, t));
				return;
			}
			case 3: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final ResendOtpHolder request = (ResendOtpHolder) this.request;
				dispatcher.eventBus.post(new OtpResendFailure(request, null, t));
				return;
			}
			case 4: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final OtpHolder request = (OtpHolder) this.request;
				dispatcher.eventBus.post(new OtpFailureEvent(request, null, t));
				return;
			}
			case 5: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final TrustedDeviceSheetRequest request = (TrustedDeviceSheetRequest) this.request;
				dispatcher.eventBus.post(new TrustedDeviceSheetFailure(request, null, t));
				return;
			}
			case 6: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final IdNameEvent request = (IdNameEvent) this.request;
				dispatcher.eventBus.post(new PaymentMethodStatusFailure(request, null, t));
				return;
			}
			case 7: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final FingerprintValidateRequest request = (FingerprintValidateRequest) this.request;
				dispatcher.eventBus.post(new FingerprintValidationFailure(request, null, t));
				return;
			}
			case 8: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final PaymentRequestEvent request = (PaymentRequestEvent) this.request;
				dispatcher.eventBus.post(new PaymentValueValidationFailure(request, null, t));
				return;
			}
			case 9: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final AssociatePromotionCodeEvent request = (AssociatePromotionCodeEvent) this.request;
				dispatcher.eventBus.postSticky(new ReceiptFailure(request, null, t));
				return;
			}
			case 10: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final ProfileHelper request = (ProfileHelper) this.request;
				dispatcher.eventBus.post(new ProfileUpdateFailure(request, null, t));
				return;
			}
			case 11: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final DashboardRequestEvent request = (DashboardRequestEvent) this.request;
				ApiError failure = new UserLoadFailure(request, null, t);
				// showError is cleared here too, matching the HTTP failure path of kind 11.
				failure.showError = false;
				dispatcher.eventBus.post(failure);
				return;
			}
			case 12: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final EmptyEvent request = (EmptyEvent) this.request;
				dispatcher.eventBus.post(new AccountDeleteFailure(request, null, t));
				return;
			}
			case 13: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final CardRefreshEvent request = (CardRefreshEvent) this.request;
				dispatcher.eventBus.post(new CardRefreshFailure(request, null, t));
				return;
			}
			case 14: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final VehicleEvent request = (VehicleEvent) this.request;
				// Posted sticky, matching the generic HTTP failure of kind 14 rather than its 409
				// case.
				dispatcher.eventBus.postSticky(new FailureWithMessageEvent(request, null, t, null, 0));
				return;
			}
			case 15: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final VehicleBodyEvent request = (VehicleBodyEvent) this.request;
				dispatcher.eventBus.post(new VehicleUpdateFailure(request, null, t));
				return;
			}
			case 16: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final VehicleRemoveRequest request = (VehicleRemoveRequest) this.request;
				dispatcher.eventBus.post(new SearchFailure(request, null, t));
				return;
			}
			case 17: {
			    EventDispatcher dispatcher = (EventDispatcher) type;
			    final DocumentEmailValidationRequest request = (DocumentEmailValidationRequest) this.request;
				dispatcher.eventBus.post(new ServerErrorEvent(request, null, t));
				return;
			}
			case 18: {
			    TypesEventHandler handler = (TypesEventHandler) type;
			    final TypesRequestEvent request = (TypesRequestEvent) this.request;
				handler.eventBus.post(new TypesFailureEvent(request, null, t));
				return;
			}
			case 19: {
			    // In the wallet-order kinds, request is cast inline to WalletOrderEventHandler to
			    // reach its eventBus.
			    final PlateHolder plateHolder = (PlateHolder) type;
				((WalletOrderEventHandler) request).eventBus.post(new FuelProductsFailure(plateHolder, null, t));
				return;
			}
			case 20: {
			    final WalletOrderEvent walletOrder = (WalletOrderEvent) type;
				((WalletOrderEventHandler) request).eventBus.post(new VehicleErrorEvent(walletOrder, null, t));
				return;
			}
			case 21: {
			    final WalletOrderFetchRequest walletOrderFetchRequest = (WalletOrderFetchRequest) type;
				((WalletOrderEventHandler) request).eventBus.post(new ConflictFailure(walletOrderFetchRequest, null, t));
				return;
			}
			case 22: {
			    final ParkingIdRequest parkingRequest = (ParkingIdRequest) type;
				((WalletOrderEventHandler) request).eventBus.post(new WalletOrderCancelFailed(parkingRequest, null, t));
				return;
			}
			// Default again covers kind 23 and any unmatched value, casting type to
			// WalletOrderInvoiceResendRequest.
			default: {
			    final WalletOrderInvoiceResendRequest walletOrderInvoiceResendRequest = (WalletOrderInvoiceResendRequest) type;
				((WalletOrderEventHandler) request).eventBus.post(new WalletOrderInvoiceResendFailure(walletOrderInvoiceResendRequest, null, t));
			}
		}
	}


}
