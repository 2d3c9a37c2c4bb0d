package me.basics.staffmoderemastered.commands;

import me.basics.staffmoderemastered.StaffModeRemastered;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Handles /MuteChat by toggling the chat mute. ChatMuted belongs to this instance, so it is also
 * the listener that holds back chat while muted.
 */
public class MuteChat extends CommandManager implements CommandExecutor {
    public MuteChat(StaffModeRemastered plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("StaffMode.MuteChat")) {
            if (label.equalsIgnoreCase("MuteChat")) {
                ChatSetMuted(!ChatMuted());
                Bukkit.broadcastMessage(ChatMuted() ? RedPrefix() + "Chat has been muted!" : GreenPrefix() + "Chat has been unmuted!");
            }
        } else {
            sender.sendMessage(NoPermission());
        }
        return true;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        // Holders of StaffMode.MuteChat may still talk.
        if (ChatMuted() && !e.getPlayer().hasPermission("StaffMode.MuteChat")) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(RedPrefix() + "Chat is muted!");
        }
    }
}
