/*
 * Parses a DER byte array into ContentInfoData at construction and compares holders by that data.
 * Parse failures that surface as ClassCastException or IllegalArgumentException are rethrown as
 * PKCSIOException with a "malformed data: " prefix. A null parse result is also rejected, so data
 * is non-null in every holder that is built.
 */
package app.pkcs.wrapper;

import asn1.Asn1Primitive;

import org.bouncycastle.pkcs.PKCSIOException;

import pkcsdata.ContentInfoData;

public final class PkcsDataHolder {
    public final ContentInfoData data;

    public PkcsDataHolder(byte[] bArr) throws PKCSIOException {
        try {
            ContentInfoData instance = ContentInfoData.getInstance(Asn1Primitive.fromByteArray(bArr));
            this.data = instance;
            // The throw aborts construction, so a holder with null data never escapes.
            if (instance == null) {
                throw new PKCSIOException("empty data passed to constructor");
            }
        } catch (ClassCastException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("malformed data: ");
            sb.append(e.getMessage());
            throw new PKCSIOException(e, sb.toString());
        } catch (IllegalArgumentException e2) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("malformed data: ");
            sb2.append(e2.getMessage());
            throw new PKCSIOException(e2, sb2.toString());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PkcsDataHolder)) {
            return false;
        }
        // equals and hashCode both delegate to data, which keeps the two consistent.
        return this.data.equals(((PkcsDataHolder) obj).data);
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }
}
