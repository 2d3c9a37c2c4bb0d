/*
 * Lets a player holding StaffMode.Staff switch staff mode on or off for themselves through the
 * inherited StaffMode method.
 */
package me.basics.staffmoderemastered.commands;

import me.basics.staffmoderemastered.StaffModeRemastered;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /Staff by toggling staff mode for the sending player.
 */
public class Staff extends CommandManager implements CommandExecutor {
    public Staff(StaffModeRemastered plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("StaffMode.Staff")) {
            if (label.equalsIgnoreCase("Staff")) {
                // Checked before the cast, since the console and other non-player senders cannot
                // be cast to Player.
                if (!(sender instanceof Player)) {
                    sender.sendMessage(RedPrefix() + "Console can't perform this command!");
                    return true;
                }
                // 0 is the mode flag this command uses; onDisable passes 1 instead.
                StaffMode((Player) sender, 0);
            }
        } else {
            sender.sendMessage(NoPermission());
        }
        return true;
    }
}
