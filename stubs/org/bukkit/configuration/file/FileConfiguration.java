// Stand-in for Paper's API: a file configuration.
package org.bukkit.configuration.file;

public abstract class FileConfiguration {
    public abstract boolean getBoolean(String path, boolean def);
}
