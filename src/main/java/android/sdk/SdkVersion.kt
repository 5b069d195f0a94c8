/*
 * Reports whether the running Android build is at least a given platform level, from the numeric
 * SDK level or, on preview builds, by comparing codenames. Loading the object also queries SDK
 * extension versions for several levels and discards the results.
 */
package android.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object SdkVersion {
    const val DEFAULT_KIND = 0

    // Preview builds compare by codename; BAKLAVA is ranked on its own.
    fun isCodenameAtLeast(codename: String): Boolean {
        // Release builds report "REL" as their codename, and on those this function always returns
        // false.
        val release = "REL"
        val buildCodename = Build.VERSION.CODENAME
        if (release != buildCodename) {
            val locale = Locale.ROOT
            val upperCodename = buildCodename.uppercase(locale)
            var intCvalue: Int? = null
            // BAKLAVA gets rank 0 on both sides so it is ordered apart from the plain letter
            // comparison below.
            val isEqual = upperCodename == "BAKLAVA"
            var opt1: Int? = null
            if (isEqual) {
                intCvalue = 0
            }

            val upperTarget = codename.uppercase(locale)
            var opt2: Int? = null
            val isEqualD = upperTarget == "BAKLAVA"
            if (isEqualD) {
                opt2 = 0
            }
            if (intCvalue != null && opt2 != null) {
                 opt1 = intCvalue.compareTo(opt2)
            } else if (intCvalue == null && opt2 == null) {
                // Neither side is BAKLAVA, so the upper-cased names compare lexically: build "T"
                // against target "S" gives a positive value and true, while a negative result
                // leaves opt1 null and returns false.
                val eAsciiCompare = buildCodename.uppercase(locale).compareTo(codename.uppercase(locale))
                if (eAsciiCompare >= 0) {
                    opt1 = eAsciiCompare
                }
            } else if (intCvalue == null) {
                // Only the target is BAKLAVA, so the build ranks below it and the answer is false.
                opt1 = -1
            } else {
                // Only the build is BAKLAVA, so it ranks above any other codename.
                opt1 = 1
            }
            opt1?.toInt()?.let {
                return it >= 0
            }
            return false
        }
        return false
    }

    fun isAtLeastAndroid12(): Boolean {
        val sdkVer = Build.VERSION.SDK_INT
        // Level 31 and up is true and below 30 is false, so only level 30 falls through to the
        // codename check.
        val isS = if (sdkVer >= 31) {
            true
        } else {
            if (sdkVer < 30) {
                false
            } else {
                isCodenameAtLeast("S")
            }
        }
        return isS
    }

    /**
     * Runs once, on first access to the object.
     */
    init {
        // SDK extension versions can only be queried from API 30 on.
        if (Build.VERSION.SDK_INT < 30) {
        } else {
            ExtensionVersions.checkExtensionVersion(30)
        }

        if (Build.VERSION.SDK_INT < 30) {
        } else {
            ExtensionVersions.checkExtensionVersion(31)
        }
        if (Build.VERSION.SDK_INT < 30) {
        } else {
            ExtensionVersions.checkExtensionVersion(33)
        }
        if (Build.VERSION.SDK_INT < 30) {
        } else {
            ExtensionVersions.checkExtensionVersion(1000000)
        }
    }

    object ExtensionVersions {
        fun checkExtensionVersion(version: Int) {
            // The returned version is ignored.
            SdkExtensions.getExtensionVersion(version)
        }
    }
}
