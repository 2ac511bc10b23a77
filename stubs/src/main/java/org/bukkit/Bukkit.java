// Stand-in for the Bukkit server API (no registry here serves it): only what the plug-in calls.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }
}
