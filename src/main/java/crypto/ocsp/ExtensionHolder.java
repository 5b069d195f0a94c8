/*
 * OCSP status type carrying one revoked-information value and no behaviour.
 */
package crypto.ocsp;

import ocspasn1.RevokedInfo;

public final class ExtensionHolder implements OcspStatus
{
    public RevokedInfo extensions;
}
