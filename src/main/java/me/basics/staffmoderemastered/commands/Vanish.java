/*
 * Passes a player holding StaffMode.Vanish to the inherited Vanish method; the Vanish tool in
 * StaffTools reaches it as well, through performCommand.
 */
package me.basics.staffmoderemastered.commands;

import me.basics.staffmoderemastered.StaffModeRemastered;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /Vanish by toggling vanish for the sending player.
 */
public class Vanish extends CommandManager implements CommandExecutor {
    public Vanish(StaffModeRemastered plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Permission comes first, so a sender without the node is refused whatever the label.
        if (sender.hasPermission("StaffMode.Vanish")) {
            if (label.equalsIgnoreCase("Vanish")) {
                // Vanish needs a Player, so other senders are answered and stopped here.
                if (!(sender instanceof Player)) {
                    sender.sendMessage(RedPrefix() + "Console can't perform this command!");
                    return true;
                }
                Vanish((Player) sender);
            }
        } else {
            sender.sendMessage(NoPermission());
        }
        return true;
    }
}
