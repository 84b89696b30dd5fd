// Stand-in for Paper's API: an anvil's inventory.
package org.bukkit.inventory;

public interface AnvilInventory {
    String getRenameText();
}
