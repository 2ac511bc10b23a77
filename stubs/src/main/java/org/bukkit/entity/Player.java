// Stand-in for the Bukkit server API (no registry here serves it): only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    /** A copy: the player moves only through teleport. */
    Location getLocation();

    boolean teleport(Location location);

    boolean hasPermission(String name);
}
