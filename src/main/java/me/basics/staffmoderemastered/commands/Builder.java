/*
 * Handles the builder command: a player with StaffMode.Builder toggles builder mode through the
 * inherited BuilderMode with leave 0, console senders are refused, and others get the
 * no-permission message.
 */
package me.basics.staffmoderemastered.commands;

import me.basics.staffmoderemastered.StaffModeRemastered;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Builder extends CommandManager implements CommandExecutor {
    public Builder(StaffModeRemastered plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("StaffMode.Builder")) {
            if (label.equalsIgnoreCase("Builder")) {
                if (!(sender instanceof Player)) {
                    sender.sendMessage(RedPrefix() + "Console can't perform this command");
                    return true;
                }
                Player player = (Player) sender;

                BuilderMode(player, 0);


            }
        } else {
            sender.sendMessage(NoPermission());
        }
            // Always true, so Bukkit never prints the command's usage text, even when the label
            // didn't match.
            return true;
    }
}
