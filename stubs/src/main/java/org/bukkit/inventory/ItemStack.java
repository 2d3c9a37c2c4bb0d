// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Two stacks are equal when their material and display name are. */
public class ItemStack {
    /**
     * No amount is kept, so equality ignores count, unlike Bukkit, whose equals also compares
     * amounts.
     */
    private final Material type;
    private String displayName;

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemMeta getItemMeta() {
        ItemMeta meta = new ItemMeta();
        meta.setDisplayName(displayName);
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack stack && stack.type == type && Objects.equals(stack.displayName, displayName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, displayName);
    }

    @Override
    public String toString() {
        return displayName != null ? displayName : type.name();
    }
}
