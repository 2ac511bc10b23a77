// Stand-in for Vault's permission API (no registry here serves it): only what the plug-in calls.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

/** A permission provider, handed to plug-ins through the server's services manager. */
public abstract class Permission {
    public boolean playerHas(Player player, String permission) {
        return player.hasPermission(permission);
    }
}
