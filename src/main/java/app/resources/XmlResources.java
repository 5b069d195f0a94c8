/*
 * Holds int IDs for XML resources as public static final fields in a class that cannot be
 * instantiated.
 */
package app.resources;

public final class XmlResources {
    public static final int ad_services_config = 2132082688;
    public static final int com_android_billingclient_phenotype = 2132082689;
    public static final int image_share_filepaths = 2132082690;
    public static final int network_security_config = 2132082692;
    /**
     * Assigned in the static block, so it is read at run time rather than inlined as a constant.
     */
    public static final int remote_config_defaults;

    static {
        remote_config_defaults = 2132082694;
    }

    private XmlResources() {
    }
}
