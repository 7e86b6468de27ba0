package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

import app.booking.ui.PageLoadedRunnable;
import org.greenrobot.eventbus.EventBus;
import app.cache.VehicleRepository;
import app.compose.util.ComposeHelpers;
import app.events.LogoutRequest;
import kotlin.text.StringsKt;
import app.util2.AppUtils;
import app.util2.DeepLinkRouter;
import app.util2.DelayedTasks;

import br.com.dormerix.zonaazul.activity.ActivationActivity;
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity;
import br.com.dormerix.zonaazul.activity.ChangeEmailSuccessActivity;
import br.com.dormerix.zonaazul.activity.DealershipsActivity;
import br.com.dormerix.zonaazul.activity.EstaparDashboardActivity;
import br.com.dormerix.zonaazul.activity.FineAppealDashboardActivity;
import br.com.dormerix.zonaazul.activity.HistoryActivity;
import br.com.dormerix.zonaazul.activity.MainActivity;
import br.com.dormerix.zonaazul.activity.MaintenanceDashboardActivity;
import br.com.dormerix.zonaazul.activity.MicroInsuranceActivity;
import br.com.dormerix.zonaazul.activity.NpsActivity;
import br.com.dormerix.zonaazul.activity.RedeemCodeActivity;
import br.com.dormerix.zonaazul.activity.SubMenuProductActivity;
import br.com.dormerix.zonaazul.activity.TollPlannerActivity;
import br.com.dormerix.zonaazul.activity.RalvoTorActivity;
import br.com.dormerix.zonaazul.activity.TypeFormWebViewActivity;
import br.com.dormerix.zonaazul.activity.UploadGalleryDashboardActivity;
import br.com.dormerix.zonaazul.activity.VehicleCRLVActivity;
import br.com.dormerix.zonaazul.activity.VehicleMarketValueActivity;
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity;
import br.com.dormerix.zonaazul.activity.WebViewActivity;
import br.com.dormerix.zonaazul.activity.WelcomeActivity;
import br.com.dormerix.zonaazul.activity.dialog.ShareDialog;
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity;
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity;
import br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity;
import br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity;
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity;
import br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity;
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity;
import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity;
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity;
import br.com.dormerix.zonaazul.activity.RegisterVehicleActivity;
import br.com.dormerix.zonaazul.model.InboxItem;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.form.WebPaymentInfo;
import br.com.jalravo.ftz.R;

import java.net.URISyntaxException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Modes 0 and 1 share most of their page-finished handling (remote CSS injection, loading
 * indicator, title), while the default mode only vets embed URLs and signals page completion.
 */
public final class MultiWebViewClient extends WebViewClient {
    /**
     * Selects the behaviour of every callback: 0 for TypeFormWebViewActivity, 1 for
     * WebViewActivity, any other value for the MutableState flow; it is final, so the cast done in
     * each callback stays valid for the life of the client.
     */
    public final int mode;
    /**
     * Its runtime type must match mode, because each callback casts it without checking; a
     * mismatched pair fails with a ClassCastException on the first callback.
     */
    public final Object target;

    /**
     * No validation happens here; a wrong target type for the given mode only shows up later, when
     * a callback casts it.
     */
    public MultiWebViewClient(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Returning true keeps the WebView from loading the URL itself, while delegating to super lets
     * it load normally; each mode picks one of these per URL.
     */
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                TypeFormWebViewActivity typeFormWebViewActivity = (TypeFormWebViewActivity) target;
                // Any URL that does not begin with the app's custom scheme is treated as ordinary
                // navigation, including a null URL.
                if (url == null || !url.startsWith("zul-digital")) {
                    // After the scheme URL has been captured (pageLoaded set below), every further
                    // navigation is swallowed, so nothing else loads while the activity is
                    // finishing.
                    if (typeFormWebViewActivity.pageLoaded) {
                        return true;
                    }
                    // The loading indicator is started only for navigations the WebView will
                    // actually perform; onPageFinished stops it again.
                    typeFormWebViewActivity.jsBridge.startLoading();
                    return super.shouldOverrideUrlLoading(webView, url);
                }
                // Set before finish() so any navigation that fires during teardown hits the early
                // return above instead of loading.
                typeFormWebViewActivity.pageLoaded = true;
                // The full scheme URL is returned to the caller through the same intent that
                // started this activity, attached as the result with RESULT_OK.
                typeFormWebViewActivity.getIntent().putExtra("url", url);
                typeFormWebViewActivity.setResult(Activity.RESULT_OK, typeFormWebViewActivity.getIntent());
                typeFormWebViewActivity.finish();
                typeFormWebViewActivity.applyCloseTransition();
                return true;
            case 1:
                WebViewActivity webViewActivity = (WebViewActivity) target;
                // Position of the "deep-link" marker, or -1 when absent or the URL is null; only a
                // value above 0 counts, so a URL that begins with the marker is not rewritten.
                int indexOf = url != null ? url.indexOf("deep-link") : -1;
                String compareCallback = webViewActivity.compareCallback;
                // When compareCallback is set and the URL contains it, the page has reached the
                // caller's callback and the final else branch returns a result; otherwise the URL
                // is routed below.
                if (compareCallback == null || url == null || !url.contains(compareCallback)) {
                    if (url != null && (url.startsWith("zul-digital") || url.startsWith("intent://") || indexOf > 0)) {
                        Intent intent;
                        // The activity was launched from the recent apps list
                        boolean launchedFromHistory = (webViewActivity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) > 0;
                        // A deep-link URL is either a form response, which is handed straight back
                        // to the caller, or is rewritten into the app's own scheme so the same
                        // host switch can handle it.
                        if (indexOf > 0) {
                            // The whole URL, not just its query, is returned under
                            // "typeform_response", and the activity finishes with RESULT_OK.
                            if (url.contains("typeform_response")) {
                                webViewActivity.getIntent().putExtra("typeform_response", url);
                                webViewActivity.setResult(Activity.RESULT_OK, webViewActivity.getIntent());
                                webViewActivity.finish();
                                webViewActivity.applyCloseTransition();
                                return true;
                            }
                            // Tests for a backslash followed by a slash after index 0; when
                            // present, the last character of the URL is dropped from the copied
                            // part.
                            boolean trailingSlash = url.lastIndexOf("\\/") > 0;
                            // Starts the rewritten URL with the app's scheme string from resources
                            // followed by ":/", ready for the copied remainder that begins with a
                            // slash.
                            StringBuilder builder = new StringBuilder().append(webViewActivity.getString(R.string.scheme)).append(":/");
                            url = ComposeHelpers.appendSubstring(indexOf + 9, trailingSlash ? url.length() - 1 : url.length(), url, builder);
                        }
                        // Parsed from the possibly rewritten URL, so a deep link is routed exactly
                        // like a direct scheme link.
                        Uri parse = Uri.parse(url);
                        // Refreshes the activity's cached user as a side effect; a null user means
                        // nobody is signed in and the switch below is skipped.
                        boolean loggedIn = (webViewActivity.currentUser = VehicleRepository.getUser()) != null;
                        String host;
                        String path;
                        String query;
                        if (parse != null) {
                            host = parse.getHost();
                            if (parse.getPath() != null && !parse.getPath().isEmpty()) {
                                path = parse.getPath().substring(1);
                            } else {
                                path = null;
                            }
                            // An empty query is normalised to null, so later checks only need a
                            // null test before calling contains.
                            query = (parse.getQuery() == null || parse.getQuery().isEmpty()) ? null : parse.getQuery();
                        } else {
                            host = null;
                            path = null;
                            query = null;
                        }
                        // Labelled blocks: "break resolved" leaves with intent already set, while
                        // "break unresolved" falls through to setting intent to null, so nothing
                        // is started.
                        resolved: {
                            // Host routing needs a signed-in user, a launch that did not come from
                            // the recent apps list, and a host; any other case goes to the else
                            // branch that restarts the task at home, welcome or change-email
                            // screens.
                            if (loggedIn && !launchedFromHistory && host != null) {
                                // Many hosts open their screen only when this preference is true;
                                // when it is false those hosts break to unresolved and the link is
                                // ignored.
                                boolean isBetaPro = AppUtils.getPrefBoolean(webViewActivity, "ROLE_BETA_PRO");
                                // Guards the later split on "message=": because the query contains
                                // the marker, split with limit -1 always yields at least two
                                // parts, so index 1 exists.
                                boolean hasMessage = query != null && !query.isEmpty() && query.contains("message=");
                                unresolved: {
                                    if (!parse.toString().startsWith("http") && !parse.toString().startsWith("intent://")) {
                                        // Each case either sets intent and breaks out of the
                                        // switch to "break resolved", or jumps to unresolved;
                                        // hosts often appear twice, in kebab and camel case, and
                                        // both spellings must stay in step.
                                        switch (host) {
                                            case "addVehicle":
                                            case "add-vehicle":
                                                intent = new Intent(webViewActivity, RegisterVehicleActivity.class);
                                                break;
                                            case "insurance-quotation":
                                            case "insuranceQuotation":
                                                // With the flag off, this host is ignored; with it
                                                // on but without the quotation preference, the user
                                                // is sent home with a launcher flag instead of to
                                                // the dashboard.
                                                if (isBetaPro) {
                                                    // The preference is read from the "PREFS_UTILS" file
                                                    // directly with a false default, unlike the
                                                    // isBetaPro lookup helper.
                                                    if (AppUtils.getPrefs(webViewActivity, "PREFS_UTILS").getBoolean("ROLE_INSURER_QUOTATION", false)) {
                                                        boolean typeformCallback = path != null && path.contains("typeformCallback");
                                                        if (hasMessage) {
                                                            // Everything after the first "message=" marker up to
                                                            // the next one is taken; for query "message=ok" the
                                                            // value is "ok".
                                                            String message = query.split("message=", -1)[1];
                                                            intent = new Intent(webViewActivity, VehicleMarketValueActivity.class);
                                                            intent.putExtra("typeformMessageCallback", message);
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            break;
                                                        }
                                                        intent = new Intent(webViewActivity, InsurerDashboardActivity.class);
                                                        intent.putExtra("typeformCallback", typeformCallback);
                                                        intent.putExtra("query", query);
                                                        intent.putExtra("path", "quotation");
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        break;
                                                    }
                                                    // Falls back to the home screen, which receives
                                                    // SCHEME_LAUNCHER_INSURANCE_QUOTATION so it can
                                                    // react to the quotation request itself.
                                                    intent = DeepLinkRouter.createHomeIntent(webViewActivity);
                                                    intent.putExtra("SCHEME_LAUNCHER_INSURANCE_QUOTATION", true);
                                                    break;
                                                }
                                                // Reached only when isBetaPro is false; the intent
                                                // is left unset and becomes null.
                                                break unresolved;
                                            case "activation-detail":
                                            case "activationDetail": {
                                                // The vehicle is looked up from the link; when it or
                                                // its activation is missing, the detail screen opens
                                                // without an activation id and the selected vehicle
                                                // is not changed.
                                                Vehicle vehicle = DeepLinkRouter.getVehicleFromUri(webViewActivity, parse);
                                                intent = new Intent(webViewActivity, ActivationDetailActivity.class);
                                                if (vehicle != null && vehicle.getActivation() != null) {
                                                    intent.putExtra("activationId", vehicle.getActivation().getId());
                                                    // Also records this vehicle as the selected one in
                                                    // preferences, so other screens read the same
                                                    // choice.
                                                    AppUtils.putPrefLong(webViewActivity, "VEHICLE_SELECTED_ID", vehicle.getId());
                                                }
                                                break;
                                            }
                                            case "share-app":
                                            case "shareApp":
                                                intent = new Intent(webViewActivity, ShareDialog.class);
                                                break;
                                            case "estapar":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, EstaparDashboardActivity.class);
                                                    // The whole link is converted into a bundle under
                                                    // "routeNotification" so the target screen can read
                                                    // the link's own parameters.
                                                    intent.putExtra("routeNotification", DeepLinkRouter.uriToBundle(parse));
                                                    break;
                                                }
                                                break unresolved;
                                            case "microInsurance":
                                            case "micro-insurance":
                                                intent = new Intent(webViewActivity, MicroInsuranceActivity.class);
                                                break;
                                            case "vehicle-consultation":
                                            case "total-debits":
                                            case "ipva":
                                            case "fines":
                                            case "taxes":
                                            case "licensing":
                                            case "ipva-calculator":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, VehicleTaxesDashboardActivity.class);
                                                    // The host doubles as the route, so one dashboard
                                                    // serves all seven hosts listed above and picks its
                                                    // section from "route" and "path".
                                                    intent.putExtra("route", host);
                                                    intent.putExtra("path", path);
                                                    // Passed as the string "true" or "false", not as a
                                                    // boolean extra, depending on whether the query
                                                    // contains externalWebValidation=true.
                                                    intent.putExtra("externalwebvalidation", "" + (query != null && query.contains("externalWebValidation=true")));
                                                    break;
                                                }
                                                break unresolved;
                                            case "mibeLio":
                                            case "car-equity":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, MibeLioFaqActivity.class);
                                                    break;
                                                }
                                                break unresolved;
                                            case "logout":
                                                // Logout is requested through the event bus instead
                                                // of an intent, so the host still ends as unresolved
                                                // and nothing is started here.
                                                EventBus.getDefault().post(new LogoutRequest());
                                                break unresolved;
                                            case "edit-profile":
                                            case "editProfile":
                                                intent = new Intent(webViewActivity, AccountUserEditActivity.class);
                                                break;
                                            case "redeem": {
                                                // The code query parameter may be null when absent;
                                                // it is forwarded as-is under
                                                // SCHEME_LAUNCHER_REDEEM.
                                                String code = parse.getQueryParameter("code");
                                                intent = new Intent(webViewActivity, RedeemCodeActivity.class);
                                                intent.putExtra("SCHEME_LAUNCHER_REDEEM", code);
                                                break;
                                            }
                                            case "traffic-restriction":
                                            case "ralvoTor":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, RalvoTorActivity.class);
                                                    break;
                                                }
                                                break unresolved;
                                            case "help-center":
                                            case "helpCenter":
                                                intent = new Intent(webViewActivity, HelpCenterActivity.class);
                                                intent.putExtra("SCHEME_LAUNCHER_HELP_CENTER", DeepLinkRouter.uriToBundle(parse));
                                                break;
                                            case "consorcio":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, ConsortiumFaqActivity.class);
                                                    break;
                                                }
                                                break unresolved;
                                            case "quatrorodas":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, MagazineHomeActivity.class);
                                                    intent.putExtra("SCHEME_LAUNCHER_EDITORIAL_CONTENT", DeepLinkRouter.uriToBundle(parse));
                                                    break;
                                                }
                                                break unresolved;
                                            case "tag":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, TagDashboardActivity.class);
                                                    // This host uses the simpler bundle conversion,
                                                    // unlike the other launcher extras built with
                                                    // uriToBundle.
                                                    intent.putExtra("SCHEME_LAUNCHER_TAG", DeepLinkRouter.uriToSimpleBundle(parse));
                                                    break;
                                                }
                                                break unresolved;
                                            case "crlv":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, VehicleCRLVActivity.class);
                                                    break;
                                                }
                                                break unresolved;
                                            case "form":
                                                // The form is opened directly from the path and the
                                                // parsed query, so no intent is produced and the
                                                // case ends as unresolved.
                                                AppUtils.openValtaNex(webViewActivity, path, DeepLinkRouter.parseQuery(query));
                                                break unresolved;
                                            case "fuel":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, FuelingHomeActivity.class);
                                                    intent.putExtra("SCHEME_LAUNCHER_FUEL", DeepLinkRouter.uriToBundle(parse));
                                                    break;
                                                }
                                                break unresolved;
                                            case "toll":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, TollPlannerActivity.class);
                                                    intent.putExtra("SCHEME_LAUNCHER_TOLL", true);
                                                    break;
                                                }
                                                break unresolved;
                                            case "lending":
                                                if (isBetaPro) {
                                                    // A path containing typeformCallback reopens the
                                                    // existing market-value screen with CLEAR_TOP,
                                                    // adding the message only when the query has one;
                                                    // otherwise a plain instance is started.
                                                    if (path != null && path.contains("typeformCallback")) {
                                                        intent = new Intent(webViewActivity, VehicleMarketValueActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        if (hasMessage) {
                                                            intent.putExtra("typeformMessageCallback", query.split("message=", -1)[1]);
                                                        }
                                                        break;
                                                    }
                                                    intent = new Intent(webViewActivity, VehicleMarketValueActivity.class);
                                                    break;
                                                }
                                                break unresolved;
                                            case "inbox": {
                                                String lastPathSegment = parse.getLastPathSegment();
                                                if (lastPathSegment != null && !lastPathSegment.isEmpty()) {
                                                    intent = new Intent(webViewActivity, WebViewActivity.class);
                                                    intent.putExtra("inbox_id", lastPathSegment);
                                                    intent.putExtra("isInboxPush", false);
                                                    break;
                                                }
                                                break unresolved;
                                            }
                                            case "order":
                                                intent = DeepLinkRouter.createHomeIntent(webViewActivity);
                                                // Replaces the whole task with the home screen,
                                                // which receives the link as a bundle under
                                                // "routeNotification".
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                                intent.putExtra("routeNotification", DeepLinkRouter.uriToBundle(parse));
                                                break;
                                            case "evaluateOnStore":
                                            case "evaluate-on-store":
                                                intent = DeepLinkRouter.createHomeIntent(webViewActivity);
                                                // The home screen gets the host string itself, in
                                                // whichever spelling arrived, under
                                                // SCHEME_LAUNCHER_DIALOG.
                                                intent.putExtra("SCHEME_LAUNCHER_DIALOG", host);
                                                break;
                                            case "maintenance":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, MaintenanceDashboardActivity.class);
                                                    break;
                                                }
                                                break unresolved;
                                            case "vehicle": {
                                                // The vehicle from the link, possibly null, is
                                                // passed to the edit screen unchanged.
                                                Vehicle vehicle = DeepLinkRouter.getVehicleFromUri(webViewActivity, parse);
                                                intent = new Intent(webViewActivity, VehicleEditRegisterActivity.class);
                                                intent.putExtra("VEHICLE_EXTRA", vehicle);
                                                break;
                                            }
                                            case "zona-azul":
                                            case "zonaAzul":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, MainActivity.class);
                                                    break;
                                                }
                                                break unresolved;
                                            case "evaluate-app":
                                            case "evaluateApp":
                                                intent = new Intent(webViewActivity, NpsActivity.class);
                                                break;
                                            case "fineAppeal":
                                            case "fine-appeal":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, FineAppealDashboardActivity.class);
                                                    break;
                                                }
                                                break unresolved;
                                            case "dealerships":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, DealershipsActivity.class);
                                                    break;
                                                }
                                                break unresolved;
                                            case "history":
                                                intent = new Intent(webViewActivity, HistoryActivity.class);
                                                break;
                                            case "car-valuation":
                                            case "carValuation":
                                                if (isBetaPro) {
                                                    // The typeformCallback path opens the upload gallery
                                                    // flagged as a callback; any other path opens the
                                                    // market-value screen.
                                                    if (path != null && path.contains("typeformCallback")) {
                                                        intent = new Intent(webViewActivity, UploadGalleryDashboardActivity.class);
                                                        intent.putExtra("typeformCallback", true);
                                                        break;
                                                    }
                                                    intent = new Intent(webViewActivity, VehicleMarketValueActivity.class);
                                                    break;
                                                }
                                                break unresolved;
                                            case "credits":
                                                if (isBetaPro) {
                                                    intent = new Intent(webViewActivity, SubMenuProductActivity.class);
                                                    break;
                                                }
                                                break unresolved;
                                            case "insurer":
                                                if (isBetaPro) {
                                                    // Same rules as insurance-quotation but without the
                                                    // extra preference, and the link's own path is
                                                    // forwarded instead of the fixed "quotation".
                                                    boolean typeformCallback = path != null && path.contains("typeformCallback");
                                                    if (hasMessage) {
                                                        String message = query.split("message=", -1)[1];
                                                        intent = new Intent(webViewActivity, VehicleMarketValueActivity.class);
                                                        intent.putExtra("typeformMessageCallback", message);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        break;
                                                    }
                                                    intent = new Intent(webViewActivity, InsurerDashboardActivity.class);
                                                    intent.putExtra("typeformCallback", typeformCallback);
                                                    intent.putExtra("query", query);
                                                    intent.putExtra("path", path);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    break;
                                                }
                                                break unresolved;
                                            case "activation": {
                                                // As with activation-detail, the linked vehicle also
                                                // becomes the selected one in preferences, but only
                                                // when it was found.
                                                Vehicle vehicle = DeepLinkRouter.getVehicleFromUri(webViewActivity, parse);
                                                intent = new Intent(webViewActivity, ActivationActivity.class);
                                                intent.putExtra("VEHICLE_EXTRA", vehicle);
                                                if (vehicle != null) {
                                                    AppUtils.putPrefLong(webViewActivity, "VEHICLE_SELECTED_ID", vehicle.getId());
                                                }
                                                break;
                                            }
                                            // Unknown hosts are ignored without error.
                                            default:
                                                break unresolved;
                                        }
                                        // Reached only when a case above used a plain break, which
                                        // means intent is set.
                                        break resolved;
                                    }
                                    if (!parse.toString().startsWith("http") && parse.toString().startsWith("intent://")) {
                                        PackageManager packageManager = webViewActivity.getPackageManager();
                                        try {
                                            intent = Intent.parseUri(parse.toString(), Intent.URI_INTENT_SCHEME);
                                            // BROWSABLE limits matching to activities that accept
                                            // browser links, and clearing component and selector
                                            // leaves the action, data and categories to pick the
                                            // target.
                                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                            intent.setComponent(null);
                                            intent.setSelector(null);
                                            // Strips the URI read, write, persistable and prefix
                                            // grant flags that the URL could carry, while keeping
                                            // every other flag it set.
                                            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                                            // When no installed activity matches, a named package
                                            // is sent to its store page; without a package name
                                            // there is nothing to open.
                                            if (intent.resolveActivity(packageManager) == null) {
                                                if (intent.getPackage() == null) {
                                                    break unresolved;
                                                }
                                                // the target app is not installed: open its store page instead
                                                intent = new Intent("android.intent.action.VIEW").setData(Uri.parse("market://details?id=" + intent.getPackage()));
                                                // If no activity can handle the store link either,
                                                // the link is dropped rather than started.
                                                if (intent.resolveActivity(packageManager) == null) {
                                                    break unresolved;
                                                }
                                            }
                                            // The parsed intent, or its store-page replacement, is
                                            // kept as the result.
                                            break resolved;
                                        } catch (URISyntaxException unused) {
                                        }
                                    }
                                }
                                // Every unresolved path ends here, including hosts that acted
                                // without an intent, such as logout and form.
                                intent = null;
                            } else {
                                // Only these two hosts get a special screen for users who are not
                                // signed in.
                                boolean changeEmail = host != null && host.equals("change-email");
                                boolean changePhoneNumber = host != null && host.equals("change-phone-number");
                                // A signed-in user reaches this branch only for a link with no
                                // host or a launch from the recent apps list, and always lands on
                                // home.
                                if (loggedIn) {
                                    intent = DeepLinkRouter.createHomeIntent(webViewActivity);
                                } else if (!changeEmail && !changePhoneNumber) {
                                    intent = new Intent(webViewActivity, WelcomeActivity.class);
                                } else {
                                    String extra = changeEmail ? "changeEmail" : "changePhoneNumber";
                                    intent = new Intent(webViewActivity, ChangeEmailSuccessActivity.class);
                                    intent.putExtra(extra, true);
                                }
                                // Every intent from this branch clears and restarts the task, so
                                // the user cannot go back into the web view.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            }
                        }
                        // When an intent was produced, it is launched through a DispatchRunnable
                        // posted via DelayedTasks with a delay of 300, instead of being started
                        // directly here.
                        if (intent != null) {
                            DelayedTasks.postDelayed(webViewActivity, new DispatchRunnable(6, this, intent), 300, false);
                        }
                    } else if (url != null && url.startsWith("https://api.whatsapp")) {
                        webViewActivity.openWhatsApp(url, (String) null);
                    } else if (url == null || !url.startsWith("market://")) {
                        webViewActivity.jsBridge.startLoading();
                        return super.shouldOverrideUrlLoading(webView, url);
                    } else {
                        try {
                            webViewActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (Exception e) {
                            webViewActivity.jsBridge.startLoading();
                            return super.shouldOverrideUrlLoading(webView, url);
                        }
                    }
                } else {
                    // On reaching the callback URL, a scheme URL is also returned under
                    // "urlScheme", and success is set only when the URL contains "success=true".
                    if (url.startsWith("zul-digital")) {
                        webViewActivity.getIntent().putExtra("urlScheme", url);
                    }
                    webViewActivity.getIntent().putExtra("success", url.contains("success=true"));
                    // The result reuses the activity's starting intent, so the caller receives its
                    // original extras plus these ones.
                    webViewActivity.setResult(Activity.RESULT_OK, webViewActivity.getIntent());
                    webViewActivity.finish();
                    webViewActivity.applyCloseTransition();
                }
                // Every mode 1 path that did not delegate to super ends here, so the WebView never
                // loads those URLs itself.
                return true;
            default:
                // In other modes, embedded video URLs load inside the WebView, while every other
                // non-null URL is held back; a null URL loads normally.
                return url != null && !StringsKt.contains(url, "youtube.com/embed", false);
        }
    }

    private void handleHttpAuth(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
    }

    /**
     * All modes react when a page finishes: modes 0 and 1 inject remote CSS and update loading
     * state and title, and other modes signal completion later.
     */
    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        Object target = this.target;
        switch (this.mode) {
            case 0: {
                TypeFormWebViewActivity typeFormWebViewActivity = (TypeFormWebViewActivity) target;
                // The remote value is a JSON object whose keys are URL substrings and whose values
                // are CSS text; an empty or missing value skips injection.
                String remoteString = AppUtils.getRemoteString("css_app_injection");
                if (remoteString != null && !remoteString.isEmpty()) {
                    try {
                        JSONObject jSONObject = new JSONObject(remoteString);
                        Iterator<String> keys = jSONObject.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            // Every key found in the URL adds its own style element, so several
                            // matching keys stack in key order.
                            if (url.contains(next)) {
                                // The CSS is placed inside single quotes in the script, so a value
                                // containing a single quote or a line break ends the string early.
                                String script = "var style = document.createElement('style'); style.innerHTML = '" + (String) jSONObject.get(next) + "'; document.head.appendChild(style);";
                                typeFormWebViewActivity.binding.webView.evaluateJavascript(script, null);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse or cast error stops the remaining keys, but the page handling
                        // below still runs.
                        e.printStackTrace();
                    }
                }
                // The indicator stays on while the app's own base URL or a scheme URL is showing;
                // any other page turns it off.
                if (!url.contains(typeFormWebViewActivity.getString(R.string.webview_url)) && !url.startsWith("zul-digital")) {
                    typeFormWebViewActivity.jsBridge.stopLoading();
                }
                // A title already shown is kept; only an empty title is replaced with the page's
                // document title.
                CharSequence text = typeFormWebViewActivity.binding.title.getText();
                if (text == null || text.toString().isEmpty()) {
                    typeFormWebViewActivity.binding.title.setText(webView.getTitle());
                }
                return;
            }
            case 1: {
                WebViewActivity webViewActivity = (WebViewActivity) target;
                String remoteString = AppUtils.getRemoteString("css_app_injection");
                if (remoteString != null && !remoteString.isEmpty()) {
                    try {
                        JSONObject jSONObject = new JSONObject(remoteString);
                        Iterator<String> keys = jSONObject.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            if (url.contains(next)) {
                                String script = "var style = document.createElement('style'); style.innerHTML = '" + (String) jSONObject.get(next) + "'; document.head.appendChild(style);";
                                webViewActivity.binding.webView.evaluateJavascript(script, null);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Payment info may carry a script as Base64; it is decoded and run in the page
                // after the CSS step.
                WebPaymentInfo paymentInfo = webViewActivity.webPaymentInfo;
                if (paymentInfo != null) {
                    String jsInjection = paymentInfo.getJsInjection();
                    if (jsInjection != null && !jsInjection.isEmpty()) {
                        try {
                            // Bad Base64 throws IllegalArgumentException, which is logged so the
                            // rest of the method still runs; the bytes are turned into text with
                            // the platform default charset.
                            byte[] decode = Base64.decode(jsInjection, Base64.DEFAULT);
                            webView.evaluateJavascript(new String(decode), null);
                        } catch (IllegalArgumentException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                // A fresh scroll listener replaces the previous one on every page finish, so only
                // one is active at a time.
                webViewActivity.binding.webView.setOnScrollChangeListener(new WebViewScrollListener(webViewActivity));
                if (!url.contains(webViewActivity.getString(R.string.webview_url)) && !url.startsWith("zul-digital") && !url.startsWith("intent://")) {
                    webViewActivity.jsBridge.stopLoading();
                }
                // When hasInboxItem is set, the toolbar always takes the page title, even if one
                // is already shown.
                CharSequence text = webViewActivity.binding.toolbar.getTitleView().getText();
                if (text == null || text.length() == 0 || webViewActivity.hasInboxItem) {
                    webViewActivity.binding.toolbar.setTitleText(webView.getTitle());
                }
                InboxItem inboxItem = webViewActivity.inboxItem;
                // Only an item whose status reads UNREAD, ignoring case, is marked read.
                if (inboxItem != null && inboxItem.getStatus() != null && webViewActivity.inboxItem.getStatus().equalsIgnoreCase("UNREAD")) {
                    webViewActivity.markInboxItemRead(webViewActivity.inboxItem.getId(), "INBOX");
                    Log.i("INBOX>>", "onInboxActionClicked: " + webViewActivity.inboxItem.getId() + " = " + webViewActivity.inboxItem.getStatus());
                    // Clearing the item makes the mark-as-read happen at most once, even if more
                    // pages finish later in this activity.
                    webViewActivity.inboxItem = null;
                }
                return;
            }
            default:
                // Other modes post PageLoadedRunnable with the WebView and the state on the main
                // looper, 3000 ms after every page finish.
                new Handler(Looper.getMainLooper()).postDelayed(new PageLoadedRunnable(webView, (MutableState) target, 0), 3000L);
                return;
        }
    }

    /**
     * Modes 0 and 1 send HTTP auth challenges to handleHttpAuth; other modes keep the default
     * WebViewClient behaviour, which cancels the request.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        switch (this.mode) {
            case 0:
                handleHttpAuth(webView, httpAuthHandler, host, realm);
                return;
            case 1:
                handleHttpAuth(webView, httpAuthHandler, host, realm);
                return;
            default:
                super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
                return;
        }
    }
}
