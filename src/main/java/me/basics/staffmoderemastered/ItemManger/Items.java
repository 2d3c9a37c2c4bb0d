/*
 * Builds each staff-mode and builder-mode tool once, when the class loads, as a public static
 * ItemStack with a coloured display name. StaffTools recognises a held tool by comparing it with
 * these stacks through equals, so material and display name together identify a tool.
 */
package me.basics.staffmoderemastered.ItemManger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The staff-mode and builder-mode tools. Each has its own material and name, so none is taken for
 * another when CommandManager removes them.
 */
public class Items {

    public static ItemStack StaffList = Item(Material.BOOK, ChatColor.AQUA + "Staff List");
    public static ItemStack Vanish = Item(Material.GRAY_DYE, ChatColor.GRAY + "Vanish");
    public static ItemStack RTP = Item(Material.COMPASS, ChatColor.GREEN + "Random Teleport");
    public static ItemStack FreezeStick = Item(Material.PACKED_ICE, ChatColor.AQUA + "Freeze Stick");
    public static ItemStack God = Item(Material.GOLDEN_APPLE, ChatColor.GOLD + "God Mode");
    public static ItemStack FlyStick = Item(Material.FEATHER, ChatColor.GREEN + "Fly Stick");
    public static ItemStack Muted = Item(Material.PAPER, ChatColor.RED + "Mute Chat");
    public static ItemStack BuilderWand = Item(Material.BLAZE_ROD, ChatColor.GOLD + "Builder Wand");

    /**
     * Display names go through the stack's meta, which is edited apart from the stack and only
     * takes effect once setItemMeta writes it back.
     */
    private static ItemStack Item(Material material, String name) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
}
