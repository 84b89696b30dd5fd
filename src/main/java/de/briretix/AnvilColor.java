/*
 * Colors and formats item names typed into an anvil, based on two config flags and the renaming
 * player's permissions. When enabled, the plugin starts metrics and registers itself as its own
 * listener. On each anvil preparation it reads the rename text, turns it into a component and puts
 * that name on a copy of the result item. Gradient markup of the form <#RRGGBB>text</#RRGGBB> is
 * rewritten into MiniMessage gradient tags, and legacy & or § codes are parsed by the ampersand
 * serializer. If both flags are off or parsing throws, the normal anvil result stays.
 */
package de.briretix;

import org.bstats.bukkit.Metrics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.minimessage.tag.resolver.TagResolver;
import net.kyori.adventure.text.minimessage.tag.standard.StandardTags;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class AnvilColor extends JavaPlugin implements Listener {

    private final LegacyComponentSerializer legacySerializer = LegacyComponentSerializer.legacyAmpersand();
    private final MiniMessage miniMessage = MiniMessage.miniMessage();
    /**
     * Only color, decoration, gradient and reset tags are resolved for names, so other MiniMessage
     * tags in player input have no effect.
     */
    private final MiniMessage nameMiniMessage = MiniMessage.builder()
            .tags(TagResolver.resolver(
                    StandardTags.color(),
                    StandardTags.decorations(),
                    StandardTags.gradient(),
                    StandardTags.reset()))
            .build();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getLogger().info("AnvilColorPlugin aktiviert.");

        //bStats integration
        int pluginId = 26041;
        new Metrics(this, pluginId);

        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onAnvilPrepare(PrepareAnvilEvent event) {
        // Only the first viewer's permissions decide the formatting.
        if (event.getViewers().isEmpty() || !(event.getViewers().get(0) instanceof Player)) return;
        Player player = (Player) event.getViewers().get(0);
        AnvilInventory inv = event.getInventory();
        String input = inv.getRenameText();
        if (input == null || input.isEmpty()) return;

        ItemStack result = event.getResult();
        // A null result means the anvil has no valid output, so there is nothing to rename.
        if (result == null) return;

        Component newName = getFormattedName(player, input);
        if (newName == null) return;

        // The new name goes on a clone, which then replaces the event's result.
        result = result.clone();
        result.editMeta(meta -> meta.displayName(newName));
        event.setResult(result);
    }

    private Component getFormattedName(Player player, String input) {
        // Both flags default to true when the keys are missing.
        boolean allowHex = getConfig().getBoolean("anvil.hexcode", true);
        boolean allowColor = getConfig().getBoolean("anvil.colorcode", true);

        try {
            // In hex-only mode, legacy codes are never parsed and show as plain characters.
            if (allowHex && !allowColor) {
                if (player.hasPermission("anvilcolor.hex") && containsGradient(input)) {
                    return nameMiniMessage.deserialize(transformGradient(input));
                }
                return Component.text(input); // Fallback normaler Text
            }

            if (!allowHex && allowColor) {
                if (player.hasPermission("anvilcolor.color") && containsLegacyColor(input)) {
                    // § is turned into & because this serializer only reads ampersand codes, so
                    // both forms work.
                    return legacySerializer.deserialize(input.replace("§", "&"));
                }
                return Component.text(input);
            }

            if (allowHex && allowColor) {
                // The gradient check comes first, so input with both kinds of markup takes the
                // gradient path, and legacy codes outside a gradient stay as text.
                if (containsGradient(input) && player.hasPermission("anvilcolor.hex")) {
                    return nameMiniMessage.deserialize(transformGradient(input));
                }
                if (containsLegacyColor(input) && player.hasPermission("anvilcolor.color")) {
                    return legacySerializer.deserialize(input.replace("§", "&"));
                }
                return Component.text(input);
            }

        } catch (Exception e) {
            getLogger().warning("Fehler beim Parsen: '" + input + "' – " + e.getMessage());
        }

        // Reached when both flags are false or parsing failed; the caller then leaves the result
        // unchanged.
        return null;
    }

    private boolean containsGradient(String input) {
        // Only checks that both markers appear, not that they form a valid pair; text with no
        // regex match passes through unchanged.
        return input.contains("<#") && input.contains("</#");
    }

    private boolean containsLegacyColor(String input) {
        // matches() must cover the whole string, hence the .* on each side; only lowercase codes
        // count, e.g. "&lBold" or "§a".
        return input.matches(".*(&|§)[0-9a-fk-or].*");
    }

    private String transformGradient(String input) {
        // Example: "<#FF0000>Hi</#0000FF>" becomes "<gradient:#FF0000:#0000FF>Hi</gradient>"; the
        // lazy group keeps each pair separate.
        Pattern pattern = Pattern.compile("<#([A-Fa-f0-9]{6})>(.*?)</#([A-Fa-f0-9]{6})>");
        Matcher matcher = pattern.matcher(input);
        StringBuffer result = new StringBuffer();

        while (matcher.find()) {
            String start = matcher.group(1);
            String middle = matcher.group(2);
            String end = matcher.group(3);

            // Konvertiere Legacy-Farbcodes im mittleren Teil zu MiniMessage

            String converted = convertLegacyToMiniMessage(middle);

            String replacement = "<gradient:#" + start + ":#" + end + ">" + converted + "</gradient>";
            // quoteReplacement stops $ or \ in player text from being read as group references.
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }

        matcher.appendTail(result);
        return result.toString();
    }

    private String convertLegacyToMiniMessage(String input) {
        // ersetzt § durch &-Codes
        Component comp = legacySerializer.deserialize(input.replace("§", "&"));
        // Serializing back to MiniMessage turns legacy formatting into tags that still work inside
        // the gradient.
        return miniMessage.serialize(comp);
    }
}
