// Library code that R8 merged into app.core.CameraUpdateData: CameraX image capture options, preview surfaces and
// image planes, BouncyCastle ML-KEM polynomial transforms, a BC security provider, Glide stream encoding and asset
// loaders, Retrofit call adapters, DrawerLayout accessibility, WorkManager entries, GMS measurement screen tracking,
// keyboard helpers and Dagger-like providers. Moved here unchanged; nothing in the app uses these members. onAnswer's
// tag 16 is app code of another version of the fuel receipt (it launches an R8 lambda, app.flow.w_2, that no file holds;
// this version's receipt answers through its own listener); nothing creates this class with its tags. The file
// stays out of the build.
package app.core

import retrofit2.Call

import app.holder.e0_2
import app.holder.g_2

import app.dispatch.c0_2

import app.flow.w_2

import android.content.Context
import android.content.res.AssetManager
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Rational
import android.util.Size
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.view.PreviewView
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.h0_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.h1

import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDetailActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.PurchaseConfirmationActivity
import br.com.dormerix.zonaazul.model.Vehicle

import app.fueling.FuelingAnswerCallback
import app.fueling.FuelingViewModel
import app.purchase.PurchaseConfirmationCallback

import com.google.protobuf.n7_2

import app.dispatch5.b0_2
import app.dispatch5.c1_2
import app.dispatch5.l1_2
import app.dispatch5.t0_2
import app.dispatch5.y1_2

import app.analytics.g1_2
import app.analytics.z_2

import i5.f0_2

import ip.u0_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.Security
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import l0.i1
import l0.o2_2
import l0.p2_2
import l0.r2_2
import l0.y0_2
import l0.z0_2

import tv.k0_2

import ve.d_2

import app.codec.jf
import app.codec.mb_2
import app.codec.sa_2
import app.codec.sf_2

import xu.n_2

/**
 * Each constructor fixes the tag and the type held in value. Methods cast value to the type they
 * need, so calling one on an instance built for another purpose throws ClassCastException.
 */
class CameraUpdateDataLibraryCode : g_2, l1_2, k8.b_2, cf.s_2, cf.a_2, d_2, FuelingAnswerCallback, c1_2, o2_2, ff.j_2,
    AccessibilityViewCommand, gl.c_2, kp.b_2 {

    /**
     * Shared by every instance. The fallback provider is created at most once, and each later
     * construction that finds no suitable registered provider reuses it.
     */
    companion object {
        /**
         * Volatile makes a provider written inside the lock visible to threads that read the field
         * without taking the lock.
         */
        @JvmField
        @Volatile
        var securityProvider: ox.c_2? = null
    }

    /**
     * Chooses the branch in toString and onAnswer. The other methods ignore it and go by the type
     * they cast value to.
     */
    var tag: Int = 0
    /**
     * Every constructor sets it exactly once: a deque for tag 3, a linked map for 13, options for
     * 18, a polynomial array for 12, a prefix set for 6, or a provider for unlisted tags.
     */
    val value: Any?

    constructor(tag: Int) {
        this.tag = tag
        // Tags 3, 7, 13 and 18 get their own values, and any other tag gets the security provider.
        when (tag) {
            3 -> value = ArrayDeque<Any>()
            // The lookup may give null, and the nullable cast stores that null as the value
            // instead of throwing.
            7 -> value = b0.b_2.a.b(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            13 -> value = LinkedHashMap<Any, Any>()
            // Tag 18 builds fresh options and then applies the same defaults as the constructor
            // that takes options, so both paths end in the same state.
            18 -> {
                val options = i1.h()
                this.tag = 18
                value = options
                applyImageCaptureDefaults(options)
            }
            else -> {
                // Locking on the class stops concurrent constructors from creating more than one
                // fallback provider. A registered "BC" provider is used only if it is an ox.c_2.
                val provider = synchronized(CameraUpdateDataLibraryCode::class.java) {
                    // getProvider returns null when nothing is registered under that name. Null
                    // also fails the is-check below, so the fallback is used.
                    var current = Security.getProvider("BC")
                    if (current !is ox.c_2) {
                        if (securityProvider == null) {
                            securityProvider = ox.c_2()
                        }
                        current = securityProvider
                    }
                    current
                }
                value = provider as ox.c_2?
            }
        }
    }
    /**
     * No check ties value to tag here. Kinds without their own constructor, such as the
     * Image.Plane, InputStream, View or PreviewView that methods below cast to, are built through
     * this one.
     */
    constructor(value: Any?, tag: Int) {
        this.tag = tag
        this.value = value
    }

    /**
     * Tag 12 holds params.c entries of a1.c_2, each built from the same params. With c of 0 the
     * array is empty, applyTransform returns at once and toString gives just "\n[]".
     */
    constructor(params: cy.a_2) {
        tag = 12
        value = Array(params.c) { a1.c_2(params) }
    }

    /**
     * Tag 6 keeps a minimal prefix set. For example, a list of "a.b" and "a" ends as just "a" in
     * either order, because a name covered by a shorter prefix is left out and a longer prefix is
     * dropped.
     */
    constructor(context: Context?, list: ArrayList<String>) {
        tag = 6
        val prefixes = TreeSet<String>()
        value = prefixes
        prefixes.clear()
        val names = HashSet<String>()
        names.addAll(list)
        if (context != null) {
            names.add(context.applicationContext.packageName)
        }
        // The HashSet has already dropped duplicate names, and a null context adds only the list.
        for (name in names) {
            var add = true
            // A name starting with any prefix is not added, and every prefix starting with the
            // name is dropped for it. Removal goes through the iterator, so the TreeSet is never
            // changed behind it.
            val iterator = prefixes.iterator()
            while (iterator.hasNext()) {
                val prefix = iterator.next()
                // Breaking early leaves nothing to remove here. Any kept prefix that starts with
                // the name would also start with the covering prefix, and the set never holds two
                // such prefixes together.
                if (name.startsWith(prefix)) {
                    add = false
                    break
                }
                if (prefix.startsWith(name)) {
                    iterator.remove()
                }
            }
            if (add) {
                prefixes.add(name)
            }
        }
    }

    /**
     * Tag 10 passes source to pi.b0_2.h before storing it, so an exception from that call means no
     * instance is built.
     */
    constructor(source: zi.b_2) {
        tag = 10
        pi.b0_2.h(source)
        value = source
    }

    /**
     * Tag 5 holds the l8.b_2 whose K() result d wraps.
     */
    constructor(database: l8.b_2) {
        tag = 5
        value = database
    }

    /**
     * Tag 15 wraps the flag in an AtomicBoolean, so it can be read and changed across threads
     * without a lock.
     */
    constructor(initial: Boolean) {
        tag = 15
        value = AtomicBoolean(initial)
    }

    /**
     * The caller's options object gets the defaults in place, so the caller sees the added entries
     * too.
     */
    constructor(options: i1) {
        tag = 18
        value = options
        applyImageCaptureDefaults(options)
    }

    /**
     * Throws before changing anything if another target class is already set. A missing or
     * matching class passes, and then the capture type and target class are set unconditionally.
     */
    private fun applyImageCaptureDefaults(options: i1) {
        val targetClassOption = p0.l_2.V0
        val targetClass = options.e(targetClassOption, null) as Class<*>?
        if (targetClass != null && targetClass != f0.w0_2::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass)
        }
        options.l(p2_2.M0, r2_2.IMAGE_CAPTURE)
        options.l(targetClassOption, f0.w0_2::class.java)
        val targetNameOption = p0.l_2.U0
        // A caller's target name is kept. Otherwise the class name plus a random UUID makes each
        // name distinct.
        if (options.e(targetNameOption, null) == null) {
            options.l(targetNameOption, f0.w0_2::class.java.canonicalName + "-" + UUID.randomUUID())
        }
    }

    fun hasRecentSync(): Boolean {
        // Reads storage.y only after g1_2.g(storage). trackScreen and isSessionExpired make the
        // same call before they touch storage.
        val storage = (value as g1_2).e
        g1_2.g(storage)
        // A stored time of zero or less counts as none.
        return storage.y.g() > 0L
    }
    /**
     * j, o and a read straight from the held Image.Plane on every call and keep nothing of their
     * own.
     */
    override fun j(): Int = (value as Image.Plane).rowStride
    override fun o(): Int = (value as Image.Plane).pixelStride
    @Throws(IOException::class)
    override fun p(): Short {
        // read() yields 0..255 or -1, and end of stream throws ff.i_2 rather than letting -1 into
        // a value.
        val b1 = (value as InputStream).read()
        if (b1 == -1) {
            throw ff.i_2()
        } else {
            // b1 lies in 0..255 here, so the Short is never negative.
            return b1.toShort()
        }
    }
    /**
     * b reads two bytes, high byte first. The bytes 18 then 52 give 18*256+52 = 4660, and a stream
     * that ends after one byte makes the second p() throw ff.i_2.
     */
    @Throws(IOException::class)
    override fun b(): Int = (this.p().toInt() shl 8 or this.p().toInt())

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        val stream = value as InputStream
        // A negative request returns 0 without touching the stream.
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            // InputStream.skip may return 0 before the end, so reading one byte tells a stall from
            // end of stream. The result is the count actually skipped: asking for 10 with 4 left
            // gives 4.
            var skipped = stream.skip(remaining)
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break
                }
                // The byte read as a probe has been consumed, so it counts as one skipped.
                skipped = 1L
            }
            remaining -= skipped
        }
        return total - remaining
    }

    override fun c(): i1 = value as i1

    /**
     * Each call builds a new y0_2 from l0.m1.c of the held options, so it reflects them as they
     * are at that moment.
     */
    override fun k(): p2_2 = y0_2(l0.m1.c(value as i1))

    /**
     * factory is ignored. Each call gives a new cf.b_2 over the held AssetManager, with this
     * instance passed along.
     */
    override fun F(factory: cf.y_2): cf.r_2 = cf.b_2(0, value as AssetManager, this)

    /**
     * fileName is not used, so every name gives a wrapper over the same K() result.
     */
    override fun d(fileName: String): k8.a_2 = b8.a_2((value as l8.b_2).K())

    /**
     * Only tag 16 acts on the answer. Any other tag returns without effect.
     */
    override fun onAnswer(c: HashMap<String, Any>?) {
        val richNotification = this.value

        when(this.tag)  {
            16 -> {
                val it = richNotification as FuelingReceiptActivity
                // A null answer is ignored in both branches.
                if(c == null) return
                // vm and sessionId are read when the answer arrives and handed with it to w_2,
                // which k0_2.q launches with h1.d(vm).
                val vm: FuelingViewModel = it.viewModel
                val sessionId: Long? = it.sessionId
                k0_2.q(h1.d(vm), null, null, w_2(vm, sessionId, c, null, 15), 3)
            }
            // Other tags: FuelControlDetailActivity's value sheet, answered in CameraUpdateData.
        }
    }

    override fun f(request: y1_2) {
        // When jf.b() is false, the request is passed to the a3.j_2.j executor and handled again
        // there.
        if (!jf.b()) {
            a3.j_2.j((value as PreviewView).context).execute(a1.i_2(0, this, request))
            return
        }

        mb_2.a("PreviewView", "Surface requested by Preview.")
        val camera = request.d
        val previewView = value as PreviewView
        // The camera's j() value is stored on the view before the crop rect is taken from that
        // same value.
        previewView.j = camera.j()
        val cropRectHolder = previewView.i
        val cropRect = camera.j().e()
        Rational(cropRect.width(), cropRect.height())
        // The rect is written under the holder's lock, so readers that take the same lock never
        // see a half-set value.
        synchronized(cropRectHolder) {
            cropRectHolder.b = cropRect
        }
        request.b(a3.j_2.j(previewView.context), a1.j_2(this, camera, 0, request))
        val implementation = previewView.b
        val mode = previewView.a
        // The current implementation is kept only if it is an a1.y_2 and PreviewView.b(request,
        // mode) is false.
        if (implementation !is a1.y_2 || PreviewView.b(request, mode)) {
            // When this is true, a c0_2 replaces any current implementation. When it is false
            // here, the old implementation was not an a1.y_2, so a new a1.y_2 is made.
            val useTextureView = PreviewView.b(request, previewView.a)
            val transformation = previewView.d
            val newImplementation: a1.p_2
            if (useTextureView) {
                val textureImplementation = c0_2(previewView, transformation)
                newImplementation = textureImplementation
                textureImplementation.i = false
                textureImplementation.k = AtomicReference()
            } else {
                newImplementation = a1.y_2(previewView, transformation)
            }
            previewView.b = newImplementation
        }
        // The listener is stored in previewView.g before it is registered with the camera, so the
        // view always holds the listener now observing it.
        val streamStateListener = a1.e_2(camera.j(), previewView.f, previewView.b)
        previewView.g.set(streamStateListener)
        camera.b().b(a3.j_2.j(previewView.context), streamStateListener)
        // Uses whichever implementation the branch above left in previewView.b, with a callback
        // holding the listener and the camera.
        previewView.b.h(request, a1.j_2(this, streamStateListener, camera))
        // indexOfChild returns -1 when the child is absent, so repeated requests add it only once.
        if (previewView.indexOfChild(previewView.c) == -1) {
            previewView.addView(previewView.c)
        }
    }

    /**
     * Returns true only after calling c(view, true), which happens only when DrawerLayout.m(view)
     * is true and i(view) is not 2. Any other view returns false and is left alone.
     */
    override fun g(view: View): Boolean {
        val drawerLayout = value as DrawerLayout
        if (DrawerLayout.m(view) && drawerLayout.i(view) != 2) {
            drawerLayout.c(view, true)
            return true
        }
        return false
    }

    /**
     * Each call asks the held provider again and wraps its result in a new u0_2.
     */
    override fun get(): Any {
        val dependency = (value as kp.c_2).get() as ip.a1_2
        return u0_2(dependency)
    }



    /**
     * options is ignored. The Boolean result, not an exception, tells the caller whether the whole
     * stream reached file.
     */
    override fun m(`data`: Any, file: File, options: ve.i_2): Boolean {
        val stream = `data` as InputStream
        val arrayPool = value as f0_2
        // A 65536-byte buffer is borrowed from the pool, and the finally block returns it even
        // when copying fails.
        val bytes = arrayPool.d(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            while (true) {
                val read: Int = stream.read(bytes)
                // Each round writes only the count just read, so a short last read of 100 bytes
                // writes 100, not 65536.
                if (read != -1) {
                    fos.write(bytes, 0, read)
                } else {
                    break
                }
            }
            fos.close()
            // success is set only after close, so an IOException while closing also gives false.
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for that tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.h(bytes)
        }
        return success
    }

    override fun a(): ByteBuffer {
        return (value as Image.Plane).buffer
    }


    /**
     * value is not used. Each path gets a new we.j_2 with 0 as its third argument.
     */
    override fun q(assetManager: AssetManager?, path: String?): we.e_2 {
        return we.j_2(assetManager, path, 0)
    }

    /**
     * Returns the a00.j_2 at once without waiting. The call is enqueued with a hi.i_2 that holds
     * that same object.
     */
    override fun adapt(call: Call): Any {
        val enqueuedCall = call as e0_2
        val result = a00.j_2(enqueuedCall)
        enqueuedCall.enqueue(hi.i_2(result, 1))
        return result
    }

    /**
     * This kind must be built with a Type as value, or the cast throws.
     */
    override fun responseType(): Type = value as Type

    /**
     * Sets format defaults in the held options, builds the capture from a config over them, then
     * checks the executor and flash mode. A null result means the flash mode was rejected.
     */
    fun createImageCapture(): f0.w0_2? {
        val jpegFormat: Int = 256
        val rawFormat: Int = 32
        val options = value as i1
        // An explicit buffer format wins. Otherwise the output format decides: 2 gives rawFormat,
        // 3 gives rawFormat plus jpegFormat on z0_2.q0, 1 gives 4101, and anything else gives
        // jpegFormat.
        val bufferFormat = options.e(y0_2.d, null) as Int?
        if (bufferFormat != null) {
            options.l(z0_2.p0_3, bufferFormat)
        } else {
            val defaults: t0_2 = f0.w0_2.y
            val outputFormatOption = y0_2.e
            if (Objects.equals(options.e(outputFormatOption, null), 2)) {
                options.l(z0_2.p0_3, rawFormat)
            } else if (Objects.equals(options.e(outputFormatOption, null), 3)) {
                options.l(z0_2.p0_3, rawFormat)
                options.l(z0_2.q0, jpegFormat)
            } else if (Objects.equals(options.e(outputFormatOption, null), 1)) {
                options.l(z0_2.p0_3, 4101)
                options.l(z0_2.r0, b0_2.c)
            } else {
                options.l(z0_2.p0_3, jpegFormat)
            }
        }
        // The config is made only after the formats are written, so the capture is built with
        // them.
        val config = y0_2(l0.m1.c(options))
        l0.a1_2.u(config)
        val imageCapture = f0.w0_2(config)
        val size = options.e(l0.a1_2.w0, null) as Size?
        if (size != null) {
            Rational(size.width, size.height)
        }
        // When no IO executor is set, the default is sf_2.c(). The result goes to sa_2.e together
        // with the null-executor message.
        sa_2.e(options.e(p0.i_2.T0, sf_2.c()) as Executor?, "The IO executor can't be null")
        val flashModeOption = y0_2.c
        // Flash mode is checked only when set. Values outside 0..3, or mode 3 without a
        // ScreenFlash, are rejected instead of returning the built capture.
        if (options.a.containsKey(flashModeOption)) {
            val flashMode = options.k(flashModeOption) as Int?
            if (flashMode == null || flashMode != 0 && flashMode != 1 && flashMode != 3 && flashMode != 2) {
                // A stored 5 reaches this line, for example. n7_2.e gets the value and the
                // message, and null is returned although a capture was already built.
                n7_2.e(flashMode, "The flash mode is not allowed to set: ")
                return null
            }
            if (flashMode == 3 && options.e(y0_2.i, null) == null) {
                ow.c_2.l("A ScreenFlash instance is required for FLASH_MODE_SCREEN but was not found. If value from PreviewView.getScreenFlash() is set to ImageCapture.setScreenFlash(), ensure PreviewView.setScreenFlashWindow() is invoked first.")
                return null
            }
        }
        return imageCapture
    }

   /**
    * Does nothing when value is null. Otherwise it passes the view's window token with flags 0.
    */
   fun hideKeyboard() {
       val view = value as View?
        if(view != null) {
            val imm = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Focus goes to the view itself when it edits text or is in edit mode. Otherwise it goes to
     * whatever already has focus in its root, and failing that to the content view.
     */
    fun showKeyboard() {
        val view = value as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            if (target == null) {
                target = view.rootView.findViewById(android.R.id.content)
            }
            // The posted h0_2 is queued only when the chosen target exists and its window has
            // focus. Otherwise nothing happens.
            if (target != null && target.hasWindowFocus()) {
                // post delays h0_2 until the target's message queue runs it, which is after the
                // focus change above.
                target.post(h0_2(0, target))
            }
        }
    }

    // Applies the in-place number-theoretic transform to every polynomial.
    fun applyTransform() {
        // Assumes 256 coefficients: lengths 128, 64, ..., 1 give eight layers and 1+2+...+128 = 255
        // blocks, one zeta per block (Dilithium's table has 256 zetas).
        var i = 0
        // value is read again on every round. An empty array returns on the first check.
        while (true) {
            val polynomials = value as Array<a1.c_2>
            if (i >= polynomials.size) {
                return
            }
            val polynomial = polynomials[i]
            val coefficients = polynomial.b as IntArray
            // kz.d_2.h(0, coefficients.size) sets the copy's length. Only the smaller of that
            // length and the old length is copied across.
            val size = kz.d_2.h(0, coefficients.size)
            val result = IntArray(size)
            System.arraycopy(coefficients, 0, result, 0, Math.min(coefficients.size, size))
            var zetaIndex = 0
            var length = 128
            while (length > 0) {
                var start = 0
                // start moves on by twice the length, because j ends at start + length and start =
                // j + length. With length 128 the blocks start at 0, and 256 stops the loop; with
                // length 1 they start at 0, 2, 4 and so on.
                while (start < 256) {
                    // The index is bumped before use, so zetas a[1]..a[255] are read and a[0]
                    // never is.
                    zetaIndex++
                    val zeta = cy.e_2.a[zetaIndex]
                    var j = start
                    while (j < start + length) {
                        val k = j + length
                        // cy.e_2.a turns the 64-bit product into an Int. result[k] is set first,
                        // so it uses result[j] from before the sum changes it.
                        val product = cy.e_2.a(zeta.toLong() * result[k])
                        result[k] = result[j] - product
                        result[j] += product
                        j++
                    }
                    start = j + length
                }
                length = length ushr 1
            }
            // The layers run on a copy, and polynomial.b is swapped to it only at the end, so the
            // old array is left unchanged.
            polynomial.b = result
            i++
        }
    }

    /**
     * Only tag 12 uses the matrix layout. Two polynomials give "\n[Inner Matrix 0 …,\nInner Matrix
     * 1 …]", and every other tag falls back to the default text.
     */
    override fun toString(): String {
        when (tag) {
            12 -> {
                val polynomials = value as Array<a1.c_2>
                var s = "\n["
                for (i in polynomials.indices) {
                    s = s + "Inner Matrix " + i + " " + polynomials[i].toString()
                    if (i != polynomials.size - 1) {
                        s = s + ",\n"
                    }
                }
                return s + "]"
            }
            else -> return super.toString()
        }
    }

    /**
     * Gives the d9.j_2 stored for page, or null when there was none.
     */
    fun removeEntry(page: k9.j_2): d9.j_2? {
        return (value as LinkedHashMap<Any, Any>).remove(page) as d9.j_2?
    }

    /**
     * Every value whose key's a equals id is removed. The removed values go to n_2.t0 in the order
     * they were inserted, and an id with no match gives an empty result.
     */
    fun removeAll(id: String): List<*> {
        val entries = value as LinkedHashMap<k9.j_2, Any>
        val matching = LinkedHashMap<k9.j_2, Any>()
        for (entry in entries.entries) {
            if (entry.key.a == id) {
                matching[entry.key] = entry.value
            }
        }
        // Keys are collected first and removed afterwards, because removing while iterating
        // entries would throw ConcurrentModificationException.
        for (key in matching.keys) {
            entries.remove(key)
        }
        return n_2.t0(matching.values)
    }

    /**
     * A missing page gets a new d9.j_2 stored under it, so repeated calls with the same page
     * return the same object.
     */
    fun getOrCreateEntry(page: k9.j_2): d9.j_2 {
        var entry: Any? = (value as LinkedHashMap<Any, Any>)[page]
        if (entry == null) {
            entry = d9.j_2(page)
            (value as LinkedHashMap<Any, Any>)[page] = entry
        }
        return entry as d9.j_2
    }

    fun trackScreen(params: Bundle, path: String) {
        val service = value as g1_2
        val worker = service.g
        val storage = service.e
        // g1_2.i and worker.J0 run first on every call, even when service.a() is true and nothing
        // is stored.
        g1_2.i(worker)
        worker.J0()
        if (!service.a()) {
            val uri: String?
            if (params.isEmpty) {
                uri = null
            } else {
                val p = if (path.isEmpty()) "auto" else path
                val builder = Uri.Builder()
                builder.path(p)
                for (s in params.keySet()) {
                    builder.appendQueryParameter(s, params.getString(s))
                }
                uri = builder.build().toString()
            }
            // Stored only when service.a() is false and the URI is non-empty.
            if (!TextUtils.isEmpty(uri)) {
                g1_2.g(storage)
                storage.x.t(uri)
                val lastUpdate = storage.y
                // This time is what hasRecentSync and isSessionExpired compare against later.
                lastUpdate.h(System.currentTimeMillis())
            }
        }
    }

    /**
     * hasRecentSync is checked first, so a stored time of zero or less never counts as expired.
     */
    fun isSessionExpired(): Boolean {
        if (hasRecentSync()) {
            val service = value as g1_2
            val now = System.currentTimeMillis()
            val storage = service.e
            g1_2.g(storage)
            // Expired only when a time is stored and more ms have passed than the limit. With 1000
            // stored, now 5000 and a limit of 3000, this gives true; exactly 3000 elapsed gives
            // false.
            if (now - storage.y.g() > service.d.T0(null, z_2.j0)) {
                return true
            }
        }
        return false
    }
}
