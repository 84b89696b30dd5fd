// Stand-in for Paper's API: a plugin.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    File getDataFolder();
    boolean isEnabled();
}
