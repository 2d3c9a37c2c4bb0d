/*
 * Turns right-clicks with the staff-mode tools into actions, acting only as a listener. Each click
 * compares the main-hand stack with the shared stacks in Items. Vanish, God, Mute Chat and the
 * Freeze Stick replay their commands as the player, so those commands' permission checks still
 * apply. The staff list, random teleport and fly stick act here directly. A matched click is
 * cancelled, and any other item is left alone.
 */
package me.basics.staffmoderemastered.listeners;

import me.basics.staffmoderemastered.ItemManger.Items;
import me.basics.staffmoderemastered.StaffModeRemastered;
import me.basics.staffmoderemastered.commands.CommandManager;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/**
 * Acts on a right-click with a staff-mode tool in the main hand. Tools that toggle a state go
 * through their command, so that each state stays in one executor.
 */
public class StaffTools extends CommandManager {

    public StaffTools(StaffModeRemastered plugin) {
        super(plugin);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // The server fires the event once for each hand.
        if (e.getHand() != EquipmentSlot.HAND || (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        Player player = e.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();
        // ItemStack equals also compares amount and meta, so a renamed or stacked copy of a tool
        // does not match.
        if (Items.Vanish.equals(item)) {
            player.performCommand("Vanish");
        } else if (Items.God.equals(item)) {
            player.performCommand("God");
        } else if (Items.Muted.equals(item)) {
            player.performCommand("MuteChat");
        } else if (Items.StaffList.equals(item)) {
            StaffList(player);
        } else if (Items.RTP.equals(item)) {
            // Refilled before each teleport from the players online now, the user included.
            PlayerList.clear();
            PlayerList.addAll(Bukkit.getOnlinePlayers());
            RandomTP(player);
        } else if (Items.FlyStick.equals(item)) {
            player.setAllowFlight(!player.getAllowFlight());
            // The message reads the flag after the flip, so it states the new setting.
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix() + (player.getAllowFlight() ? "Flight enabled" : "Flight disabled")));
        } else {
            return;
        }
        e.setCancelled(true);
    }

    @EventHandler
    public void onInteractEntity(PlayerInteractEntityEvent e) {
        if (e.getHand() == EquipmentSlot.HAND && e.getRightClicked() instanceof Player target
                && Items.FreezeStick.equals(e.getPlayer().getInventory().getItemInMainHand())) {
            e.getPlayer().performCommand("Freeze " + target.getName());
            e.setCancelled(true);
        }
    }
}
