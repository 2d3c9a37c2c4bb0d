/*
 * Opens the chat configuration menu for a sender holding StaffMode.ChatConfig. Console senders are
 * refused, since the menu can only be opened for a player.
 */
package me.basics.staffmoderemastered.commands;

import me.basics.staffmoderemastered.GUI.MuteChatGUI;
import me.basics.staffmoderemastered.StaffModeRemastered;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatConfigGUI extends CommandManager implements CommandExecutor {

    public ChatConfigGUI(StaffModeRemastered plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender.hasPermission("StaffMode.ChatConfig")) {
            if (label.equalsIgnoreCase("ChatConfig")) {
                if (!(sender instanceof Player)) {
                    sender.sendMessage(RedPrefix() + "Console can't perform this command!");
                    return true;
                }
                Player player = (Player) sender;

                // A fresh instance is enough because MuteGUI only fills and opens the static menu;
                // this object's own click handler plays no part here.
                MuteChatGUI GUI = new MuteChatGUI();
                GUI.MuteGUI(player);
            }
        } else {
            sender.sendMessage(NoPermission());
        }

        return true;
    }
}
