// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private ItemStack[] items;

    public Inventory(int size) {
        items = new ItemStack[size];
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] contents) {
        items = Arrays.copyOf(contents, items.length);
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    /** Takes out, for each stack given, the first slot holding an equal one. */
    public void removeItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            int slot = Arrays.asList(items).indexOf(stack);
            if (slot >= 0) {
                items[slot] = null;
            }
        }
    }
}
