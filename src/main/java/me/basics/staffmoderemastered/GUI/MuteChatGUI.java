/*
 * Builds a 27-slot chest menu with two buttons and turns clicks in it into chat commands. The menu
 * is one static inventory shared by every instance, so MuteGUI fills and opens it, and clickEvent
 * recognises it by comparing the clicked inventory against that same object. Clicking slot 12 or
 * 14 runs the matching command as the player, plays a click sound and closes the menu. Every click
 * inside the menu is cancelled, so items can't be taken out.
 */
package me.basics.staffmoderemastered.GUI;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MuteChatGUI implements Listener {

     /**
      * Created once when the class loads; 27 slots make three rows of nine, so slots 12 and 14 sit
      * either side of the middle row's centre, slot 13.
      */
     public static Inventory gui = Bukkit.createInventory(null, 27, ChatColor.GOLD + "Chat Config");

     public void MuteGUI(Player player) {
          ItemStack MuteChat = new ItemStack(Material.ENDER_PEARL);
          ItemStack ClearChat = new ItemStack(Material.ENDER_EYE);

          ItemStack Glass = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);

          ItemMeta MuteChat_Meta = MuteChat.getItemMeta();
          MuteChat_Meta.setDisplayName(ChatColor.GOLD + "Mute Chat");
          MuteChat.setItemMeta(MuteChat_Meta);
          gui.setItem(12, MuteChat);


          ItemMeta ClearChat_Meta = ClearChat.getItemMeta();
          ClearChat_Meta.setDisplayName(ChatColor.GOLD + "Clear Chat");
          ClearChat.setItemMeta(ClearChat_Meta);
          gui.setItem(14, ClearChat);
          player.openInventory(gui);

          ItemMeta Glass_Meta = Glass.getItemMeta();
          Glass_Meta.setDisplayName(ChatColor.BLACK + "");
          Glass.setItemMeta(Glass_Meta);
          // Fills every slot except the two buttons with black panes; the skip keeps the buttons
          // from being overwritten.
          for(int i = 0; i < 27; i++) {
               if (i == 12 || i == 14) {
                   continue;
               }
               gui.setItem(i, Glass);
          }

     }

     @EventHandler
     public void clickEvent(InventoryClickEvent e) {
          // Clicks in the player's own inventory below the menu don't equal the shared menu, so
          // they fall outside this branch and are not cancelled.
          if(Objects.equals(e.getClickedInventory(), gui)) {
               Player player = (Player) e.getWhoClicked();
               switch(e.getSlot()) {
                    case 12 -> {
                      player.performCommand("MuteChat");
                      player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                      player.closeInventory();
                    }
                    case 14 -> {
                         player.performCommand("ClearChat");
                         player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                         player.closeInventory();
                    }

               }
               e.setCancelled(true);
          }
     }

}
