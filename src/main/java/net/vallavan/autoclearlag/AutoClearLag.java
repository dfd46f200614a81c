/*
 * A Bukkit plugin that removes untamed mobs and dropped items from every loaded world on a fixed
 * timer, with optional chat broadcasts. On enable it reads its settings from the config and
 * schedules a repeating clear task. If the countdown setting is on, it also schedules a countdown
 * announcer; both tasks run on the main server thread. The /aclear command runs the same removals
 * on demand, each subcommand gated by its own permission.
 */
package net.vallavan.autoclearlag;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Tameable;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class AutoClearLag extends JavaPlugin {
    private int interval;
    private boolean clearMobs;
    private boolean clearItems;
    private boolean chatAnnounceClear;
    private boolean chatAnnounceTimer;
    private int timerInterval;
    /**
     * Counts announcer runs since enable; only announceTimer changes it.
     */
    private int timerRuns;
    
    @Override
    public void onEnable() {
        // Writes the bundled config if none exists; a missing key reads as 0 or false.
        saveDefaultConfig();

        interval = getConfig().getInt("autoclearlag.interval");
        clearMobs = getConfig().getBoolean("autoclearlag.clear-mobs");
        clearItems = getConfig().getBoolean("autoclearlag.clear-items");
        chatAnnounceClear = getConfig().getBoolean("autoclearlag.chat-announce-clear");
        chatAnnounceTimer = getConfig().getBoolean("autoclearlag.chat-announce-timer");
        timerInterval = getConfig().getInt("autoclearlag.timer-interval");

        BukkitScheduler scheduler = Bukkit.getScheduler();
        // Delay and period are in ticks at 20 per second, so an interval of 300 seconds becomes
        // 6000 ticks.
        scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                clearLag();
            }
        }, interval * 20, interval * 20);

        if (chatAnnounceTimer) {
            scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
                @Override
                public void run() {
                    announceTimer();
                }
            }, timerInterval * 20, timerInterval * 20);
        }
    }

    private void clearLag() {
        if (clearMobs) {
            for (World world : Bukkit.getWorlds()) for (Entity entity : world.getEntities()) {
                // Pets survive because tamed Tameables are skipped; untamed ones are removed like
                // any other Mob.
                if (entity instanceof Mob && !(entity instanceof Tameable && ((Tameable) entity).isTamed())) {
                    entity.remove();
                }
            }
        }

        if (clearItems) {
            for (World world : Bukkit.getWorlds()) for (Entity entity : world.getEntities()) {
                // Item is a dropped item stack lying in the world.
                if (entity instanceof Item) {
                    entity.remove();
                }
            }
        }

        if (chatAnnounceClear) {
            Bukkit.broadcastMessage("§aClearlag done !");
        }
    }

    private void announceTimer() {
        // Seconds left until the next clear
        int timeLeft = interval - ++timerRuns * timerInterval % interval;

        // Only the last step before a clear is broadcast: with 300/60 that is run 4, which
        // announces 60 seconds.
        if (timeLeft <= timerInterval) {
            Bukkit.broadcastMessage("§aClearLag in " + timeLeft + " seconds !");
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("aclear")) {
            // Returning true here keeps Bukkit from printing its own usage text.
            if (args.length == 0) {
                sender.sendMessage("§cUses : /aclear all / mobs / drops");
                return true;
            }
            if (args[0].equalsIgnoreCase("all")) {
                if (sender.hasPermission("command.aclear.all")) {
                    // clearLag still obeys the clear-mobs, clear-items and announce settings, so
                    // "all" clears only what the config enables.
                    clearLag();
                sender.sendMessage("§aClearLag done !"); 
                } else {
                    sender.sendMessage("§cYou do not have permission to run this command !"); 
                }
                return true;
            } else if (args[0].equalsIgnoreCase("mobs")) {
                if (sender.hasPermission("command.aclear.mobs")) {
                    // Unlike clearLag, this ignores the clear-mobs setting.
                    for (World world : Bukkit.getWorlds()) for (Entity entity : world.getEntities()) {
                        if (entity instanceof Mob && !(entity instanceof Tameable && ((Tameable) entity).isTamed())) {
                            entity.remove();
                        }
                    }
                    sender.sendMessage("§aMobs deleted !");
                } else {
                    sender.sendMessage("§cYou do not have permission to run this command !");
                }
                return true;
            } else if (args[0].equalsIgnoreCase("drops")) {
                if (sender.hasPermission("command.aclear.drops")) {
                    for (World world : Bukkit.getWorlds()) for (Entity entity : world.getEntities()) {
                        if (entity instanceof Item) {
                            entity.remove();
                        }
                    }
                    sender.sendMessage("§aDrops deleted !");
                } else {
                    sender.sendMessage("§cYou do not have permission to run this command !");
                }
                return true;
            }
        }
        // Any other subcommand returns false, so Bukkit shows the command's registered usage.
        return false;
    }
}
