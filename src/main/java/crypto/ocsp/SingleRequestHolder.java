package crypto.ocsp;

/**
 * One queued request; RequestGenerator reads certificateId.id.
 */
public final class SingleRequestHolder {
    public CertificateId certificateId;
}
