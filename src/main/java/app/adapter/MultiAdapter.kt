/*
 * Implements many unrelated callback and helper interfaces in one class, whose target field holds
 * the one object a given role works on: a byte buffer, a ContentInfo builder, a RecyclerView, a
 * WorkDatabase, a security Provider, a URL, a menu host, an ad or measurement object, or a filter
 * binding. Most methods begin by casting target to the type their role needs, so the constructor
 * used decides which members can work, and calling a member meant for another role throws. The
 * kind value is read only by toString, zzb and zza(Throwable), where it splits methods that
 * several interfaces share. The RecyclerView methods touch both the visible children and the
 * entries of recyclerView.W.d, and the companion moves stored ids from shared preferences into a
 * database.
 */
package app.adapter

import filters.Filter
import filters.ModeDependentFilter
import filters.PrimaryKind0Filter
import filters.PrimaryKind11Filter
import filters.PrimaryKind12Filter
import filters.PrimaryKind14Filter
import filters.PrimaryKind15Filter
import filters.PrimaryKind16Filter
import filters.PrimaryKind17Filter
import filters.PrimaryKind18Filter
import filters.PrimaryKind20Filter
import filters.PrimaryKind21Filter
import filters.PrimaryKind24Filter
import filters.PrimaryKind25Filter
import filters.PrimaryKind26Filter
import filters.PrimaryKind27Filter
import filters.PrimaryKind28Filter
import filters.PrimaryKind29Filter
import filters.PrimaryKind2Filter
import filters.PrimaryKind3Filter
import filters.PrimaryKind5Filter
import filters.PrimaryKind6Filter
import filters.PrimaryKind7Filter
import filters.PrimaryKind9Filter
import filters.SecondaryKind11Filter
import filters.SecondaryKind12Filter
import filters.SecondaryKind13Filter
import filters.SecondaryKind14Filter
import filters.SecondaryKind15Filter
import filters.SecondaryKind17Filter
import filters.SecondaryKind1Filter
import filters.SecondaryKind2Filter
import filters.SecondaryKind3Filter
import filters.SecondaryKind5Filter
import filters.SecondaryKind7Filter
import filters.SecondaryKind8Filter
import filters.SecondaryKind9Filter

import filterset.PrimaryKind10Filter
import filterset.PrimaryKind13Filter
import filterset.PrimaryKind1Filter
import filterset.PrimaryKind22Filter
import filterset.PrimaryKind4Filter
import filterset.PrimaryKind8Filter
import filterset.SecondaryKind0Filter
import filterset.SecondaryKind10Filter
import filterset.SecondaryKind16Filter
import filterset.SecondaryKind18Filter
import filterset.SecondaryKind6Filter

import viewutil.EventLogger
import viewutil.MeasurementSwitchMap

import menu.MenuCallback
import menu.MenuModel
import menu.PresenterCallback
import menu.SubMenuModel

import types.model.AbstractKotlinType

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.supportv1.v7.widget.ActionMenuView
import android.supportv1.v7.widget.RecyclerView
import android.supportv1.v7.widget.q_2
import android.supportv1.v7.widget.y0_2
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.datastore.preferences.protobuf.U_2
import androidx.work.impl.WorkDatabase

import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.util.zzbw
import com.google.android.gms.internal.ads.zzaau
import com.google.android.gms.internal.ads.zzabu
import com.google.android.gms.internal.ads.zzace
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzcfb
import com.google.android.gms.internal.ads.zzcsb
import com.google.android.gms.internal.ads.zzcwg
import com.google.android.gms.internal.ads.zzdgi
import com.google.android.gms.internal.ads.zzdkn
import com.google.android.gms.internal.ads.zzdkp
import com.google.android.gms.internal.ads.zzdxu
import com.google.android.gms.internal.ads.zzfbu
import com.google.android.gms.internal.ads.zzfcg
import com.google.android.gms.internal.ads.zzgcu
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzmk
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.measurement.internal.zzhz
import com.google.android.gms.measurement.internal.zzim
import com.google.android.gms.measurement.internal.zzpk
import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import com.elnetra.base.config.remote.model.confignativeuidefault.ConfigNativeUiDefaultModel

import nativeads.ui.NativeUiConfigMapper
import nativeconfig.AdPlaceFilter
import sqlite.Database
import names.EditorNode
import app.nortarex.map.DefaultStrengthFilter
import app.nortarex.map.PrimaryFilterBinding
import app.nortarex.map.SecondaryFilterBinding
import engine.EngineFactory
import reader.ByteReader
import result.ResultCallback
import descriptor.AnnotationInfo
import descriptor.Descriptor
import descriptor.DescriptorBuilder
import descriptor.OwnerDescriptor
import descriptor.Visibility
import descriptorimpl.DescriptorImpl
import annotations.Annotations
import userdata.UserDataKey
import options.CopyOption
import params.ParameterSet
import preference.Preference
import compat.ContentInfoHelper
import contentinfo.PlatformContentInfo
import quirks.QuirkSet
import fbmediation.FbNativeAd
import pangle.PangleInterstitialAd

import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Provider
import java.security.Signature
import java.util.Collections

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory

/**
 * Shared implementation of many callbacks; [kind] selects the behaviour where
 * several interfaces share a method, and [target] holds the wrapped object.
 */
class MultiAdapter(@JvmField var target: Any?, @JvmField val kind: Int) :
    EngineFactory,
    ByteReader,
    zzv,
    EventLogger,
    MediaViewListener,
    OnFailureListener,
    PAGInterstitialAdInteractionListener,
    PresenterCallback,
    MenuCallback,
    androidx.appcompat.view.menu.t_2,
    androidx.core.view.d_2,
    DescriptorBuilder,
    ResultCallback<Any?>,
    zzace,
    zzgcu<Any?>,
    zzdgi {

    /**
     * Leaves target null with kind 8, so only members that never cast target, such as the
     * DescriptorBuilder setters that return this, can be used on this form.
     */
    constructor() : this(null, 8)

    /**
     * Keeps the builder from ContentInfoHelper.createBuilder under kind 20; D, j, setExtras and
     * build all cast target back to ContentInfo.Builder, so they need an adapter made this way.
     */
    constructor(data: ClipData, i: Int) : this(ContentInfoHelper.createBuilder(data, i), 20)

    /**
     * Keeps the quirk found in the set, or null when the set has none, under kind 1.
     */
    constructor(c: QuirkSet) : this(
        c.get(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?,
        1
    )

    /**
     * Keeps the buffer itself under kind 5 for readUnsignedByte, readUnsignedShort, read and skip,
     * which all consume bytes from its current position.
     */
    constructor(buffer: ByteBuffer) : this(buffer, 5) {
        // This changes the caller's buffer as well, since target is that same object; the body
        // runs after the primary constructor has already stored it.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }


    /**
     * Begins with target null and kind 11; the when below then replaces target with a binding
     * picked by the runtime type of obj, or leaves it null.
     */
    constructor(obj: Filter?, isPropertyKey: Boolean) : this(null, 11) {
        // Branches are tried top to bottom, so an object matching several listed types gets the
        // first one; null or any unlisted type falls to else and target stays null. The number
        // passed mostly matches the one in the filter's name, except that DefaultStrengthFilter
        // gets 23, and ModeDependentFilter becomes a SecondaryFilterBinding with 4 when
        // isPropertyKey is true, else a PrimaryFilterBinding with 19.
        target = when (obj) {
            is PrimaryKind22Filter -> PrimaryFilterBinding(obj, 22)
            is DefaultStrengthFilter -> PrimaryFilterBinding(obj, 23)
            is SecondaryKind5Filter -> SecondaryFilterBinding(obj, 5)
            is SecondaryKind3Filter -> SecondaryFilterBinding(obj, 3)
            is PrimaryKind6Filter -> PrimaryFilterBinding(obj, 6)
            is PrimaryKind15Filter -> PrimaryFilterBinding(obj, 15)
            is PrimaryKind2Filter -> PrimaryFilterBinding(obj, 2)
            is SecondaryKind7Filter -> SecondaryFilterBinding(obj, 7)
            is SecondaryKind13Filter -> SecondaryFilterBinding(obj, 13)
            is SecondaryKind12Filter -> SecondaryFilterBinding(obj, 12)
            is PrimaryKind11Filter -> PrimaryFilterBinding(obj, 11)
            is PrimaryKind14Filter -> PrimaryFilterBinding(obj, 14)
            is PrimaryKind20Filter -> PrimaryFilterBinding(obj, 20)
            is PrimaryKind28Filter -> PrimaryFilterBinding(obj, 28)
            is PrimaryKind27Filter -> PrimaryFilterBinding(obj, 27)
            is SecondaryKind2Filter -> SecondaryFilterBinding(obj, 2)
            is PrimaryKind12Filter -> PrimaryFilterBinding(obj, 12)
            is ModeDependentFilter -> if (isPropertyKey) SecondaryFilterBinding(obj, 4) else PrimaryFilterBinding(obj, 19)
            is PrimaryKind25Filter -> PrimaryFilterBinding(obj, 25)
            is PrimaryKind26Filter -> PrimaryFilterBinding(obj, 26)
            is PrimaryKind29Filter -> PrimaryFilterBinding(obj, 29)
            is SecondaryKind17Filter -> SecondaryFilterBinding(obj, 17)
            is SecondaryKind15Filter -> SecondaryFilterBinding(obj, 15)
            is PrimaryKind24Filter -> PrimaryFilterBinding(obj, 24)
            is PrimaryKind9Filter -> PrimaryFilterBinding(obj, 9)
            is PrimaryKind16Filter -> PrimaryFilterBinding(obj, 16)
            is PrimaryKind7Filter -> PrimaryFilterBinding(obj, 7)
            is PrimaryKind3Filter -> PrimaryFilterBinding(obj, 3)
            is PrimaryKind17Filter -> PrimaryFilterBinding(obj, 17)
            is PrimaryKind18Filter -> PrimaryFilterBinding(obj, 18)
            is SecondaryKind9Filter -> SecondaryFilterBinding(obj, 9)
            is SecondaryKind11Filter -> SecondaryFilterBinding(obj, 11)
            is PrimaryKind5Filter -> PrimaryFilterBinding(obj, 5)
            is PrimaryKind21Filter -> PrimaryFilterBinding(obj, 21)
            is PrimaryKind0Filter -> PrimaryFilterBinding(obj, 0)
            is SecondaryKind1Filter -> SecondaryFilterBinding(obj, 1)
            is SecondaryKind8Filter -> SecondaryFilterBinding(obj, 8)
            is SecondaryKind14Filter -> SecondaryFilterBinding(obj, 14)
            is SecondaryKind18Filter -> SecondaryFilterBinding(obj, 18)
            is SecondaryKind16Filter -> SecondaryFilterBinding(obj, 16)
            is SecondaryKind0Filter -> SecondaryFilterBinding(obj, 0)
            is SecondaryKind6Filter -> SecondaryFilterBinding(obj, 6)
            is PrimaryKind1Filter -> PrimaryFilterBinding(obj, 1)
            is PrimaryKind4Filter -> PrimaryFilterBinding(obj, 4)
            is PrimaryKind8Filter -> PrimaryFilterBinding(obj, 8)
            is PrimaryKind10Filter -> PrimaryFilterBinding(obj, 10)
            is PrimaryKind13Filter -> PrimaryFilterBinding(obj, 13)
            is SecondaryKind10Filter -> SecondaryFilterBinding(obj, 10)
            else -> null
        }
    }

    /**
     * Like the other DescriptorBuilder setters in this class, ignores its argument and returns
     * this same adapter so that chained calls keep going; only build_2 reads target, which must
     * then hold a DescriptorImpl.
     */
    override fun A(visibility: Visibility): DescriptorBuilder = this

    override fun B(type: AbstractKotlinType): DescriptorBuilder {
        return this@MultiAdapter
    }

    override fun C(): DescriptorBuilder {
        return this@MultiAdapter
    }

    override fun D(i: Int) {
        ContentInfoHelper.setFlags((target as ContentInfo.Builder), i)
    }

    override fun E(additionalAnnotations: Annotations): DescriptorBuilder {
        return this@MultiAdapter
    }

    override fun F(name: EditorNode): DescriptorBuilder {
        return this@MultiAdapter
    }

    /**
     * Reads exactly one byte and advances the buffer position by one.
     */
    override fun readUnsignedByte(): Short {
        val byteBuffer = target as ByteBuffer
        // An exhausted buffer throws instead of returning a marker value, so readUnsignedShort
        // also throws when either of its two bytes is missing.
        if (byteBuffer.remaining() < 1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        // Masking with 255 maps the signed byte into 0..255: a stored 0xFF comes out of get() as
        // -1 and is returned as 255.
        return (byteBuffer.get().toInt() and 255).toShort()
    }

    /**
     * Reports every selection as not handled, whatever menu or item is given.
     */
    override fun onMenuItemSelected(m: MenuModel?, item: MenuItem?): Boolean {
        return false
    }

    /**
     * Returns true whether or not a callback exists; the callback is reached through target's O
     * field and, when present, is passed 108 together with the submenu.
     */
    override fun onOpenSubMenu(m: SubMenuModel?): Boolean {
        val callback = (target as android.supportv1.v7.app.p_2).O.callback
        if (callback == null) {
            return true
        }
        callback.onMenuOpened(108, m)
        return true
    }

    /**
     * Looks the algorithm up only in the Provider held in target; the JCA getInstance overload
     * taking a Provider throws IllegalArgumentException when that provider is null and
     * NoSuchAlgorithmException when it lacks the algorithm. getMessageDigest, getCipher,
     * getSecretKeyFactory, getSignature and getKeyFactory follow the same rule.
     */
    override fun getAlgorithmParameters(algorithm: String?): AlgorithmParameters {
        return AlgorithmParameters.getInstance(algorithm, target as Provider?)
    }

    override fun K(): DescriptorBuilder {
        return this@MultiAdapter
    }

    fun dispatchUpdate(q: q_2) {
        val i = q.a
        val recyclerView = target as RecyclerView?
        if (i == 4 || i == 8) {
            recyclerView!!.E!!
        } else if (i == 1 || i == 2) {
            recyclerView!!.E!!
        }
    }

    /**
     * Scans the children reported by recyclerView.h for a holder whose k equals position and whose
     * g() is false, and stops at the first such holder whose a is not in h.d.
     */
    fun findViewHolder(position: Int): y0_2? {
        val recyclerView: RecyclerView = target as RecyclerView
        val height = recyclerView.h.P()
        var holder: y0_2? = null
        for (i in 0 until height) {
            val childAt = recyclerView.h.O(i)
            val candidate = RecyclerView.G(childAt)
            if (candidate != null && !candidate.g() && candidate.k == position) {
                holder = candidate
                // A visible holder wins; a hidden one is only kept as fallback.
                if (!(recyclerView.h.d as ArrayList<*>).contains(candidate.a)) {
                    break
                }
            }
        }
        // Whatever the loop settled on is dropped when its a is in h.d, so the result is null both
        // when nothing matched and when every match had its a in that list.
        return if (holder == null || (recyclerView.h.d as ArrayList<*>).contains(holder.a)) {
            null
        } else holder
    }

    /**
     * Marks holders whose k lies in the half-open range [positionStart, positionStart +
     * itemCount): with positionStart 3 and itemCount 2, holders at 3 and 4 are touched and 5 is
     * not.
     */
    fun markViewRangeUpdated(positionStart: Int, itemCount: Int, payload: Any?) {
        val recyclerView = target as RecyclerView
        val height = recyclerView.h.P()
        val endPositionStart = positionStart + itemCount
        for (i in 0 until height) {
            val childAt: View = recyclerView.h.O(i)
            val childViewHolder = RecyclerView.G(childAt)
            // Children whose n() is true are skipped entirely.
            if (childViewHolder != null && !childViewHolder.n()) {
                val position = childViewHolder.k
                if (position >= positionStart && position < endPositionStart) {
                    childViewHolder.a(2)
                    // A null payload calls a(1024); otherwise the payload is added only while bit
                    // 1024 is still clear in b, so once a null payload has set that bit, later
                    // payloads for the same holder are not stored.
                    if (payload == null) {
                        childViewHolder.a(1024)
                    } else if ((childViewHolder.b and 1024) == 0) {
                        // The mutable list is created on first use and stored in i, while p gets
                        // an unmodifiable view of that same list, so payloads added to i are
                        // visible through p.
                        if (childViewHolder.i == null) {
                            childViewHolder.p =
                                Collections.unmodifiableList(ArrayList<Any?>().also {
                                    childViewHolder.i = it
                                })
                        }
                        childViewHolder.i.add(payload)
                    }
                    (childAt.layoutParams as RecyclerView.LayoutParams).b = true
                }
            }
        }
        val recycler = recyclerView.W
        val arrayList = recycler.d as ArrayList<y0_2?>
        // Walks from the last index down to 0, so if recycler.d(index) removes the entry at that
        // index, the entries still to be visited keep their indices.
        for (index in arrayList.size - 1 downTo 0) {
            val holder: y0_2? = arrayList[index]
            if (holder != null) {
                val position = holder.k
                if (position >= positionStart && position < itemCount + positionStart) {
                    holder.a(2)
                    recycler.d(index)
                }
            }
        }
        // Set after both passes, even when no holder fell in the range.
        recyclerView.B = true
    }

    /**
     * Returns the stored id and saves the next one, holding the class-wide lock so that no two
     * calls in the process interleave, even on adapters with different databases. With a stored 5
     * and jobSchedulerIdRangeStart 10 it saves 6 and returns 5; with a stored 11 it first saves
     * 12, then overwrites that with 1 and returns 0.
     */
    fun nextJobSchedulerId(jobSchedulerIdRangeStart: Int): Int {
        val batchId: Int = synchronized(MultiAdapter::class.java) {
            val workDatabase: WorkDatabase = target as WorkDatabase
            // c() runs before the try and g() runs in finally, so g() is reached even when the
            // read or the write throws.
            workDatabase.c()
            var currentId = 0
            try {
                val l = workDatabase.t().m("next_job_scheduler_id")
                // A missing value counts as 0, so the first call returns 0 and saves 1.
                currentId = l?.toInt() ?: 0
                // Wraps to 0 instead of overflowing past Int.MAX_VALUE.
                val nextId = if (currentId == Int.MAX_VALUE) 0 else currentId + 1
                workDatabase.t().o(Preference("next_job_scheduler_id", nextId))
                workDatabase.q()
            } finally {
                workDatabase.g()
            }
            // A negative id or one above jobSchedulerIdRangeStart resets the stored value to 1 and
            // hands out 0; this write runs after g(), outside the c()..g() bracket above.
            if (currentId < 0 || currentId > jobSchedulerIdRangeStart) {
                (target as WorkDatabase).t().o(Preference("next_job_scheduler_id", 1))
                0
            } else {
                currentId
            }
        }
        return batchId
    }

    /**
     * Gives every holder whose k is at or after positionStart an offset of itemCount: inserting 2
     * items at 5 offsets holders at 5, 6 and later by 2, and leaves those at 0..4 alone.
     */
    fun offsetPositionsForInsert(positionStart: Int, itemCount: Int) {
        val recyclerView = target as RecyclerView
        val height = recyclerView.h.P()
        for (i in 0 until height) {
            val childViewHolder = RecyclerView.G(recyclerView.h.O(i))
            // Children whose n() is true are not offset, and m0.l is set only when at least one
            // child was.
            if (childViewHolder != null && !childViewHolder.n() && childViewHolder.k >= positionStart) {
                childViewHolder.k(itemCount, false)
                recyclerView.m0.l = true
            }
        }
        val arrayList = recyclerView.W.d as ArrayList<y0_2?>
        val size = arrayList.size
        // Entries in W.d get the same offset but with true as the second argument, and unlike
        // children they are not checked with n().
        for (i in 0 until size) {
            val holder: y0_2? = arrayList[i]
            if (holder != null && holder.k >= positionStart) {
                holder.k(itemCount, true)
            }
        }
        // Both flags and the layout request are issued even when no holder moved.
        recyclerView.requestLayout()
        recyclerView.A = true
    }

    /**
     * Offsets every holder in the inclusive range between the two positions. Moving 2 to 5 gives
     * the holder at 2 an offset of +3 and those at 3, 4 and 5 an offset of -1, so they end up at 5
     * and 2..4; moving 5 to 2 gives the holder at 5 an offset of -3 and those at 2, 3 and 4 an
     * offset of +1.
     */
    fun offsetPositionsForMove(fromPosition: Int, toPosition: Int) {
        val recyclerView = target as RecyclerView
        val height = recyclerView.h.P()
        val offset: Int
        val start: Int
        val end: Int
        if (fromPosition < toPosition) {
            start = fromPosition
            end = toPosition
            offset = -1
        } else {
            start = toPosition
            end = fromPosition
            offset = 1
        }
        // Unlike offsetPositionsForInsert, this loop does not skip children whose n() is true.
        for (index in 0 until height) {
            val childViewHolder = RecyclerView.G(recyclerView.h.O(index))
            if (childViewHolder != null) {
                val position = childViewHolder.k
                if (position >= start && position <= end) {
                    if (position == fromPosition) {
                        childViewHolder.k(toPosition - fromPosition, false)
                    } else {
                        childViewHolder.k(offset, false)
                    }
                    recyclerView.m0.l = true
                }
            }
        }
        // Recomputes the same bounds and offset as above and applies them to the entries of W.d,
        // always passing false.
        val recycler = recyclerView.W
        val cachedEnd: Int
        val cachedStart: Int
        val cachedOffset: Int
        if (fromPosition < toPosition) {
            cachedStart = fromPosition
            cachedEnd = toPosition
            cachedOffset = -1
        } else {
            cachedEnd = fromPosition
            cachedStart = toPosition
            cachedOffset = 1
        }
        val arrayList = recycler.d as ArrayList<y0_2?>
        val size = arrayList.size
        for (index in 0 until size) {
            val holder: y0_2? = arrayList[index]
            if (holder != null) {
                val position = holder.k
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == fromPosition) {
                        holder.k(toPosition - fromPosition, false)
                    } else {
                        holder.k(cachedOffset, false)
                    }
                }
            }
        }
        recyclerView.requestLayout()
        recyclerView.A = true
    }

    /**
     * Each call asks the held URL for a new connection object; per URLConnection, no network
     * traffic happens until that object is used.
     */
    @Throws(IOException::class)
    fun openConnection(): URLConnection {
        return (target as URL).openConnection()
    }

    /**
     * Builds a fresh NativeUiConfigMapper from the Context held in target and maps each of the 17
     * layout fields through it; a null field stays null in the same slot, and the final argument
     * is always 64.
     */
    fun buildNativeAdImages(configNativeUiDefaultModel: ConfigNativeUiDefaultModel): AdPlaceFilter {
        val nativeUiConfigFactory = NativeUiConfigMapper(target as Context)
        return AdPlaceFilter(
            if (configNativeUiDefaultModel.small != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.small
            ) else null,
            if (configNativeUiDefaultModel.smallCtaTop != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.smallCtaTop
            ) else null,
            if (configNativeUiDefaultModel.smallCtaRight != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.smallCtaRight
            ) else null,
            if (configNativeUiDefaultModel.smallIconLeft != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.smallIconLeft
            ) else null,
            if (configNativeUiDefaultModel.smallIconRight != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.smallIconRight
            ) else null,
            if (configNativeUiDefaultModel.medium != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.medium
            ) else null,
            if (configNativeUiDefaultModel.mediumCtaTop != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.mediumCtaTop
            ) else null,
            if (configNativeUiDefaultModel.mediumCtaRight != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.mediumCtaRight
            ) else null,
            if (configNativeUiDefaultModel.mediumCtaRightTop != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.mediumCtaRightTop
            ) else null,
            if (configNativeUiDefaultModel.mediumMediaTop != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.mediumMediaTop
            ) else null,
            if (configNativeUiDefaultModel.mediumMediaBottom != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.mediumMediaBottom
            ) else null,
            if (configNativeUiDefaultModel.mediumMediaRight != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.mediumMediaRight
            ) else null,
            if (configNativeUiDefaultModel.mediumMediaLeft != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.mediumMediaLeft
            ) else null,
            if (configNativeUiDefaultModel.full != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.full
            ) else null,
            if (configNativeUiDefaultModel.fullCtaTop != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.fullCtaTop
            ) else null,
            if (configNativeUiDefaultModel.fullCtaRight != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.fullCtaRight
            ) else null,
            if (configNativeUiDefaultModel.fullCtaRightTop != null) nativeUiConfigFactory.map(
                configNativeUiDefaultModel.fullCtaRightTop
            ) else null,
            64
        )
    }

    /**
     * Picks one of target's zzj() loggers from the event and the two flags, then calls the method
     * matching the number of arguments.
     */
    fun logMeasurementEvent(
        event: zzs,
        EventType: String?,
        eventArgs: List<Any?>,
        requiresUnguardedEvent: Boolean,
        isPropertyKey: Boolean
    ) {
        // Cases follow the enum switch table generated for zzs.
        val cLogger = when (MeasurementSwitchMap.`$SwitchMap$com$google$android$gms$internal$measurement$zzs`[event.ordinal]) {
            1 ->
                (target as zzhz).zzj().n
            // requiresUnguardedEvent takes precedence: when it is true, isPropertyKey is not
            // consulted; case 3 repeats the same three-way choice with k, l and j.
            2 ->
                if (requiresUnguardedEvent) {
                    (target as zzhz).zzj().h
                } else if (!isPropertyKey) {
                    (target as zzhz).zzj().i
                } else {
                    (target as zzhz).zzj().g
                }
            3 ->
                if (requiresUnguardedEvent) {
                    (target as zzhz).zzj().k
                } else if (!isPropertyKey) {
                    (target as zzhz).zzj().l
                } else {
                    (target as zzhz).zzj().j
                }
            4 ->
                (target as zzhz).zzj().o
            else ->
                (target as zzhz).zzj().m
        }
        // One to three arguments are passed along (the three-argument form puts EventType first);
        // an empty list or more than three arguments logs only EventType and drops all of them.
        when (eventArgs.size) {
            1 -> cLogger.b(
                eventArgs[0],
                EventType
            )
            2 -> cLogger.a(
                eventArgs[0],
                eventArgs[1],
                EventType
            )
            3 -> cLogger.d(
                EventType, eventArgs[0], eventArgs[1], eventArgs[2]
            )
            else -> cLogger.c(EventType)
        }
    }

    override fun getMessageDigest(s: String?): MessageDigest {
        return MessageDigest.getInstance(s, target as Provider?)
    }

    /**
     * Needs target to hold a zzpk.
     */
    override fun logEvent(str: String?, bundle: Bundle?, eventName: String?) {
        val measurementService = target as zzpk
        // TextUtils.isEmpty is true for both null and "", so either one takes the warning path and
        // no event is posted.
        if (TextUtils.isEmpty(str)) {
            val measurement = measurementService.l
            // With no measurement object, an unknown app id is dropped without any message.
            if (measurement != null) {
                val logger = measurement.i
                zzim.e(logger)
                logger.g.b(
                    eventName,
                    "AppId not known when logging event"
                )
            }
        } else {
            // A non-empty app id is handed to zzl().F inside an AdapterTask that carries this
            // adapter, the app id, event name, bundle and the value 6, instead of being logged
            // here.
            measurementService.zzl().F(
                AdapterTask(
                    this, str, eventName, bundle, 6
                )
            )
        }
    }

    /**
     * Ends the DescriptorBuilder chain by returning target itself, so the adapter must have been
     * created with a DescriptorImpl as target.
     */
    override fun build_2(): Descriptor = target as DescriptorImpl

    override fun c(parameters: List<*>): DescriptorBuilder = this

    /**
     * Forwards the response code read from the result intent to the activity's result receiver,
     * then closes the activity.
     */
    override fun onActivityResult(data: Any?) {
        val activityResult = data as ActivityResult
        val proxyBillingActivityV2 = target as ProxyBillingActivityV2
        val intent = activityResult.b
        val responseCode =
            zze.c(intent, "ProxyBillingActivityV2").a
        val resultReceiver = proxyBillingActivityV2.x
        // The receiver is optional; when the result carries no intent, null extras are sent.
        resultReceiver?.send(
            responseCode,
            if (intent == null) null else intent.extras
        )
        val resultCode = activityResult.a
        // Logs unless the activity result code is -1 and the response code is 0 together.
        if (resultCode != -1 || responseCode != 0) {
            zze.f(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        // Finishes in every case, including after the warning has been logged.
        proxyBillingActivityV2.finish()
    }

    override fun f(kind: Int): DescriptorBuilder {
        U_2.s(kind, "kind")
        return this
    }

    override fun onCloseMenu(
        m: MenuModel,
        isPropertyKey: Boolean
    ) {
        (target as android.supportv1.v7.app.p_2).p(m)
    }

    /**
     * The left call runs first, so the first byte becomes the high half: bytes 0x12 then 0x34 give
     * 0x1234, which is 4660.
     */
    override fun readUnsignedShort(): Int {
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }

    override fun getCipher(algorithm: String?): Cipher {
        return Cipher.getInstance(algorithm, target as Provider?)
    }

    override fun j(uri: Uri?) {
        ContentInfoHelper.setLinkUri((target as ContentInfo.Builder), uri)
    }

    override fun k(owner: OwnerDescriptor): DescriptorBuilder {
        return this@MultiAdapter
    }

    override fun m(): DescriptorBuilder {
        return this@MultiAdapter
    }

    override fun n(): DescriptorBuilder {
        return this@MultiAdapter
    }

    /**
     * Forwards to u only when it is set; otherwise the change is ignored.
     */
    override fun onMenuModeChange(menu: MenuModel?) {
        (target as ActionMenuView).u?.onMenuModeChange(menu)
    }

    /**
     * The Pangle callbacks forward to adCallback when it is set and do nothing when it is null.
     */
    override fun onAdClicked() {
        (target as PangleInterstitialAd).adCallback?.reportAdClicked()
    }

    override fun onAdDismissed() {
        (target as PangleInterstitialAd).adCallback?.onAdClosed()
    }

    /**
     * Reports the ad as opened before reporting its impression.
     */
    override fun onAdShowed() {
        val interstitialAd = target as PangleInterstitialAd
        val mediationAdCallback = interstitialAd.adCallback
        if (mediationAdCallback != null) {
            mediationAdCallback.onAdOpened()
            interstitialAd.adCallback.reportAdImpression()
        }
    }

    /**
     * Finds the panel in appBar.M whose h is the root of the closing menu and closes it; nothing
     * happens when M is null or no panel matches.
     */
    override fun onCloseMenu(
        menu: androidx.appcompat.view.menu.j_2?,
        allMenusAreClosing: Boolean
    ) {
        val rootMenu = menu!!.getRootMenu()
        val isSubMenu = rootMenu !== menu
        // isSubMenu is false only when rootMenu and menu are the same object, so parentMenu always
        // ends up equal to rootMenu.
        val parentMenu = if (isSubMenu) rootMenu else menu
        val appBar = target as androidx.appcompat.app.v_2
        val panelStates = appBar.M
        val count = panelStates?.size ?: 0
        var i = 0
        var panel: androidx.appcompat.app.u? = null
        // A linear search that stops at the first matching panel; panel is reset to null when the
        // list runs out.
        while (true) {
            if (i >= count) {
                panel = null
                break
            }
            panel = panelStates!![i]
            if (panel != null && panel.h === parentMenu) {
                break
            }
            i++
        }
        if (panel != null) {
            // A closing submenu runs z on the panel and closes it with true, whatever
            // allMenusAreClosing says; a root menu passes that flag through.
            if (isSubMenu) {
                appBar.z(panel.a, panel, rootMenu)
                appBar.B(panel, true)
            } else {
                appBar.B(panel, allMenusAreClosing)
            }
        }
    }

    /**
     * Only onComplete forwards to the ad; the other MediaView callbacks below are empty.
     */
    override fun onComplete(mediaView: MediaView) {
        (target as FbNativeAd).nativeAdCallback?.onVideoComplete()
    }

    override fun onEnterFullscreen(mediaView: MediaView) {}

    override fun onExitFullscreen(mediaView: MediaView) {}

    /**
     * Logs the failure when the tag allows it, then sets the activity's result, passes CANCELLED
     * to r and finishes, in that order.
     */
    override fun onFailure(exception: Exception) {
        val gmsDocumentScanningDelegateActivity: GmsDocumentScanningDelegateActivity =
            target as GmsDocumentScanningDelegateActivity
        if (Log.isLoggable(
                "GmsDocScanDelAct",
                6
            )
        ) {
            Log.e(
                "GmsDocScanDelAct",
                "Failed to handle scanning result",
                exception
            )
        }
        gmsDocumentScanningDelegateActivity.setResult(0)
        gmsDocumentScanningDelegateActivity.r(
            zzmk.CANCELLED, 0
        )
        gmsDocumentScanningDelegateActivity.finish()
    }

    override fun onFullscreenBackground(mediaView: MediaView) {}

    override fun onFullscreenForeground(mediaView: MediaView) {}

    override fun onPause(mediaView: MediaView) {}

    override fun onPlay(mediaView: MediaView) {}

    override fun onVolumeChange(mediaView: MediaView, volume: Float) {}

    override fun p(userDataKey: UserDataKey): DescriptorBuilder = this@MultiAdapter

    override fun q(): DescriptorBuilder {
        return this@MultiAdapter
    }

    override fun r(flag: Boolean, context: Context, zzcwg: zzcwg): Unit {}


    /**
     * Copies up to i bytes into the start of buffer: with 3 bytes remaining and i 10, it copies 3
     * and returns 3.
     */
    override fun read(i: Int, buffer: ByteArray?): Int {
        val byteBuffer = target as ByteBuffer
        val min = Math.min(i, byteBuffer.remaining())
        // -1 is returned whenever nothing is copied, which includes a call with i equal to 0 while
        // bytes still remain.
        if (min == 0) {
            return -1
        }
        byteBuffer[buffer, 0, min]
        return min
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoHelper.setExtras((target as ContentInfo.Builder), extras)
    }

    /**
     * Advances by at most the remaining bytes: with 4 remaining and byteCount 10, it moves 4 and
     * returns 4.
     */
    override fun skip(byteCount: Long): Long {
        val byteBuffer = target as ByteBuffer
        val min = Math.min(byteBuffer.remaining().toLong(), byteCount).toInt()
        (byteBuffer as Buffer).position(byteBuffer.position() + min)
        return min.toLong()
    }

    /**
     * Acts only when menu is its own root menu; a null menu throws on the !! above any check.
     */
    override fun t(menu: androidx.appcompat.view.menu.j_2?): Boolean {
        if (menu === menu!!.getRootMenu()) {
            val appBar = target as androidx.appcompat.app.v_2
            if (appBar.G) {
                val callback = appBar.l.callback
                // The callback is passed 108 only while appBar.G is true and appBar.R is false;
                // the method returns true in every case.
                if (callback != null && !appBar.R) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    /**
     * Only an adapter with kind 2 prints the held URL; every other kind falls back to the default
     * Object text.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> (target as URL).toString()
            else -> super.toString()
        }
    }

    override fun getSecretKeyFactory(algorithm: String?): SecretKeyFactory {
        return SecretKeyFactory.getInstance(
            algorithm,
            target as Provider?
        )
    }

    override fun v(annotation: AnnotationInfo?): DescriptorBuilder = this@MultiAdapter

    override fun getSignature(algorithm: String?): Signature {
        return Signature.getInstance(algorithm, target as Provider?)
    }

    override fun getKeyFactory(algorithm: String?): KeyFactory {
        return KeyFactory.getInstance(algorithm, target as Provider?)
    }

    override fun y(d: CopyOption?): DescriptorBuilder = this@MultiAdapter

    override fun z(parameters: ParameterSet): DescriptorBuilder = this@MultiAdapter

    override fun zza_5(): zzfbu {
        return target as zzfbu
    }

    /**
     * zzb and zza(Throwable) are split by the same kind values 25, 26 and 27; for 26 this method
     * passes true to f.w and zza passes false.
     */
    override fun zzb(o: Any?) {
        when (kind) {
            // Casts the incoming object to a nullable String and hands it, with the context,
            // afmaVersion and the value from g()?.x0, to a new zzbw on which zzb() is then called.
            25 -> {
                val str = o as String?
                val zzcfb = target as zzcfb
                val zzv = if (zzcfb.g() != null) zzcfb.g().x0 else null
                zzbw(
                    zzcfb.getContext(),
                    zzcfb.zzm().afmaVersion,
                    str, null, zzv
                ).zzb()
            }
            26 -> {
                (target as zzcsb).f.w(true)
            }
            // An empty list throws IndexOutOfBoundsException and a first element that is not a
            // zzcfb throws ClassCastException; both are caught and reported only when flag E5 is
            // true. A null first element does nothing.
            27 -> {
                val list: List<Any?> = o as List<Any?>
                try {
                    val webView = list[0] as zzcfb?
                    if (webView != null) {
                        val zzdkp = target as zzdkp
                        zzdkp.c.execute(zzdkn(webView))
                    }
                } catch (e: IndexOutOfBoundsException) {
                    if (zzbd.zzc().a(zzbcv.E5) as Boolean) {
                        com.google.android.gms.ads.internal.zzv.zzp().h(
                            "omid native display exp", e
                        )
                    }
                } catch (e2: ClassCastException) {
                    if (zzbd.zzc().a(zzbcv.E5) as Boolean) {
                        com.google.android.gms.ads.internal.zzv.zzp().h(
                            "omid native display exp", e2
                        )
                    }
                }
            }
            else -> {
                // Every kind other than 25 to 27 lands here and needs o to be a zzfcg; it is
                // passed to target's k.I only while flag v2 is true.
                val zzfcg: zzfcg = o as zzfcg
                if (zzbd.zzc().a(zzbcv.v2) as Boolean) {
                    (target as zzdxu).k.I(zzfcg)
                }
            }
        }

    }

    /**
     * Calls r0(0, 1) only when target's O0 is set.
     */
    override fun zzc() {
        val zzaau = target as zzaau
        if (zzaau.O0 != null) {
            zzaau.r0(0, 1)
        }
    }

    override fun build(): androidx.core.view.g_2 =
        (target as ContentInfo.Builder).build().let { androidx.core.view.g_2(PlatformContentInfo(it)) }

    /**
     * The timestamp is taken when the task is posted, not when it runs.
     */
    override fun zza() {
        val zzaau = target as zzaau
        val surface = zzaau.O0
        if (surface != null) {
            val zzacb = zzaau.B0
            val handler = zzacb.a
            handler?.post(zzabu(
                zzacb,
                surface,
                SystemClock.elapsedRealtime()
            ))
            // Set whenever O0 exists, even if the handler is null and nothing was posted.
            zzaau.R0 = true
        }
    }

    /**
     * Kinds other than 25, 26 and 27 ignore the throwable.
     */
    override fun zza(th: Throwable?) {
        when (kind) {
            25 -> com.google.android.gms.ads.internal.zzv.zzp().h(
                "DefaultGmsgHandlers.attributionReportingManager", th
            )
            26 -> (target as zzcsb).f.w(false)
            27 -> {
                if (zzbd.zzc().a(zzbcv.E5) as Boolean) {
                    com.google.android.gms.ads.internal.zzv.zzp().h("omid native display exp", th)
                }
            }
        }

    }

    private fun ignoreError(error: Throwable?) {}

    companion object {
        @JvmStatic
        fun migrateIdPreferences(context: Context, db: Database) {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("androidx.work.util.id", 0)
            if (!sharedPreferences.contains("next_job_scheduler_id") &&
                !sharedPreferences.contains("next_alarm_manager_id")
            ) {
                return
            }
            // A key that is missing while the other exists is written to db as 0.
            val jobSchedulerId = sharedPreferences.getInt("next_job_scheduler_id", 0)
            val alarmManagerId = sharedPreferences.getInt("next_alarm_manager_id", 0)
            // Both rows and the clearing of the preferences run inside one transaction; if either
            // execute throws, the preferences are not cleared and the transaction ends without
            // being marked successful.
            db.beginTransaction()
            try {
                db.execute(arrayOf<Any>("next_job_scheduler_id", Integer.valueOf(jobSchedulerId)))
                db.execute(arrayOf<Any>("next_alarm_manager_id", Integer.valueOf(alarmManagerId)))
                // Clears every key in that preferences file, not only the two ids just copied.
                sharedPreferences.edit().clear().apply()
                db.setTransactionSuccessful()
            } finally {
                // Runs in finally, so the transaction is closed even when a write throws.
                db.endTransaction()
            }
        }
    }
}
