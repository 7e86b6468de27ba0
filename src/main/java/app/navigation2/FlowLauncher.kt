/*
 * Starts app screens by route name, or assembles a Component from the interfaces it provides and
 * the dependencies it needs. The constructor picks the mode, and the same fields hold different
 * types in each mode. In routing mode, context is an Activity and routes maps names to class
 * names; launch resolves reference, starts an Intent and applies an animation. In builder mode,
 * context, intent and extras are HashSets. addDependency and setTransition fill them, and build
 * needs routes to hold a ComponentFactory. Each method casts the fields to its own mode's types,
 * so it only works on an instance made by the matching constructor.
 */
package app.navigation2

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import br.com.jalravo.ftz.R


import app.errors.ErrorReporter
import app.listeners.StringKeyMap

import java.util.Collections

// Serves two roles: launching a routed screen from an Activity, or collecting
// provided interfaces and dependencies to build a Component.
public class FlowLauncher {
  /**
   * The launching Activity in routing mode, or the set of provided interface keys in builder mode.
   */
  @JvmField
  public val context: Any

  /**
   * The route name looked up by launch and sent as the REFERENCE extra; it is null in builder mode
   * and passed to Component unchanged.
   */
  @JvmField
  public var reference: String?

  @JvmField
  public var flags: Int

  /**
   * The route table in routing mode; in builder mode it stays null until a ComponentFactory is
   * stored here, and build needs one.
   */
  @JvmField
  public var routes: Any? = null

  /**
   * The set of dependency requests in builder mode; in routing mode, launch replaces it with the
   * Intent it starts.
   */
  @JvmField
  public var intent: Cloneable? = null

  /**
   * Selects the launch animation (0 to 3) in routing mode; in builder mode it is handed to
   * Component and guarded by setTransition.
   */
  @JvmField
  public var transition: Int = 0

  /**
   * A Bundle sent under routeNotification in routing mode, or a HashSet handed to Component in
   * builder mode.
   */
  @JvmField
  public var extras: Cloneable? = null

  public constructor(activity: Activity, reference: String) {
    context = activity
    this.reference = reference
    // -1 means launch() applies no launch flags.
    flags = -1
    // Keys are route names matched against reference; values are activity class names that
    // setClassName pairs with the launching activity's package.
    val map = StringKeyMap(5)
    map.put("DEALERSHIPS", "br.com.dormerix.zonaazul.activity.DealershipsActivity")
    map.put("CAR_EQUITY",
        "br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity")
    map.put("CONFIG_ALERTS", "br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity")
    map.put("CHECKPRICE", "br.com.dormerix.zonaazul.activity.debits.CheckPriceActivity")
    map.put("CONSORTIUM",
        "br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity")
    map.put("CRLV_DASHBOARD", "br.com.dormerix.zonaazul.activity.VehicleCRLVActivity")
    map.put("CRLV", "br.com.dormerix.zonaazul.activity.VehicleCRLVCheckoutActivity")
    map.put("ESTAPAR", "br.com.dormerix.zonaazul.activity.EstaparDashboardActivity")
    // ESTAPAR and ESTAPAR_PAY open the same screen; the REFERENCE extra is what tells them apart.
    map.put("ESTAPAR_PAY", "br.com.dormerix.zonaazul.activity.EstaparDashboardActivity")
    map.put("ESTAPAR_BOOKING", "br.com.dormerix.zonaazul.activity.booking.BookingDashboardActivity")
    map.put("ESTAPAR_UNIVATES",
        "br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity")
    map.put("ESTAPAR_MONTHLY_PARKING_ONBOARDING",
        "br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyOnboardingActivity")
    map.put("ESTAPAR_MONTHLY_PARKING",
        "br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity")
    map.put("FIND_ELECTRIC_RECHARGING",
        "br.com.dormerix.zonaazul.activity.ElectricRechargingPointsActivity")
    map.put("store-locator",
        "br.com.dormerix.zonaazul.activity.fuel.FuelGasStationLocationActivity")
    map.put("FIND_PARKING", "br.com.dormerix.zonaazul.activity.ParkingGaragesActivity")
    map.put("FINE_APPEAL", "br.com.dormerix.zonaazul.activity.FineAppealDashboardActivity")
    map.put("FINE_APPEAL_CAROUSEL", "br.com.dormerix.zonaazul.activity.FineAppealCarouselActivity")
    map.put("FINES", "br.com.dormerix.zonaazul.activity.VehicleFinesActivity")
    map.put("FUEL", "br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity")
    map.put("shellbox", "br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity")
    map.put("control",
        "br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDashboardActivity")
    map.put("history", "br.com.dormerix.zonaazul.activity.HistoryActivity")
    map.put("IPVA", "br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity")
    map.put("LICENSING", "br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity")
    map.put("MAINTENANCE",
        "br.com.dormerix.zonaazul.activity.MaintenanceDashboardActivity")
    map.put("MICRO_INSURANCE", "br.com.dormerix.zonaazul.activity.MicroInsuranceActivity")
    map.put("QUATRO_RODAS", "br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity")
    map.put("SUB_MENU_HELP", "br.com.dormerix.zonaazul.activity.SubMenuHelpActivity")
    map.put("SUB_MENU_PRODUCT", "br.com.dormerix.zonaazul.activity.SubMenuProductActivity")
    map.put("SUB_MENU_PAYMENT", "br.com.dormerix.zonaazul.activity.SubMenuPaymentActivity")
    map.put("TOLL", "br.com.dormerix.zonaazul.activity.TollPlannerActivity")
    map.put("TRAFFIC_RESTRICTION", "br.com.dormerix.zonaazul.activity.RalvoTorActivity")
    map.put("USER_BALANCE", "br.com.dormerix.zonaazul.activity.UserBalanceActivity")
    map.put("USER_EDIT", "br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity")
    routes = map
  }

  /**
   * Works only in builder mode. A request whose key is one of this component's provided keys is
   * reported instead of added. Adding the same request twice leaves the set unchanged.
   */
  public fun addDependency(dependency: DependencyRequest) {
    var k = dependency.key
    if (!(context as HashSet<*>).contains(k)) {
      (intent as HashSet<Any?>).add(dependency)
    } else {
      ErrorReporter.illegalArgument("Components are not allowed to depend on interfaces they themselves provide.")
    }
  }

  /**
   * Copies the provided and dependency sets, so later additions to this builder don't reach the
   * built Component; extras is passed as the same set. Without a factory, it reports through
   * ErrorReporter and then returns null.
   */
  public fun build(): Component? {
    if (routes != null) {
      return Component(
          reference,
          HashSet(context as HashSet<*>),
          HashSet(intent as HashSet<*>),
          transition,
          flags,
          routes as ComponentFactory,
          extras as HashSet<*>)
    }
    ErrorReporter.illegalState("Missing required property: factory.")
    return null
  }

  /**
   * Does nothing when reference has no entry in routes. A negative requestCode starts the screen
   * without expecting a result: launch(-1) calls startActivity, and launch(7) calls
   * startActivityForResult with 7.
   */
  public fun launch(requestCode: Int) {
    val activity = this.context as Activity
    val routeMap = routes as StringKeyMap
    val routeName: String? = this.reference
    val className = routeMap.get(routeName) as String?
    if (className != null) {
      intent = Intent()
      val launchIntent = intent as Intent
      launchIntent.setClassName(activity, className)
      launchIntent.putExtra("REFERENCE", routeName)
      launchIntent.putExtra("routeNotification", extras as Bundle?)
      val launchFlags = flags
      // The routing constructor leaves flags at -1, so by default the Intent keeps its own flags;
      // setFlags replaces them rather than adding to them.
      if (launchFlags >= 0) {
        launchIntent.setFlags(launchFlags)
      }
      if (requestCode >= 0) {
        activity.startActivityForResult(launchIntent, requestCode)
      } else {
        activity.startActivity(launchIntent)
      }
      // 0 slides in from the right, 1 from the left, 2 from the top with a slow fade out, and 3
      // fades in while sliding out upward. Any other value keeps the platform's default animation.
      val type = transition
      if (type == 0) {
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
      } else if (type == 1) {
        activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
      } else if (type == 2) {
        activity.overridePendingTransition(R.anim.slide_from_top, R.anim.fade_out_slow)
      } else if (type == 3) {
        activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.slide_to_top)
      }
    }
  }

  /**
   * 0 doubles as "unset", so setTransition(0) leaves the field open to change. setTransition(2)
   * followed by setTransition(3) keeps 2 and reports the second call.
   */
  public fun setTransition(type: Int) {
    if (transition == 0) {
      transition = type
    } else {
      ErrorReporter.illegalState("Instantiation type has already been set.")
    }
  }

  /**
   * Builder mode from classes: the provided class and each class in others become InterfaceKey
   * entries in context. A null entry fails requireNonNull with "Null interface" partway through
   * the loop.
   */
  public constructor(provides: Class<*>, others: Array<Class<*>>) {
    reference = null
    context = HashSet<Any?>()
    intent = HashSet<Any?>()
    transition = 0
    flags = 0
    extras = HashSet<Any?>()
    (context as HashSet<Any?>).add(InterfaceKey.of(provides))
    for (item in others) {
      java.util.Objects.requireNonNull(item, "Null interface")
      (context as HashSet<Any?>).add(InterfaceKey.of(item))
    }
  }

  /**
   * Builder mode from keys: every entry in others is null-checked before Collections.addAll adds
   * them all, so a null stops the constructor before any of others is added.
   */
  public constructor(key: InterfaceKey, others: Array<InterfaceKey>) {
    reference = null
    context = HashSet<Any?>()
    intent = HashSet<Any?>()
    transition = 0
    flags = 0
    extras = HashSet<Any?>()
    (context as HashSet<Any?>).add(key)
    for (item in others) {
      java.util.Objects.requireNonNull(item, "Null interface")
    }
    Collections.addAll(context as HashSet<Any?>, *others)
  }
}
