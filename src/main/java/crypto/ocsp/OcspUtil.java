/*
 * Shared OCSP constants (an empty certificate array and an unmodifiable empty list) plus
 * parseDate, which reads a GeneralizedTime as a Date.
 */
package crypto.ocsp;

import androidx.datastore.preferences.protobuf.U_2;

import asn1.GeneralizedTime;

import cert.CertificateHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class OcspUtil {
    public static final CertificateHolder[] EMPTY_EXTENSIONS = new CertificateHolder[0];

    public static final List EMPTY_LIST;

    static {
        Collections.unmodifiableSet(new HashSet());
        EMPTY_LIST = Collections.unmodifiableList(new ArrayList());
    }

    public static Date parseDate(GeneralizedTime genTime) {
        try {
            return genTime.getDate();
        } catch (Exception e) {
            throw new IllegalStateException(U_2.k(e, new StringBuilder("exception processing GeneralizedTime: ")));
        }
    }
}
