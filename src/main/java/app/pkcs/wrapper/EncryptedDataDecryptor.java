/*
 * Decrypts the content of the EnvelopedData held in envelope and parses the plaintext into
 * DecryptedContent. envelope must be set before decrypt is called. The provider must be a
 * DecryptorBuilder, which creates a decryptor for the envelope's algorithm that reads a cloned
 * copy of the encrypted octets.
 */
package app.pkcs.wrapper;

import algorithms.EncryptionAlgorithm;

import androidx.datastore.preferences.protobuf.U_2;

import arrays.ByteArrays;

import decryptors.DecryptorBuilder;

import java.io.ByteArrayInputStream;

import org.bouncycastle.pkcs.PKCSException;

import parsing.EnvelopeParser;

import pkcsdata.DecryptedContent;
import pkcsdata.EnvelopedData;

import providers.DecryptorProvider;

public final class EncryptedDataDecryptor {
    public EnvelopedData envelope;

    public final DecryptedContent decrypt(DecryptorProvider decryptorProvider) {
        try {
            EnvelopedData envelopedData = this.envelope;
            try {
                EncryptionAlgorithm encryptionAlgorithm = envelopedData.encryptionAlgorithm;
                return DecryptedContent.getInstance(EnvelopeParser.parse(((DecryptorBuilder) decryptorProvider).createDecryptor(encryptionAlgorithm).open(new ByteArrayInputStream(ByteArrays.clone(envelopedData.encryptedContent.octets)))));
            } catch (Exception e) {
                // Any failure becomes a PKCSException with a prefixed message and the original
                // exception stored in its field a. This includes a provider of the wrong type or
                // an unset envelope.
                PKCSException pKCSException = new PKCSException(U_2.k(e, new StringBuilder("unable to read encrypted data: ")));
                pKCSException.a = e;
                throw pKCSException;
            }
        } catch (Throwable throwable) {
            // PKCSException is checked, so it is rethrown through sneakyThrow and decrypt needs no
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
