// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.TooltipDisplay;

public class Item {
    final int maxDamage;

    public Item(Properties properties) { maxDamage = properties.durability; }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
                                Consumer<Component> components, TooltipFlag flag) {
    }

    public static class Properties {
        private int durability;

        /**
         * Only records the value; Minecraft's durability also limits the stack size to one.
         */
        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }
    }

    public interface TooltipContext {
    }
}
