// Stand-in for the Bukkit server API (no registry here serves it): only what the plug-in calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    public final Server getServer() {
        return Bukkit.getServer();
    }

    public void onEnable() {
    }

    /** Returning false makes the server show the command's usage. */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
