/*
 * The captured object's expected type depends on value, so a caller must pair the two correctly; a
 * mismatch fails with ClassCastException. Most cases, and any unlisted value, invoke the object as
 * a function and cast the result to ViewModelStoreOwner. Cases 2, 10, 19 and 26 return the object
 * itself, cast to a fragment or dialog type. Case 4 sets texture parameters through GLES20 and
 * returns Unit, and case 23 returns a BigInteger.
 */
package imagetopdf

import android.opengl.GLES20
import androidx.lifecycle.ViewModelStoreOwner
import feedback.ui.ExportDialogBase
import app.merge2.MergeHostFragment
import imagetopdf.detail.DetailFragment
import scanner.host.ScannerHostFragment
import java.math.BigInteger

/** Runs one of several small lambda bodies, chosen by [value], on the captured object. */
class SwitchLambda(
    private val lazyFactory: Any, private val value: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (value) {
            // The function is invoked first, and its result is then cast. A null result also
            // throws because the target type is non-null.
            0 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            1 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            // Returns the captured fragment itself without invoking anything.
            2 -> lazyFactory as DetailFragment
            3 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            4 -> {
                // The GL target is read from the object's b field. Four parameters are then set
                // with constants from d7.b_2, two as floats and two as ints.
                val texture = lazyFactory as f7.a_2
                val target = texture.b
                GLES20.glTexParameterf(target, d7.b_2.e, d7.b_2.j)
                GLES20.glTexParameterf(target, d7.b_2.f, d7.b_2.k)
                GLES20.glTexParameteri(target, d7.b_2.g, d7.b_2.i)
                GLES20.glTexParameteri(target, d7.b_2.h, d7.b_2.i)
                a7.f_2.a("glTexParameter")
                Unit
            }

            5 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            6 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            7 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            8 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            9 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            10 -> lazyFactory as ExportDialogBase
            11 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            12 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            13 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            14 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            15 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            16 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            17 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            18 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            19 -> lazyFactory as MergeHostFragment
            20 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            21 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            22 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            23 -> {
                val version = lazyFactory as t2.k_2
                // For non-negative values, packs a, b and c into a·2^64 + b·2^32 + c. For example,
                // a=1, b=2 and c=3 give 18446744082299486211.
                BigInteger.valueOf(version.a.toLong())
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(version.b.toLong()))
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(version.c.toLong()))
            }

            24 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            25 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            26 -> lazyFactory as ScannerHostFragment
            27 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            28 -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
            else -> (lazyFactory as () -> Any?)() as ViewModelStoreOwner
        }
    }
}
