/*
 * Holds the state and helpers that every command class inherits: vanish, staff and builder mode
 * toggles, the staff roster, a chat-mute flag, message prefixes and staff notifications. Staff and
 * builder mode each save a player's inventory and armor by UUID on entry, swap in tool items, and
 * restore the saved items on exit; each mode refuses to start while the player is in the other.
 * Only the StaffMode and BuilderMode lists are static and so shared by all subclass instances; the
 * saved inventories, vanish list and mute flag belong to each individual object.
 */
package me.basics.staffmoderemastered.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.basics.staffmoderemastered.ItemManger.Items;
import me.basics.staffmoderemastered.StaffModeRemastered;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class CommandManager implements Listener {

    /**
     * Read and written only through ChatMuted() and ChatSetMuted().
     */
    private boolean ChatMuted = false;

    protected final ArrayList<Player> PlayerList = new ArrayList<>();

   private final ArrayList<Player> StaffList = new ArrayList<>();

   /**
    * Membership marks a player as in staff mode; StaffMode() toggles on it and BuilderMode()
    * checks it to keep the two modes exclusive.
    */
   public static ArrayList<Player> StaffMode = new ArrayList<>();

   public static ArrayList<Player> BuilderMode = new ArrayList<>();

   private final ArrayList<Player> invisible_list = new ArrayList<>();

   /**
    * Staff mode saves: main contents here and armor in ainventory, written on entry and read back
    * on exit.
    */
   public Map<UUID, ItemStack[]> inventory = new HashMap<>();
   public Map<UUID, ItemStack[]> ainventory = new HashMap<>();

   /**
    * Builder mode saves, kept apart from the staff mode maps so the two modes never overwrite each
    * other's saved items; PlayerGamemode holds the game mode to return to.
    */
   public Map<UUID, ItemStack[]> a2inventory = new HashMap<>();
   public Map<UUID, ItemStack[]> inventory2 = new HashMap<>();
   public Map<UUID, GameMode> PlayerGamemode = new HashMap<>();


    protected StaffModeRemastered plugin;

    public CommandManager(StaffModeRemastered plugin) {
        this.plugin = plugin;
    }

    /**
     * Toggles vanish by membership in invisible_list. On entry, each player online at that moment
     * who holds StaffMode.Vanish.see keeps seeing the vanished player, and everyone else has them
     * hidden; players who join later are not touched here. On exit the player is shown to everyone
     * online.
     */
    public void Vanish(Player player) {
        if (!invisible_list.contains(player)) {
           invisible_list.add(player);
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix() + "Entered Vanish Mode"));
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_HARP, 1, 2);
            StaffNotify(player.getName() + " has entered vanish mode");

            for(Player people : Bukkit.getOnlinePlayers()) {
                if (people.hasPermission("StaffMode.Vanish.see")) {
                    people.showPlayer(plugin, player);
                } else {
                    people.hidePlayer(plugin,player);
                }
            }

        } else {
            invisible_list.remove(player);
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix() + "Left Vanish Mode"));
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_HARP, 1, 1);
            StaffNotify(player.getName() + " has left vanish mode");
            for(Player people : Bukkit.getOnlinePlayers()) {
                people.showPlayer(plugin,player);
            }
        }
    }

    /**
     * Two passes over the online players: the first counts holders of StaffMode.Staff.notify so an
     * empty result gets a single 'No staff online' line instead of a bare header; the second lists
     * their names.
     */
    public void StaffList(Player player) {
        int count = 0;
        for (Player people : Bukkit.getOnlinePlayers()) {
            if (people.hasPermission("StaffMode.Staff.notify")) {
                count++;
            }
        }

        if (count > 0) {
            player.sendMessage(GreenPrefix() + "Online Staff: ");
            for (Player people : Bukkit.getOnlinePlayers()) {
                if (people.hasPermission("StaffMode.Staff.notify")) {
                    player.sendMessage(GreenPrefix() + ChatColor.GRAY + people.getName());
                }
            }
        } else {
            player.sendMessage(GreenPrefix() + "Online Staff: No staff online");
        }
    }

    /**
     * leave == 1 forces the exit path without checking membership and without the staff notice or
     * action-bar message; any other value toggles. Exiting removes the seven tool items, then
     * restores only what was saved, so with nothing saved the player keeps whatever non-tool items
     * they held.
     */
    public void StaffMode(Player player, int leave) {

        if (leave == 1) {
            player.getInventory().removeItem(Items.StaffList, Items.Vanish, Items.RTP, Items.FreezeStick,  Items.God, Items.FlyStick, Items.Muted);
            if (inventory.containsKey(player.getUniqueId()))
                player.getInventory().setContents(inventory.get(player.getUniqueId()));
            if (ainventory.containsKey(player.getUniqueId()))
                player.getInventory().setArmorContents(ainventory.get(player.getUniqueId()));
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1);
            StaffMode.remove(player);
        }

        else if (StaffMode.contains(player)) {
            player.getInventory().removeItem(Items.StaffList, Items.Vanish, Items.RTP, Items.FreezeStick,  Items.God, Items.FlyStick, Items.Muted);
            if(inventory.containsKey(player.getUniqueId()))
                player.getInventory().setContents(inventory.get(player.getUniqueId()));
            if(ainventory.containsKey(player.getUniqueId()))
                player.getInventory().setArmorContents(ainventory.get(player.getUniqueId()));
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1);
            StaffMode.remove(player);
            StaffNotify(player.getName() + " has left staff mode");
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix() + "Left Staff Mode"));
        } else  if (BuilderMode.contains(player)) {
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR,new TextComponent(RedPrefix() + "Already in Builder Mode!"));
        } else {
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix() + "Entered Staff Mode"));
            // Saved before clear() so the items can be put back on exit.
            inventory.put(player.getUniqueId(), player.getInventory().getContents());
            ainventory.put(player.getUniqueId(), player.getInventory().getArmorContents());
            player.getInventory().clear();
            StaffMode.add(player);
            StaffNotify(player.getName() + " has entered staff mode");
            // Tools go into hotbar slots 0, 1, 3, 4, 5, 7 and 8, leaving 2 and 6 empty.
            player.getInventory().setItem(0, Items.Vanish);
            player.getInventory().setItem(1, Items.FlyStick);
            player.getInventory().setItem(3, Items.FreezeStick);
            player.getInventory().setItem(4, Items.StaffList);
            player.getInventory().setItem(8, Items.RTP);
            player.getInventory().setItem(7,Items.Muted);
            player.getInventory().setItem(5, Items.God);
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1);
        }
    }

    /**
     * Works like StaffMode but uses the builder maps: entry records the game mode, saves contents
     * and armor, clears the inventory, switches to creative and hands over the builder wand. The
     * forced path (leave == 1) sets survival instead of restoring the saved game mode and sends no
     * notice; the toggle path restores the saved mode when one exists.
     */
    public void BuilderMode(Player player, int leave) {
        if (leave == 1) {
            player.getInventory().removeItem(Items.BuilderWand);
            // Cleared before restoring, so nothing taken in creative remains when no saved
            // contents exist.
            player.getInventory().clear();
            player.setGameMode(GameMode.SURVIVAL);
            if (inventory2.containsKey(player.getUniqueId()))
                player.getInventory().setContents(inventory2.get(player.getUniqueId()));
            if (a2inventory.containsKey(player.getUniqueId()))
                player.getInventory().setArmorContents(a2inventory.get(player.getUniqueId()));
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING,1,1);
            BuilderMode.remove(player);

        } else
        if (BuilderMode.contains(player)) {
            player.getInventory().removeItem(Items.BuilderWand);
            player.getInventory().clear();
            if (PlayerGamemode.containsKey(player.getUniqueId())) {
                player.setGameMode(PlayerGamemode.get(player.getUniqueId()));
            }
            if (inventory2.containsKey(player.getUniqueId()))
                player.getInventory().setContents(inventory2.get(player.getUniqueId()));
            if (a2inventory.containsKey(player.getUniqueId()))
                player.getInventory().setArmorContents(a2inventory.get(player.getUniqueId()));
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING,1,1);
            BuilderMode.remove(player);
            StaffNotify(player.getName() + " has left builder mode");
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix() + "Left Builder Mode"));
        } else if (StaffMode.contains(player)) {
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR,new TextComponent(RedPrefix() + "Already in Staff Mode!"));
        } else {
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix() + "Entered Builder Mode"));
            PlayerGamemode.put(player.getUniqueId(), player.getGameMode());
            inventory2.put(player.getUniqueId(), player.getInventory().getContents());
            a2inventory.put(player.getUniqueId(), player.getInventory().getArmorContents());
            player.getInventory().clear();
            player.setGameMode(GameMode.CREATIVE);
            BuilderMode.add(player);
            StaffNotify(player.getName() + " has entered builder mode");
            player.getInventory().setItem(0, Items.BuilderWand);
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1);
        }
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes affect what BuilderMode
     * restores.
     */
    public Map<UUID, GameMode> mode() {
        return PlayerGamemode;
    }

    public void ChatSetMuted(boolean muted) {
        ChatMuted = muted;
    }

    public boolean ChatMuted() {
        return ChatMuted;
    }

    /**
     * This getter and the next two return the live lists themselves.
     */
    public ArrayList<Player> Invis() {return invisible_list; }

    public ArrayList<Player> StaffModeList() { return StaffMode; }

    public ArrayList<Player> BuilderModeList() { return BuilderMode; }

    /**
     * Rebuilds the same list on each call, so a list returned earlier changes when this is called
     * again.
     */
    public ArrayList<Player> StaffList() {
        StaffList.clear();
        for (Player people : Bukkit.getOnlinePlayers()) {
            if (people.hasPermission("StaffMode.Staff.notify")) {
                StaffList.add(people);
            }
        }
        return StaffList;
    }

    /**
     * The dark shade colours the '>> ' marker, and the lighter shade carries on into the text
     * appended after it.
     */
    public String GreenPrefix() {
        return ChatColor.DARK_GREEN + ">> " + ChatColor.GREEN;
    }

    public String RedPrefix() {
        return ChatColor.DARK_RED + ">> " + ChatColor.RED;
    }

    /**
     * Sent to every online holder of StaffMode.Staff.notify, which includes the acting player when
     * they hold it.
     */
    public void StaffNotify(String message) {
        for (Player people : Bukkit.getOnlinePlayers()) {
            if (people.hasPermission("StaffMode.Staff.notify")) {
                people.sendMessage(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "[" + ChatColor.AQUA + "" + ChatColor.BOLD + "Staff Notify" + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "] " + ChatColor.GRAY + message);
            }
        }
    }
    public String NoPermission() {
        return RedPrefix() + "You don't have permission to perform this command!";
    }

    /**
     * Picks an index from 0 to size - 1: Math.random() is below 1, so with three entries the
     * product is under 3 and floor gives 0, 1 or 2. The index is computed before the size check,
     * and an entry is used only when the list has more than one.
     */
    public void RandomTP(Player player){
            int min = 0;
            int max = PlayerList.size();
            int random_int = (int) Math.floor(Math.random() * (max - min) + min);
            if (PlayerList.size() > 1) {
                Player target = PlayerList.get(random_int);
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix() + "Teleported to " + target.getName()));
                player.teleport(target);
            } else {
                player.sendMessage(RedPrefix() + "Not enough players online");
        }
    }


}
