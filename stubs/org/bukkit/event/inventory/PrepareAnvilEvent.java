// Stand-in for Paper's API: the anvil result event.
package org.bukkit.event.inventory;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

public class PrepareAnvilEvent {
    private final List<Player> viewers;
    private final AnvilInventory inventory;
    private ItemStack result;

    /**
     * Viewers are passed in directly, unlike Bukkit, which reads them from an inventory view.
     */
    public PrepareAnvilEvent(List<Player> viewers, AnvilInventory inventory, ItemStack result) {
        this.viewers = viewers;
        this.inventory = inventory;
        this.result = result;
    }

    public List<Player> getViewers() { return viewers; }
    public AnvilInventory getInventory() { return inventory; }
    public ItemStack getResult() { return result; }
    public void setResult(ItemStack result) { this.result = result; }
}
