/*
 * Turns each Retrofit reply for activation, version and login calls into EventBus events, picking
 * the handling by the integer kind. Kinds 15 to 24 keep an ActivationSyncHandler in first and the
 * request object in second; kinds 25 to 28 and every other value reverse that, with the request in
 * first and an AppVersionHandler or AuthEventHandler in second. onFailure and onResponse use the
 * same kind mapping. On success they post a result event built from the request and the decoded
 * body. On error they post a failure event carrying the request plus either the Response or the
 * Throwable. Some activation kinds also update the shared activation cache, saved funds or
 * preferences before posting.
 */
package app.task;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;



import app.cache.VehicleRepository;

import app.codec.ResponseCodeResolver;

import app.events.ActivationCompletedEvent;
import app.events.ActivationEvent;
import app.events.ActivationFundsEvent;
import app.events.ActivationOptionsEvent;
import app.events.ActivationCreateEvent;
import app.events.ActivationSyncHandler;
import app.events.StopActivationFailedEvent;
import app.events.LoginDeviceValidationEvent;
import app.events.AppVersionEvent;
import app.events.AppVersionHandler;
import app.events.BookingDashboardScreens;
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
import app.events.BalanceItemContent;
import app.events.ActivationAddressEvent;
import app.events.LoginRequest;
import app.events.MessageResponse;
import app.events.MicroInsuranceEvent;
import app.events.MicroInsuranceRequest;
import app.events.PrepareActivationEvent;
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

import br.com.dormerix.zonaazul.App;
import br.com.dormerix.zonaazul.model.Activation;
import br.com.dormerix.zonaazul.model.ActivationFunds;
import br.com.dormerix.zonaazul.model.ActivationOptions;
import br.com.dormerix.zonaazul.model.AppVersion;
import br.com.dormerix.zonaazul.model.CompleteActivation;
import br.com.dormerix.zonaazul.model.Message;
import br.com.dormerix.zonaazul.model.PublicParkingLogin;
import br.com.dormerix.zonaazul.model.User;













import org.greenrobot.eventbus.EventBus;
















import java.io.IOException;
import java.util.List;



// Shared holder whose first and second values are interpreted according to kind.
public final class TaskHolder implements Callback
{

	/**
	 * Chooses the branch in both callbacks, so it must agree with the objects stored in first and
	 * second. Any value not listed as a case, for example 0 or 99, falls to default and is handled
	 * as a password reset.
	 */
	public int kind;
	/**
	 * For kinds 15 to 24 this holds the ActivationSyncHandler whose bus and app are used; for the
	 * rest it holds the request echoed back in the posted event.
	 */
	public Object first;
	/**
	 * Holds the mirror role of first: the request for kinds 15 to 24, or the AppVersionHandler or
	 * AuthEventHandler for the others.
	 */
	public Object second;

	/**
	 * The argument order differs from the field order: the second parameter is stored in second
	 * and the last in first. The boolean is not stored.
	 */
	public TaskHolder(final int kind, final Object second, final boolean b, final Object first) {
		this.kind = kind;
		this.second = second;
		this.first = first;
	}

	/**
	 * Stores the arguments in field order, so callers must pass the request or handler in the slot
	 * their kind expects.
	 */
	public TaskHolder(int kind,Object str, final Object s) {

		this.kind = kind;
		this.first = str;
		this.second  = s;
	}
	/**
	 * Retrofit calls this when no HTTP response was obtained. Each kind therefore posts its
	 * failure event with a null Response and the Throwable, so subscribers can tell a transport
	 * error from an HTTP error.
	 */
	@Override
	public void onFailure(final Call call2, final Throwable tx) {
		switch(this.kind) {
			case 15:
				((ActivationSyncHandler)this.first).bus.postSticky(new CouponActivationCancelFailure((CouponActivationCancelRequest)this.second, null, tx));
				break;
			case 16:
				((ActivationSyncHandler)this.first).bus.postSticky(new HeatMapFailureEvent((BalanceItemContent)this.second, null, tx));
				break;
			case 17:
				((ActivationSyncHandler)this.first).bus.post(new StringFailureEvent((PrepareActivationEvent)this.second, null, tx, null, 0));
				break;
			// Clears the cached activation for the vehicle by passing null before reporting. A
			// failed create then does not leave a stale pending entry.
			case 18:
				final ActivationSyncHandler activationSyncHandler = (ActivationSyncHandler)this.first;
				final ActivationCreateEvent activationRequest = (ActivationCreateEvent) this.second;
				ActivationSyncHandler.updateActivation(activationRequest.vehicleId, null);
				activationSyncHandler.bus.postSticky(new DetailedCallFailure(activationRequest, null, tx, null, 0));
				break;
			case 19:
				((ActivationSyncHandler)this.first).bus.post(new ActivationLoadFailure((TimeValue)this.second, null, tx));
				break;
			case 20:
				((ActivationSyncHandler)this.first).bus.post(new ServerFailure((MicroInsuranceRequest)this.second, null, tx));
				break;
			// Clears the flag on the activation being extended so it does not stay marked as in
			// progress after a failed call.
			case 21:
				final ActivationSyncHandler activationSyncHandler2 = (ActivationSyncHandler)this.first;
				final ExtensionPaymentRequest extensionRequest = (ExtensionPaymentRequest) this.second;
				ActivationSyncHandler.setActivationFlag(extensionRequest.activationId, false);
				activationSyncHandler2.bus.postSticky(new StringErrorEvent(extensionRequest, null, tx, null, 0));
				break;
			case 22:
				((ActivationSyncHandler)this.first).bus.postSticky(new StopActivationFailedEvent((StopActivationRequest)this.second, null, tx));
				break;
			case 23:
				((ActivationSyncHandler)this.first).bus.post(new ActivationFundsFailure((BalanceRequest)this.second, null, tx));
				break;
			case 24:
				((ActivationSyncHandler)this.first).bus.post(new ListFailureEvent((ActivationAddressEvent)this.second, null, tx));
				break;
			// From here on, first is the request and second is the handler, the reverse of the
			// cases above.
			case 25:
				((AppVersionHandler)this.second).bus.post(new CallFailedEventE((BookingDashboardScreens)this.first, null, tx));
				break;
			case 26:
				((AuthEventHandler)this.second).bus.post(new UnknownFailureEvent((StringValue)this.first, null, tx));
				break;
			case 27:
				((AuthEventHandler)this.second).bus.post(new LoginErrorEvent((LoginRequest)this.first, null, tx));
				break;
			case 28:
				((AuthEventHandler)this.second).bus.post(new PasswordResendByDocumentFailure((KeyValuePair)this.first, null, tx));
				break;
			// Every kind not matched above, including any unexpected value, is handled as a
			// password reset request. A wrong kind therefore shows up as a ClassCastException
			// here.
			default:
				((AuthEventHandler)this.second).bus.post(new RefreshFailure((PasswordResetRequest)this.first, null, tx));
				break;
		}
	}

	/**
	 * Retrofit calls this for any HTTP reply, errors included. Each branch decides success by
	 * checking the status, then posts either the body or a failure event that carries the Response
	 * and a null Throwable. Activation kinds use ResponseCodeResolver.resolve; version and login
	 * kinds read the raw code.
	 */
	@Override
	public void onResponse(final Call call2, final Response apiResponse) {
		switch(this.kind) {
			case 15:
				final CouponActivationCancelRequest couponActivationCancelRequest = (CouponActivationCancelRequest)this.second;
				final ActivationSyncHandler activationSyncHandler = (ActivationSyncHandler)this.first;
				final EventBus bus = activationSyncHandler.bus;
				// postSticky keeps the last event of its type on the bus. A screen that registers
				// after the reply arrives still receives the result.
				if (ResponseCodeResolver.resolve(call2, apiResponse) == 200) {
					final CompleteActivation completeActivation = (CompleteActivation)apiResponse.body();
					// Funds and cache are only updated when a body was decoded. The event is still
					// posted with a possibly null body.
					if (completeActivation != null) {
						VehicleRepository.saveFunds(completeActivation.getUserFunds());
						// Replaces the cached activation under the returned id with a fresh
						// Activation built from the reply.
						ActivationSyncHandler.deleteActivation(activationSyncHandler, completeActivation.getId(), new Activation(completeActivation));
					}
					bus.postSticky(new ActivationEvent(couponActivationCancelRequest, completeActivation));
				}
				else {
					bus.postSticky(new CouponActivationCancelFailure(couponActivationCancelRequest, apiResponse, null));
				}
				break;
			case 16:
				final BalanceItemContent listQuery = (BalanceItemContent)this.second;
				final int listStatus = ResponseCodeResolver.resolve(call2, apiResponse);
				final EventBus listBus = ((ActivationSyncHandler)this.first).bus;
				if (listStatus == 200) {
					// The body is posted as an untyped List; subscribers must know its element
					// type.
					final List activations = (List)apiResponse.body();
					listBus.postSticky(new HeatMapListEvent(listQuery, activations));
				}
				else {
					listBus.postSticky(new HeatMapFailureEvent(listQuery, apiResponse, null));
				}
				break;
			case 17:
				final PrepareActivationEvent optionsRequest = (PrepareActivationEvent)this.second;
				final int resolvedCode = ResponseCodeResolver.resolve(call2, apiResponse);
				final EventBus bus2 = ((ActivationSyncHandler)this.first).bus;
				// Only 412 gets a fixed user-facing message. Every other non-200 code posts a
				// failure with a null message, leaving the text to the subscriber.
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
				final ActivationCreateEvent activationRequest = (ActivationCreateEvent)this.second;
				final Long vehicleId = activationRequest.vehicleId;
				final ActivationSyncHandler activationSyncHandler2 = (ActivationSyncHandler)this.first;
				final App app = activationSyncHandler2.app;
				final EventBus bus3 = activationSyncHandler2.bus;
				CompleteActivation completeActivation2;
				// Two separate checks follow. The resolver result decides whether the pending mark
				// for the vehicle is cleared, while the raw HTTP code below picks which event is
				// posted.
				if (ResponseCodeResolver.resolve(call2, apiResponse) != 200) {
					ActivationSyncHandler.setActivationPending(vehicleId, false);
					completeActivation2 = null;
				}
				else {
					completeActivation2 = (CompleteActivation)apiResponse.body();
					if (completeActivation2 != null) {
						// Stores the new activation against the vehicle id so it shows in the
						// cache before subscribers react.
						ActivationSyncHandler.updateActivation(vehicleId, new Activation(completeActivation2));
					}
				}
				final int code = apiResponse.code();
				// Example: a raw 410 passes the 402, 404, 406, 412, 451 and 409 tests in turn and
				// reaches the product-not-found message. Codes outside that set get a null
				// message.
				if (code == 200) {
					if (completeActivation2 != null) {
						VehicleRepository.saveFunds(completeActivation2.getUserFunds());
					}
					// Remembers the activated vehicle in preferences under VEHICLE_SELECTED_ID.
					// This happens only on success.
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
									// A 451 reply clears the stored fingerprint code, but only
									// when this request used one.
									if (activationRequest.fingerprintCode != null) {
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
				// This branch uses the body without a null check before building an Activation
				// from it.
				if (ResponseCodeResolver.resolve(call2, apiResponse) == 200) {
					final CompleteActivation completeActivation4 = (CompleteActivation)apiResponse.body();
					// Uses timeValue.time as the cache key for the reloaded activation.
					ActivationSyncHandler.deleteActivation(activationSyncHandler3, timeValue.time, new Activation(completeActivation4));
					bus4.post(new ActivationLoadedEvent(timeValue, completeActivation4));
				}
				else {
					bus4.post(new ActivationLoadFailure(timeValue, apiResponse, null));
				}
				break;
			case 20:
				final MicroInsuranceRequest microInsuranceRequest = (MicroInsuranceRequest)this.second;
				final ActivationSyncHandler activationSyncHandler4 = (ActivationSyncHandler)this.first;
				final EventBus bus5 = activationSyncHandler4.bus;
				// Unlike the create and extend branches, the micro-insurance reply updates the
				// cache but not the saved funds.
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
				// Like kind 18, the resolver result controls the cache flag and the raw code below
				// controls the event. On a non-200 result the in-progress flag is cleared whatever
				// the raw code is.
				if (ResponseCodeResolver.resolve(call2, apiResponse) != 200) {
					ActivationSyncHandler.setActivationFlag(activationId, false);
				}
				final int code2 = apiResponse.code();
				if (code2 == 200) {
					final CompleteActivation completeActivation6 = (CompleteActivation)apiResponse.body();
					if (completeActivation6 != null) {
						VehicleRepository.saveFunds(completeActivation6.getUserFunds());
						// The cached activation is replaced under the request's activationId, not
						// the id in the reply body.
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
								// Clears the saved fingerprint code on 451 only if the extension
								// request carried one, as in the create branch.
								if (extensionRequest.fingerprintCode != null) {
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
				final StopActivationRequest stopActivationRequest = (StopActivationRequest)this.second;
				final ActivationSyncHandler activationSyncHandler6 = (ActivationSyncHandler)this.first;
				final EventBus bus7 = activationSyncHandler6.bus;
				// A successful stop saves the returned funds and refreshes the cache before
				// posting a non-sticky success event.
				if (ResponseCodeResolver.resolve(call2, apiResponse) == 200) {
					final CompleteActivation completeActivation7 = (CompleteActivation)apiResponse.body();
					if (completeActivation7 != null) {
						VehicleRepository.saveFunds(completeActivation7.getUserFunds());
						ActivationSyncHandler.deleteActivation(activationSyncHandler6, stopActivationRequest.id, new Activation(completeActivation7));
					}
					bus7.post(new StopActivationSuccessEvent(stopActivationRequest, completeActivation7));
				}
				else {
					bus7.post(new StopActivationFailedEvent(stopActivationRequest, apiResponse, null));
				}
				break;
			case 23:
				final BalanceRequest balanceRequest = (BalanceRequest)this.second;
				final int balanceStatus = ResponseCodeResolver.resolve(call2, apiResponse);
				final EventBus bus8 = ((ActivationSyncHandler)this.first).bus;
				// Funds are posted as decoded, without being written to VehicleRepository.
				if (balanceStatus == 200) {
					final ActivationFunds activationFunds = (ActivationFunds)apiResponse.body();
					bus8.post(new ActivationFundsEvent(balanceRequest, activationFunds));
				}
				else {
					bus8.post(new ActivationFundsFailure(balanceRequest, apiResponse, null));
				}
				break;
			case 24:
				final ActivationAddressEvent listRequest = (ActivationAddressEvent)this.second;
				final int listRequestStatus = ResponseCodeResolver.resolve(call2, apiResponse);
				final EventBus bus9 = ((ActivationSyncHandler)this.first).bus;
				// Address list results reuse the generic list events, with the request echoed so
				// subscribers can match it.
				if (listRequestStatus == 200) {
					final List list = (List)apiResponse.body();
					bus9.post(new ListLoadedEvent(listRequest, list));
				}
				else {
					bus9.post(new ListFailureEvent(listRequest, apiResponse, null));
				}
				break;
			case 25:
				final BookingDashboardScreens versionRequest = (BookingDashboardScreens)this.first;
				final AppVersionHandler appVersionHandler = (AppVersionHandler)this.second;
				final EventBus bus10 = appVersionHandler.bus;
				final int code3 = apiResponse.code();
				// This kind uses the raw code without the resolver. 202 posts the body with a
				// false flag, 406 decodes the error body with a true flag, and other codes except
				// 204 post a failure.
				if (code3 != 202) {
					if (code3 != 204) {
						if (code3 != 406) {
							bus10.post(new CallFailedEventE(versionRequest, apiResponse, null));
						}
						else {
							try {
								// On 406 the version data comes in the error body, so the
								// handler's converter is used instead of body().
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
				final EventBus bus11 = ((AuthEventHandler)this.second).bus;
				// Any code except 200 is reported as an unknown failure, with no per-code
				// handling.
				if (code4 != 200) {
					bus11.post(new UnknownFailureEvent(stringValue, apiResponse, null));
				}
				else {
					final PublicParkingLogin publicParkingLogin = (PublicParkingLogin)apiResponse.body();
					bus11.post(new ParkingLoginEvent(stringValue, publicParkingLogin));
				}
				break;
			case 27:
				final EventBus bus12 = ((AuthEventHandler)this.second).bus;
				final LoginRequest loginRequest = (LoginRequest)this.first;
				final int code5 = apiResponse.code();
				// Login separates two non-200 codes: 411 asks for device validation and 426 asks
				// for email validation. Every other non-200 code is a plain login error.
				if (code5 != 200) {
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
				final EventBus bus13 = ((AuthEventHandler)this.second).bus;
				if (code6 != 200) {
					bus13.post(new PasswordResendByDocumentFailure(keyValuePair, apiResponse, null));
				}
				else {
					// Success carries no body; the event is built from the request and the
					// constant 2 only.
					bus13.post(new PasswordResendByDocumentEvent(keyValuePair, 2));
				}
				break;
			default:
				final PasswordResetRequest passwordResetRequest = (PasswordResetRequest)this.first;
				final int code7 = apiResponse.code();
				final EventBus bus14 = ((AuthEventHandler)this.second).bus;
				if (code7 != 200) {
					bus14.post(new RefreshFailure(passwordResetRequest, apiResponse, null));
				}
				else {
					final Message message = (Message)apiResponse.body();
					// The message is set on the response object after construction, so subscribers
					// get both the request and the decoded Message.
					final MessageResponse messageResponse = new MessageResponse(passwordResetRequest, 2);
					messageResponse.message = message;
					bus14.post(messageResponse);
				}
				break;
		}
	}

}
