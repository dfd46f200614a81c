/*
 * Checks the plugin's messages and the entities it leaves behind on the stub server. start()
 * captures standard output, loads the plugin into a temporary plugins folder and puts six entities
 * into two worlds. run() dispatches lines, advances the scheduler and returns the captured text
 * followed by the class name of every remaining entity.
 */
package net.vallavan.autoclearlag;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AutoClearLagTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(console, true, "UTF-8"));
        Bukkit.load(plugins.getRoot());
        // The spawn lines go through run so that the console reset throws away anything printed
        // while the plugin was enabling; the returned text is ignored.
        run(0, "spawn Mob", "spawn Entity", "spawn Tameable", "spawn Player");
        Bukkit.getWorlds().get(1).add(new Mob());
        Bukkit.getWorlds().get(1).add(new Item());
    }

    private String run(int seconds, String... lines) throws Exception {
        for (String line : lines) {
            Bukkit.dispatch(Bukkit.CONSOLE, line);
        }
        // Twenty scheduler ticks make one second, so run(240) advances 4800 ticks.
        for (int tick = 0; tick < seconds * 20; tick++) {
            Bukkit.getScheduler().tick();
        }
        String printed = console.toString("UTF-8");
        console.reset();
        for (World world : Bukkit.getWorlds()) for (Entity entity : world) {
            printed += entity.getClass().getSimpleName() + " ";
        }
        return printed;
    }

    @Test
    public void configIsWrittenKeptAndRead() throws Exception {
        assertEquals("§aClearLag in 60 seconds !\nMob Entity Tameable Player Mob Item ", run(240));
        assertEquals("§aClearlag done !\nEntity Tameable Player ", run(60));
        Files.write(new File(plugins.getRoot(), "AutoClearLag/config.yml").toPath(), "autoclearlag:\n  interval: 1\n  clear-items: true\n".getBytes());
        // Loads the plugin again and keeps the written file, because saveDefaultConfig copies the
        // default only when no file exists; this also replaces the worlds and the scheduler.
        start();
        assertEquals("Mob Entity Tameable Player Mob ", run(1));
    }

    @Test
    public void aclearAnswersAndRemovesWhatItNames() throws Exception {
        // The Player stub denies every permission, so this call only prints the refusal.
        Bukkit.dispatch((Player) Bukkit.getWorlds().get(0).get(3), "aclear all");
        assertEquals("§cYou do not have permission to run this command !\nMob Entity Tameable Player Mob Item ", run(0));
        assertEquals("§aDrops deleted !\nMob Entity Tameable Player Mob ", run(0, "aclear drops"));
        assertEquals("§aMobs deleted !\nEntity Tameable Player ", run(0, "aclear mobs"));
        assertEquals("§cUses : /aclear all / mobs / drops\n/aclear all|mobs|drops\nEntity Tameable Player ", run(0, "aclear", "aclear foo"));
        assertEquals("§aClearlag done !\n§aClearLag done !\nEntity Tameable Player ", run(0, "spawn Mob", "spawn Item", "aclear all"));
    }
}
