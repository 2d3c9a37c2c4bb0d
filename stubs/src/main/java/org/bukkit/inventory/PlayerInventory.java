// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/** 36 slots, 0 to 8 the hotbar, with the armour apart. */
public class PlayerInventory extends Inventory {
    private ItemStack[] armor = new ItemStack[4];
    private int held;

    public PlayerInventory() {
        super(36);
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setArmorContents(ItemStack[] armor) {
        this.armor = armor.clone();
    }

    public ItemStack getItemInMainHand() {
        return getItem(held);
    }

    /**
     * No range check here, unlike Bukkit, which throws for slots outside 0 to 8.
     */
    public void setHeldItemSlot(int slot) {
        held = slot;
    }

    @Override
    public void clear() {
        super.clear();
        armor = new ItemStack[4];
    }
}
