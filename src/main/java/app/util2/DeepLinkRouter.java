/*
 * Turns an incoming URI into app navigation. routeUri reads the host, path and query, and stores
 * the vehicle or city that the query names. On a home screen it then opens the target at once
 * through the activity's own methods or FlowLauncher. On any other screen it builds a back stack
 * rooted at a fresh home intent and starts the whole stack at the end. When the user has not
 * logged in, the call came through a redirection or there is no host, a non-null URI is saved to
 * preferences and the user goes to the welcome or home screen instead. Static helpers pick the
 * home screen, split queries into maps, resolve the target vehicle and pack URI parts into bundles
 * for the routes.
 */
package app.util2;

import br.com.dormerix.zonaazul.activity.RedeemCodeActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import br.com.dormerix.zonaazul.activity.ChangeEmailSuccessActivity;
import br.com.dormerix.zonaazul.activity.DealershipsActivity;
import br.com.dormerix.zonaazul.activity.FineAppealDashboardActivity;
import br.com.dormerix.zonaazul.activity.HistoryActivity;
import br.com.dormerix.zonaazul.activity.InsurerRequestQuoteActivity;
import br.com.dormerix.zonaazul.activity.MainActivity;
import br.com.dormerix.zonaazul.activity.MainPlusActivity;
import br.com.dormerix.zonaazul.activity.MaintenanceDashboardActivity;
import br.com.dormerix.zonaazul.activity.MicroInsuranceActivity;
import br.com.dormerix.zonaazul.activity.SubMenuProductActivity;
import br.com.dormerix.zonaazul.activity.RalvoTorActivity;
import br.com.dormerix.zonaazul.activity.UploadGalleryDashboardActivity;
import br.com.dormerix.zonaazul.activity.VehicleCRLVActivity;
import br.com.dormerix.zonaazul.activity.VehicleMarketValueActivity;
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity;
import br.com.dormerix.zonaazul.activity.WelcomeActivity;
import br.com.dormerix.zonaazul.activity.clube.ClubeDashboardActivity;
import br.com.dormerix.zonaazul.activity.dialog.ShareDialog;
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity;
import br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity;
import br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity;
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity;
import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity;
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity;
import br.com.dormerix.zonaazul.activity.RegisterVehicleActivity;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.Vehicle;

import app.events.LogoutRequest;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.navigation2.FlowLauncher;

import app.listeners2.BaseActivity;

import booking.ui.CommonUtils;

import app.ui.modifier.FormatUtils;

import org.greenrobot.eventbus.EventBus;

import app.cache.ThemeUtils;
import app.cache.VehicleRepository;

/**
 * Holds only static routing helpers. Being abstract, it is not instantiated directly.
 */
public abstract class DeepLinkRouter {

    /**
     * Dispatches on the host, and currentActivity decides the mode. On MainActivity or
     * MainPlusActivity each route acts immediately. On any other activity a route either adds
     * intents to the list or adds extras to the home intent, and the list is started in one call
     * at the end. fromDeepLinkRedirection and userDidLogin together choose between dispatching the
     * route and deferring it to login.
     */
    public static void routeUri(BaseActivity currentActivity, Uri uri, boolean fromDeepLinkRedirection, boolean userDidLogin, boolean isPendingIntent) {
        String host = null;
        String pathVar = null;
        String query = null;
        if (uri != null) {
            host = uri.getHost();
            // pathVar is the path without its leading slash, so a URI with host fines and path
            // /detail/7 gives detail/7. A path of just / becomes the empty string, not null.
            if (uri.getPath() != null && !uri.getPath().isEmpty()) {
                pathVar = uri.getPath().substring(1);
            }
            if (uri.getQuery() != null && !uri.getQuery().isEmpty()) {
                query = uri.getQuery();
            }
        }

        // True whenever the raw query contains message= anywhere. Only the lending route reads it,
        // to pull out the message text.
        boolean isNotificationMessage = query != null && query.contains("message=");

        List<Intent> intents = new ArrayList<>();

        // Both home screen classes count as the home screen. This flag splits every route into an
        // act-now form and a queue-for-later form, and it also skips the final startActivities
        // block.
        boolean isMainActivity = currentActivity instanceof MainActivity ||
                currentActivity instanceof MainPlusActivity;
        // Read once here and checked by many routes. When it is false, those routes only clear
        // validRoute and open nothing.
        boolean isRoleBetaPro = AppUtils.getPrefBoolean(currentActivity, "ROLE_BETA_PRO");

        // Unhandled routes make the app point the user to the store
        boolean validRoute = true;

        // These two query parameters are applied before the login check, so they are stored even
        // when the route itself is deferred or invalid. The plate is upper-cased with the default
        // locale before lookup, and VEHICLE_SELECTED_ID changes only when a matching vehicle
        // exists.
        String registrationPlate = FormatUtils.getQueryParameterSafe(query, "registrationPlate");
        if (registrationPlate != null) {
            Vehicle vehicle = VehicleRepository.findVehicleByPlate(registrationPlate.toUpperCase(Locale.getDefault()));
            if (vehicle != null) {
                AppUtils.putPrefLong(currentActivity, "VEHICLE_SELECTED_ID", vehicle.getId());
            }
        }
        // The city value is written as received under CITY_ROUTE_SELECTED_ID, with no check
        // against known cities.
        String city = FormatUtils.getQueryParameterSafe(query, "city");
        if (city != null) {
            AppUtils.putPrefString(currentActivity, "PREFS_UTILS", "CITY_ROUTE_SELECTED_ID", city);
        }

        // Routes are dispatched only when all three hold: a logged-in user, a direct call rather
        // than a redirection, and a URI with a host. Every other combination falls to the else
        // branch, which saves the URI and sends the user to login or home.
        if (userDidLogin && !fromDeepLinkRedirection && host != null) {
            Intent loggedInIntent = null;

            // Off the home screen, a fresh home intent becomes the root of a new task and the old
            // task is cleared. Intents added later stack above it, and extras put on it carry the
            // route to the home screen. On the home screen loggedInIntent stays null, which is why
            // every route touches it only in its non-home branch.
            if (!isMainActivity) {
                loggedInIntent = createHomeIntent(currentActivity);
                loggedInIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intents.add(loggedInIntent);
            }

            // startsWith("http") also matches https URLs. Off the home screen the whole URL rides
            // on the home intent. On the home screen openSchemeLauncherUrl receives only the user
            // id, and nothing happens when no user is stored. validRoute is cleared either way, so
            // off the home screen ROUTE_TO_STORE is saved as true.
            if (uri.toString().startsWith("http")) {
                if (isMainActivity) {
                    User usr = VehicleRepository.getUser();
                    if (usr != null) {
                        currentActivity.openSchemeLauncherUrl(usr.getId());
                    }
                } else {
                    loggedInIntent.putExtra("SCHEME_LAUNCHER_URL", uri.toString());
                }
                validRoute = false;
            } else if (uri.toString().startsWith("intent://")) {
                PackageManager packageManager = currentActivity.getPackageManager();
                try {
                    Intent intentContinue = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                    // Before launch the explicit component and selector are removed, BROWSABLE is
                    // added and all URI permission grant flags are masked off. The parsed intent
                    // can therefore only reach activities that resolve for it implicitly as
                    // browsable, and it carries no URI grants.
                    intentContinue.addCategory(Intent.CATEGORY_BROWSABLE);
                    intentContinue.setComponent(null);
                    intentContinue.setSelector(null);
                    intentContinue.setFlags(intentContinue.getFlags()
                            & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    if (intentContinue.resolveActivity(packageManager) != null) {
                        currentActivity.startActivity(intentContinue);
                    } else {
                        // When nothing resolves but the URI named a package, a market: details
                        // intent for that package is tried instead, and it is started only if some
                        // app handles it. When there is no package, nothing is launched.
                        if (intentContinue.getPackage() != null) {
                            intentContinue = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + intentContinue.getPackage()));
                            if (intentContinue.resolveActivity(packageManager) != null) {
                                currentActivity.startActivity(intentContinue);
                            }
                        }
                    }
                } catch (URISyntaxException e) {
                }
                validRoute = false;
            } else {
                // Most cases accept two spellings of the host, camelCase and kebab-case. A case
                // that starts with the ROLE_BETA_PRO check breaks out after clearing validRoute.
                // Off the home screen that leaves only the home intent to start, with
                // ROUTE_TO_STORE set.
                switch (host) {
                    case "fines":
                    case "taxes":
                    case "ipva":
                    case "licensing":
                    case "total-debits":
                    case "vehicle-consultation":
                    case "ipva-calculator":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        // On the home screen the dashboard is started for result with request code
                        // 0. Off it, the same extras are queued plus an externalwebvalidation
                        // string. That string is the text "true" or "false" produced by the
                        // concatenation, and it is "true" only when the query contains
                        // externalWebValidation=true.
                        if (isMainActivity) {
                            Intent startIntent = new Intent(currentActivity, VehicleTaxesDashboardActivity.class);
                            startIntent.putExtra("route", host);
                            startIntent.putExtra("path", pathVar);
                            currentActivity.startActivityForResult(startIntent, 0);
                            currentActivity.animateSlideFromRight();
                        } else {
                            Intent newIntent = new Intent(currentActivity, VehicleTaxesDashboardActivity.class);
                            newIntent.putExtra("route", host);
                            newIntent.putExtra("path", pathVar);
                            newIntent.putExtra("externalwebvalidation", "" + (query != null && query.contains("externalWebValidation=true")));
                            intents.add(newIntent);
                        }
                        break;
                    case "edit-profile":
                    case "editProfile":
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "USER_EDIT");
                            launcher.launch(-1);
                        } else {
                            intents.add(new Intent(currentActivity, AccountUserEditActivity.class));
                            // Off the home screen the profile editor is stacked over home, and the
                            // home intent also carries a boolean flag for this route.
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_EDIT_PROFILE", true);
                        }
                        break;
                    case "zonaAzul":
                    case "zona-azul":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        // The full bundle from uriToBundle passes the host, path segments and raw
                        // query to the parking flow.
                        Bundle bParking = uriToBundle(uri);
                        if (isMainActivity) {
                            currentActivity.openZulParking(bParking);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_ZUL_PARKING", bParking);
                        }
                        break;
                    case "microInsurance":
                    case "micro-insurance":
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "MICRO_INSURANCE");
                            // flags is set to -1 on this launcher only; no other route in this
                            // method sets it.
                            launcher.flags = -1;
                            launcher.launch(0);
                        } else {
                            intents.add(new Intent(currentActivity, MicroInsuranceActivity.class));
                        }
                        break;
                    case "mibeLio":
                    case "car-equity":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "CAR_EQUITY");
                            launcher.launch(0);
                        } else {
                            intents.add(new Intent(currentActivity, MibeLioFaqActivity.class));
                        }
                        break;
                    case "inbox":
                        // The notification code is the last path segment. Without one the route is
                        // invalid and nothing opens.
                        String notificationCode = uri.getLastPathSegment();
                        if (notificationCode == null || notificationCode.isEmpty()) {
                            validRoute = false;
                            break;
                        }
                        if (isMainActivity) {
                            // isPendingIntent is passed through here, and this is the only route
                            // that uses that parameter.
                            currentActivity.openInboxWebView(notificationCode, isPendingIntent, false);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_INBOX", notificationCode);
                        }
                        break;
                    case "redeem":
                        // getQueryParameter returns null when code is absent, and that null is
                        // then passed along as the extra.
                        String redeemCode = uri.getQueryParameter("code");
                        if (isMainActivity) {
                            // On the home screen the redeem screen is started with request code
                            // 340, after a delay of 1000 handed to DelayedTasks.postDelayed.
                            // redeemCode is captured by the lambda, so it must stay effectively
                            // final.
                            DelayedTasks.postDelayed(currentActivity, () -> {
                                currentActivity.startActivityForResult(new Intent(currentActivity, RedeemCodeActivity.class).putExtra("SCHEME_LAUNCHER_REDEEM", redeemCode), 340);
                                currentActivity.animateSlideFromRight();
                            }, 1000, false);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_REDEEM", redeemCode);
                        }
                        break;
                    case "evaluateApp":
                    case "evaluate-app":
                        if (isMainActivity) {
                            currentActivity.openNps("PUSH", false, false);
                        } else {
                            // The three dialog routes share this one extra key and store the host
                            // string itself. The value is therefore whichever of the two spellings
                            // arrived.
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_DIALOG", host);
                        }
                        break;
                    case "evaluateOnStore":
                    case "evaluate-on-store":
                        if (isMainActivity) {
                            currentActivity.scheduleNpsPrompt("PUSH", false);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_DIALOG", host);
                        }
                        break;
                    case "shareApp":
                    case "share-app":
                        if (isMainActivity) {
                            Intent share = new Intent(currentActivity, ShareDialog.class);
                            currentActivity.startActivity(share);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_DIALOG", host);
                        }
                        break;
                    case "notification":
                        if (isMainActivity) {
                            // The whole Uri goes into the extra as is, rather than being broken
                            // into a bundle.
                            currentActivity.showNotificationFromUri(uri);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_NOTIFICATION", uri);
                        }
                        break;
                    case "order":
                        Bundle bOrder = uriToBundle(uri);
                        if (isMainActivity) {
                            currentActivity.openProductList(bOrder, true);
                        } else {
                            // The order bundle goes under the routeNotification key, not under a
                            // SCHEME_LAUNCHER_ key like most routes.
                            loggedInIntent.putExtra("routeNotification", bOrder);
                        }
                        break;
                    case "tag":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        // The tag route uses uriToSimpleBundle. Its path is the whole path as one
                        // string, with no separate segment keys.
                        Bundle bTag = uriToSimpleBundle(uri);
                        if (isMainActivity) {
                            currentActivity.openTagDashboard(bTag);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_TAG", bTag);
                        }

                        break;
                    case "payment":
                        Bundle bPay = uriToBundle(uri);
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "SUB_MENU_PAYMENT");
                            // The bundle reaches the flow through the launcher's extras field,
                            // which must be set before launch is called.
                            launcher.extras = bPay;
                            launcher.launch(-1);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_PAYMENT", bPay);
                        }
                        break;
                    case "history":
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "history");
                            launcher.launch(-1);
                        } else {
                            intents.add(new Intent(currentActivity, HistoryActivity.class));
                        }
                        break;
                    case "addVehicle":
                    case "add-vehicle":
                        if (isMainActivity) {
                            currentActivity.openVehicleRegister();
                        } else {
                            intents.add(new Intent(currentActivity, RegisterVehicleActivity.class));
                        }
                        break;
                    case "https":
                        // This case is reached for a URI whose host is literally https but whose
                        // scheme does not start with http, so the prefix test above did not catch
                        // it. The regex takes the first http or https address embedded anywhere in
                        // the full URI text, up to the next whitespace. Without such an address
                        // the route is invalid.
                        Pattern pattern = Pattern.compile("(https?://\\S+)");
                        Matcher matcher = pattern.matcher(uri.toString());
                        if (matcher.find()) {
                            String url = matcher.group(1);
                            if (isMainActivity) {
                                currentActivity.openWebView(null, url, null, null, false);
                            } else {
                                loggedInIntent.putExtra("SCHEME_LAUNCHER_HTTP", url);
                            }
                        } else {
                            validRoute = false;
                        }
                        break;
                    case "fuel":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        Bundle bFuel = uriToBundle(uri);
                        if (isMainActivity) {
                            currentActivity.openFuelDashboard(bFuel);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_FUEL", bFuel);
                        }
                        break;
                    case "consorcio":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "CONSORTIUM");
                            launcher.launch(0);
                        } else {
                            intents.add(new Intent(currentActivity, ConsortiumFaqActivity.class));
                        }
                        break;
                    case "traffic-restriction":
                    case "ralvoTor":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "TRAFFIC_RESTRICTION");
                            launcher.launch(0);
                        } else {
                            intents.add(new Intent(currentActivity, RalvoTorActivity.class));
                        }
                        break;
                    case "credits":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "SUB_MENU_PRODUCT");
                            launcher.launch(232);
                        } else {
                            intents.add(new Intent(currentActivity, SubMenuProductActivity.class));
                        }
                        break;
                    case "activationDetail":
                    case "activation-detail":
                        // getVehicleFromUri falls back to getSelectedVehicle, so v comes from the
                        // URI when a match exists and from the stored selection otherwise.
                        Vehicle v = getVehicleFromUri(currentActivity, uri);
                        if (isMainActivity) {
                            currentActivity.openActivationDetail(v);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_ACTIVATION_DETAIL", v);
                        }
                        break;
                    case "activation":
                        Vehicle vs = getVehicleFromUri(currentActivity, uri);
                        if (isMainActivity) {
                            currentActivity.openActivation(vs);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_ACTIVATION", vs);
                        }

                        break;
                    case "helpCenter":
                    case "help-center":
                        Bundle bHelp = uriToBundle(uri);
                        if (isMainActivity) {
                            Intent newIntent = new Intent(currentActivity, HelpCenterActivity.class);
                            newIntent.putExtra("bundle", bHelp);
                            currentActivity.startActivity(newIntent);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_HELP_CENTER", bHelp);
                        }
                        break;
                    case "quatrorodas":
                        // Follows the same pattern as the payment route: on the home screen the
                        // bundle rides on the launcher's extras, and otherwise it rides on the
                        // home intent.
                        Bundle bEd = uriToBundle(uri);
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "QUATRO_RODAS");
                            launcher.extras = bEd;
                            launcher.launch(-1);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_EDITORIAL_CONTENT", bEd);
                        }
                        break;
                    case "toll":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "TOLL");
                            launcher.launch(202);
                        } else {
                            // Off the home screen only a boolean flag is sent. The URI's path and
                            // query are not forwarded for this route.
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_TOLL", true);
                        }


                        break;
                    case "crlv":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "CRLV_DASHBOARD");
                            launcher.launch(0);
                        } else {
                            intents.add(new Intent(currentActivity, VehicleCRLVActivity.class));
                        }
                        break;
                    case "car-valuation":
                    case "carValuation":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        // A path containing typeformCallback anywhere sends the user to the upload
                        // gallery screen, with request code 223 on the home screen. Any other
                        // path, or none, opens the market value screen.
                        if (pathVar != null && pathVar.contains("typeformCallback")) {
                            if (isMainActivity) {
                                Intent startIntent = new Intent(currentActivity, UploadGalleryDashboardActivity.class);
                                startIntent.putExtra("typeformCallback", true);
                                currentActivity.startActivityForResult(startIntent, 223);
                                currentActivity.animateSlideFromRight();
                            } else {
                                Intent newIntent = new Intent(currentActivity, UploadGalleryDashboardActivity.class);
                                newIntent.putExtra("typeformCallback", true);
                                intents.add(newIntent);
                            }
                        } else {
                            if (isMainActivity) {
                                currentActivity.openVehicleMarketValue(null);
                            } else {
                                intents.add(new Intent(currentActivity, VehicleMarketValueActivity.class));
                            }
                        }
                        break;
                    case "insurance-quotation":
                    case "insuranceQuotation":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        // The bundle is filled only in the non-insurer, non-home branch, where it
                        // wraps the parsed query map. parseQuery returns null for an empty query
                        // or one without '=', so the stored map may be null.
                        Bundle bundle = new Bundle();
                        HashMap hashMap = parseQuery(query);
                        boolean isTypeformCallback = false;
                        if (pathVar != null && pathVar.contains("typeformCallback"))
                            isTypeformCallback = true;
                        // ROLE_INSURER_QUOTATION, read from PREFS_UTILS with a default of false,
                        // picks between the insurer dashboard and the quote request screen.
                        boolean isUserInsurer = AppUtils.getPrefs(currentActivity, "PREFS_UTILS")
                                .getBoolean("ROLE_INSURER_QUOTATION", false);
                        if (isUserInsurer) {
                            if (isMainActivity) {
                                currentActivity.openInsurerDashboard(pathVar, isTypeformCallback);
                            } else {
                                final Intent newIntent = new Intent(currentActivity, InsurerDashboardActivity.class);
                                newIntent.putExtra("typeformCallback", isTypeformCallback);
                                // Apart from forceQuotation=true, this intent is built like the
                                // one in the insurer route below.
                                newIntent.putExtra("forceQuotation", true);
                                newIntent.putExtra("query", query);
                                newIntent.putExtra("path", pathVar);
                                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intents.add(newIntent);
                            }
                        } else {
                            if (isMainActivity) {
                                Intent startIntent = new Intent(currentActivity, InsurerRequestQuoteActivity.class);
                                currentActivity.startActivityForResult(startIntent, 381);
                                currentActivity.animateSlideFromRight();
                            } else {
                                bundle.putSerializable("hashMap", hashMap);
                                loggedInIntent.putExtra("SCHEME_LAUNCHER_INSURANCE_QUOTATION", bundle);
                            }
                        }
                        break;
                    case "lending":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        // This is the variable declared in the insurance-quotation case. Switch
                        // cases share one scope, so this case reassigns it rather than declaring a
                        // new one.
                        isTypeformCallback = false;
                        if (pathVar != null && pathVar.contains("typeformCallback"))
                            isTypeformCallback = true;
                        // Without typeformCallback in the path this route opens nothing, yet
                        // validRoute stays true. Off the home screen only the home intent starts,
                        // and ROUTE_TO_STORE is false.
                        if (isTypeformCallback) {
                            String msg = null;
                            if (isNotificationMessage) {
                                // Takes everything after the first "message=" up to any later
                                // "message=". Following parameters are not cut off. For example,
                                // "a=1&message=hi&b=2" gives "hi&b=2"; an empty message gives "".
                                msg = query.split("message=", -1)[1];
                            }
                            if (isMainActivity) {
                                // msg is null when the query had no message=, and that null is
                                // passed as is on the home screen.
                                currentActivity.openVehicleMarketValue(msg);
                            } else {
                                final Intent newIntent = new Intent(currentActivity, VehicleMarketValueActivity.class);
                                if (isNotificationMessage) {
                                    // The message extra is added only when a message was present.
                                    newIntent.putExtra("typeformMessageCallback", msg);
                                }
                                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intents.add(newIntent);
                            }
                        }
                        break;
                    case "insurer":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        // Uses the same typeformCallback test as the lending and
                        // insurance-quotation routes. Off the home screen the raw query and path
                        // travel as extras.
                        isTypeformCallback = false;
                        if (pathVar != null && pathVar.contains("typeformCallback"))
                            isTypeformCallback = true;
                        if (isMainActivity) {
                            currentActivity.openInsurerDashboard(pathVar, isTypeformCallback);
                        } else {
                            final Intent newIntent = new Intent(currentActivity, InsurerDashboardActivity.class);
                            newIntent.putExtra("typeformCallback", isTypeformCallback);
                            newIntent.putExtra("query", query);
                            newIntent.putExtra("path", pathVar);
                            newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intents.add(newIntent);
                        }
                        break;
                    case "fineAppeal":
                    case "fine-appeal":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "FINE_APPEAL");
                            launcher.launch(0);
                        } else {
                            intents.add(new Intent(currentActivity, FineAppealDashboardActivity.class));
                        }
                        break;
                    case "vehicle":
                        // Resolved like the activation routes, so the stored selected vehicle is
                        // used when the URI matches nothing.
                        Vehicle vs2 = getVehicleFromUri(currentActivity, uri);
                        if (isMainActivity) {
                            currentActivity.openVehicleEdit(vs2);
                        } else {
                            Intent newIntent = new Intent(currentActivity, VehicleEditRegisterActivity.class);
                            newIntent.putExtra("VEHICLE_EXTRA", vs2);
                            intents.add(newIntent);
                        }
                        break;
                    case "maintenance":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "MAINTENANCE");
                            launcher.launch(0);
                        } else {
                            intents.add(new Intent(currentActivity, MaintenanceDashboardActivity.class));
                        }
                        break;
                    case "dealerships":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "DEALERSHIPS");
                            launcher.launch(0);
                        } else {
                            intents.add(new Intent(currentActivity, DealershipsActivity.class));
                        }
                        break;
                    case "referral":
                        if (isMainActivity) {
                            currentActivity.openReferralCode(true, false);
                        } else {
                            // The referral route forwards the full URI string rather than a bundle
                            // or flag.
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_REFERRAL", uri.toString());
                        }
                        break;
                    case "estapar":
                        if (!isRoleBetaPro) {
                            validRoute = false;
                            break;
                        }
                        Bundle bEstapar = uriToBundle(uri);
                        if (isMainActivity) {
                            FlowLauncher launcher = new FlowLauncher(currentActivity, "ESTAPAR");
                            launcher.extras = bEstapar;
                            launcher.launch(-1);
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_ESTAPAR", bEstapar);
                        }
                        break;
                    case "clube-zul-mais":
                        // Missing or empty content falls back to FAKE_DOOR_A. CLEAR_TOP is set in
                        // both modes.
                        String content = FormatUtils.getQueryParameterSafe(query, "content");
                        if (content == null || content.isEmpty())
                            content = "FAKE_DOOR_A";
                        // On the home screen this intent is started directly. Otherwise it is
                        // added to the list, which is started at the end.
                        final Intent newIntent = new Intent(currentActivity, ClubeDashboardActivity.class);
                        newIntent.putExtra("content", content);
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (isMainActivity) {
                            currentActivity.startActivity(newIntent);
                        } else {
                            intents.add(newIntent);
                        }
                        break;
                    case "logout":
                        // Posts a LogoutRequest on the default EventBus and returns at once,
                        // skipping the final block. Even off the home screen the queued home
                        // intent is never started, ROUTE_TO_STORE keeps its previous value and
                        // routeForwarded is not set.
                        EventBus.getDefault().post(new LogoutRequest());
                        return;
                    case "form":
                        if (isMainActivity) {
                            // On the home screen the form opens with the raw path string and the
                            // parsed query map, which is null when the query is empty or has no
                            // '='.
                            AppUtils.openValtaNex(currentActivity, pathVar, parseQuery(query));
                        } else {
                            loggedInIntent.putExtra("SCHEME_LAUNCHER_ZUL_FORM", uriToBundle(uri));
                        }
                        break;
                    default:
                        // Any other host is invalid. Off the home screen the user still lands on
                        // home, with ROUTE_TO_STORE true.
                        validRoute = false;
                        break;
                }
            }
        } else {
            if (uri != null) {
                // The full URI is stored under ROUTE_WHEN_LOGIN before any other decision in this
                // branch. The branch below for a logged-in user clears it again.
                AppUtils.putPrefString(currentActivity, "PREFS_UTILS", "ROUTE_WHEN_LOGIN", uri.toString());
            }
            if (isMainActivity) {
                // On the home screen with a logged-in user, which here means a redirected call or
                // no host, nothing happens at all.
                if (!userDidLogin) {
                    currentActivity.openAccountUser(false);
                }
            } else {
                boolean isEmailAddressChangeHost = host != null && host.equals("change-email");
                boolean isPhoneNumberChangeHost = host != null && host.equals("change-phone-number");
                // The email check also needs fromDeepLinkRedirection to be false; the phone check
                // does not. Both stack a success screen above home when a session exists, and
                // above the welcome screen otherwise. Only the home intent gets the new-task
                // flags.
                if ((!fromDeepLinkRedirection && isEmailAddressChangeHost) ||
                        isPhoneNumberChangeHost) {
                    Intent homeIntent;
                    if (ThemeUtils.getSession() != null) {
                        homeIntent = createHomeIntent(currentActivity);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    } else {
                        homeIntent = new Intent(currentActivity, WelcomeActivity.class);
                    }
                    intents.add(homeIntent);
                    // The success screen receives changeEmail=true for the email host and
                    // changePhoneNumber=true for the phone host.
                    String callbackKey = isEmailAddressChangeHost ? "changeEmail" : "changePhoneNumber";
                    final Intent newIntent = new Intent(currentActivity, ChangeEmailSuccessActivity.class);
                    newIntent.putExtra(callbackKey, true);
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents.add(newIntent);
                } else {
                    Intent loginIntent;
                    // Reaching this point with userDidLogin true means the call was redirected or
                    // had no host. In that case the saved route is cleared and the user goes home.
                    // Otherwise the welcome screen starts and the saved route stays in place.
                    if (userDidLogin) {
                        AppUtils.putPrefString(currentActivity, "PREFS_UTILS", "ROUTE_WHEN_LOGIN", null);
                        loginIntent = createHomeIntent(currentActivity);
                    } else {
                        loginIntent = new Intent(currentActivity, WelcomeActivity.class);
                    }
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intents.add(loginIntent);
                }
            }
        }

        // Off the home screen the collected intents start as one back stack, with the first
        // element at the bottom.
        if (!isMainActivity) {
            Intent[] arr = new Intent[intents.size()];
            intents.toArray(arr);
            // ROUTE_TO_STORE is true for an updateAvailable host in any letter case, for a null or
            // empty host, or for an invalid route. For example, a logged-in call with host foo
            // stores true. The same host when not logged in stores false, because the else branch
            // never clears validRoute.
            AppUtils.putPrefBoolean(currentActivity, "ROUTE_TO_STORE", "updateAvailable".equalsIgnoreCase(host) || host == null || host.isEmpty() || !validRoute);
            currentActivity.startActivities(arr);
            // Only this non-home path sets routeForwarded. Home-screen calls and logout leave it
            // untouched.
            currentActivity.routeForwarded = true;
        }
    }

    /**
     * Picks the home screen from the same ROLE_BETA_PRO preference that routeUri gates routes on:
     * MainPlusActivity when it is true, MainActivity otherwise. The returned intent has no flags,
     * so callers set their own.
     */
    public static Intent createHomeIntent (Context context) {
        boolean isBetaPro = AppUtils.getPrefBoolean(context, "ROLE_BETA_PRO");
        if (isBetaPro) {
            return new Intent(context, MainPlusActivity.class);
        }
        return new Intent(context, MainActivity.class);
    }

    /**
     * Splits a raw query into a raw-typed HashMap of name to value, without URL decoding. It
     * returns null for a null or empty query and for a query with no '='. Each value is only the
     * text between the first and second '=', a missing value maps to the empty string, and a
     * repeated name keeps its last value. For example, a=1&b=&c gives a=1, b= and c=, and k=x=y
     * gives k=x.
     */
    public static HashMap parseQuery(String query) {
        if (query == null || query.isEmpty()) {
            return null;
        }
        HashMap result = null;
        // Both checks are needed for the loop form. A query with '&' but no '=' falls to the next
        // test and returns null.
        if (query.contains("&") && query.contains("=")) {
            String[] mult = query.split("&");
            result = new HashMap<String, String>();
            for (String param : mult) {
                // A piece with no '=' at all, such as c, becomes a key with an empty value. An
                // empty piece produced by && becomes the empty-string key.
                String[] resultSplit = param.split("=");
                result.put(resultSplit[0], resultSplit.length > 1 ? resultSplit[1] : "");
            }
        } else if (query.contains("=")) {
            result = new HashMap<String, String>();
            String[] resultSplit = query.split("=");
            result.put(resultSplit[0], resultSplit.length > 1 ? resultSplit[1] : "");
        }
        return result;
    }

    /**
     * Resolves the vehicle a route refers to. The vehicleServerId query parameter is tried first,
     * then the last path segment. Each lookup assigns vehicle outright, so a present last segment
     * decides the result even when its own lookup finds nothing. Only a null result falls back to
     * getSelectedVehicle, and a null uri returns null directly.
     */
    public static Vehicle getVehicleFromUri(Context context, Uri uri) {
        Vehicle vehicle = null;
        if (uri == null) {
            return null;
        }

        String vehicleServerId = uri.getQueryParameter("vehicleServerId");
        Long serverId = null;
        if (vehicleServerId != null && !vehicleServerId.isEmpty()) {
            // Long.parseLong throws NumberFormatException for a non-numeric value, and neither
            // this method nor routeUri catches it.
            serverId = Long.parseLong(vehicleServerId);
        }
        if (serverId != null) {
            vehicle = VehicleRepository.findVehicleByField(serverId, "id");
        }

        // A last segment with letters is a registration plate, otherwise a vehicle id
        String str = uri.getLastPathSegment();
        boolean isPlate = false;
        if (str != null) {
            Pattern pattern = Pattern.compile(".*[a-zA-Z].*");
            Matcher matcher = pattern.matcher(str);
            if (matcher.matches()) {
                // Example: a last segment of abc1234 matches and is looked up as plate ABC1234. A
                // segment of 42 does not match and is parsed below as id 42. A segment with no
                // letters but other characters, such as 4-2, reaches parseLong and throws.
                vehicle = VehicleRepository.findVehicleByPlate(str.toUpperCase());
                isPlate = true;
            }
        }

        // serverId is reset so the query-parameter id is not looked up a second time when the
        // segment is a plate or missing.
        serverId = null;
        if (str != null && !str.isEmpty() && !isPlate) {
            serverId = Long.parseLong(str);
        }
        if (serverId != null) {
            vehicle = VehicleRepository.findVehicleByField(serverId, "id");
        }

        if (vehicle != null) {
            return vehicle;
        }
        return VehicleRepository.getSelectedVehicle(context);
    }

    /**
     * Packs URI parts into a Bundle. The host key is always set. The first three path segments
     * become path, deepPath and idPath, the full segment list becomes paths, and the raw query
     * becomes query, each added only when present and non-empty. For host order, path /a/b/c/d and
     * query k=v it gives path a, deepPath b, idPath c, paths [a, b, c, d] and query k=v.
     */
    public static Bundle uriToBundle(Uri uri) {
        String host = null;
        String path = null;
        String deepPath = null;
        String idPath = null;
        String query = null;

        List<String> allPathSegments = new ArrayList<>();

        if (uri != null) {
            host = uri.getHost();
            if (uri.getPathSegments() != null && uri.getPathSegments() != null &&
                    !uri.getPathSegments().isEmpty()) {
                path = uri.getPathSegments().get(0);
                if (uri.getPathSegments().size() >= 2) {
                    deepPath = uri.getPathSegments().get(1);
                }
                if (uri.getPathSegments().size() >= 3) {
                    idPath = uri.getPathSegments().get(2);
                }

                allPathSegments.addAll(uri.getPathSegments());
            }
            if (uri.getQuery() != null && !uri.getQuery().isEmpty()) {
                query = uri.getQuery();
            }
        }

        // The bundle starts from createStringBundle with the host key, and the remaining keys are
        // added below only when they have content.
        Bundle b = CommonUtils.createStringBundle("host", host);
        if (path != null && !path.isEmpty()) {
            b.putString("path", path);
        }
        if (deepPath != null && !deepPath.isEmpty()) {
            b.putString("deepPath", deepPath);
        }
        if (idPath != null && !idPath.isEmpty()) {
            b.putString("idPath", idPath);
        }
        if (!allPathSegments.isEmpty()) {
            // The cast holds because allPathSegments was created as an ArrayList, which is the
            // type putStringArrayList requires.
            b.putStringArrayList("paths", (ArrayList<String>) allPathSegments);
        }
        if (query != null && !query.isEmpty()) {
            b.putString("query", query);
        }
        return b;
    }

    /**
     * Keeps the same host and query as uriToBundle, but stores the path as one string without its
     * leading slash. Path /a/b/c becomes a/b/c, and no segment keys are added.
     */
    public static Bundle uriToSimpleBundle(Uri uri) {
        String host = null;
        String path = null;
        String query = null;

        if (uri != null) {
            host = uri.getHost();
            if (uri.getPath() != null && !uri.getPath().isEmpty()) {
                path = uri.getPath().substring(1);
            }
            if (uri.getQuery() != null && !uri.getQuery().isEmpty()) {
                query = uri.getQuery();
            }
        }

        Bundle b = CommonUtils.createStringBundle("host", host);
        if (path != null && !path.isEmpty()) {
            b.putString("path", path);
        }

        if (query != null && !query.isEmpty()) {
            b.putString("query", query);
        }
        return b;
    }
}
