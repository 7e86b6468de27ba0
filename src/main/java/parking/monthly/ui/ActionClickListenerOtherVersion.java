/*
 * Handles a click in one of three ways fixed at construction: opening a parking credential's
 * details, forwarding the click to a video block's handler, or reporting an API error. The error
 * path gathers the error's timestamp into a map, along with the status code, error body, request
 * endpoint and a curl command when an HTTP response exists. It then either opens the chat composer
 * or, when given a URL, adds user data and opens a web view with the map and the URL. The fields
 * are final and typed as Object, so each branch casts target and extra back to what its
 * constructor stored.
 */
package parking.monthly.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import api.ApiClient;
import errors.ApiError;
import app.intercom.IntercomHelper;
import app.util2.AppUtils;
import booking.ui.CommonUtils;
import br.com.dormerix.zonaazul.activity.WebViewActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity;
import br.com.dormerix.zonaazul.model.parking.monthly.Toast;

import io.intercom.android.sdk.blocks.VideoFile;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Kept out: modes 1 (Intercom's video block click, library code R8 merged here) and 2 (a server-error report of
 * another version: its ApiError has timestamp/openChat and a retrofit Response with a `raw` field, this tree's has
 * neither); nothing in this version creates them. ActionClickListener keeps mode 0 (ParkingMonthlyDashboardActivity).
 *
 * One listener class serves three click behaviours chosen by mode; each constructor fixes the mode
 * and the types that onClick casts target and extra back to.
 */
public final class ActionClickListenerOtherVersion implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object extra;
    public final String message;

    public ActionClickListenerOtherVersion(ApiError target, String message, String extra) {
        mode = 2;
        this.target = target;
        this.message = message;
        this.extra = extra;
    }

    public ActionClickListenerOtherVersion(String message, ParkingMonthlyDashboardActivity target, Toast extra) {
        mode = 0;
        this.message = message;
        this.target = target;
        this.extra = extra;
    }

    public ActionClickListenerOtherVersion(ImageView target, WebView extra, String message) {
        mode = 1;
        this.target = target;
        this.extra = extra;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object extra = this.extra;
        String message = this.message;
        Object target = this.target;
        switch (mode) {
            case 0:
                // These casts hold because only the mode-0 constructor pairs the activity with a
                // Toast.
                ParkingMonthlyDashboardActivity activity = (ParkingMonthlyDashboardActivity) target;
                Toast toast = (Toast) extra;
                int unsetValue = ParkingMonthlyDashboardActivity.$stable;
                // An empty message means no credential details are opened, so the click does
                // nothing.
                if (message.length() > 0) {
                    activity.openCredentialDetails(toast.getCredentialId());
                }
                return;
            case 1:
                // Mode 1 passes the stored image and web views, the message and the clicked view
                // to VideoFile.a.
                VideoFile.a((ImageView) target, (WebView) extra, message, view);
                return;
            default:
                // Mode 2 builds a diagnostic map for the error and either opens the chat composer
                // or a web view with that map.
                ApiError apiError = (ApiError) target;
                String url = (String) extra;
                // The endpoint stays empty when there is no response or when no request could be
                // read.
                String endpoint = "";
                HashMap map = new HashMap<>();
                map.put("timestamp", apiError.timestamp);
                retrofit2.Response response = apiError.response;
                // Without a response only the timestamp goes into the map.
                if (response != null) {
                    Response rawResponse = response.raw;
                    // The code is stored as text; a 404, for example, becomes "404".
                    map.put("status_code", String.valueOf(rawResponse.code()));
                    String curl = null;
                    String body = "";
                    Request request;
                    // Labelled blocks: break find skips the stack-trace print once the curl is
                    // built, while break read jumps straight to the print after the first try
                    // fails.
                    find:
                    {
                        Throwable error;
                        read:
                        {
                            // Reading the error body and the request happen in one step; if either
                            // throws, request stays null and no curl is built.
                            try {
                                body = response.errorBody().string();
                                request = rawResponse.request();
                            } catch (Exception ex) {
                                error = ex;
                                request = null;
                                break read;
                            }
                            // A failure building the curl still keeps the body and request already
                            // read; both failure paths only print the stack trace.
                            try {
                                curl = ApiClient.toCurl(request);
                                break find;
                            } catch (Exception ex) {
                                error = ex;
                            }
                        }
                        error.printStackTrace();
                    }
                    String responseBody = body;
                    // An empty body is replaced by a JSON object carrying the listener's message,
                    // so response_body is never blank.
                    if (body.isEmpty()) {
                        // For example, the message Timeout gives {"message":"Timeout"}.
                        responseBody = CommonUtils.concatThree("{\"message\":\"", message, "\"}");
                    }
                    map.put("response_body", responseBody);
                    if (request != null) {
                        endpoint = request.url().toString();
                    }
                    // Keep only the part of the URL after the API version segment
                    if (endpoint != null) {
                        Matcher matcher = Pattern.compile("/v\\d{1,2}").matcher(endpoint);
                        if (matcher.find()) {
                            endpoint = endpoint.substring(matcher.end());
                        }
                    }
                    map.put("endpoint", endpoint);
                    // Null when reading the body or request, or building the curl, failed.
                    map.put("requestCURL", curl);
                }
                // With openChat set, the url is ignored and the map is not sent anywhere.
                if (apiError.openChat) {
                    view.getContext();
                    IntercomHelper.displayMessageComposer2();
                } else {
                    Context context = view.getContext();
                    // A null or empty url means the click opens nothing.
                    if (url != null && !url.isEmpty()) {
                        // User data joins the map only on this path, just before the map goes into
                        // the intent.
                        AppUtils.fillUserData(context, map);
                        Intent intent = new Intent(context, WebViewActivity.class);
                        // HashMap is Serializable, so the whole map travels as one extra under
                        // "data".
                        intent.putExtra("data", map);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                }
        }
    }
}
