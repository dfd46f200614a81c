// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>(); // ticks left, period

    /**
     * Unlike Bukkit, it returns no task id, and the same Runnable replaces its earlier entry.
     */
    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {delay, period});
    }

    public void tick() {
        tasks.forEach((task, times) -> {
            if (--times[0] <= 0) {
                times[0] += times[1];
                task.run();
            }
        });
    }
}
