/*
 * Toggles the sending player's invulnerability, reading the current state from isInvulnerable
 * rather than from a list. Each switch plays a note, shows an action-bar message and notifies
 * online staff.
 */
package me.basics.staffmoderemastered.commands;

import me.basics.staffmoderemastered.StaffModeRemastered;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class God extends CommandManager implements CommandExecutor {

    public God(StaffModeRemastered plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
           // The player check comes first, so console gets the console message whatever its
           // permissions.
           if(sender instanceof Player) {
               Player player = (Player) sender;
               if(player.hasPermission("StaffMode.God")) {
                   // A non-matching label does nothing yet still returns true.
                   if (label.equalsIgnoreCase("God")) {
                       // If invulnerability was turned on elsewhere, this call turns it off.
                       if(player.isInvulnerable()) {
                           player.setInvulnerable(false);
                           player.spigot().sendMessage(ChatMessageType.ACTION_BAR,new TextComponent(GreenPrefix() + " You've left god mode"));
                           player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_GUITAR, 1,-1);
                           StaffNotify(player.getName() + " has left god mode");
               }  else {
                           player.setInvulnerable(true);
                           player.spigot().sendMessage(ChatMessageType.ACTION_BAR,new TextComponent(GreenPrefix() + " You've entered god mode"));
                           player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_GUITAR, 1,1);
                           StaffNotify(player.getName() + " has entered god mode");

                       }
                       }

                   } else {
                   player.sendMessage(NoPermission());
                   return true;
               }

    } else {
        sender.sendMessage(RedPrefix() + "Console can't perform this command!");
           }
        // Always true, so Bukkit never prints the usage text.
        return true;
    }
}
