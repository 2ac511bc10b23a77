/*
 * Snaps a player's position to the block grid and their view to 15-degree steps, then teleports
 * them there. Each command handler first checks that the sender is a player with its own
 * permission node and that no arguments were given. It then changes x and z (y is kept), pitch and
 * yaw on the player's own Location before teleporting. The handlers differ only in the x/z target:
 * the block centre, the nearest block edge on the axis closest to one, or the nearest block
 * corner.
 */
package com.solvetix.center;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

class commands {
    //**************************
    //* Command: /center
    //**************************

    static boolean center(CommandSender sender,
		Command cmd,
		String label,
		String[] args) {
		
		if((sender instanceof Player)) {
			Player player = (Player)sender;
			// Players lacking the node get the same text as an unknown command, so the command
			// looks absent to them.
			if (!Center.perms.playerHas(player, "center.use")) {
				sender.sendMessage(global.sectionSymbol("&fUnknown command. Type \"/help\" for help."));
			} else {
				// Any argument returns false; every other path, including denial and non-player
				// senders, returns true.
				if(args.length == 0) {
					Location location = player.getLocation();
					double x = location.getX();
					double z = location.getZ();
					double pitch = location.getPitch();
					double yaw = location.getYaw();
					
					// The cast truncates toward zero, so adding 0.5 for positives and subtracting
					// it for negatives lands on the block centre: 3.7 becomes 3.5, and -3.7
					// becomes -3 then -3.5, the middle of the block spanning -4 to -3.
					double tx = (long)x;
					double tz = (long)z;
					if(x>=0) {
						tx = tx + 0.5;
					} else {
						tx = tx - 0.5;
					}

					if(z>=0) {
						tz = tz + 0.5;
					} else {
						tz = tz - 0.5;
					}

					location.setX(tx);
					location.setZ(tz);

					// Shifting pitch into 0..180 and yaw into 0..360 before rounding to 15-degree
					// steps, then shifting back, snaps the view: pitch 37 gives 127/15≈8.47,
					// rounded to 8, then 30; yaw 100 gives 280/15≈18.67, rounded to 19, then 105.
					long tpitch = Math.round((pitch + 90.0)/15.0);
					long tyaw = Math.round((yaw + 180.0)/15.0);

					tpitch = tpitch*15 - 90;
					tyaw = tyaw*15 - 180;

					location.setPitch(tpitch);
					location.setYaw(tyaw);

					player.teleport(location);
				} else {
					return false;
				}
			}
		} else {
			sender.sendMessage("This command can only be run by a player!");
		}
	
		return true;
	}

	//*************************
	//* Command: /edge
	//*************************
	static boolean edge(CommandSender sender,
		Command cmd,
		String label,
		String[] args) {
		
		if((sender instanceof Player)) {
			Player player = (Player)sender;
			if (!Center.perms.playerHas(player, "edge.use")) {
				sender.sendMessage(global.sectionSymbol("&fUnknown command. Type \"/help\" for help."));
			} else {
				if(args.length == 0) {
					Location location = player.getLocation();
					double x = location.getX();
					double z = location.getZ();
					double pitch = location.getPitch();
					double yaw = location.getYaw();

					double tx, tz;

					// Flooring, not truncation, keeps bx and bz within 0..1 for negative
					// coordinates too.
					tx = Math.floor(x);	// strip fraction of x
					tz = Math.floor(z);	// strip fraction of z

					// calculate actual fractions of x & z 
					double bx = x - tx;
					double bz = z - tz;

					// calculate how close player is to each edge
					double rx = Math.round(x);
					double rz = Math.round(z);
					// Distance to the nearest whole coordinate on each axis; the smaller one picks
					// the axis to snap, e.g. x=10.8, z=5.4 gives dx 0.2 and dz 0.4, so tx becomes
					// 11 and z stays 5.4.
					double dx = Math.abs(rx - x);
					double dz = Math.abs(rz - z);

					// if player is more off-center on x,
					//    move player to edge[x] 0.5 or 1.0
					if(dx < dz) {
						if(bx > 0.5) {
							tx += 1.0;
						} else if(bx == 0.5) {
							tx += 0.5;
						}


						// leave tz alone
						tz = z;

					// if player is more off-center on z,
					//   move z to edge[z] 0.5 or 1.0
					} else if(dz < dx) {
						if(bz > 0.5) {
							tz += 1.0;
						} else if(dz == 0.5) {
							tz += 0.5;
						}

						// leave tx alone
						tx = x;
					} else {
						// if player is either equidistant from either edge
						//    or already on an edge
						// leave original x & z coordinates alone
						tx = x;
						tz = z;
					}

					if(Center.debug) Center.logger.info(String.format("tx = %.3f, tz = %.3f",tx, tz));

					location.setX(tx);
					location.setZ(tz);

					long tpitch = Math.round((pitch + 90.0)/15.0);
					long tyaw = Math.round((yaw + 180.0)/15.0);

					tpitch = tpitch*15 - 90;
					tyaw = tyaw*15 - 180;

					location.setPitch(tpitch);
					location.setYaw(tyaw);

					player.teleport(location);
				} else {
					return false;
				}
			}
		} else {
			sender.sendMessage("This command can only be run by a player!");
		}

		return true;
	}

	//**************************
	//* Command: /corner
	//**************************

	static boolean corner(CommandSender sender,
		Command cmd,
		String label,
		String[] args) {
		
		if((sender instanceof Player)) {
			Player player = (Player)sender;
			if (!Center.perms.playerHas(player, "corner.use")) {
				sender.sendMessage(global.sectionSymbol("&fUnknown command. Type \"/help\" for help."));
			} else {
				if(args.length == 0) {
					Location location = player.getLocation();
					double x = location.getX();
					double z = location.getZ();
					double pitch = location.getPitch();
					double yaw = location.getYaw();

					// Math.round picks the nearest whole coordinate and rounds halves upward, so
					// -2.5 goes to -2.
					double tx = Math.round(x);
					double tz = Math.round(z);

					location.setX(tx);
					location.setZ(tz);

					long tpitch = Math.round((pitch + 90.0)/15.0);
					long tyaw = Math.round((yaw + 180.0)/15.0);

					tpitch = tpitch*15 - 90;
					tyaw = tyaw*15 - 180;

					location.setPitch(tpitch);
					location.setYaw(tyaw);

					player.teleport(location);
				} else {
					return false;
				}
			}
		} else {
			sender.sendMessage("This command can only be run by a player!");
		}

		return true;
	}

}
