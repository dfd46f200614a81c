// Stand-in for the Bukkit API: a plain entity is no mob, e.g. a frame.
package org.bukkit.entity;

import org.bukkit.Bukkit;

public class Entity {
    public void remove() {
        Bukkit.getWorlds().get(0).remove(this);
    }
}
