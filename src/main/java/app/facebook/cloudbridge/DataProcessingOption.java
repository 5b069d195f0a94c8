/*
 * Enumerates three data processing options, each carrying the string key it is stored under.
 */
package app.facebook.cloudbridge;

public enum DataProcessingOption {
    OPTIONS("data_processing_options"),
    COUNTRY("data_processing_options_country"),
    STATE("data_processing_options_state");
    
    public static final GroupHolder HELPER = new GroupHolder(0);
    public final String key;

    private DataProcessingOption(String str) {
        this.key = str;
    }
}
