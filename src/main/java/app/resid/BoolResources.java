/*
 * Eight int constants in alphabetical name order, with consecutive literal values from 2130968576
 * to 2130968583. That range overlaps no literal in the animation, dimen or font classes. The
 * private constructor blocks instantiation.
 */
package app.resid;

public final class BoolResources {
    public static final int abc_action_bar_embed_tabs = 2130968576;
    public static final int abc_config_actionMenuItemAllCaps = 2130968577;
    public static final int enable_system_alarm_service_default = 2130968578;
    public static final int enable_system_foreground_service_default = 2130968579;
    public static final int enable_system_job_service_default = 2130968580;
    public static final int is_tablet = 2130968581;
    public static final int mtrl_btn_textappearance_all_caps = 2130968582;
    public static final int workmanager_test_configuration = 2130968583;

    private BoolResources() {}
}
