package crypto.kyber;

import keys.KeyBase;

import util.ByteUtils;

public final class KyberPublicKey extends KeyBase {

    public final byte[] encodedKey;
    public final byte[] hashValue;

    /**
     * Constructor where key and hashValue are merged into the same array.
     *
     * @param variant KyberVariant The kyber variant.
     * @param buffer  The merged key and hashValue; the last 32 bytes are the hashValue.
     */
    public KyberPublicKey(KyberVariant variant, byte[] buffer) {
        super(variant, false);
        // The trailing 32 bytes are the hash; a buffer shorter than 32 bytes gives a negative
        // split index.
        int i = buffer.length - 32;
        // For a 100-byte buffer the key gets bytes 0 to 67 and the hash gets bytes 68 to 99.
        encodedKey = ByteUtils.copyRange(0, i, buffer);
        hashValue = ByteUtils.copyRange(i, buffer.length, buffer);
    }

    /**
     * Constructor where key/hashValue are separately stored.
     *
     * @param variant      KyberVariant The kyber variant.
     * @param encodedKey   Encoded key.
     * @param hashValue    The hashValue.
     */
    public KyberPublicKey(KyberVariant variant, byte[] encodedKey, byte[] hashValue) {
        // Both arrays are copied, so the key does not share storage with the caller.
        super(variant, false);
        this.encodedKey = ByteUtils.copyOf(encodedKey);
        this.hashValue = ByteUtils.copyOf(hashValue);
    }
}
