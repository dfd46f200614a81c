// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Entity;

public class World extends ArrayList<Entity> {
    public List<Entity> getEntities() {
        return new ArrayList<>(this);
    }
}
