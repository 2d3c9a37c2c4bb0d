/*
 * Kicks a named online player for a sender holding StaffMode.Kick, then confirms the kick to the
 * sender and passes it to StaffNotify.
 */
package me.basics.staffmoderemastered.commands;

import java.util.Arrays;

import me.basics.staffmoderemastered.StaffModeRemastered;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /kick <player> [reason], kicking the target with the reason typed.
 */
public class Kick extends CommandManager implements CommandExecutor {
    public Kick(StaffModeRemastered plugin) {
        super(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("StaffMode.Kick")) {
            if (label.equalsIgnoreCase("Kick")) {
                if (args.length > 0) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        sender.sendMessage(RedPrefix() + "Player not found!");
                    } else {
                        // Every word after the name is joined with single spaces: /kick Bob
                        // spamming chat gives args [Bob, spamming, chat] and the reason spamming
                        // chat. With the name alone, the fixed default reason is used.
                        String reason = args.length > 1 ? String.join(" ", Arrays.copyOfRange(args, 1, args.length)) : "Kicked from the server";
                        target.kickPlayer(reason);
                        sender.sendMessage(GreenPrefix() + target.getName() + " has been kicked!");
                        // The kicked player and the notice get the same reason text, and the
                        // notice also names the sender.
                        StaffNotify(target.getName() + " has been kicked by " + sender.getName() + ": " + reason);
                    }
                } else {
                    sender.sendMessage(RedPrefix() + "/kick <player> [reason]");
                }
            }
        } else {
            sender.sendMessage(NoPermission());
        }
        return true;
    }
}
