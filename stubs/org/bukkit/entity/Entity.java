// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;

public class Entity {
    public void remove() {
        Bukkit.getWorlds().forEach(world -> world.remove(this));
    }
}
