/*
 * Tells a sender holding StaffMode.Find where a named online player stands.
 */
package me.basics.staffmoderemastered.commands;

import me.basics.staffmoderemastered.StaffModeRemastered;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /find <player> by telling the target's world and block coordinates.
 */
public class Find extends CommandManager implements CommandExecutor {
    public Find(StaffModeRemastered plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("StaffMode.Find")) {
            // Any label other than Find, such as an alias, falls through with no reply.
            if (label.equalsIgnoreCase("Find")) {
                if (args.length > 0) {
                    Player target = Bukkit.getPlayer(args[0]);
                    // Bukkit.getPlayer only looks at online players, so an offline name also lands
                    // here.
                    if (target == null) {
                        sender.sendMessage(RedPrefix() + "Player not found!");
                    } else {
                        Location location = target.getLocation();
                        // The getBlock coordinates floor the exact position: x 100.5 prints 100,
                        // and x -0.5 prints -1.
                        sender.sendMessage(GreenPrefix() + target.getName() + " is in " + location.getWorld().getName() + " at "
                                + location.getBlockX() + ", " + location.getBlockY() + ", " + location.getBlockZ());
                    }
                } else {
                    sender.sendMessage(RedPrefix() + "/find <player>");
                }
            }
        } else {
            sender.sendMessage(NoPermission());
        }
        // Returning true in every branch keeps Bukkit from also sending the command's usage text.
        return true;
    }
}
