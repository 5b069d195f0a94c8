/*
 * Styles and fills native ad layouts built from Material views for the Google Mobile Ads SDK. A
 * subclass passes its inflated views in two steps: bindNativeAdPlace or bindAdPlace pushes a
 * NativeAdPlace's optional margins, colors, corners, strokes and text sizes into them through
 * applyNativeAdPlaceStyle, and setNativeAd sends the ad's assets to setNativeImpl, which writes
 * the text and icon, registers each asset view with the NativeAdView and then hands it the ad. In
 * most cases a null style value leaves the view as it was. applyAdPlaceStyle, bindViews and the
 * shorter setNativeImpl overloads only rename or reorder arguments.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isVisible

import app.resid.ColorRes
import app.resid.DimenRes
import app.state.NativeAdPlace

import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textview.MaterialTextView

import utils.applyMargins
import utils.createShapeAppearanceModel

import com.bumptech.glide.RequestManager

/**
 * Base class for native ad views.
 */
abstract class BaseNativeView : MaterialCardView {

	/**
	 * The constructors only forward to MaterialCardView, so a subclass can be built in code or
	 * inflated from XML.
	 */
	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	)

	/**
	 * Applies the remote styling in [nativeAdPlace] to this view.
	 */
	open fun bindNativeAdPlace(nativeAdPlace: NativeAdPlace) = Unit

	/** Binds the place before its ad is set; the views that override neither keep their look. */
	open fun bindAdPlace(nativeAdPlace: NativeAdPlace) = bindNativeAdPlace(nativeAdPlace)

	/**
	 * Binds [nativeAd] to this view.
	 */
	abstract fun setNativeAd(nativeAd: NativeAd)

	/**
	 * Apply style for [nativeAdPlace] to [layoutHandleRemoteUi]
	 */
	fun applyNativeAdPlaceStyle(
		nativeAdPlace: NativeAdPlace,
		layoutHandleRemoteUi: MaterialCardView,
		icon: ShapeableImageView?,
		cta: MaterialButton?,
		primary: MaterialTextView?,
		body: MaterialTextView?,
		mediaContainer: MaterialCardView?,
		adBadgeCard: MaterialCardView?,
		adBadge: MaterialTextView?,
	): Unit = with(layoutHandleRemoteUi) {
		(layoutParams as MarginLayoutParams).apply {
			// The cast above throws ClassCastException unless the container's parent gives it
			// MarginLayoutParams. Each margin is set only when its value is non-null, and toInt()
			// would cut a fractional 12.9 down to 12 pixels.
			nativeAdPlace.marginStart?.toInt()?.let { setMarginStart(it) }
			nativeAdPlace.marginEnd?.toInt()?.let { setMarginEnd(it) }
			nativeAdPlace.marginTop?.toInt()?.let { topMargin = it }
			nativeAdPlace.marginBottom?.toInt()?.let { bottomMargin = it }
		}
		// The number becomes a packed ARGB int, which ColorStateList.valueOf applies to every
		// state.
		nativeAdPlace.backgroundColor?.toInt()?.let { setCardBackgroundColor(ColorStateList.valueOf(it)) }
		nativeAdPlace.elevation?.let { cardElevation = it.toFloat() }
		// The card's shape is replaced only when at least one of the five corner values is set;
		// with all five null, the layout's own shape stays.
		if (nativeAdPlace.cornerTopLeft != null ||
			nativeAdPlace.cornerTopRight != null ||
			nativeAdPlace.cornerBottomRight != null ||
			nativeAdPlace.cornerBottomLeft != null ||
			nativeAdPlace.cornerTopBottom != null
		) {
			shapeAppearanceModel = this@BaseNativeView.context.createShapeAppearanceModel(
				nativeAdPlace.cornerTopLeft,
				nativeAdPlace.cornerTopRight,
				nativeAdPlace.cornerBottomRight,
				nativeAdPlace.cornerBottomLeft,
				nativeAdPlace.cornerTopBottom
			)
		}
		nativeAdPlace.strokeWidth?.toInt()?.let { strokeWidth = it }
		nativeAdPlace.strokeColor?.let { setStrokeColor(ColorStateList.valueOf(it)) }

		icon?.let {
			// Width and height take the same value, so 48 gives a 48 by 48 pixel icon.
			nativeAdPlace.iconSize?.toInt()?.let { iconSize ->
				(it.layoutParams as MarginLayoutParams).apply {
					width = iconSize
					height = iconSize
				}
			}
			// toBuilder keeps the icon's other shape settings and sets one size on all four
			// corners.
			nativeAdPlace.iconCornerSize?.toInt()?.let { shapeSize ->
				it.shapeAppearanceModel =
					it.shapeAppearanceModel.toBuilder().setAllCornerSizes(shapeSize.toFloat()).build()
			}
		}
		// Unlike the card's shape, the media background is rebuilt whenever a media container is
		// given, even if every media corner and color is null.
		mediaContainer?.let {
			val backgroundColor = nativeAdPlace.mediaBackgroundColor?.toInt()
			backgroundColor?.let { color ->
				it.setBackgroundTintList(ColorStateList.valueOf(color))
			}
			val margin = it.layoutParams as MarginLayoutParams

			applyMargins(
				layoutParams = margin,
				paramStart = nativeAdPlace.mediaMarginStart,
				paramEnd = nativeAdPlace.mediaMarginEnd,
				paramTop = nativeAdPlace.mediaMarginTop,
				paramBottom = nativeAdPlace.mediaMarginBottom,
				textStart = nativeAdPlace.mediaTextStart,
				textEnd = nativeAdPlace.mediaTextEnd
			)

			val mediaCornerShape = this@BaseNativeView.context.createShapeAppearanceModel(
				paramTopLeft = nativeAdPlace.mediaCornerTopLeft,
				paramTopRight = nativeAdPlace.mediaCornerTopRight,
				paramBottomRight = nativeAdPlace.mediaCornerBottomRight,
				paramBottomLeft = nativeAdPlace.mediaCornerBottomLeft,
				paramTopBottom = nativeAdPlace.mediaCornerTopBottom
			)

			val background = MaterialShapeDrawable(mediaCornerShape)

			// With no media color the fill is transparent; a set color fills the rounded shape
			// instead.
			val mediaFillColor =
				backgroundColor
					?.let { ColorStateList.valueOf(backgroundColor) }
					?: ColorStateList.valueOf(this@BaseNativeView.context.getColor(android.R.color.transparent))
			background.fillColor = mediaFillColor

			it.background = background
		}
		cta?.let {
			nativeAdPlace.ctaBackgroundColor?.toInt()?.let { backgroundTint ->
				it.backgroundTintList = ColorStateList.valueOf(backgroundTint)
			}

			nativeAdPlace.ctaTextColor?.toInt()?.let { textColor -> it.setTextColor(ColorStateList.valueOf(textColor)) }
			nativeAdPlace.ctaMinHeight?.toInt()?.let { minHeight -> it.minHeight = minHeight }
			// COMPLEX_UNIT_PX reads the size as raw pixels, so 42 stays 42 px on every density and
			// ignores the user's font scale; the other text sizes below work the same way.
			nativeAdPlace.ctaTextSize?.let { textSize -> it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat()) }
			nativeAdPlace.ctaCornerRadius?.toInt()?.let { cornerRadius -> it.cornerRadius = cornerRadius }
			nativeAdPlace.ctaStrokeWidth?.toInt()?.let { strokeWidth -> it.strokeWidth = strokeWidth }
			nativeAdPlace.ctaStrokeColor?.let { strokeColor -> it.setStrokeColor(ColorStateList.valueOf(strokeColor)) }
			nativeAdPlace.ctaAllCaps?.let { allCap ->
				it.isAllCaps = allCap
			}
		}

		primary?.let {
			nativeAdPlace.primaryTextSize?.let { primaryTextSize ->
				it.setTextSize(
					TypedValue.COMPLEX_UNIT_PX,
					primaryTextSize.toFloat()
				)
			}
			nativeAdPlace.primaryTextColor?.let { primaryTextColor ->
				it.setTextColor(primaryTextColor)
			}
		}

		body?.let {
			nativeAdPlace.bodyTextSize?.let { textSize ->
				it.setTextSize(
					TypedValue.COMPLEX_UNIT_PX,
					textSize.toFloat()
				)
			}
			nativeAdPlace.bodyTextColor?.let { textColor ->
				it.setTextColor(textColor)
			}
		}

		adBadgeCard?.let {
			nativeAdPlace.adBadgeBackgroundColor?.let { backgroundTint ->
				it.setBackgroundTintList(ColorStateList.valueOf(backgroundTint))
			}

			(it.layoutParams as MarginLayoutParams).apply {
				applyMargins(
					layoutParams = this,
					paramStart = nativeAdPlace.adBadgeMarginStart,
					paramEnd = nativeAdPlace.adBadgeMarginEnd,
					paramTop = nativeAdPlace.adBadgeMarginTop,
					paramBottom = nativeAdPlace.adBadgeMarginBottom,
					textStart = nativeAdPlace.adBadgeTextStart,
					textEnd = nativeAdPlace.adBadgeTextEnd
				)
			}

			// Top-left is neither tested nor passed here, so a place that sets only
			// adBadgeCornerTopLeft leaves the badge's shape unchanged.
			if (nativeAdPlace.adBadgeCornerTopRight != null ||
				nativeAdPlace.adBadgeCornerBottomRight != null ||
				nativeAdPlace.adBadgeCornerBottomLeft != null ||
				nativeAdPlace.adBadgeCornerTopBottom != null
			) {
				it.shapeAppearanceModel = nativeAdPlace.let { adPlace ->
					this@BaseNativeView.context.createShapeAppearanceModel(
						paramTopRight = adPlace.adBadgeCornerTopRight,
						paramBottomRight = adPlace.adBadgeCornerBottomRight,
						paramBottomLeft = adPlace.adBadgeCornerBottomLeft,
						paramTopBottom = adPlace.adBadgeCornerTopBottom,
					)
				}
			}
		}

		adBadge?.let {
			nativeAdPlace.adBadgeTextColor?.let { textColor -> it.setTextColor(textColor) }
			nativeAdPlace.adBadgeTextSize?.toFloat()?.let { textSize ->
				it.setTextSize(
					TypedValue.COMPLEX_UNIT_PX,
					textSize
				)
			}
		}
	}

	/** [applyNativeAdPlaceStyle] under the names the ad views call it by. */
	fun applyAdPlaceStyle(
		nativeAdPlace: NativeAdPlace,
		layoutHandleRemoteUi: MaterialCardView,
		icon: ShapeableImageView?,
		cta: MaterialButton?,
		primary: MaterialTextView?,
		body: MaterialTextView?,
		mediaContainer: MaterialCardView?,
		adBadgeCard: MaterialCardView?,
		adBadge: MaterialTextView?,
	) = applyNativeAdPlaceStyle(nativeAdPlace, layoutHandleRemoteUi, icon, cta, primary, body, mediaContainer, adBadgeCard, adBadge)

	/**
	 * title and desc become the primary and body views, and cvAdBadge becomes the badge card.
	 */
	fun bindViews(
		nativeAdPlace: NativeAdPlace,
		container: MaterialCardView,
		icon: ShapeableImageView?,
		cta: MaterialButton?,
		title: MaterialTextView?,
		desc: MaterialTextView?,
		mediaView: MaterialCardView?,
		cvAdBadge: MaterialCardView?,
		adBadge: MaterialTextView?,
	) = applyNativeAdPlaceStyle(nativeAdPlace, container, icon, cta, title, desc, mediaView, cvAdBadge, adBadge)

	/**
	 * This overload takes the container first and the place second, which is how it differs from
	 * the one above. Here rootView is styled as the badge card.
	 */
	fun bindViews(
		customAdView: MaterialCardView,
		nativeAdPlace: NativeAdPlace,
		imgAdIcon: ShapeableImageView?,
		tvAdCallAction: MaterialButton?,
		tvAdHeadline: MaterialTextView?,
		tvAdBody: MaterialTextView?,
		mediaView: MaterialCardView?,
		rootView: MaterialCardView?,
		adBadge: MaterialTextView?,
	) = applyNativeAdPlaceStyle(nativeAdPlace, customAdView, imgAdIcon, tvAdCallAction, tvAdHeadline, tvAdBody, mediaView, rootView, adBadge)

	/** [setNativeImpl] under the names the ad views call it by; clearAdIfEmpty is isNativeFull. */
	fun setNativeImpl(
		nativeAd: NativeAd,
		clearAdIfEmpty: Boolean = false,
		nativeAdView: NativeAdView,
		icon: ShapeableImageView?,
		cta: MaterialButton,
		title: MaterialTextView?,
		desc: MaterialTextView?,
		mediaView: MediaView?,
		adBadge: MaterialTextView,
	) = setNativeImpl(nativeAd, nativeAdView, icon, cta, title, desc, mediaView, adBadge, clearAdIfEmpty)

	/**
	 * isNativeFull is fixed to false, so media from this overload is always center-cropped.
	 */
	fun setNativeImpl(
		nativeAd: NativeAd,
		nativeAdView: NativeAdView,
		imgAdIcon: ShapeableImageView?,
		tvAdCallAction: MaterialButton,
		tvAdHeadline: MaterialTextView?,
		tvAdBody: MaterialTextView?,
		mediaView: MediaView?,
		adBadge: MaterialTextView,
	) = setNativeImpl(nativeAd, nativeAdView, imgAdIcon, tvAdCallAction, tvAdHeadline, tvAdBody, mediaView, adBadge, false)

	/**
	 * Configure the [nativeAdView] with the given [nativeAd].
	 */
	fun setNativeImpl(
		nativeAd: NativeAd,
		nativeAdView: NativeAdView,
		icon: ShapeableImageView?,
		cta: MaterialButton,
		primary: MaterialTextView?,
		body: MaterialTextView?,
		mediaView: MediaView?,
		adBadge: MaterialTextView,
		isNativeFull: Boolean = false,
	) {
		// Registering asset views lets the Mobile Ads SDK tie clicks and impressions to them. They
		// must be registered before setNativeAd, so that call comes last.
		nativeAdView.callToActionView = cta

		nativeAdView.headlineView = primary
		nativeAdView.mediaView = mediaView

		// Layouts that are not full crop the media to fill its view. Full layouts keep the
		// MediaView's own scale type.
		if (!isNativeFull) {
			nativeAdView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
		}
		// A null headline or call to action shows empty text, so text from an earlier ad does not
		// remain.
		primary?.text = nativeAd.headline
		cta.text = nativeAd.callToAction
		// The badge is registered as the advertiser view, but its text is not set here.
		nativeAdView.advertiserView = adBadge

		// The icon is hidden first and shown only when the ad has one, so a reused view drops the
		// last ad's icon. iconView is registered only in that case.
		icon?.let { nativeAdViewIcon ->
			nativeAdViewIcon.isVisible = false
			val adIcon = nativeAd.icon
			if (adIcon != null) {
				nativeAdViewIcon.isVisible = true
				((Glide.with(this) as RequestManager)
					.load(adIcon.drawable)
					.centerCrop()
					.dontAnimate()
					.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
					).into(nativeAdViewIcon)

				nativeAdView.iconView = nativeAdViewIcon
			}
		}

		body?.let { nativeAdViewBody ->
			// The body view is registered only when the ad has body text; otherwise its text
			// is cleared.
			nativeAdViewBody.text = nativeAd.body.orEmpty()
			nativeAdView.bodyView = nativeAdViewBody.takeIf { nativeAd.body != null }
		}

		(nativeAd.extras.get(SOCIAL_CONTEXT) as? String)?.let { socialContext ->
			if (primary?.text?.isBlank() == true) {
				// A String social_context extra fills the first blank text, headline before body.
				// It must run after both texts are written; for example, headline "Play" with no
				// body puts it in the cleared body.
				primary?.text = socialContext
			} else if (body?.text?.isBlank() == true) {
				body?.text = socialContext
			}
		}
		nativeAdView.setNativeAd(nativeAd)
	}

	/**
	 * Key into the ad's extras Bundle.
	 */
	companion object {
		internal const val SOCIAL_CONTEXT = "social_context"
	}
}

/**
 * Resets a card to a fixed look: 1dp elevation and stroke, 4dp passed for the top-left corner
 * only, and 8dp margins on every side.
 */
fun MaterialCardView.setupDefaultSmallMedium() {
	// getDimensionPixelSize rounds to whole pixels, so 1dp at density 2.625 becomes 3 px.
	cardElevation = resources.getDimensionPixelSize(DimenRes._1dp).toFloat()
	setCardBackgroundColor(ColorStateList.valueOf(context.getColor(ColorRes.native_background)))
	shapeAppearanceModel = context.createShapeAppearanceModel(
		paramTopLeft = resources.getDimensionPixelSize(DimenRes._4dp),
	)
	strokeWidth = resources.getDimensionPixelSize(DimenRes._1dp)
	setStrokeColor(ColorStateList.valueOf(context.getColor(ColorRes.native_stroke_color)))
	val margin = resources.getDimensionPixelSize(DimenRes._8dp)
	// Fresh FrameLayout params replace the card's own, dropping any earlier size and margins.
	layoutParams = FrameLayout.LayoutParams(
		FrameLayout.LayoutParams.MATCH_PARENT,
		FrameLayout.LayoutParams.WRAP_CONTENT
	).also {
		it.marginStart = margin
		it.marginEnd = margin
		it.bottomMargin = margin
		it.topMargin = margin
	}
}
