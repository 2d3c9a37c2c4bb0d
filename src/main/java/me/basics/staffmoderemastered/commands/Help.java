/*
 * Prints a fixed list of the plugin's staff commands with one-line descriptions to a player
 * holding StaffMode.Help, framed by matching header and footer lines. Console senders are refused,
 * and players without the permission get the no-permission message. The list is static text, so it
 * has to be edited by hand when commands are added or renamed.
 */
package me.basics.staffmoderemastered.commands;

import me.basics.staffmoderemastered.StaffModeRemastered;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Help extends CommandManager implements CommandExecutor {

    public Help(StaffModeRemastered plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("StaffMode.Help")) {

                // Only the StaffHelp label prints the list; any other label reaching this executor
                // does nothing.
                if(label.equalsIgnoreCase("StaffHelp")) {
                    player.sendMessage(ChatColor.GRAY + "------{" + ChatColor.RED + " Staff & Builder Mode " + ChatColor.GRAY + "}------");
                    player.sendMessage(ChatColor.RED + "/Staff - " + ChatColor.GRAY + " Puts player in staff mode");
                    player.sendMessage(ChatColor.RED + "/Builder - " + ChatColor.GRAY + " Puts player in builder mode");
                    player.sendMessage(ChatColor.RED + "/Find - " + ChatColor.GRAY + " Finds player: (World & Cords)");
                    player.sendMessage(ChatColor.RED + "/Vanish - " + ChatColor.GRAY + " Hides player from everyone but staff");
                    player.sendMessage(ChatColor.RED + "/Kick - " + ChatColor.GRAY +  " Kicks player from the server");
                    player.sendMessage(ChatColor.RED + "/Freeze - " + ChatColor.GRAY + " Freezes player in one location");
                    player.sendMessage(ChatColor.RED + "/God - " + ChatColor.GRAY + " Makes player invincible");
                    player.sendMessage(ChatColor.RED + "/MuteChat - " + ChatColor.GRAY + " Mutes chat");
                    player.sendMessage(ChatColor.RED + "/ClearChat - " + ChatColor.GRAY + " Clears chat");
                    player.sendMessage(ChatColor.RED + "/ChatConfig - " + ChatColor.GRAY + " Opens a GUI for chat");
                    player.sendMessage(ChatColor.GRAY + "------{" + ChatColor.RED + " Staff & Builder Mode " + ChatColor.GRAY + "}------");
                }
            } else {
                player.sendMessage(NoPermission());
            }
        } else {
            sender.sendMessage(RedPrefix() + "Console can't perform this command!");
        }
        // Returning true every time keeps Bukkit from adding the command's usage message after the
        // error lines.
        return true;
    }
}
