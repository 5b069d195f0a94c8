/*
 * Holds a Kyber private key as five byte arrays, each stored through ByteUtils.copyOf. The
 * constructor hands KeyBase the variant and true, where KyberPublicKey passes false.
 */
package crypto.kyber;

import keys.KeyBase;

import util.ByteUtils;

public final class KyberPrivateKey extends KeyBase {
    public final byte[] secretS;
    public final byte[] publicT;
    public final byte[] seedRho;
    public final byte[] hashH;
    public final byte[] randomZ;

    public KyberPrivateKey(KyberVariant kyberVariant, byte[] secretS, byte[] publicT, byte[] seedRho, byte[] hashH, byte[] randomZ) {
        super(kyberVariant, true);
        this.secretS = ByteUtils.copyOf(secretS);
        this.publicT = ByteUtils.copyOf(publicT);
        this.seedRho = ByteUtils.copyOf(seedRho);
        this.hashH = ByteUtils.copyOf(hashH);
        this.randomZ = ByteUtils.copyOf(randomZ);
    }
}
