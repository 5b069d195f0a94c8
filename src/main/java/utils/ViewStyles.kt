/*
 * Kotlin helpers for shapes and margins. createShapeAppearanceModel gives four rounded corners,
 * each from its own size, else paramTopBottom, else 0. For example, topLeft 16 with paramTopBottom
 * 8 gives 16, 8, 8, 8, and all null gives square corners. applyMargins passes paramStart and
 * paramEnd to ViewUtils.updateMargins in its left and right slots, so the argument order differs
 * between the two, while textStart and textEnd become marginStart and marginEnd.
 */
package utils

import android.content.Context
import android.view.ViewGroup
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import views.ViewUtils

/**
 * A rounded shape; each corner takes its own size, else [paramTopBottom] (the size of every
 * corner), else none. Sizes are in pixels.
 */
fun Context.createShapeAppearanceModel(
    paramTopLeft: Int? = null,
    paramTopRight: Int? = null,
    paramBottomRight: Int? = null,
    paramBottomLeft: Int? = null,
    paramTopBottom: Int? = null,
): ShapeAppearanceModel = ShapeAppearanceModel.builder()
    .setTopLeftCorner(CornerFamily.ROUNDED, (paramTopLeft ?: paramTopBottom ?: 0).toFloat())
    .setTopRightCorner(CornerFamily.ROUNDED, (paramTopRight ?: paramTopBottom ?: 0).toFloat())
    .setBottomRightCorner(CornerFamily.ROUNDED, (paramBottomRight ?: paramTopBottom ?: 0).toFloat())
    .setBottomLeftCorner(CornerFamily.ROUNDED, (paramBottomLeft ?: paramTopBottom ?: 0).toFloat())
    .build()

/**
 * Sets the given margins: start and end as left and right, textStart and textEnd as the
 * direction-relative ones; null keeps the current one.
 */
fun ViewGroup.MarginLayoutParams.applyMargins(
    paramStart: Int?,
    paramEnd: Int?,
    paramTop: Int?,
    paramBottom: Int?,
    textStart: Int?,
    textEnd: Int?,
) = ViewUtils.updateMargins(this, paramStart, paramTop, paramEnd, paramBottom, textStart, textEnd)

/**
 * The JVM name is needed: this function and the extension above would otherwise become the same
 * static Java method taking the params first.
 */
@JvmName("applyMarginsTo")
fun applyMargins(
    layoutParams: ViewGroup.MarginLayoutParams,
    paramStart: Int?,
    paramEnd: Int?,
    paramTop: Int?,
    paramBottom: Int?,
    textStart: Int?,
    textEnd: Int?,
) = layoutParams.applyMargins(paramStart, paramEnd, paramTop, paramBottom, textStart, textEnd)
