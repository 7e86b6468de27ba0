// Library code that R8 merged into app.listeners2.DismissListener (BouncyCastle-style block cipher,
// Guava map joiner, Google Pay/Wallet binder requests, Material NavigationView and appcompat cascading menu handling,
// DOM/XML writer, Firebase Crashlytics uncaught-exception handling, GMS location task). Nothing in the app calls
// it; kept out of the build (README).
package app.listeners2

import alerts.ErrorAlert
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.activity.RalvoTorSearchActivity
import br.com.dormerix.zonaazul.activity.VehicleCRLVActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity
import br.com.dormerix.zonaazul.activity.booking.BookingFeatureActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity
import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleRegisterActivity
import br.com.dormerix.zonaazul.model.PaymentType
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import com.google.android.gms.common.api.Status
import com.google.android.material.navigation.NavigationView
import components.TextInputSheet
import events.VehicleDebitEvent
import java.io.IOException
import java.io.PrintWriter
import java.util.concurrent.TimeoutException
import org.w3c.dom.Attr
import org.w3c.dom.Document
import org.w3c.dom.DocumentType
import org.w3c.dom.Node
import vehicles.VehicleStore
import app.codec.sd_2

/**
 * One class serves many unrelated callbacks; kind picks the behaviour and target holds the object
 * each branch casts to, so a listener must be built with the kind and target its callbacks expect
 * or the casts fail at runtime.
 */
class DismissListener :
    app.listeners.ItemClickListener, app.ui.components.StatementCallbacks, search.SearchListener, sheets.DismissListener,
    androidx.appcompat.widget.l2_2, app.ui.components.VehicleSelectionListener, components.DismissListener, ok.c_2,
    ni.n_2, q.j_2, app.sheet.SheetTagListener {

    private var kind: Int = 0

    private var target: Any? = null

    /**
     * Builds a block cipher wrapper with a 16-byte cache; the IV is copied, so later changes to
     * the caller's array do not affect this instance.
     */
    constructor(encrypting: Boolean, key: ByteArray, iv: ByteArray) {
        kind = 8
        val engine = yw.b_2()
        val mode = zw.a_2(engine)
        val cipher = ax.a_2(0)
        cipher.e = mode
        // The cache size sets the block size used by processBytes and doFinal; both assume 16-byte
        // blocks.
        cipher.d = ByteArray(16)
        cipher.b = 0
        target = cipher
        val keyParam = bx.e_2(key)
        val length = iv.size
        val ivParam = bx.f_2()
        val ivCopy = ByteArray(length)
        ivParam.a = ivCopy
        ivParam.b = keyParam
        System.arraycopy(iv, 0, ivCopy, 0, length)
        // The direction flag decides in doFinal whether a full cache yields an extra block.
        cipher.c = encrypting
        cipher.e()
        (cipher.e as zw.a_2).a(encrypting, ivParam)
    }

    /**
     * Writes entries as key=value separated by the joiner's separator, with no separator before
     * the first or after the last; an empty iterator appends nothing.
     */
    @Throws(IOException::class)
    fun appendParams(sb: StringBuilder, i: Iterator<*>) {
        val joiner = target as vm.j_2
        if (i.hasNext()) {
            val param1 = i.next() as Map.Entry<*, *>
            sb.append(vm.j_2.d(param1.key)).append("=").append(vm.j_2.d(param1.value))
            while (i.hasNext()) {
                sb.append(joiner.a as CharSequence?)
                val param = i.next() as Map.Entry<*, *>
                sb.append(vm.j_2.d(param.key)).append("=").append(vm.j_2.d(param.value))
            }
        }
    }

    /**
     * Kind 12 sends a payment data request over Binder transaction 19 with auto-resolvable results
     * enabled; every other kind sends a request on the default path.
     */
    override fun accept(consumer: Any?, consumer2: Any?) {
        when (kind) {
            12 -> {
                val update = consumer2 as ok.l_2?
                val paymentData = consumer as wk.a_2
                val paymentDataRequest = target as sk.j_2?
                val bundle = paymentData.B()
                bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
                val resolveTaskCompletionSource = wk.c_2(1, update)
                try {
                    val service: ak.a_2 = paymentData.t() as wk.b_2
                    val parcel = Parcel.obtain()
                    parcel.writeInterfaceToken(service.f)
                    ak.b_2.b(parcel, paymentDataRequest)
                    ak.b_2.b(parcel, bundle)
                    parcel.writeStrongBinder(resolveTaskCompletionSource)
                    try {
                        // The parcel is recycled even when transact throws, so pooled parcels are
                        // not leaked.
                        service.e.transact(19, parcel, null, 1)
                    } finally {
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                    Log.e("WalletClientImpl", "RemoteException getting payment data", e)
                    // A remote failure is reported to the completion source so waiting callers
                    // still get a result.
                    resolveTaskCompletionSource.O(Status.g, null)
                }
            }

            else -> {
                val callback: pi.e_2 = consumer as ui.g_2
                val update2 = consumer2 as ok.l_2?
                val pmd = ui.e_2(0, update2)
                val service: ak.a_2 = callback.t() as ui.d_2
                val request = target as ui.a_2?
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.f)
                parcel.writeStrongBinder(pmd)
                lj.a_2.c(parcel, request)
                service.M(parcel, 1)
            }
        }
    }

    /**
     * Allocates the largest possible output, then trims to the count actually produced. With
     * 16-byte blocks and 5 cached bytes the buffer is 16; with 16 cached bytes it is 32 when
     * encrypting and 16 otherwise.
     */
    fun doFinal(): ByteArray {
        val cipher = target as ax.a_2
        val blockSize = (cipher.d as ByteArray).size
        // Round the cached bytes up to whole blocks; a full cache gains one more block only when encrypting
        var range = cipher.b
        val remainder = range % blockSize
        if (remainder == 0) {
            if (cipher.c) {
                range += blockSize
            }
        } else {
            range -= remainder
            range += blockSize
        }

        val outBuf = ByteArray(range)
        val n = try {
            cipher.d(outBuf)
        } catch (e: Exception) {
            throw e
        }
        if (n == range) {
            return outBuf
        }
        // Trimming copies, so callers get an array whose size equals the produced byte count.
        val outBuf2 = ByteArray(n)
        System.arraycopy(outBuf, 0, outBuf2, 0, n)
        return outBuf2
    }

    override fun d(menu: q.l_2?, item: MenuItem): Boolean {
        val listener = (target as NavigationView).j
        return listener != null && listener.onNavigationItemSelected(item)
    }

    /**
     * Escapes markup characters; quotes, tabs and newlines are escaped only in attribute values,
     * where a raw quote would end the value and raw whitespace would be normalised by parsers. A
     * null string writes nothing.
     */
    fun writeEscaped(s: String?, isAttValue: Boolean) {
        val len = s?.length ?: 0
        for (idx in 0 until len) {
            val c = s!![idx]

            when {
                c == '\r' -> (target as PrintWriter).print("&#xD;")

                c == '"' -> if (isAttValue) {
                    (target as PrintWriter).print("&quot;")
                } else {
                    (target as PrintWriter).print('"')
                }

                c == '&' -> (target as PrintWriter).print("&amp;")
                c == '<' -> (target as PrintWriter).print("&lt;")
                c == '>' -> (target as PrintWriter).print("&gt;")
                isAttValue && (c == '\t' || c == '\n') -> {
                    (target as PrintWriter).print("&#x")
                    (target as PrintWriter).print(Integer.toHexString(c.code).uppercase())
                    (target as PrintWriter).print(";")
                }

                else -> (target as PrintWriter).print(c)
            }
        }
    }

    override fun g(menu: q.l_2?) {

    }

    override fun n(menu: q.l_2?, menuItem: MenuItem?) {
        with(target as q.f_2) {
            this.f.removeCallbacksAndMessages(menu)
        }
    }

    /**
     * Drops all pending callbacks, then schedules the next item after the one matching menu to run
     * 200 ms later, tagged with menu so n can cancel it.
     */
    override fun q(menu: q.l_2?, subMenu: q.n_2?) {
        with(target as q.f_2) {
            val handler = this.f
            handler.removeCallbacksAndMessages(null)
            val list = this.h

            // Locate the item, if any, to be revealed.
            val len = list.size
            var i = 0
            var toShow = -1
            while (i < len) {
                if (menu === (list[i] as q.e_2).b) {
                    toShow = i
                    break
                }
                ++i
            }
            // A menu not in the list schedules nothing.
            if (toShow == -1) {
                return
            }

            // Schedule it.
            val next = if (toShow + 1 < list.size) list[toShow + 1] as q.e_2 else null
            handler.postAtTime(
                androidx.core.view.o1(10, this@DismissListener, next, subMenu, menu, false),
                menu,
                SystemClock.uptimeMillis() + 200L
            )
        }
    }

    /**
     * Synchronized on the handler so concurrent crashes are handled one at a time; the task is
     * chained onto the worker's tail under its lock to keep ordering.
     */
    fun handleUncaughtException(
        settingsProvider: nh.s_2?,
        thread: Thread,
        ex: Throwable?
    ) {
        with(target as pn.l_2) {
            synchronized(this) {
                val message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }
                sd_2.a()
                val currentTimeMillis = System.currentTimeMillis()
                val worker = this.e.a
                val handlingTask = pn.j_2(this, currentTimeMillis, ex, thread, settingsProvider)

                val tail = synchronized(worker.b) {
                    val next = worker.c.h(worker.a, TaskContinuation(handlingTask, 20))
                    worker.c = next
                    next
                }
                try {
                    // Blocks until the chained task completes; a timeout is logged as a settings
                    // fetch failure.
                    pn.v.a(tail)
                } catch (e: TimeoutException) {
                    Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
                } catch (e: Exception) {
                    Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
                }
            }
        }
    }

    override fun then(t: ok.k_2): Any? {
        if (t.m()) {
            val location = t.j() as Location?
            (target as ok.l_2).d(location)
        } else {
            (target as ok.l_2).c(t.i())
        }
        return null
    }

    /**
     * Returns null when fewer than one output block is ready; with 16-byte blocks, 10 cached plus
     * 22 new bytes gives 32, of which 16 are returned and 16 stay cached.
     */
    fun processBytes(
        input: ByteArray?,
        inOff: Int,
        len: Int
    ): ByteArray? {
        var input = input
        var inOff = inOff
        var len = len
        val cipher = target as ax.a_2

        // Only whole blocks are returned; a full final block stays cached for doFinal
        val inputBufferSize = cipher.b + len
        val blockSize = (cipher.d as ByteArray).size
        val leftover = inputBufferSize % blockSize
        // An exact multiple holds back one whole block so the final block always passes through
        // doFinal.
        val outputSize = if (leftover == 0) {
            Math.max(0, inputBufferSize - blockSize)
        } else {
            inputBufferSize - leftover
        }
        val update: ByteArray? = if (outputSize > 0) {
            ByteArray(outputSize)
        } else {
            null
        }

        // A negative length reports an error and yields null without touching the cache.
        if (len >= 0) {
            val total = cipher.b + len
            val currentBlockSize = (cipher.d as ByteArray).size
            val currentLeftover = total % currentBlockSize
            val required = if (currentLeftover == 0) {
                Math.max(0, total - currentBlockSize)
            } else {
                total - currentLeftover
            }
            if (required > 0 && required > update!!.size) {
                throw ww.j_2("output buffer too short", 19)
            }

            val cache = cipher.d as ByteArray
            val cacheSize = cache.size
            val cacheOffset = cipher.b
            val gap = cacheSize - cacheOffset
            // Bytes that fit in the cache's free space are only cached; no block is processed
            // until the cache overflows.
            if (len > gap) {
                // fill up the cache buffer first
                System.arraycopy(input, inOff, cache, cacheOffset, gap)
                inOff += gap
                len -= gap
                // When input and output share an array, the remaining input is copied first so
                // processed blocks cannot overwrite unread input.
                if (input === update && len > 0 && required > 0 && inOff < required && 0 - inOff < len) {
                    // copy input from overlapping input buffer
                    input = ByteArray(len)
                    System.arraycopy(update, inOff, input, 0, len)
                    inOff = 0
                }
                (cipher.e as zw.a_2).b(0, 0, cipher.d as ByteArray, update)
                cipher.b = 0
                var tranOfs = 16
                // The loop stops while more than a block remains, leaving up to a full block
                // cached for later.
                while (len > (cipher.d as ByteArray).size) {
                    (cipher.e as zw.a_2).b(inOff, tranOfs, input, update)
                    tranOfs += 16
                    len -= 16
                    inOff += 16
                }
            }

            // cache the leftover bytes
            System.arraycopy(input, inOff, cipher.d as ByteArray, cipher.b, len)
            cipher.b += len
            return update
        }
        ow.c_2.l("Can't have a negative input length!")
        return null
    }

    /**
     * Writes the node tree as XML; a null node writes nothing. CDATA, comments and processing
     * instructions are written unescaped.
     */
    fun writeNode(node: Node?) {
        if (node == null) {
            return
        }

        val type = node.nodeType
        when (type) {
            Node.CDATA_SECTION_NODE -> {
                (target as PrintWriter).print("<![CDATA[") // DO NOT escape! Write "as is"
                (target as PrintWriter).print(node.nodeValue)
                (target as PrintWriter).print("]]>") // DO NOT escape! Write "as is"
                (target as PrintWriter).flush()
            }

            Node.COMMENT_NODE -> {
                (target as PrintWriter).print("<!--")
                val value1 = node.nodeValue
                if (value1 != null && value1.isNotEmpty()) {
                    (target as PrintWriter).print(value1)
                }
                (target as PrintWriter).print("-->")
                (target as PrintWriter).flush()
            }

            Node.DOCUMENT_NODE -> {
                val document = node as Document
                (target as PrintWriter).println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                (target as PrintWriter).flush()
                // DO NOT write the 'document' node (itself)
                // This will also WRITE the doctype
                writeNode(document.doctype)
                writeNode(document.documentElement)
            }

            Node.DOCUMENT_TYPE_NODE -> {
                val doctype = node as DocumentType
                (target as PrintWriter).print("<!DOCTYPE ")
                (target as PrintWriter).print(doctype.name)
                val publicId = doctype.publicId
                val systemId = doctype.systemId
                // A public id is written with the system id even if the latter is null.
                if (publicId != null) {
                    (target as PrintWriter).print(" PUBLIC '")
                    (target as PrintWriter).print(publicId)
                    (target as PrintWriter).print("' '")
                    (target as PrintWriter).print(systemId)
                    (target as PrintWriter).print('\'')
                } else {
                    systemId?.let {
                        (target as PrintWriter).print(" SYSTEM '")
                        (target as PrintWriter).print(it)
                        (target as PrintWriter).print('\'')
                    }
                }
                val internalSet = doctype.internalSubset
                internalSet?.let {
                    (target as PrintWriter).println(" [")
                    (target as PrintWriter).print(it)
                    (target as PrintWriter).print(']')
                }
                (target as PrintWriter).println('>')
            }

            Node.ELEMENT_NODE -> {
                (target as PrintWriter).print('<')
                (target as PrintWriter).print(node.nodeName)
                val attrs = node.attributes
                val len = attrs?.length ?: 0
                val xmlattrs = arrayOfNulls<Attr>(len)
                for (i in 0 until len) {
                    xmlattrs[i] = attrs!!.item(i) as Attr
                }
                // Sort the attributes by name
                for (i in 0 until len - 1) {
                    var name = xmlattrs[i]!!.nodeName
                    var min = i
                    for (j in i + 1 until len) {
                        val curName = xmlattrs[j]!!.nodeName
                        if (curName.compareTo(name) < 0) {
                            min = j
                            name = curName
                        }
                    }
                    if (min != i) {
                        val temp = xmlattrs[i]
                        xmlattrs[i] = xmlattrs[min]
                        xmlattrs[min] = temp
                    }
                }
                for (i in 0 until len) {
                    val attr = xmlattrs[i]
                    (target as PrintWriter).print(' ')
                    (target as PrintWriter).print(attr!!.nodeName)
                    (target as PrintWriter).print("=\"")
                    writeEscaped(attr.nodeValue, true)
                    (target as PrintWriter).print('"')
                }
                (target as PrintWriter).print('>')
                (target as PrintWriter).flush()
                var child = node.firstChild
                while (child != null) {
                    writeNode(child)
                    child = child.nextSibling
                }
            }

            Node.ENTITY_REFERENCE_NODE -> {
                (target as PrintWriter).print('&')
                (target as PrintWriter).print(node.nodeName)
                (target as PrintWriter).print(';')
                (target as PrintWriter).flush()
            }

            Node.PROCESSING_INSTRUCTION_NODE -> {
                (target as PrintWriter).print("<?")
                (target as PrintWriter).print(node.nodeName)
                val text = node.nodeValue
                if (text != null && text.isNotEmpty()) {
                    (target as PrintWriter).print(' ')
                    (target as PrintWriter).print(text)
                }
                (target as PrintWriter).print("?>")
                (target as PrintWriter).flush()
            }

            Node.TEXT_NODE -> {
                writeEscaped(node.nodeValue, false)
                (target as PrintWriter).flush()
            }

            else -> {

            }
        }

        // Closing tag is written after all children, so elements are always emitted with explicit
        // end tags.
        if (type == Node.ELEMENT_NODE) {
            ((target as PrintWriter).print("</"))
            (target as PrintWriter).print(node.nodeName)
            (target as PrintWriter).print('>')
            (target as PrintWriter).flush()
        }
    }

    /**
     * The caller is ignored; only the request is kept.
     */
    constructor(caller: ui.f_2?, request: ui.a_2?) {
        kind = 15
        target = request
    }

    constructor(context: Context) {
        kind = 24
        target = zf.j_2(context, null)
    }

    /**
     * Leaves target null, so any callback that casts target fails.
     */
    constructor(kind: Int) {
        this.kind = kind
    }
}

// Kinds of app.listeners2.DismissListener that this version's screens never build: RalvoTorSearchActivity (kind 1)
// uses screens.DismissListener; BookingFeatureActivity (kind 7) / VehicleLicensingActivity vehicle-sheet callbacks,
// TextInputSheet commit, VehicleCRLVActivity image-upload callbacks and AccountUserEditActivity's dismiss are
// handled by those screens themselves. Kept out with the rest of this file.
/*
    override fun dismiss() {
        val sheet = target as TextInputSheet
        sheet.commit(sheet.inputField.getEditText())
    }

    override fun onSelectId(id: Long?) {
        when (kind) {
            7 -> {
                (target as BookingFeatureActivity).onVehicleIdSelected(id)
            }

            else -> {
                (target as VehicleLicensingActivity).onVehicleIdSelected(id)
            }
        }
    }

    override fun onCancel() {
        when (kind) {
            7 -> {
                (target as BookingFeatureActivity).showAddVehicle()
            }

            else -> {
                val activity = target as VehicleLicensingActivity
                val intent = Intent(activity, RegisterVehicleActivity::class.java)
                intent.putExtra("REQUEST_CODE", 205)
                activity.registerVehicleLauncher.launch(intent)

                activity.onAddVehicleOpened()
            }
        }
    }

    fun onImageReady() {
        val activity = target as VehicleCRLVActivity
        activity.binding.loading.show()

        val debitRequest = VehicleDebitRequest(
            activity.vehicle?.registrationPlate,
            activity.vehicle?.renavam,
            activity.vehicle?.ownersDocument,
            activity.vehicle?.state
        )
        debitRequest.image = activity.capturedImage

        activity.debitEvent = VehicleDebitEvent(debitRequest)

        org.greenrobot.eventbus.EventBus.getDefault().post(activity.debitEvent)
    }

    override fun onSelectVehicle(vehicle: Vehicle?) {
        when (kind) {
            7 -> {
                val activity = target as BookingFeatureActivity
                activity.vehicle = VehicleRepository.getSelectedVehicle(activity)
            }

            else -> {
                // Reload runs only when the selected id changes, avoiding repeat loads for the
                // same vehicle.
                val activity = target as VehicleLicensingActivity
                val selected = activity.selectedVehicle
                // Only reload when a different vehicle was picked
                if (vehicle?.id != (selected.value as Vehicle?)?.id) {
                    selected.value = vehicle
                    activity.reload(true)
                }
            }
        }
    }

    fun onImageError(error: Throwable) {
        val activity = target as VehicleCRLVActivity
        activity.binding.loading.hide()
        ValidationUtils.showGenericError(activity, null)
    }

    override fun onDismiss() {
        val activity = target as AccountUserEditActivity
        activity.emailForm?.setEmail(activity.user.email)
        activity.onEditFinished(true)
    }

    fun onProgress(vararg arr: Int?) {

    }

    override fun onSearchStarted(text: String?) {
        when (kind) {
            1 -> {
                (target as RalvoTorSearchActivity).binding.loadingView.isVisible = true
            }
        }
    }

    // onSearchCleared, kind 1:
                (target as RalvoTorSearchActivity).adapter.d(null)

    // onSearchTextChanged, kind 1:
                val activity = target as RalvoTorSearchActivity
                if (!activity.hasSearched) {
                    activity.binding.emptyState.hide()
                }
                activity.binding.loadingView.isVisible = true
                activity.viewModel.search(text, true)
*/
