// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Player {
    public int tickCount;
    private final Inventory inventory = new Inventory();
    private final ItemStack[] armour = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};

    public Inventory getInventory() { return inventory; }

    /**
     * Holds only the four armour slots, where Minecraft also maps hand slots.
     */
    public ItemStack getItemBySlot(EquipmentSlot slot) { return armour[slot.ordinal()]; }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { armour[slot.ordinal()] = stack; }
}
