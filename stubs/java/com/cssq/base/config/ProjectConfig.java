// Stand-in for the maker's base library (com.cssq.base): the project's ad settings.
// Java system properties, read once: citybus.showAdIcon (default false), citybus.removeAdFeed (default true).
package com.cssq.base.config;

public class ProjectConfig {
    public static final ProjectConfig config = new ProjectConfig();
    /** True: no feed ad row heads the history list. */
    public static boolean removeAdFeed = Boolean.parseBoolean(System.getProperty("citybus.removeAdFeed", "true"));
    /** True: an ad icon shows on line rows, and opening a line first plays a reward video. */
    public boolean isShowAdIcon = Boolean.getBoolean("citybus.showAdIcon");

    public static ProjectConfig getConfig() {
        return config;
    }
}
