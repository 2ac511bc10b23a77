/*
 * Three player-only commands that teleport the sender to a snapped position: block centre, nearest
 * block corner, or nearest block edge along one axis. All three keep the current Y and snap pitch
 * and yaw to multiples of 15 degrees. A sender without the matching permission gets a message in
 * the style of the server's unknown-command reply. Any argument makes the handler return false
 * before anything else happens, and every other path returns true.
 */
package com.solvetix.center;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

class bukkitcommands {
    static boolean center(CommandSender sender, Command cmd, String label, String args[]) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command can only be run by a player!");
        } else {
            Player player = (Player)sender;
            if (player.hasPermission("center.use")) {
                // Returning false makes Bukkit show the command's usage text. Returning true
                // elsewhere suppresses it, even for non-players and senders without permission.
                if (args.length != 0) {
                    return false;
                }
                Location location = player.getLocation();
                double x       = location.getX();
                double z       = location.getZ(); 
                double pitch   = location.getPitch();
                double yaw     = location.getYaw();
                double tx, tz;
                long tpitch, tyaw;

                // The cast to long truncates toward zero, so the sign test below picks the
                // direction of the half-block offset. For example, x = 123.686 truncates to 123
                // and becomes 123.5, and x = -3.2 truncates to -3 and becomes -3.5, the centre of
                // block -4.
                tx = (long)(x);
                tz = (long)(z);
                if (x >= 0)
                    tx = tx + 0.5d;
                else
                    tx = tx - 0.5d;
                if (z >= 0)
                    tz = tz + 0.5d;
                else
                    tz = tz - 0.5d;
                location.setX(tx);
                location.setZ(tz);
                // Shifting pitch into 0..180 and yaw into 0..360 makes the rounding work on
                // non-negative steps of 15 before shifting back. For example, pitch 37 gives
                // 127/15 = 8.47, which rounds to 8 and yields 30. Yaw 100 gives 280/15 = 18.67,
                // which rounds to 19 and yields 105.
                tpitch = Math.round((pitch+90) / 15);
                tyaw   = Math.round((yaw+180)   / 15); 
                tpitch = (tpitch * 15) - 90;
                tyaw   = (tyaw * 15) - 180;
                location.setPitch(tpitch);
                location.setYaw(tyaw);
                player.teleport(location);
            } else { 
                sender.sendMessage(global.sectionSymbol("&fUnknown command. Type \"/help\" for help."));
            }
        }
        return true;
    }

    static boolean corner(CommandSender sender, Command cmd, String label, String args[]) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command can only be run by a player!");
        } else {
            Player player = (Player)sender;
            if (player.hasPermission("corner.use")) {
                if (args.length != 0) {
                    return false;
                }
                Location location = player.getLocation();
                double x       = location.getX();
                double z       = location.getZ(); 
                double pitch   = location.getPitch();
                double yaw     = location.getYaw();
                double tx, tz;
                long tpitch, tyaw;

                // Math.round moves each axis to the nearest whole coordinate, which is a block
                // corner. Halves round upward, so x = -3.5 becomes -3.
                tx = Math.round(x);
                tz = Math.round(z);
                location.setX(tx);
                location.setZ(tz);
                tpitch = Math.round((pitch+90) / 15);
                tyaw   = Math.round((yaw+180)   / 15); 
                tpitch = (tpitch * 15) - 90;
                tyaw   = (tyaw * 15) - 180;
                location.setPitch(tpitch);
                location.setYaw(tyaw);
                player.teleport(location);
            } else { 
                sender.sendMessage(global.sectionSymbol("&fUnknown command. Type \"/help\" for help."));
            }
        }
        return true;
    }

    static boolean edge(CommandSender sender, Command cmd, String label, String args[]) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command can only be run by a player!");
        } else {
            Player player = (Player)sender;
            if (player.hasPermission("edge.use")) {
                if (args.length != 0) {
                    return false;
                }
                Location location = player.getLocation();
                double x       = location.getX();             // 123.686
                double z       = location.getZ();             // 123.617
                double pitch   = location.getPitch();
                double yaw     = location.getYaw();
                double tx, tz;                                // target values
                long tpitch, tyaw;
                double bx, bz, rx, rz, dx, dz;                // borderline, rounded, and delta

                tx = Math.floor(x);                           // 123.000
                tz = Math.floor(z);                           // 123.000
                bx = x - tx;                                  // 00.686
                bz = z - tz;                                  // 00.617
                rx = Math.round(x);                           // 124.000
                rz = Math.round(z);                           // 124.000
                dx = Math.abs(rx - x);                        // 00.314
                dz = Math.abs(rz - z);                        // 00.383

                // The axis whose nearest whole coordinate is closer gets snapped to that boundary,
                // and the other axis keeps its exact value. When dx equals dz, neither axis moves
                // and only the view angles change.
                if (dx < dz) {
                    // bx above 0.5 means the upper boundary is nearer. Below 0.5, tx keeps the
                    // floor value, which is the lower boundary. For example, x = -3.2 floors to -4
                    // and gives bx = 0.8, so it snaps to -3.
                    if (bx > 0.5) {
                        tx = tx + 1;
                    } else if (bx == 0.5) {
                        // At exactly 0.5, floor plus 0.5 gives back the original x, so that axis
                        // stays in place.
                        tx = tx + 0.5;
                    } 
                    tz = z;
                } else if (dz < dx) {
                    if (bz > 0.5) {
                        tz = tz + 1;
                    } else if (dz == 0.5) {
                        tz = tz + 0.5;
                    }
                    tx = x;
                } else {
                    tx = x;
                    tz = z;
                }

                // Logging happens only when the shared debug flag on Center is true, and the flag
                // starts out false.
                if (Center.debug) {
                    Center.logger.info(String.format("tx = %.3f, tz = %.3f", tx, tz));
                }

                location.setX(tx);
                location.setZ(tz);
                tpitch = Math.round((pitch+90) / 15);
                tyaw   = Math.round((yaw+180)   / 15); 
                tpitch = (tpitch * 15) - 90;
                tyaw   = (tyaw * 15) - 180;
                location.setPitch(tpitch);
                location.setYaw(tyaw);
                player.teleport(location);
            } else {
                sender.sendMessage(global.sectionSymbol("&fUnknown command. Type \"/help\" for help."));
            }
        }
        return true;
    }
}
