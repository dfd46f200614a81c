// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends HashMap<String, Object> {
    private Object find(String path) {
        Object value = this;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map) value).get(key) : null;
        }
        return value;
    }

    public int getInt(String path) {
        // Non-Integer numbers give 0 here; Bukkit converts them.
        return find(path) instanceof Integer ? (Integer) find(path) : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(find(path));
    }
}
