// Stand-in for the Bukkit server API (no registry here serves it): only what the plug-in calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
