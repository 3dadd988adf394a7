/*
 * Shared item class for all four rings. It adds only a tooltip that shows the configured repair
 * rate, with separate translation keys for the eternal ring.
 */
package com.belrolin.repairring;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class RepairRingItem extends Item {
    public RepairRingItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
                                Consumer<Component> components, TooltipFlag flag) {
        int repairAmount = RepairRingConfig.REPAIR_AMOUNT.get();
        int intervalTicks = RepairRingConfig.REPAIR_INTERVAL_TICKS.get();
        // Ticks become seconds at 20 per second, matching the config comment.
        double intervalSeconds = intervalTicks / 20.0;

        String secondsText;
        // Whole seconds print without decimals and others with two: 20 ticks shows 1, 30 ticks
        // shows 1.50, and 5 ticks shows 0.25.
        if (intervalSeconds == Math.floor(intervalSeconds)) {
            secondsText = String.format("%.0f", intervalSeconds);
        } else {
            secondsText = String.format("%.2f", intervalSeconds);
        }

        // Every other tier shares the repair_ring keys, with the amount and seconds passed as
        // arguments.
        if (stack.is(ModItems.ETERNAL_REPAIR_RING.get())) {
            components.accept(Component.translatable("item.repairring.eternal_repair_ring.tooltip"));
            components.accept(Component.translatable("item.repairring.eternal_repair_ring.tooltip_rate", repairAmount, secondsText));
        } else {
            components.accept(Component.translatable("item.repairring.repair_ring.tooltip"));
            components.accept(Component.translatable("item.repairring.repair_ring.tooltip_rate", repairAmount, secondsText));
        }
    }
}
