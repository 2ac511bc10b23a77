// Stand-in for the Bukkit server API (no registry here serves it): only what the plug-in calls.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {
    PluginManager getPluginManager();

    ServicesManager getServicesManager();
}
