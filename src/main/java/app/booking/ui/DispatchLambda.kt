/*
 * Runs one of several callbacks chosen by kind. They cover map camera and marker events, a text
 * check, dashboard updates, magazine link and feed taps, fuel matching, focus moves, string forms
 * of collections, a services link, and a date shown from picked milliseconds. Each branch casts
 * target and arg to the types it expects, so pairing a kind with other types throws
 * ClassCastException. Results differ by branch (Unit, Boolean, String or null). Any kind without
 * its own branch runs the date branch.
 */
package app.booking.ui

import android.net.Uri
import android.text.style.URLSpan
import android.util.Log

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

import app.analytics.AnalyticsTracker
import app.compose.util.ComposeHelpers
import app.util2.ValidationUtils

import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.magazine.MagazineArticleActivity
import br.com.dormerix.zonaazul.activity.magazine.MagazineSearchResultActivity
import br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexDateActivity
import br.com.dormerix.zonaazul.model.Banner
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.MagazineFeed
import br.com.dormerix.zonaazul.model.MagazineLink
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardStackLarge

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.CameraPositionState

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

// Several small lambdas sharing one class; `kind` selects the body and `target` is the captured value.
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            // Kind 0: moves the camera state passed as arg to the captured position.
            0 -> {
                val cameraPosition: CameraPosition = this.target as CameraPosition
                val state: CameraPositionState = arg as CameraPositionState
                state.position = cameraPosition
                return Unit
            }

            // Kind 1: marker click handler that only logs. Returning false leaves the map's
            // default click behaviour in place.
            1 -> {
                val state: CameraPositionState = this.target as CameraPositionState
                val marker: Marker = arg as Marker
                Log.d("HERE>>", marker.title + " was clicked")
                val projection = state.projection
                if (projection != null) {
                    Log.d("HERE>>", "The current projection is: " + projection)
                }
                return false
            }

            // Kind 4: forwards the text with a fixed field tag. With no callback it does nothing
            // and returns null.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val callback: ((String, String) -> Unit)? = this.target as ((String, String) -> Unit)?
                val text: String = arg as String
                return callback?.invoke(text, "ZIPCODE")
            }

            // Kind 6: only an 8-character string reaches the date check. Null or any other length,
            // such as 7 or 10, returns false at once.
            6 -> {
                val format: SimpleDateFormat = this.target as SimpleDateFormat
                val text: String? = arg as String?
                return if (text != null && text.length == 8) {
                    ValidationUtils.isValidDate(text, format)
                } else {
                    false
                }
            }

            // Kind 7: returns Unit after notifying the stack's listener, or null when no listener
            // is set.
            7 -> {
                val stack: DashboardStackLarge = this.target as DashboardStackLarge
                val dashboard: Dashboard = arg as Dashboard
                val listener = stack.listener
                return if (listener != null) {
                    listener.onDashboardUpdate(dashboard)
                    Unit
                } else {
                    null
                }
            }

            // Kind 9: handles a tapped link. For the url "a|b", the type is "a" and the target is
            // "b". A third part, as in "a|b|c", is dropped. A url without "|" keeps a null type.
            // An unmatched type is ignored but still returns Unit; null comes back only when span
            // or url is null.
            9 -> {
                val activity: MagazineArticleActivity = this.target as MagazineArticleActivity
                val span: URLSpan? = arg as URLSpan?
                if (span != null) {
                    var url: String? = span.url
                    if (url != null) {
                        var type: String? = null
                        // Links may carry their type as "type|target".
                        if (url.contains("|")) {
                            val parts: List<String> = url.split("|")
                            type = parts[0]
                            url = parts[1]
                        }
                        if (type == MagazineLink.Type.EXTERNAL.value) {
                            ComposeHelpers.openUrl(activity, Uri.parse(url))
                        } else if (type == MagazineLink.Type.ARTICLE.value) {
                            activity.openArticle(url)
                        } else if (type == MagazineLink.Type.CATEGORY.value
                            || type == MagazineLink.Type.TAG.value) {
                            activity.openSearchResults(type, url)
                        }
                        return Unit
                    }
                }
                return null
            }

            // Kind 10: opens the tapped feed's article. A null feed is ignored, and Unit is still
            // returned.
            10 -> {
                val activity: MagazineSearchResultActivity = this.target as MagazineSearchResultActivity
                val feed: MagazineFeed? = arg as MagazineFeed?
                if (feed != null) {
                    activity.openArticle(feed.slug)
                }
                return Unit
            }

            // Kind 11: predicate that is true when arg has the same type field as the captured
            // fuel.
            11 -> {
                val fuel: FuelType = this.target as FuelType
                val type: FuelType = arg as FuelType
                return type.type == fuel.type
            }

            // Kind 12: keyboard action that moves focus to the captured requester; the scope is
            // only cast.
            12 -> {
                val focusRequester: FocusRequester = this.target as FocusRequester
                arg as KeyboardActionScope
                focusRequester.requestFocus()
                return Unit
            }

            // Kind 13: renders one element of a collection's string form. An element that is the
            // collection itself, checked by identity, prints a placeholder so toString does not
            // recurse forever.
            13 -> {
                return if (arg === this.target as AbstractCollection<*>) "(this Collection)" else arg.toString()
            }

            // Kind 14: renders a map entry as key=value, putting a placeholder on either side that
            // holds the map itself. For example, an entry whose value is the map prints as
            // "k=(this Map)".
            14 -> {
                val map: AbstractMap<*, *> = this.target as AbstractMap<*, *>
                val entry: Map.Entry<*, *> = arg as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                val builder1 = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return builder1.append(if (value !== map) value.toString() else "(this Map)").toString()
            }

            // Kind 17: opens the fixed services page, then logs the explore_services event.
            17 -> {
                val activity: MaintenanceFaqActivity = this.target as MaintenanceFaqActivity
                ComposeHelpers.openUrl(
                        activity,
                        Uri.parse("https://www.autoservices.example/servicos-automotivos/home/?utm_source=app&utm_medium=display&utm_campaign=parceiro_app_display_servicos_topo")
                    )
                AnalyticsTracker.getInstance(activity).logSimpleEvent("explore_services")
                return Unit
            }

            else -> {
                // Fallback for every other kind: shows the picked millis as day, month and year.
                // The calendar is created on first use, in UTC, and kept on the activity.
                val activity: ValtaNexDateActivity = this.target as ValtaNexDateActivity
                val millis: Long = arg as Long
                if (activity.calendar == null) {
                    activity.calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                }
                val calendar: Calendar? = activity.calendar
                if (calendar != null) {
                    calendar.timeInMillis = millis
                }
                // Formatting in UTC as well keeps the shown date equal to the UTC date of millis,
                // whatever the device zone. For millis 0 the string is 1970-01-01, giving year
                // 1970, month 01 and day 01. The substring offsets rely on this fixed yyyy-MM-dd
                // layout.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                format.timeZone = TimeZone.getTimeZone("UTC")
                val date: String = format.format(activity.calendar?.time)
                val year: String = date.substring(0, 4)
                val month: String = date.substring(5, 7)
                val day: String = date.substring(8)
                activity.binding.textDay.setText(day)
                activity.binding.textMonth.setText(month)
                activity.binding.textYear.setText(year)
                return Unit
            }
        }
    }
}
