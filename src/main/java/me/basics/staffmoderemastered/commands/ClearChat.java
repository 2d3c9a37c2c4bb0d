/*
 * Clears chat for everyone by sending each online player 1000 blank lines, which pushes earlier
 * messages out of the visible chat, then broadcasts a notice. Only the permission is checked, so
 * console can run it too.
 */
package me.basics.staffmoderemastered.commands;

import me.basics.staffmoderemastered.StaffModeRemastered;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChat extends CommandManager implements CommandExecutor {

    public ClearChat(StaffModeRemastered plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender.hasPermission("StaffMode.ClearChat")) {
            if (label.equalsIgnoreCase("ClearChat")) {
                for (Player people : Bukkit.getOnlinePlayers()) {
                    for(int i = 0; i < 1000; i++) {
                        people.sendMessage(" ");
                    }

                }
                // Broadcast after the blank lines so the notice is the first line shown in the
                // emptied chat.
                Bukkit.broadcastMessage(RedPrefix() + "Chat Cleared!");
            }
        } else {
            sender.sendMessage(NoPermission());
        }
        return true;
    }
}
