// Stand-in for Paper's API: YAML options, not used.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    public YamlConfigurationOptions header(String value) { return this; }
    /**
     * Ignored here, unlike Bukkit, where true makes save write the defaults.
     */
    public YamlConfigurationOptions copyDefaults(boolean value) { return this; }
}
