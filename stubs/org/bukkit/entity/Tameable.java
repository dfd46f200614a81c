// Stand-in for the Bukkit API: a pet.
package org.bukkit.entity;

public class Tameable extends Mob {
    public boolean isTamed() {
        return true;
    }
}
