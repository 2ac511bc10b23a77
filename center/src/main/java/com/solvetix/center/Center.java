/*
 * Bukkit plugin entry point that stores itself and the server's plugin manager in static fields,
 * obtains the Vault permission provider at enable time, and routes the center, corner and edge
 * commands to static handlers on commands, returning false for any other name.
 */
package com.solvetix.center;

import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Center extends JavaPlugin implements Listener {
    static Center instance;
    static PluginManager pm;
    static Boolean debug = false;
    static String pluginPrefix = "[Center]";
    static Logger logger = Bukkit.getLogger();
    static Permission perms;

    public static void main(String[] args) {
    }

    @Override
    public void onEnable() {
        instance = this;
        pm = getServer().getPluginManager();
        pm.registerEvents(instance, instance);
        // Looks up the Permission service registration that Vault exposes through the services
        // manager and keeps its provider in the shared static field.
        perms = getServer().getServicesManager().getRegistration(Permission.class).getProvider();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Command names are compared ignoring case, and each handler's boolean result is passed
        // straight back to Bukkit.
        if (cmd.getName().equalsIgnoreCase("center")) {
            return commands.center(sender, cmd, label, args);
        }
        if (cmd.getName().equalsIgnoreCase("corner")) {
            return commands.corner(sender, cmd, label, args);
        } 
        if (cmd.getName().equalsIgnoreCase("edge")) {
            return commands.edge(sender, cmd, label, args);
        } 
        return false;
    }
}
