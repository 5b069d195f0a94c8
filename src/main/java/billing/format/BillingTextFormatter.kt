/*
 * Turns billing data into display text: ISO-style period codes such as "P1M" become localized
 * period words, a price in micros becomes a monthly price placed into the store's price string,
 * and substrings get colored spans. formatProductPeriod builds on formatBillingPeriod; the object
 * keeps no state.
 */
package billing.format

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.elnetra.base.inapp.model.BillingModel
import app.resid.StringResources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

object BillingTextFormatter {
    @JvmStatic
    fun formatBillingPeriod(context: Context, billingPeriod: String): String {
        // Only three-character codes are parsed; anything else, including "P12M", falls back to
        // the plain year word.
        if (billingPeriod.length != 3) {
            return context.getString(StringResources.iap_year)
        }

        // Index 1 must be a single digit; a non-digit makes digitToInt throw.
        val cycle = billingPeriod[1].digitToInt()
        val unit = billingPeriod[2].toString()
        val isMulti = cycle > 1

        return when {
            TextUtils.equals("D", unit) -> "$cycle " + context.getString(StringResources.iap_day)
            // Weeks are shown as days: "P2W" gives "14 " plus the day word.
            TextUtils.equals("W", unit) -> "${7 * cycle} " + context.getString(StringResources.iap_day)
            TextUtils.equals("M", unit) -> if (isMulti) {
                "$cycle " + context.getString(StringResources.iap_months)
            } else {
                "$cycle " + context.getString(StringResources.iap_month)
            }

            // A single year shows the bare word with no count, and unknown units are treated like
            // Y.
            TextUtils.equals("Y", unit) -> if (isMulti) {
                "$cycle " + context.getString(StringResources.iap_year)
            } else {
                context.getString(StringResources.iap_year)
            }

            else -> if (isMulti) {
                "$cycle " + context.getString(StringResources.iap_year)
            } else {
                context.getString(StringResources.iap_year)
            }
        }
    }

    @JvmStatic
    fun formatMonthlyPrice(context: Context, formattedPrice: String, priceAmountMicros: Long): String {
        val priceValue = priceAmountMicros / 1_000_000.0
        // The amount is taken as yearly: 239_880_000 micros is 239.88, divided by 12 gives 19.99.
        val monthlyValue = priceValue / 12

        // Dot groups thousands and comma marks decimals, whatever the device locale.
        val symbols = DecimalFormatSymbols(Locale.US).apply {
            groupingSeparator = '.'
            decimalSeparator = ','
        }
        val formatterTwoDecimals: NumberFormat = DecimalFormat("#,##0.00", symbols)
        val formatterNoDecimal: NumberFormat = DecimalFormat("#,##0", symbols)

        val initialFormatted = formatterTwoDecimals.format(monthlyValue)
        val finalFormatted =
            if (initialFormatted.endsWith(",00") || priceValue >= 10_000.0) {
                formatterNoDecimal.format(monthlyValue)
            } else {
                initialFormatted
            }

        // Each run of digits, dots and commas is replaced, so "$239.88" becomes "$19,99" with the
        // currency sign kept.
        val extractedNumber = Regex("[\\d.,]+").replace(formattedPrice, finalFormatted)
        val cleanNumber = extractedNumber.trim()
        return "$cleanNumber/${context.getString(StringResources.iap_month).lowercase()}"
    }

    @JvmStatic
    fun Context.colorizeSpans(
        s: String,
        vararg colorPairs: Pair<String, Int>
    ): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(s)

        colorPairs.forEach { span ->
            val sub = span.first
            val color = getColor(span.second)
            // Only the first occurrence of each substring is colored; missing ones are skipped.
            val start = s.indexOf(sub)
            if (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    start + sub.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannable
    }

    @JvmStatic
    fun BillingModel.SubscriptionProduct.formatProductPeriod(context: Context): String {
        // For "P1M" and "$4.99" this gives "$4.99/1 " plus the lowercased month word.
        val periodWord = formatBillingPeriod(context, billingPeriod).lowercase()
        return "$formattedPrice/$periodWord"
    }
}
