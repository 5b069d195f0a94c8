/*
 * Builds a text fingerprint of the app's own signing certificates by hashing each one with SHA-1,
 * Base64-encoding it and joining the results with colons. A missing package or algorithm returns
 * an empty string.
 */
package security

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHelper {
    @JvmStatic
    fun getSignatureHash(ctx: Context): String {
        val pi: PackageInfo
        try {
            pi = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
            val signatures = pi.signatures
            val sb = StringBuilder()

            val md = MessageDigest.getInstance("SHA1")
            for (sig in signatures!!) {
                val sigBytes = sig.toByteArray()
                md.update(sigBytes)
                // digest() resets md, so each signature is hashed on its own, and Base64.DEFAULT
                // ends each part with a newline.
                val macHex = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                sb.append(macHex).append(":")
            }
            if (sb.isNotEmpty()) sb.setLength(sb.length - 1)
            return sb.toString()
        } catch (e: PackageManager.NameNotFoundException) {

        } catch (e: NoSuchAlgorithmException) {
        }
        return ""
    }
}
