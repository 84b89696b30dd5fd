// Stand-in for Paper's API: an item that keeps only its name.
package org.bukkit.inventory;

import java.util.function.Consumer;
import net.kyori.adventure.text.Component;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements ItemMeta {
    private Component displayName;

    public Component displayName() { return displayName; }
    public void displayName(Component displayName) { this.displayName = displayName; }

    /**
     * Edits the item itself, unlike Paper, which edits separate meta and then applies it.
     */
    public boolean editMeta(Consumer<? super ItemMeta> consumer) {
        consumer.accept(this);
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack();
        copy.displayName = displayName;
        return copy;
    }
}
