/*
 * Bundles many unrelated callback and helper roles into one object: a constructor picks an integer
 * tag in a and a target object in b, and every method casts b to the type it needs and forwards
 * the work there. Methods shared by several roles (V, d, v, zza, zzb) branch on a, and any tag
 * they do not list falls to their else branch. The roles include writing message fields and groups
 * to an output stream, spreading values into a list, JSON-encoding a value, hashing regions of a
 * byte buffer, and pausing or resuming two timed tasks. They also include forwarding ad, signal
 * and initialization results, and storing the install referrer in shared preferences. A method
 * must only be called on an instance built with the matching constructor and tag, since a wrong
 * target fails at its cast.
 */
package com.bumptech.glide

import android.os.Handler
import android.os.RemoteException
import appcontext.AppContextModule
import appmodules.PrimaryModule
import appmodules.SecondaryModule
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.artifex.sonui.Hilt_MainApp
import com.facebook.appevents.t_2
import com.facebook.l_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzn
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.internal.ads.Sb_2
import com.google.android.gms.internal.ads.b2_2
import com.google.android.gms.internal.ads.bc_2
import com.google.android.gms.internal.ads.e1_2
import com.google.android.gms.internal.ads.fc_2
import com.google.android.gms.internal.ads.zzahm
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzbly
import com.google.android.gms.internal.ads.zzbrn
import com.google.android.gms.internal.ads.zzbsq
import com.google.android.gms.internal.ads.zzcam
import com.google.android.gms.internal.ads.zzcfb
import com.google.android.gms.internal.ads.zzcoj
import com.google.android.gms.internal.ads.zzcok
import com.google.android.gms.internal.ads.zzcqx
import com.google.android.gms.internal.ads.zzcyq
import com.google.android.gms.internal.ads.zzdpd
import com.google.android.gms.internal.ads.zzdue
import com.google.android.gms.internal.ads.zzduh
import com.google.android.gms.internal.ads.zzdx
import com.google.android.gms.internal.ads.zzdxm
import com.google.android.gms.internal.ads.zzdyn
import com.google.android.gms.internal.ads.zzeap
import com.google.android.gms.internal.ads.zzelc
import com.google.android.gms.internal.ads.zzelg
import com.google.android.gms.internal.ads.zzeya
import com.google.android.gms.internal.ads.zzfbx
import com.google.android.gms.internal.ads.zzfcg
import com.google.android.gms.internal.ads.zzfhc
import com.google.android.gms.internal.ads.zzfns
import com.google.android.gms.internal.ads.zzfnx
import com.google.android.gms.internal.ads.zzfoy
import com.google.android.gms.internal.ads.zzfpq
import com.google.android.gms.internal.ads.zzgcu
import com.google.android.gms.internal.ads.zzgxk
import com.google.android.gms.internal.ads.zzgxx
import com.google.android.gms.internal.ads.zzgzf
import com.google.android.gms.internal.ads.zzhad
import com.google.android.gms.internal.ads.zzpv
import com.google.android.gms.internal.ads.zzqa
import com.google.android.gms.internal.ads.zzqf
import com.google.android.gms.internal.ads.zzql
import com.google.android.gms.internal.ads.zzro
import com.google.android.gms.internal.ads.zzsy
import com.google.android.gms.internal.play_billing.J0_2
import com.google.android.gms.internal.play_billing.S0_2
import com.google.android.gms.internal.play_billing.T0_2
import com.google.android.gms.internal.play_billing.q0_2
import com.google.android.gms.internal.play_billing.zzgk
import com.google.android.gms.internal.play_billing.zzhp
import com.google.android.gms.internal.play_billing.zzim
import com.google.protobuf.C_2
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.Q_2
import com.google.protobuf.d0
import coremodules.CoreModule
import crashshield.CrashReporter
import app.explorer.AppComponent
import di.AppComponentBuilder
import encoding.DataEncoder
import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonWriterContext
import util.NetworkUtils
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.Future
import java.util.regex.Matcher

/**
 * Shared implementation of several callbacks: [a] selects the behaviour and [b] holds the object it works on.
 */
class h_2 : InstallReferrerStateListener, zzahm, e1_2, zzfoy, zzfpq,
    InitializationCompleteCallback, SignalCallbacks, zzgcu, zzn, zzbsq, zzelg, Sb_2, zzql, zzqf, zzsy, J0_2, DataEncoder {
    /**
     * Tag set by the constructors (17, 23, 3, 29, 0, 25, 1, 26, or any value through the
     * two-argument constructor); it is only read by the methods that branch on it.
     */
    @JvmField
    val a: Int

    /**
     * Target whose type depends on the constructor; every method casts it, so a mismatched
     * instance fails with a cast error rather than a type check.
     */
    @JvmField
    var b: Any?

    constructor(target: Any?, kind: Int) {
        // Only this constructor lets the caller choose the tag; every other constructor fixes it.
        a = kind
        b = target
    }

    private fun M(e: Throwable) {
    }

    private fun P(e: Throwable) {
    }

    fun E(): AppComponent {
        // Only contextModule is set here, from b, which must be the application object; any other
        // module still null gets a fresh default, so the component gets four modules.
        val builder = AppComponentBuilder(0)
        builder.contextModule = AppContextModule(b as Hilt_MainApp)
        if (builder.primaryModule == null) {
            builder.primaryModule = PrimaryModule()
        }
        if (builder.contextModule == null) {
            throw IllegalStateException(AppContextModule::class.java.canonicalName + " must be set")
        }
        if (builder.secondaryModule == null) {
            builder.secondaryModule = SecondaryModule()
        }
        if (builder.coreModule == null) {
            builder.coreModule = CoreModule()
        }
        return AppComponent(builder.primaryModule, builder.contextModule, builder.secondaryModule, builder.coreModule)
    }

    /**
     * Writes value as a group: the (fieldNumber, 3) and (fieldNumber, 4) pairs bracket the body
     * written by schema, matching protobuf's start-group and end-group wire types.
     */
    fun I(fieldNumber: Int, value: Any?, schema: d0) {
        val message = value as Q_2?
        val output = b as CodedOutputStream
        output.y(fieldNumber, 3)
        // output.a is the writer the output-taking constructors set to the new instance, so nested
        // field writes come back through an h_2.
        schema.f(message, output.a)
        output.y(fieldNumber, 4)
    }

    /**
     * Logs the error first, then posts it to the dispatcher's handler; with no handler the event
     * is only logged.
     */
    fun K(e: Exception?) {
        zzdx.d("MediaCodecAudioRenderer", "Audio sink error", e)
        val eventDispatcher: zzqa = (b as zzro).A0
        val handler: Handler? = eventDispatcher.a
        if (handler != null) {
            handler.post(zzpv(eventDispatcher, e))
        }
    }

    /**
     * A GeneralSecurityException maps to false; any other exception still propagates to the
     * caller.
     */
    fun L(file: File?): Boolean {
        return try {
            (b as zzfns).a(file)
        } catch (e: GeneralSecurityException) {
            false
        }
    }

    /**
     * Same group bracketing as I, for a different output type and schema.
     */
    fun S(fieldNumber: Int, value: Any?, schema: fc_2) {
        val message = value as zzhad?
        val output = b as zzgxx
        output.s(fieldNumber, 3)
        schema.i(message, output.a)
        output.s(fieldNumber, 4)
    }

    fun U(fieldNumber: Int, value: Any?, schema: T0_2) {
        val message = value as zzim?
        val output = b as q0_2
        output.o(fieldNumber, 3)
        schema.h(message, output.a)
        output.o(fieldNumber, 4)
    }

    /**
     * Tag 17 (the zzgxx constructor) chooses q or p by the value's type; every other tag assumes b
     * is a q0_2.
     */
    fun V(fieldNumber: Int, value: Any?) {
        when (a) {
            17 -> {
                val output = b as zzgxx
                if (value is zzgxk) {
                    output.q(fieldNumber, value)
                } else {
                    output.p(fieldNumber, value as zzhad?)
                }
                return
            }
            else -> {
                val output = b as q0_2
                if (value is zzgk) {
                    // The item is framed by q(11) and q(12), with the field number written through
                    // p(2, …) before the payload.
                    output.q(11)
                    output.p(2, fieldNumber)
                    output.g(3, value)
                    output.q(12)
                } else {
                    val message = value as zzim
                    output.q(11)
                    output.p(2, fieldNumber)
                    // A message payload is length-prefixed: q(26), then its size from zzk(), then
                    // the message itself writes its body.
                    output.q(26)
                    output.q(message.zzk())
                    message.a(output)
                    output.q(12)
                }
                return
            }
        }
    }

    /**
     * Tries the two factories in b in order and uses the first that supports c; b must hold at
     * least two entries, and if neither fits this throws.
     */
    override fun a_5(c: Class<*>): bc_2 {
        for (i in 0 until 2) {
            val factory = (b as Array<Sb_2>)[i]
            if (factory.d(c)) {
                return factory.a_5(c)
            }
        }
        throw UnsupportedOperationException("No factory is available for message type: " + c.name)
    }

    /**
     * Tag 18 searches an Sb_2 array and every other tag a J0_2 array; the result is true as soon
     * as either of the first two factories supports c.
     */
    override fun d(c: Class<*>): Boolean {
        when (a) {
            18 -> {
                var found = false
                for (i in 0 until 2) {
                    if ((b as Array<Sb_2>)[i].d(c)) {
                        found = true
                        break
                    }
                }
                return found
            }
            else -> {
                var found = false
                for (i in 0 until 2) {
                    if ((b as Array<J0_2>)[i].d(c)) {
                        found = true
                        break
                    }
                }
                return found
            }
        }
    }

    /**
     * Hashes bytes [offset, offset + size) of b into every digest; for example offset 100 and size
     * 50 set limit 150 and position 100, so the slice holds 50 bytes.
     */
    override fun e(digests: Array<MessageDigest>, offset: Long, size: Int) {
        val source = b as ByteBuffer
        val slice: ByteBuffer
        // Limit and position are shared mutable state on b, so they are set and sliced under its
        // lock; the slice keeps its own position, letting hashing run after the lock is released.
        synchronized(source) {
            val start = offset.toInt()
            // The limit is set first: a position past the limit an earlier call left would throw.
            (source as Buffer).limit(start + size)
            (source as Buffer).position(start)
            slice = source.slice()
        }
        for (digest in digests) {
            (slice as Buffer).position(0)
            digest.update(slice)
        }
    }

    /**
     * Appends a single item, null included, to the list from the capacity constructor; use w to
     * spread a container instead.
     */
    fun n(item: Any?) {
        (b as ArrayList<Any?>).add(item)
    }

    /**
     * Forwards the error's zza() value to b; a RemoteException is logged and swallowed, as in the
     * other forwarding callbacks below.
     */
    override fun onFailure(adError: AdError) {
        try {
            (b as zzbrn).S(adError.zza())
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
    }

    override fun onInitializationFailed(error: String?) {
        try {
            (b as zzbly).zze(error)
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
    }

    override fun onInitializationSucceeded() {
        try {
            (b as zzbly).zzf()
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Nothing runs while CrashReporter reports this instance as crashing, and any Throwable inside
     * goes to CrashReporter.handleThrowable.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (!CrashReporter.isCrashing(this)) {
            val client = b as InstallReferrerClient
            try {
                // 0 = OK, 2 = feature not supported
                if (responseCode != 0) {
                    if (responseCode == 2) {
                        // A code of 2 marks the referrer as updated without storing one; codes
                        // other than 0 and 2 store nothing but still end the connection.
                        l_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                            .putBoolean("is_referrer_updated", true).apply()
                    }
                } else {
                    val details: ReferrerDetails = try {
                        client.installReferrer
                    } catch (e: RemoteException) {
                        // Returning here skips both the is_referrer_updated flag and
                        // endConnection.
                        return
                    }
                    val referrer: String? = details.installReferrer
                    // The referrer is saved only when NetworkUtils.contains reports "fb" or
                    // "facebook" in it; the updated flag is set either way.
                    if (referrer != null
                        && (NetworkUtils.contains(referrer, "fb") || NetworkUtils.contains(referrer, "facebook"))
                    ) {
                        l_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                            .putString("install_referrer", referrer).apply()
                    }
                    l_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putBoolean("is_referrer_updated", true).apply()
                }
                try {
                    client.endConnection()
                    return
                } catch (e: Exception) {
                    // Failing to close the connection is ignored.
                }
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(this, e)
                return
            }
        }
    }

    override fun onSuccess(signals: String?) {
        try {
            (b as zzbrn).zze(signals)
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
    }

    /**
     * Tag 14 records ad.f on the zzelc loader; every other tag treats the ad as the loader's new
     * current ad.
     */
    override fun v(ad: zzcqx) {
        when (a) {
            14 -> {
                val loader = b as zzelc
                synchronized(loader) {
                    loader.c = ad.f
                    ad.a()
                }
                return
            }
            else -> {
                val newAd = ad as zzcoj
                val loader = b as zzeya
                synchronized(loader) {
                    val previous: zzcoj? = loader.k
                    // The previous ad gets b() before it is replaced, and the whole swap happens
                    // under the loader's lock, so concurrent callers never see a half-updated k.
                    if (previous != null) {
                        previous.b()
                    }
                    loader.k = newAd
                    val webView: zzcfb? = newAd.j
                    if (webView != null) {
                        webView.W(loader)
                    }
                    loader.f.n(zzcok(newAd, loader, loader.f, loader.h))
                    newAd.a()
                }
                return
            }
        }
    }

    /**
     * Spreads value into the list: null is ignored, arrays and Collections are bulk-added, other
     * Iterables are walked, and an Iterator is drained and so consumed; for example w(arrayOf(1,
     * 2)) on [0] gives [0, 1, 2].
     */
    fun w(value: Any?) {
        if (value != null) {
            val list = b as ArrayList<Any?>
            if (value is Array<*>) {
                // An empty array falls through and adds nothing.
                if (value.size > 0) {
                    list.ensureCapacity(list.size + value.size)
                    Collections.addAll(list, *value)
                    return
                }
            } else {
                if (value is Collection<*>) {
                    list.addAll(value)
                    return
                }
                if (value is Iterable<*>) {
                    for (item in value) {
                        list.add(item)
                    }
                } else {
                    // Anything else, a Map included since it is not Iterable, throws.
                    if (value !is Iterator<*>) {
                        throw UnsupportedOperationException("Don't know how to spread "
                                + value.javaClass.toString())
                    }
                    while (value.hasNext()) {
                        list.add(value.next())
                    }
                }
            }
        }
    }

    /**
     * Encodes value as JSON with the encoders in b; an IOException is swallowed, so the result may
     * be partial or empty.
     */
    fun x(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = b as JsonEncoderConfig
            val context = JsonWriterContext(writer, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.ignoreNullValues)
            context.add(value)
            context.close()
            context.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    /**
     * Capacity of the slice taken at construction, which is the bytes remaining in the caller's
     * buffer at that time.
     */
    override fun zza_5(): Long {
        return (b as ByteBuffer).capacity().toLong()
    }

    override fun zzb(code: Int, startMillis: Long, details: String?) {
        // Elapsed wall-clock milliseconds: a start of 1000 read at 1250 gives 250, so startMillis
        // must come from currentTimeMillis.
        val elapsed = System.currentTimeMillis() - startMillis
        (b as zzfnx).d(code, elapsed, null, null, details)
    }

    /**
     * Pauses the two timed tasks; h marks the paused state, so a second call returns at once.
     */
    override fun zzdg() {
        val timer: zzcyq = (b as zzdpd).g
        synchronized(timer) {
            if (timer.h) {
                return
            }
            val firstTask: Future<*>? = timer.i
            // A pending task is cancelled without interrupting it, and its remaining time is
            // saved, e.g. deadline 5000 at elapsed time 4200 saves 800; -1 means there was nothing
            // to resume.
            if (firstTask != null && !firstTask.isCancelled) {
                timer.i.cancel(false)
                timer.f = timer.d - timer.c.elapsedRealtime()
            } else {
                timer.f = -1L
            }
            val secondTask: Future<*>? = timer.j
            if (secondTask != null && !secondTask.isCancelled) {
                timer.j.cancel(false)
                timer.g = timer.e - timer.c.elapsedRealtime()
            } else {
                timer.g = -1L
            }
            timer.h = true
        }
    }

    /**
     * Resumes only after a pause; each task is rescheduled with its saved time only if that time
     * is positive and the task is cancelled, so -1 entries are skipped.
     */
    override fun zzdh() {
        val timer: zzcyq = (b as zzdpd).g
        synchronized(timer) {
            if (!timer.h) {
                return
            }
            if (timer.f > 0L) {
                val firstTask: Future<*>? = timer.i
                if (firstTask != null && firstTask.isCancelled) {
                    timer.s0(timer.f)
                }
            }
            if (timer.g > 0L) {
                val secondTask: Future<*>? = timer.j
                if (secondTask != null && secondTask.isCancelled) {
                    timer.t0(timer.g)
                }
            }
            timer.h = false
        }
    }

    /**
     * Registers this instance on the output through output.a, so the output and this object refer
     * to each other.
     */
    constructor(output: zzgxx) {
        a = 17
        val charset: Charset = zzgzf.a
        b = output
        output.a = this
    }

    /**
     * Tag 14 only takes and releases the loader's lock; every other tag clears the loader's
     * current ad.
     */
    override fun zza() {
        when (a) {
            14 -> synchronized(b as zzelc) {
                return
            }
            else -> {
                val loader = b as zzeya
                synchronized(loader) {
                    loader.k = null
                    return
                }
            }
        }
    }

    constructor(output: q0_2) {
        a = 23
        val charset: Charset = zzhp.a
        b = output
        output.a = this
    }

    override fun onFailure(error: String?) {
        try {
            (b as zzbrn).zzf(error)
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
    }

    /**
     * Success path of the tagged result callback; zza(Throwable) is its failure counterpart for
     * the same tags.
     */
    override fun zzb(result: Any?) {
        when (a) {
            8 -> {
                (b as zzcam).b.set(1)
                return
            }
            11 -> {
                val signals = result as String?
                synchronized(this) {
                    val tracker = b as zzduh
                    tracker.c = true
                    tracker.d((zzv.zzD().elapsedRealtime() - tracker.d).toInt(), "com.google.android.gms.ads.MobileAds", "",
                        true)
                    tracker.i.execute(zzdue(this, signals))
                    return
                }
            }
            12 -> {
                val response = result as zzfcg?
                val flag: b2_2 = zzbcv.s6
                // When flag s6 is on, f and g from the response are copied into stats, each under
                // its own lock; a null response then throws.
                if (zzbd.zzc().a(flag) as Boolean) {
                    val converter = b as zzdxm
                    val stats: zzeap = converter.e
                    val details: zzfbx = response!!.b.b
                    val f = details.f
                    synchronized(stats.g) {
                        stats.b = f
                    }
                    val stats2: zzeap = converter.e
                    val g = details.g
                    synchronized(stats2.h) {
                        stats2.c = g
                    }
                }
                return
            }
            13 -> {
                val response = result as zzfcg?
                (b as zzdyn).c.I(response)
                return
            }
            else -> {
                (b as zzfhc).zzi()
                return
            }
        }
    }

    /**
     * Keeps a slice, so offsets in e count from the buffer's position at construction: position 10
     * in a 100-byte buffer gives a 90-byte slice whose offset 0 is original index 10.
     */
    constructor(buffer: ByteBuffer) {
        a = 3
        b = buffer.slice()
    }

    /**
     * Same first-match search over two factories as a_5, over a J0_2 array.
     */
    override fun a(c: Class<*>): S0_2 {
        for (i in 0 until 2) {
            val factory = (b as Array<J0_2>)[i]
            if (factory.d(c)) {
                return factory.a(c)
            }
        }
        throw UnsupportedOperationException("No factory is available for message type: " + c.name)
    }

    /**
     * Same elapsed-time computation as zzb, reported through c without details.
     */
    override fun zza(code: Int, startMillis: Long) {
        val elapsed = System.currentTimeMillis() - startMillis
        (b as zzfnx).c(code, elapsed)
    }

    /**
     * Tag 29 with an empty list that n and w append to.
     */
    constructor(capacity: Int) {
        a = 29
        b = ArrayList<Any?>(capacity)
    }

    /**
     * Failure path for the tagged callback; tags other than 8, 11 and 12 ignore the error.
     */
    override fun zza(e: Throwable?) {
        when (a) {
            8 -> {
                (b as zzcam).b.set(-1)
                return
            }
            11 -> synchronized(this) {
                val tracker = b as zzduh
                tracker.c = true
                tracker.d((zzv.zzD().elapsedRealtime() - tracker.d).toInt(), "com.google.android.gms.ads.MobileAds",
                    "Internal Error.", false)
                // zzd receives a new Exception, not e.
                tracker.e.zzd(Exception())
                return
            }
            12 -> {
                val flag: b2_2 = zzbcv.s6
                if (zzbd.zzc().a(flag) as Boolean) {
                    // With flag s6 on, e and its message must be non-null; only a message the
                    // pattern matches in full updates stats.b, with group 1 parsed as an int.
                    val matcher: Matcher = zzdxm.h.matcher(e!!.message)
                    if (matcher.matches()) {
                        val code = matcher.group(1)
                        val stats: zzeap = (b as zzdxm).e
                        val parseInt = Integer.parseInt(code)
                        synchronized(stats.g) {
                            stats.b = parseInt
                        }
                    }
                }
                return
            }
            else -> return
        }
    }

    constructor(builder: g_2) {
        a = 0
        // Copies the builder's map, so later changes to the builder do not reach this instance,
        // and wraps the copy as unmodifiable.
        b = Collections.unmodifiableMap(HashMap<Any?, Any?>(builder.a))
    }

    /**
     * Tag 25; registers this instance on the output through output.a, like the other output
     * constructors.
     */
    constructor(output: CodedOutputStream) {
        a = 25
        C_2.a(output, "output")
        b = output
        output.a = this
    }

    /**
     * Only the client is kept as the target, for the install-referrer callbacks.
     */
    constructor(client: InstallReferrerClient, callback: t_2) {
        a = 1
        b = client
    }

    /**
     * b starts null and must be assigned before any method that casts it is called.
     */
    constructor() {
        a = 26
        b = null
    }
}
