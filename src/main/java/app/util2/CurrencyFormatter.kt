package app.util2

import android.content.Context
import android.text.Html
import android.text.Spanned
import br.com.dormerix.zonaazul.model.Funds
import br.com.dormerix.zonaazul.model.ParkingCheckout
import br.com.dormerix.zonaazul.model.Vehicle
import java.net.URLDecoder
import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's formatting helpers (Brazilian locale): money, dates, documents, phone numbers, plates,
 * vehicle names and durations.
 */
object CurrencyFormatter {
    @JvmField
    val LOCALE: Locale = Locale("pt", "BR")

    @JvmField
    val locale: Locale = LOCALE

    private val ISO_PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy")

    private fun pattern(pattern: String) = SimpleDateFormat(pattern, LOCALE)

    private fun digits(text: String?) = text?.filter { it.isDigit() } ?: ""

    /** Parses the server's date strings (ISO date-time, UTC when marked Z, or a plain date); null when none fits. */
    @JvmStatic
    fun parseDate(text: String?): Date? {
        if (text.isNullOrBlank()) return null
        for (p in ISO_PATTERNS) {
            val format = SimpleDateFormat(p, Locale.US)
            if (p.endsWith("'Z'")) format.timeZone = TimeZone.getTimeZone("UTC")
            format.isLenient = false
            try {
                return format.parse(text)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /** The first instant of the month of the given date string. */
    @JvmStatic
    fun toCalendar(text: String?): Date {
        val calendar = Calendar.getInstance()
        calendar.time = parseDate(text) ?: Date()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    @JvmStatic
    fun normalize(text: String?): Date = parseDate(text) ?: Date()

    /** A key for analytics: lower case, no accents, words joined by "_" (or "-" when dash is set). */
    @JvmStatic
    fun normalize(text: String?, underscore: Boolean): String = slugify(text, !underscore)

    @JvmStatic
    fun slugify(text: String?, dash: Boolean): String {
        if (text == null) return ""
        val plain = Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "")
        return plain.lowercase(LOCALE).trim().replace(Regex("[^a-z0-9]+"), if (dash) "-" else "_").trim('_', '-')
    }

    // Money

    @JvmStatic
    fun format(value: Number?, negative: Boolean): String {
        if (value == null) return ""
        val amount = value.toDouble()
        return NumberFormat.getCurrencyInstance(LOCALE).format(if (negative) -amount else amount)
    }

    @JvmStatic
    fun formatAmount(value: Number?, negative: Boolean): String = format(value, negative)

    @JvmStatic
    fun formatAmount(context: Context?, value: Number?): String = format(value, false)

    @JvmStatic
    fun formatPrice(value: Number?): String = format(value, false)

    @JvmStatic
    fun formatPrice(value: Number?, negative: Boolean): String = format(value, negative)

    @JvmStatic
    fun formatCharge(value: Number?, negative: Boolean): String = format(value, negative)

    /** The amount with the cents in a smaller font, for Html.fromHtml. */
    @JvmStatic
    fun formatAmountHtml(value: Number?, negative: Boolean): String {
        val text = format(value, negative)
        val comma = text.lastIndexOf(',')
        return if (comma < 0) text else text.substring(0, comma) + "<small>" + text.substring(comma) + "</small>"
    }

    @JvmStatic
    fun isPositive(value: Number?): Boolean = value != null && value.toDouble() > 0.0

    /** The balance: an amount in reais, or the count of parking credits (CADs) when the funds are not shown as an amount. */
    @JvmStatic
    fun formatFunds(context: Context?, funds: Funds?, negative: Boolean): CharSequence {
        if (funds == null) return ""
        val cads = funds.getCads()
        if (funds.getShowAsAmount() == false && cads != null) return "$cads " + if (cads == 1) "CAD" else "CADs"
        return format(funds.getAmount() ?: 0f, negative)
    }

    @JvmStatic
    fun format(context: Context?, funds: Funds?, negative: Boolean): String = formatFunds(context, funds, negative).toString()

    // Numbers and texts

    /** A kilometre count with thousands separators, e.g. 10000 gives "10.000 km". */
    @JvmStatic
    fun format(value: Long?): String = if (value == null) "" else NumberFormat.getIntegerInstance(LOCALE).format(value) + " km"

    /** A date string from the server shown as dd/MM/yyyy; any other text is returned as it is. */
    @JvmStatic
    fun format(text: String?): String {
        val date = parseDate(text) ?: return text ?: ""
        return pattern("dd/MM/yyyy").format(date)
    }

    @JvmStatic
    fun formatTitle(title: String?): String =
        title?.lowercase(LOCALE)?.split(' ')?.joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(LOCALE) } } ?: ""

    @JvmStatic
    fun formatModelName(name: String?): String = formatTitle(name)

    @JvmStatic
    fun isBlank(text: String?): Boolean = text == null || text.isBlank()

    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromHtml(text: String?): Spanned = Html.fromHtml(text ?: "")

    @JvmStatic
    fun formatStyled(context: Context?, text: String?, html: Boolean): CharSequence = if (html) fromHtml(text) else text ?: ""

    /** A push text may name a string resource of the app; then that string is shown, else the text itself. */
    @JvmStatic
    fun resolveText(context: Context, text: String?): String? {
        if (text.isNullOrEmpty()) return text
        val id = context.resources.getIdentifier(text, "string", context.packageName)
        return if (id != 0) context.getString(id) else text
    }

    /** Splits a form-encoded answer ("a=1&b=2") into its decoded keys and values. */
    @JvmStatic
    fun parseResponse(response: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        response?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val index = pair.indexOf('=')
            val key = if (index < 0) pair else pair.substring(0, index)
            val value = if (index < 0) "" else pair.substring(index + 1)
            map[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        return map
    }

    @JvmStatic
    fun formatSerial(serial: String?): String = serial?.replace(" ", "")?.chunked(4)?.joinToString(" ") ?: ""

    @JvmStatic
    fun formatDistance(length: Number?): String {
        if (length == null) return ""
        val meters = length.toDouble()
        return if (meters < 1000) String.format(LOCALE, "%d m", meters.toInt()) else String.format(LOCALE, "%.1f km", meters / 1000)
    }

    // Documents, phones, addresses, plates

    @JvmStatic
    fun formatCpf(text: String?): String {
        val d = digits(text).take(11)
        return buildString {
            d.forEachIndexed { i, c ->
                if (i == 3 || i == 6) append('.')
                if (i == 9) append('-')
                append(c)
            }
        }
    }

    @JvmStatic
    fun formatCnpj(text: String?): String {
        val d = digits(text).take(14)
        return buildString {
            d.forEachIndexed { i, c ->
                if (i == 2 || i == 5) append('.')
                if (i == 8) append('/')
                if (i == 12) append('-')
                append(c)
            }
        }
    }

    @JvmStatic
    fun formatDocument(document: String?): String = if (digits(document).length > 11) formatCnpj(document) else formatCpf(document)

    @JvmStatic
    fun formatZipCode(text: String?): String {
        val d = digits(text).take(8)
        return if (d.length > 5) d.substring(0, 5) + "-" + d.substring(5) else d
    }

    /** (11) 98765-4321, (11) 3456-7890; other lengths (e.g. a 0800 number) are kept as digits. */
    @JvmStatic
    fun formatPhone(text: String?): String {
        val d = digits(text).removePrefix("55").let { if (it.length in 10..11) it else digits(text) }
        return when (d.length) {
            11 -> "(${d.substring(0, 2)}) ${d.substring(2, 7)}-${d.substring(7)}"
            10 -> "(${d.substring(0, 2)}) ${d.substring(2, 6)}-${d.substring(6)}"
            else -> d
        }
    }

    @JvmStatic
    fun formatPhoneNumber(text: String?): String = formatPhone(text)

    /** Mercosul plates have a letter in the fifth place (ABC1D23); the old ones only digits (ABC1234). */
    @JvmStatic
    fun isMercosul(plate: String?): Boolean =
        plate != null && Regex("[A-Za-z]{3}[0-9][A-Za-z][0-9]{2}").matches(plate.replace("-", "").replace(" ", ""))

    // Vehicles

    @JvmStatic
    fun vehicleName(vehicle: Vehicle?): String? {
        if (vehicle == null) return null
        val name = listOfNotNull(vehicle.brand, vehicle.model).filter { it.isNotBlank() }.joinToString(" ")
        return name.ifEmpty { null }
    }

    @JvmStatic
    fun formatVehicleName(vehicle: Vehicle?): String? = vehicleName(vehicle)?.let { formatTitle(it) }

    @JvmStatic
    fun formatVehicleModel(vehicle: Vehicle?): String = vehicleName(vehicle) ?: ""

    @JvmStatic
    fun getVehicleDescription(vehicle: Vehicle?): String = formatVehicleModel(vehicle)

    /** The label of the vehicle card's extend action: shown while the parking can be extended. */
    @JvmStatic
    fun formatExtendText(vehicle: Vehicle?): String? = if (AppUtils.isExtendable(vehicle)) "Estender" else null

    // Dates and times

    @JvmStatic
    fun formatDate(pattern: String, date: Date?): String? = date?.let { pattern(pattern).format(it) }

    @JvmStatic
    fun format(pattern: String, date: Date?): String? = formatDate(pattern, date)

    /** A moment sent to the server: ISO date-time in the device's zone with a literal 'Z', as AppUtils.addHoursToDate reads it. */
    @JvmStatic
    fun formatDate(date: Date?): String? = formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", date)

    @JvmStatic
    fun formatDate(text: String?): String = parseDate(text)?.let { pattern("dd/MM/yyyy HH:mm").format(it) } ?: ""

    @JvmStatic
    fun formatDate(context: Context?, date: Date?): String = date?.let { pattern("dd/MM/yyyy HH:mm").format(it) } ?: ""

    @JvmStatic
    fun formatDate(context: Context?, text: String?): String = formatDate(context, parseDate(text))

    @JvmStatic
    fun format(date: Date?): String = date?.let { pattern("dd/MM/yyyy HH:mm:ss").format(it) } ?: ""

    @JvmStatic
    fun formatDateTime(date: Date?): String = date?.let { pattern("yyyy-MM-dd HH:mm:ss").format(it) } ?: ""

    @JvmStatic
    fun formatDay(text: String?): String = parseDate(text)?.let { pattern("dd/MM").format(it) } ?: ""

    @JvmStatic
    fun formatTime(date: Date?): String = date?.let { pattern("HH:mm").format(it) } ?: ""

    @JvmStatic
    fun formatDateRange(start: String?, end: String?): String =
        listOf(start, end).mapNotNull { parseDate(it) }.joinToString(" - ") { pattern("dd/MM/yyyy").format(it) }

    /** The month's name, capitalised: style 0 the full name ("Janeiro"), else the short one ("Jan"). */
    @JvmStatic
    fun formatMonth(month: Int, style: Int): String {
        val symbols = DateFormatSymbols(LOCALE)
        val names = if (style == 0) symbols.months else symbols.shortMonths
        return names[month.coerceIn(0, 11)].replaceFirstChar { it.titlecase(LOCALE) }
    }

    /** HH:mm:ss of a duration in milliseconds. */
    @JvmStatic
    fun formatDuration(millis: Long): String = formatDuration(millis, true)

    @JvmStatic
    fun formatDuration(millis: Long, seconds: Boolean): String {
        val total = millis / 1000
        return if (seconds) String.format(LOCALE, "%02d:%02d:%02d", total / 3600, total / 60 % 60, total % 60)
        else String.format(LOCALE, "%02d:%02d", total / 3600, total / 60 % 60)
    }

    /** mm:ss of a count of seconds, e.g. 75 gives "01:15". */
    @JvmStatic
    fun buildLabelWithLong(seconds: Long): String = String.format(LOCALE, "%02d:%02d", seconds / 60, seconds % 60)

    /** Whole minutes since the vehicle entered the car park. */
    @JvmStatic
    fun permanenceMinutes(checkout: ParkingCheckout?): Long {
        val entrance = parseDate(checkout?.entranceDate) ?: return 0
        return ((System.currentTimeMillis() - entrance.time) / 60000).coerceAtLeast(0)
    }
}
