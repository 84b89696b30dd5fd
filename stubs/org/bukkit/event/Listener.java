// Stand-in for Paper's API: an event listener.
package org.bukkit.event;

public interface Listener {
}
