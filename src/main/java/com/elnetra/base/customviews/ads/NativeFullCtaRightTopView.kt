/*
 * Shows a native ad in the NativeFullCtaRightTopBinding layout. Each constructor makes the outer
 * card flat and square with the shimmer color, bindNativeAdPlace styles the inflated views, and
 * setNativeAd fills them with the full-layout flag set.
 */
package com.elnetra.base.customviews.ads

import app.resid.ColorRes
import app.state.NativeAdPlace

import databinding.NativeFullCtaRightTopBinding

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.android.gms.ads.nativead.NativeAd

class NativeFullCtaRightTopView : BaseNativeView {

	constructor(context: Context) : super(context) {
		applyDefaultStyle()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		applyDefaultStyle()
	}

	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attrs, defStyleAttr) {
		applyDefaultStyle()
	}

	/**
	 * The layout is inflated on first use in bindNativeAdPlace or setNativeAd, not in a
	 * constructor, with this card as its parent.
	 */
	private val binding: NativeFullCtaRightTopBinding by lazy {
		NativeFullCtaRightTopBinding.inflate(LayoutInflater.from(context), this)
	}

	/**
	 * No media container is passed, so the place's media margins, corners and fill are skipped.
	 */
	override fun bindNativeAdPlace(nativeAdPlace: NativeAdPlace) {
		val layout = binding.layoutHandleRemoteUi
		applyNativeAdPlaceStyle(
			nativeAdPlace,
			layout,
			binding.icon,
			binding.cta,
			binding.primary,
			binding.body,
			null,
			binding.cvAdBadge,
			binding.adBadge,
		)
	}

	fun applyDefaultStyle() {
		cardElevation = 0f
		radius = 0f
		setCardBackgroundColor(ColorStateList.valueOf(context.getColor(ColorRes.color_bg_shimmer_banner_native_ads)))
	}

	override fun setNativeAd(nativeAd: NativeAd) {
		setNativeImpl(
			nativeAd = nativeAd,
			nativeAdView = binding.nativeAdView,
			icon = binding.icon,
			cta = binding.cta,
			primary = binding.primary,
			body = binding.body,
			mediaView = binding.mediaView,
			adBadge = binding.adBadge,
			isNativeFull = true,
		)
	}
}
