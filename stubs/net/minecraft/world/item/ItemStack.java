// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
        count = item == null ? 0 : 1;
    }

    public Item getItem() { return item; }

    public boolean is(Item other) { return !isEmpty() && item == other; }

    public boolean isEmpty() { return item == null || count <= 0; }

    public void shrink(int amount) { count -= amount; }

    /**
     * EMPTY holds a null item here, so this throws on it; Minecraft's empty stack gives 0.
     */
    public int getMaxDamage() { return item.maxDamage; }

    public boolean isDamageableItem() { return getMaxDamage() > 0; }

    public boolean isDamaged() { return damage > 0; }

    public int getDamageValue() { return damage; }

    public void setDamageValue(int damage) { this.damage = Math.max(0, Math.min(damage, getMaxDamage())); }
}
