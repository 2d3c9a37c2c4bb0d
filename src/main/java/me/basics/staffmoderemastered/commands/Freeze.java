/*
 * Toggles a freeze on a named online player: freezing adds them to the static FrozenPlayer list
 * and applies blindness and slowness, and unfreezing removes both. Because the list is static, all
 * Freeze instances share the same set of frozen players. Senders need StaffMode.Freeze and must be
 * players; a missing argument prints the usage line.
 */
package me.basics.staffmoderemastered.commands;

import java.util.ArrayList;

import me.basics.staffmoderemastered.StaffModeRemastered;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Freeze extends CommandManager implements CommandExecutor {

    public static ArrayList<Player> FrozenPlayer = new ArrayList<>();
    /**
     * Held as a field, so it keeps the last player named to this command object between calls.
     */
    private Player target;



    public Freeze(StaffModeRemastered plugin) {
        super(plugin);
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender.hasPermission("StaffMode.Freeze")) {
            if (label.equalsIgnoreCase("Freeze")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(RedPrefix() + "Console can't perform this command!");
                return true;
            }
            Player player = (Player) sender;
            if(args.length > 0) {
             // Bukkit.getPlayer looks up online players only, so an offline or misspelled name
             // gives null.
             target = Bukkit.getPlayer(args[0]);
             if (target == null) {
                 player.sendMessage(RedPrefix() + "Player not found!");
             } else if (target.getName().equals(player.getName())) {
                 player.sendMessage(RedPrefix() + "Can't freeze yourself!");
              } else if (FrozenPlayer.contains(target)) {
                // Being in the list decides the direction: a second /freeze on the same player
                // unfreezes them.
                FrozenPlayer.remove(target);
                player.sendMessage(GreenPrefix() + target.getDisplayName() + " has been unfrozen!");
                target.sendMessage(RedPrefix() + "You've been unfrozen!");
                target.removePotionEffect(PotionEffectType.BLINDNESS);
                target.removePotionEffect(PotionEffectType.SLOW);
                StaffNotify(target.getName() +  " has been unfrozen by " + player.getName());
            } else {
                player.sendMessage(GreenPrefix() + target.getDisplayName() + " has been frozen!");
                target.sendMessage(RedPrefix() + "You've been frozen!");
                FrozenPlayer.add(target);
                 // A duration of Integer.MAX_VALUE ticks keeps the effects from running out on
                 // their own while the player stays frozen.
                 target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.MAX_VALUE, 128));
                 target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 128));
                // Staff are notified after the effects are applied, and the notice names both the
                // target and the staff member.
                StaffNotify(target.getName() + " has been frozen by " + player.getName());
            }} else {
                player.sendMessage(RedPrefix() + "/freeze <player>");
            }
            }
        } else {
            sender.sendMessage(NoPermission());
            return true;
        }
        return true;
    }
}
