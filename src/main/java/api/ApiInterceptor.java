/*
 * Decorates every outgoing request with app, device, city, theme, locale and auth headers, then
 * inspects the reply. On success it stores a rotated auth token, posts a sticky terms-review event
 * on request and can save the body as an offline copy. A 498, 511 or 401 reply starts a
 * synchronous token refresh through ApiClient's authApi, followed by one retry with the new bearer
 * token. When no network is available, it serves the saved offline copy as a synthetic 200
 * response or fails with ConnectException.
 */
package api;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import br.com.dormerix.zonaazul.App;
import br.com.dormerix.zonaazul.model.City;

import app.events.ForceTermsReviewEvent;
import app.events.UserLoggedOutEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.cache.ThemeUtils;
import app.config.MockSettings;
import app.io.ApiException;
import app.util2.AppUtils;
import app.util2.DeviceUtils;
import org.greenrobot.eventbus.EventBus;

public final class ApiInterceptor implements Interceptor {

    /**
     * Only its authApi is used, for the synchronous refresh call.
     */
    public final ApiClient apiFactory;
    public final App app;

    public ApiInterceptor(ApiClient apiFactory, App app) {
        this.apiFactory = apiFactory;
        this.app = app;
    }

    /**
     * With network, the decorated request is sent and its reply returned, unless the reply is 498,
     * 511 or 401. In that case the token is refreshed and the request is retried once. Without
     * network, a saved offline copy is served or ConnectException is thrown.
     */
    @Override
    public final Response intercept(Interceptor.Chain interceptorChain) {
        // The override declares no exceptions, so the outer catch passes every Throwable unchanged
        // to sneakyThrow. That includes the IOException from a failed refresh, ApiException and
        // ConnectException.
        try {
            Request request = interceptorChain.request();
            String str = null;
            Integer num;
            // If the package lookup fails, both the name and the code stay null, and the
            // User-Agent shows "null" in their places.
            try {
                PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                str = packageInfo.versionName;
                num = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                num = null;
            }
            Locale locale = Locale.US;
            // For example, versionName 3.2.0, versionCode 120 and Android release 13 give "Example
            // App/3.2.0 (120) Android/13".
            StringBuilder sb = new StringBuilder();
            sb.append("Example App/");
            sb.append(str);
            sb.append(" (");
            sb.append(num);
            sb.append(") Android/");
            String str3 = Build.VERSION.RELEASE;
            sb.append(str3);
            String sb2 = sb.toString();
            String authToken = AppUtils.getAuthToken(app);
            String str4 = authToken == null ? null : "Bearer ".concat(authToken);
            City cityUtils2 = ThemeUtils.getCurrentCity();
            String cityCode = cityUtils2 != null ? cityUtils2.getCityCode() : null;
            String id = cityUtils2 != null ? cityUtils2.getId() : null;
            String deviceId = DeviceUtils.getDeviceId(app);
            String imei = DeviceUtils.getImei(app);
            // A non-empty IMEI is appended to the device id with a comma, so X-UDID becomes, for
            // example, "abc,123". Otherwise it is the device id alone.
            if (imei != null && !imei.isEmpty()) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(deviceId);
                sb3.append(",");
                sb3.append(imei);
                deviceId = sb3.toString();
            }
            String str5 = deviceId;
            Locale.getDefault();
            String format2 = Build.MANUFACTURER + " " + Build.MODEL;
            StringBuilder sb4 = new StringBuilder();
            sb4.append("authorization: ");
            // The log shows only whether a token exists, never the token itself.
            sb4.append(str4 == null ? null : "Bearer ***");
            sb4.append(" | cityCode: ");
            sb4.append(cityCode);
            sb4.append(" | cityId: ");
            sb4.append(id);
            sb4.append(" | UDID: ");
            sb4.append(str5);
            sb4.append(" | deviceModel: ");
            sb4.append(format2);
            Log.i("ApiClient.params", sb4.toString());
            // Request.Builder.header replaces any header of the same name, so these values
            // override whatever the caller set.
            Request.Builder removeHeader = request.newBuilder().header("User-Agent", sb2).header("X-Bundle-ID", "com.example.app").header("X-Device-Name", format2).header("X-UDID", str5);
            // The city headers are sent only when a current city exists and has that value.
            if (cityCode != null) {
                removeHeader.header("X-City", cityCode);
            }
            if (id != null) {
                removeHeader.header("X-City-ID", id);
            }
            // The x-firappinstanceid header is added only after a FIREBASE_INSTANCE_ID value has
            // been stored in the PREFS_UTILS preferences.
            String string = AppUtils.getPrefs(app, "PREFS_UTILS").getString("FIREBASE_INSTANCE_ID", null);
            if (string != null) {
                removeHeader.header("x-firappinstanceid", string);
            }
            removeHeader.header("X-Preferred-Color-Scheme", ThemeUtils.isDarkMode(app) ? "dark" : "light");
            removeHeader.header("Accept-Language", Locale.getDefault().toString());
            // With no stored token, no Authorization is added, and any header the caller supplied
            // is left as it was.
            if (str4 != null) {
                removeHeader.header("Authorization", str4);
            }
            Request build = removeHeader.build();
            String header = build.header("MockJson");
            build.header("MockStatusCode");
            int mockMode = MockSettings.mode;
            if (header != null) {
                header.equals("Offline");
            }
            if (AppUtils.isNetworkAvailable(app)) {
                Response proceed;
                try {
                    proceed = interceptorChain.proceed(build);
                } catch (SocketTimeoutException unused) {
                    throw new ApiException(build.url().toString());
                }
                // Every status other than 498, 511 and 401 is returned to the caller after its
                // headers are scanned.
                if (proceed.code() != 498 && proceed.code() != 511 && proceed.code() != 401) {
                    String str10 = "X-Auth-Token";
                    String header3 = proceed.header(str10);
                    // A non-empty X-Auth-Token on any passing reply replaces the stored token, so
                    // the next request's Authorization header uses it.
                    if (header3 != null && !header3.isEmpty()) {
                        AppUtils.saveAuthToken(app, header3);
                    }
                    String str11 = "X-Force-Terms-Review";
                    String header4 = proceed.header(str11);
                    // Only the exact, case-sensitive value "true" triggers the event. It is posted
                    // sticky, so subscribers that register later still receive it.
                    if (header4 != null && !header4.isEmpty() && header4.equals("true")) {
                        EventBus.getDefault().postSticky(new ForceTermsReviewEvent());
                    }
                    String str12 = "Offline-Cache";
                    // The request's Offline-Cache value is appended to the URL to form the key for
                    // the offline copy. For example, "<url>" with "v1" gives "<url>/v1". The
                    // offline branch below looks this key up as an MD5-named file under the cache
                    // directory's "offline" folder.
                    String header5 = build.header(str12);
                    if (header5 != null) {
                        // peekBody copies the whole body, with no size limit, without consuming
                        // it, so the caller still receives the intact reply.
                        String string2 = proceed.peekBody(Long.MAX_VALUE).string();
                        try {
                            StringBuilder sb12 = new StringBuilder();
                            sb12.append(build.url());
                            sb12.append("/");
                            sb12.append(header5);
                            String sb13 = sb12.toString();
                            if (string2 != null) {
                                File createOfflineFile;
                                try {
                                    createOfflineFile = AppUtils.createOfflineFile(app, sb13);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    createOfflineFile = null;
                                }
                                // A missing file or a write failure is only logged. The reply is
                                // still returned.
                                if (createOfflineFile == null) {
                                    Log.d("DOCUMENT", "Error creating document file, check storage permissions");
                                } else {
                                    try {
                                        Writer fileWriter = new FileWriter(createOfflineFile);
                                        fileWriter.append(string2);
                                        fileWriter.flush();
                                        fileWriter.close();
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                    Log.d("ApiClient.endpoint",
                            "<<< \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 <<<\n"
                            + proceed.request().method() + " url: " + proceed.request().url().toString()
                            + "\nresponse.code: " + proceed.code() + "\nfirebaseInstanceId:" + string
                            + "\n<<< \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 <<<");
                    return proceed;
                }
                // The rejected reply is closed before anything else is sent through the chain. Its
                // status code stays readable below.
                proceed.close();
                String refreshToken = AppUtils.refreshToken(app);
                retrofit2.Response<Void> execute;
                int code;
                // A refresh is attempted only when a refresh token is stored and the status is not
                // 401. Otherwise the code is forced to 400, which leads to the logout path.
                if (refreshToken != null && proceed.code() != 401) {
                    // Runs on the calling thread and blocks until the refresh reply arrives.
                    execute = apiFactory.authApi.refreshToken(refreshToken).execute();
                    code = execute.raw().code();
                    Log.i("ApiClient.params", "intercept|refreshToken: ***");
                } else {
                    code = 400;
                    execute = null;
                }
                Log.e("ApiClient.endpoint",
                        "[REFRESH] response: \nurl: " + proceed.request().url().toString() + "\n" + code
                        + "\nfirebaseInstanceId:" + string);
                // Any status other than 200, including the forced 400, posts a non-sticky
                // UserLoggedOutEvent and fails the call. For example, the message reads "Token
                // refresh failed: 400".
                if (code != 200) {
                    EventBus.getDefault().post(new UserLoggedOutEvent(null, 2));
                    throw new IOException("Token refresh failed: " + code);
                }
                // execute is non-null here, because code 200 can only come from the refresh
                // branch.
                String header6 = execute.raw().headers().get("X-Auth-Token");
                if (header6 != null && !header6.isEmpty()) {
                    AppUtils.saveAuthToken(app, header6);
                }
                // The token is read back from storage, so if the refresh reply lacked
                // X-Auth-Token, the previously stored token is sent again.
                String newToken = AppUtils.getAuthToken(app);
                String bearer = newToken == null ? null : "Bearer ".concat(newToken);
                Request.Builder newBuilder = build.newBuilder();
                if (bearer != null) {
                    newBuilder.header("Authorization", bearer);
                }
                // Exactly one retry. Its reply is returned as-is, even if it is another 498, 511
                // or 401, and it skips the token, terms and offline-save handling above.
                Request retryRequest = newBuilder.build();
                try {
                    return interceptorChain.proceed(retryRequest);
                } catch (SocketTimeoutException e2) {
                    Log.e("ApiClient", "intercept|refreshToken-exception: " + e2);
                    throw new ApiException(build.url().toString());
                }
            }
            // No network: a request carrying Offline-Cache is answered from its saved copy when
            // that file exists and is non-empty.
            String header11 = build.header("Offline-Cache");
            if (header11 != null) {
                try {
                    StringBuilder sb32 = new StringBuilder();
                    sb32.append(build.url());
                    sb32.append("/");
                    sb32.append(header11);
                    String sb33 = sb32.toString();
                    File cacheDir2 = app.getCacheDir();
                    File file3 = new File(cacheDir2, "/offline");
                    File file4 = new File(file3, AppUtils.md5(sb33));
                    // Only the file's first line becomes the body of the synthetic HTTP/1.1 200
                    // "OK" JSON response.
                    if (file4.exists() && file4.length() > 0L) {
                        FileInputStream fileInputStream2 = new FileInputStream(file4.getAbsolutePath());
                        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream2);
                        String readLine2 = new BufferedReader(inputStreamReader).readLine();
                        ResponseBody create2 = ResponseBody.create(MediaType.parse("application/json"), readLine2);
                        return new Response.Builder().request(build).protocol(Protocol.HTTP_1_1).message("OK")
                                .code(200).body(create2).build();
                    }
                } catch (IOException e8) {
                    e8.printStackTrace();
                }
            }
            // Reached when there is no Offline-Cache header, no usable file, or a read failure.
            throw new ConnectException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
