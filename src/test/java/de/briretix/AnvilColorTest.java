/*
 * Tests the plugin through the Bukkit stub: the static block deletes any saved config and enables
 * the plugin once before every test. The tests then compare the saved config with the bundled
 * resource and check renames made with comma-separated permissions. A rename gives the MiniMessage
 * form of the new name, or "unchanged" when no name is set.
 */
package de.briretix;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.junit.Test;

public class AnvilColorTest {
    private static final Path CONFIG = Path.of("plugins/AnvilColor/config.yml");

    static {
        System.setProperty("bstats.relocatecheck", "false");
        CONFIG.toFile().delete();
        new AnvilColor().onEnable();
    }

    @Test
    public void enablingSavesTheDefaultConfig() throws IOException {
        assertEquals(new String(AnvilColor.class.getResourceAsStream("/config.yml").readAllBytes()), Files.readString(CONFIG));
    }

    @Test
    public void renamesAreColouredByPermission() {
        assertEquals("<red>Red <bold>Sword", Bukkit.rename("anvilcolor.color", "&cRed §lSword"));
        assertEquals("<#ff0000>H</#ff0000><#0000ff>i", Bukkit.rename("anvilcolor.hex", "<#ff0000>Hi</#0000ff>"));
    }

    @Test
    public void renamesStayPlainOrUnchangedWhereNotAllowed() throws IOException {
        assertEquals("&cRed", Bukkit.rename("anvilcolor.hex", "&cRed"));
        assertEquals("unchanged", Bukkit.rename("anvilcolor.color", ""));
        byte[] defaults = Files.readAllBytes(CONFIG);
        // Both switches are turned off, so the plugin is expected to leave the name unset. The
        // finally block restores the defaults for later tests, which matters because getConfig
        // rereads the file on each call.
        Files.writeString(CONFIG, "anvil:\n  hexcode: false\n  colorcode: false\n");
        try {
            assertEquals("unchanged", Bukkit.rename("anvilcolor.color", "&cRed"));
        } finally {
            Files.write(CONFIG, defaults);
        }
    }
}
