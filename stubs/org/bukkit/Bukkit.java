// Stand-in for the Bukkit API and for a server that runs the plugin.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    public static final CommandSender CONSOLE = new CommandSender() {};
    private static BukkitScheduler scheduler;
    private static List<World> worlds;
    private static Map<String, Map<String, String>> commands;
    private static JavaPlugin plugin;

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static List<World> getWorlds() {
        return worlds;
    }

    /**
     * Only the console gets this message here, while Bukkit's broadcastMessage also reaches online
     * players.
     */
    public static void broadcastMessage(String message) {
        CONSOLE.sendMessage(message);
    }

    public static void load(File plugins) throws Exception {
        scheduler = new BukkitScheduler();
        worlds = Arrays.asList(new World(), new World());
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        commands = (Map) yml.get("commands");
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.dataFolder = new File(plugins, (String) yml.get("name"));
        plugin.onEnable();
    }

    /**
     * Unlike Bukkit, no plugin.yml permission check runs before onCommand, and the usage text is
     * sent without replacing <command>.
     */
    public static void dispatch(CommandSender sender, String line) throws Exception {
        String[] words = line.trim().split(" +");
        if (line.trim().matches("spawn (Mob|Tameable|Entity|Item|Player)")) {
            worlds.get(0).add((Entity) Class.forName("org.bukkit.entity." + words[1]).newInstance());
        } else if (commands.containsKey(words[0]) && !plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(commands.get(words[0]).get("usage"));
        }
    }

    public static void main(String[] args) throws Exception {
        load(new File("plugins"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            Thread.sleep(50);
            scheduler.tick();
            while (console.ready()) {
                dispatch(CONSOLE, console.readLine());
            }
        }
    }
}
