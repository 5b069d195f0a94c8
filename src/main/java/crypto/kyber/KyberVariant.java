/*
 * Names Kyber parameter sets with six shared constants: three sizes, each with and without an -aes
 * suffix. Equality is by identity, since equals is not overridden, so compare against these
 * constants rather than new instances.
 */
package crypto.kyber;

/**
 * Kyber Parameters to the Key Encapsulation Mechanism.
 */
public final class KyberVariant {
    public static final KyberVariant KYBER512 = new KyberVariant("kyber512");
    public static final KyberVariant KYBER768 = new KyberVariant("kyber768");
    public static final KyberVariant KYBER1024 = new KyberVariant("kyber1024");
    public static final KyberVariant KYBER512_AES = new KyberVariant("kyber512-aes");
    public static final KyberVariant KYBER768_AES = new KyberVariant("kyber768-aes");
    public static final KyberVariant KYBER1024_AES = new KyberVariant("kyber1024-aes");
    public final String name;

    public KyberVariant(String name) {
        this.name = name;
    }
}
