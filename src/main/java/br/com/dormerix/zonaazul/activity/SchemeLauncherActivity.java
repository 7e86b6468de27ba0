/*
 * Entry point for deep links: it turns the app's https links into the app's own scheme and hands
 * the result to DeepLinkRouter. The intent URI goes to the Adjust SDK first. A "route" extra
 * stands in when the intent has no URI. Links under the main https prefix keep their path after
 * the prefix. Links under the debits prefix are mapped onto /ipva, /licensing, /fines or /taxes.
 * The routing call also passes whether a user is stored and whether the launch came from recents.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;


import br.com.dormerix.zonaazul.model.User;
import br.com.jalravo.ftz.R;


import app.util2.DeepLinkRouter;

import app.listeners2.BaseActivity;

import booking.ui.CommonUtils;

import kotlin.text.StringsKt;


import app.cache.VehicleRepository;

public final class SchemeLauncherActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri data;

        String scheme;
        String host;
        String pathPrefix;
        String hostDebits;
        String pathPrefixDebits;
        String path;
        String type;

        String dataString;
        String debitsScheme;

        {
            String concat;

            /*
             * Gets scheme config values.
             */
            host = getString(R.string.scheme_host);

            pathPrefix = getString(R.string.scheme_path_prefix);

            concat = CommonUtils.concatThree("https://", host, pathPrefix);
            scheme = concat;

            hostDebits = getString(R.string.scheme_host_debits);

            pathPrefixDebits = getString(R.string.scheme_path_prefix_debits);

            concat = CommonUtils.concatThree("https://", hostDebits, pathPrefixDebits);
            debitsScheme = concat;
        }

        data = getIntent().getData();

        // This sees the intent URI before the "route" fallback, so a URI taken from that extra is
        // not passed to it.
        com.adjust.sdk.Adjust.processDeeplink(new com.adjust.sdk.AdjustDeeplink(data), getApplicationContext());

        if (data == null) {
            String route = getIntent().getStringExtra("route");
            if (route != null) {
                data = Uri.parse(route);
            }
        }

        if (data != null) {
            dataString = data.toString();
        } else {
            dataString = null;

        }

        // Only links starting with "http" are rewritten; links already in the app's scheme, or
        // from the route extra in that form, go to the router unchanged.
        if (dataString != null && StringsKt.startsWith(dataString, "http", false)) {
            if (StringsKt.startsWith(dataString, scheme, false)) {
                if (data.getPath() != null) {
                    path = data.getPath();

                    // Removes every occurrence of the prefix from the path, leaving the part after
                    // it, e.g. "/prefix/parking" gives "/parking".
                    type = StringsKt.replace(path, pathPrefix, "", false);
                } else {
                    type = null;
                }

                dataString = StringsKt.replace(dataString, scheme, getString(R.string.scheme) + ((type != null && type.length() > 0) ? ":/" : "://"), false);

                data = Uri.parse(dataString);
            } else {
                if (StringsKt.startsWith(dataString, debitsScheme, false)) {
                    if (data.getPath() != null) {
                        path = data.getPath();

                        type = StringsKt.replace(path, pathPrefixDebits, "", false);
                    } else {
                        type = null;
                    }

                    // The hash branches are confirmed with equals, so only the exact strings
                    // "/ipva", "/licenciamento" and "/multas" map to "/ipva", "/licensing" and
                    // "/fines". Any other path, including an empty one or a null type, becomes
                    // "/taxes".
                    if (type != null) {
                        path = switch (type.hashCode()) {
                            case 46644929: { // /ipva
                                if (!type.equals("/ipva")) {
                                    yield "/taxes";
                                }

                                yield type;
                            }
                            case 1944477142: { // /licenciamento
                                if (!type.equals("/licenciamento")) {
                                    yield "/taxes";
                                }

                                yield "/licensing";
                            }
                            case 1994961489: { // /multas
                                if (!type.equals("/multas")) {
                                    yield "/taxes";
                                }

                                yield "/fines";
                            }
                            default: {
                                yield "/taxes";
                            }
                        };
                    } else {
                        path = "/taxes";
                    }

                    if (path.length() > 0) {
                        dataString = getString(R.string.scheme) + ":/" + path;
                    } else {
                        dataString = getString(R.string.scheme) + "://";
                    }

                    Log.i("SCHEME>", new StringBuilder("path: ").append(type).append(" -> fromToPath: ").append(path).append("\n dataString: ").append(dataString).toString());

                    data = Uri.parse(dataString);
                }
            }
        }

        // A stored user decides the logged-in flag given to the router.
        User user = VehicleRepository.getUser();
        String msgId = getIntent().getStringExtra("messageId");
        // The "messageId" extra from a push launch is marked read as a PUSH item before routing.
        markInboxItemRead(msgId, "PUSH");
        // Links reopened from recents are
        // routed differently.
        DeepLinkRouter.routeUri(this, data, (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) > 0, user != null, false);
    }
}
