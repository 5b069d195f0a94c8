/*
 * Stores an integer kind fixed at construction, and that kind chooses how this one class acts as a
 * supplier, a neighbor lookup or one of several callbacks. Most constructors only record kind. The
 * byte[] constructor (kind 10) walks the elements of a parsed sequence, and the int constructor
 * (kind 13) builds reductions through computeReduction. zza(Throwable) and zzb switch on kind and
 * treat 26 and 27 specially, while get and getNeighbors ignore it.
 */
package app.typeface;

import factory.EmptyIterable;

import asn1.EncodedStructure;
import asn1.Encodable;
import asn1.Sequence;
import asn1.StringPrimitive;
import asn1.StructuredValue;
import asn1.TaggedObject;

import android.animation.ValueAnimator;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbmu;
import com.google.android.gms.internal.ads.zzbnw;
import com.google.android.gms.internal.ads.zzcaa;
import com.google.android.gms.internal.ads.zzcaj;
import com.google.android.gms.internal.ads.zzcfb;
import com.google.android.gms.internal.ads.zzcqx;
import com.google.android.gms.internal.ads.zzgcu;
import com.google.android.gms.internal.location.zzbg;

import encoded.EncodedBytes;
import hashing.DigestHasher;
import nodes.LinkedNode;
import supplier.ValueSupplier;
import traversal.NeighborProvider;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;

public final class CompatDispatcher implements ValueSupplier, zzbg, NeighborProvider, android.supportv1.design.widget.h_2, android.supportv1.design.widget.i_2, androidx.core.widget.g_2, zzcaj, zzgcu {
    /**
     * TypefaceLoader.selectBestEntry also reads this: 0 means provider font entries and any other
     * value means resource file entries.
     */
    public final int kind;

    public CompatDispatcher(int kind, byte marker) {
        this.kind = kind;
    }

    public CompatDispatcher(Class type, String name, Class[] parameterTypes) {
        this.kind = 2;
    }

    public CompatDispatcher(Object owner, int kind) {
        this.kind = kind;
    }

    public CompatDispatcher(byte[] encoded) {
        this.kind = 10;
        EncodedStructure structure = new EncodedStructure(encoded);
        StructuredValue value = structure.getStructuredValue();
        // If getStructuredValue returns null, the constructor ends with kind set and nothing
        // walked.
        if (value != null) {
            new EncodedBytes(value.getEncoded());
            Enumeration objects = Sequence.getInstance(value.getEncoded()).getObjects();
            while (objects.hasMoreElements()) {
                // Sequences and tagged objects are read again as sequences and strings are read;
                // other element types are skipped.
                Encodable element = (Encodable) objects.nextElement();
                if (element instanceof Sequence) {
                    Sequence.getInstance(element);
                } else if (element instanceof TaggedObject) {
                    Sequence.getInstanceFromTagged((TaggedObject) element, false);
                } else if (element instanceof StringPrimitive) {
                    StringPrimitive stringElement = (StringPrimitive) element;
                    stringElement.getString();
                }
            }
        }
    }

    public CompatDispatcher(int modulus) {
        this.kind = 13;
        HashMap<Integer, Integer> reductions = new HashMap<>();
        // For example, modulus 101 gives exponent 99 (binary 1100011) and bitLength 7.
        int exponent = modulus - 2;
        int bitLength = 32 - Integer.numberOfLeadingZeros(exponent);
        int negated = -modulus;
        // Newton iteration: for an odd modulus this yields the inverse of -modulus modulo 2^32
        int inverse = (2 - negated * negated) * negated;
        inverse = (2 - negated * inverse) * inverse;
        inverse = (2 - negated * inverse) * inverse;
        inverse = (2 - negated * inverse) * inverse;
        // Each bit stores 2^(bit-1) and, when that exponent bit is set, the exponent's lower bits.
        // Values under 64 and values already stored are skipped, so modulus 101 stores nothing,
        // because its largest candidates are 32 and 99 & 63 = 35.
        for (int bit = 1; bit < bitLength; bit++) {
            int power = 1 << (bit - 1);
            if (power >= 64 && !reductions.containsKey(power)) {
                reductions.put(power, computeReduction(modulus, inverse, power));
            }
            int mask = 1 << bit;
            if ((exponent & mask) != 0) {
                mask--;
                int lowBits = mask & exponent;
                if (lowBits >= 64 && !reductions.containsKey(lowBits)) {
                    reductions.put(lowBits, computeReduction(modulus, inverse, lowBits));
                }
            }
        }
    }

    public CompatDispatcher(int[] values, ValueAnimator animator) {
        this.kind = 22;
    }

    /**
     * Each pass adds m * modulus, with m = inverse * result mod 2^32, and shifts right by 32. When
     * inverse is -modulus^-1 mod 2^32, the result stays congruent to 2^-bits mod modulus. For bits
     * 40, one full pass runs, then m is masked to 0xFF and the value is shifted by 8; bits 0
     * returns 1.
     */
    public static int computeReduction(int modulus, int inverse, int bits) {
        int result = 1;
        for (; bits >= 32; bits -= 32) {
            result = (int) (((0xffffffffL & (inverse * result)) * modulus + result) >>> 32);
        }
        if (bits > 0) {
            return (int) (((0xffffffffL & ((inverse * result) & (-1 >>> -bits))) * modulus + result) >>> bits);
        }
        return result;
    }

    private final void onIgnoredFailure(Throwable e) {
    }

    private final void onIgnoredError(Throwable e) {
    }

    @Override
    public final Object get() {
        // Each call returns a new hasher over a fresh SHA-256 digest.
        try {
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Iterable getNeighbors(Object obj) {
        LinkedNode node = (LinkedNode) obj;
        // A null node or a null collection gives the shared EmptyIterable, so callers never
        // receive null.
        if (node != null) {
            Collection linkedNodes = node.getLinkedNodes();
            if (linkedNodes != null) {
                return (Iterable) linkedNodes;
            }
        }
        return EmptyIterable.INSTANCE;
    }

    @Override
    public final void zza(Throwable th) {
        // Kinds 26 and 27 ignore the failure; any other kind logs it.
        switch (this.kind) {
            case 26:
            case 27:
                break;
            default:
                zze.zza("Notification of cache hit failed.");
                return;
        }
    }

    @Override
    public final void zzb(Object obj) {
        // Kind 26 calls zzq, kind 27 destroys the object, and any other kind only logs.
        switch (this.kind) {
            case 26:
                ((zzcqx) obj).zzq();
                return;
            case 27:
                ((zzcfb) obj).destroy();
                return;
            default:
                zze.zza("Notification of cache hit successful.");
                return;
        }
    }

    @Override // com.google.android.gms.internal.ads.zzcaj
    public final void zza(Object obj) {
        zzbmu target = (zzbmu) obj;
        // Passes a new zzbnw built from the target to zzcaa.f's execute.
        zzcaa.f.execute(new zzbnw(target));
    }
}
