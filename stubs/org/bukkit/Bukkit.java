// Stand-in for the Paper server: enables the plugin and lets a player rename an item in an anvil.
package org.bukkit;

import de.briretix.AnvilColor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final List<Listener> listeners = new ArrayList<>();
    private static final PluginManager pluginManager = new PluginManager() {
        public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

        // Calls every annotated public method whose parameter type fits, in the order the
        // listeners were registered, unlike Bukkit, which orders handlers by priority.
        public void callEvent(Object event) {
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    };

    public static PluginManager getPluginManager() { return pluginManager; }

    public static String rename(String permissions, String text) {
        Player player = Arrays.asList(permissions.split(","))::contains;
        AnvilInventory inventory = () -> text;
        PrepareAnvilEvent event = new PrepareAnvilEvent(List.of(player), inventory, new ItemStack());
        getPluginManager().callEvent(event);
        Component name = event.getResult().displayName();
        return name == null ? "unchanged" : MiniMessage.miniMessage().serialize(name);
    }

    public static void main(String[] args) {
        new AnvilColor().onEnable();
        System.out.println(rename(args[0], args.length > 1 ? args[1] : ""));
    }
}
