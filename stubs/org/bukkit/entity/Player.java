// Stand-in for Paper's API: a player.
package org.bukkit.entity;

public interface Player {
    boolean hasPermission(String name);
}
