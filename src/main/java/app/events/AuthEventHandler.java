/*
 * Each subscriber method maps one request type to one AuthApi call and enqueues it with a
 * TaskHolder. The TaskHolder carries a distinct id and the request itself, so the reply is routed
 * back together with its request. api and bus are public fields that must be set before any event
 * arrives; only logout uses bus.
 */
package app.events;

import api.AuthApi;
import app.services.ServiceAdapter;
import app.task.TaskHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Turns login, logout and password events into auth API calls.
 */
public final class AuthEventHandler {

    public AuthApi api;
    public EventBus bus;

    /**
     * All device and locale fields go to login; callback id 27 marks the reply.
     */
    @Subscribe
    public void onEvent(LoginRequest request) {
        // Eight request fields are passed by position, and several are Strings, so a swapped order
        // would still compile.
        api.login(request.socialProvider, request.token, request.email, request.document, request.password, request.refreshToken, request.phoneNumber, request.otp)
                .enqueue(new TaskHolder(27, this, false, request));
    }

    /**
     * Logout does not wait for the server: the logged-out event is posted at once.
     */
    @Subscribe
    public void onEvent(LogoutRequest request) {
        // The logout reply goes to a separate adapter and posts nothing back here.
        api.logout().enqueue(new ServiceAdapter(8));
        // Posted right after enqueueing, so subscribers see the logout before the server replies,
        // and even if that call fails.
        bus.post(new UserLoggedOutEvent(request, 2));
    }

    /**
     * Resends the password using the pair's key and value; callback id 28.
     */
    @Subscribe
    public void onEvent(KeyValuePair request) {
        // The pair's key goes first and its value second, matching the call's argument order.
        api.resendPasswordByDocument(request.key, request.value).enqueue(new TaskHolder(28, this, false, request));
    }

    /**
     * Public parking login uses callback id 26.
     */
    @Subscribe
    public void onEvent(StringValue payload) {
        api.getPublicParkingLogin(payload.text).enqueue(new TaskHolder(26, this, false, payload));
    }

    /**
     * Password form resend uses callback id 29.
     */
    @Subscribe
    public void onEvent(PasswordResetRequest request) {
        api.resendPasswordForm(request.first, request.second).enqueue(new TaskHolder(29, this, false, request));
    }

    @Subscribe
    public void onEvent(MarkerBase request) {
        throw null;
    }

    @Subscribe
    public void onEvent(UiEvent request) {
        throw null;
    }

    @Subscribe
    public void onEvent(NavEvent request) {
        throw null;
    }
}
