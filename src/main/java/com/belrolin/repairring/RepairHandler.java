/*
 * Spends ring durability to repair a server player's items on a fixed tick interval. onPlayerTick
 * picks one active ring from the hotbar and backpack, then passes those slots and the four armour
 * slots through repairItem, which filters each stack, heals it and charges the ring. A false
 * result from repairItem means the ring was used up, and that ends the cycle.
 */
package com.belrolin.repairring;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class RepairHandler {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Non-server players return here, so repair and ring wear happen only on the server side.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        int repairInterval = RepairRingConfig.REPAIR_INTERVAL_TICKS.get();
        // With the default 20, repairs run on ticks 0, 20, 40 and so on; the config floor of 1
        // keeps the modulus nonzero.
        if (player.tickCount % repairInterval != 0) {
            return;
        }

        Inventory inventory = player.getInventory();
        ItemStack minorRing = ItemStack.EMPTY;
        ItemStack lesserRing = ItemStack.EMPTY;
        ItemStack normalRing = ItemStack.EMPTY;
        ItemStack eternalRing = ItemStack.EMPTY;

        // Only search the hotbar and backpack. Equipment slots (armour) are repaired,
        // but they are not valid storage locations for the repair ring.
        for (ItemStack stack : inventory.getNonEquipmentItems()) {
            // An eternal ring ends the scan at once; for the other tiers, a later slot overwrites
            // an earlier ring of the same tier.
            if (stack.is(ModItems.ETERNAL_REPAIR_RING.get())) {
                eternalRing = stack;
                break;
            } else if (stack.is(ModItems.REPAIR_RING.get())) {
                normalRing = stack;
            } else if (stack.is(ModItems.LESSER_REPAIR_RING.get())) {
                lesserRing = stack;
            } else if (stack.is(ModItems.MINOR_REPAIR_RING.get())) {
                minorRing = stack;
            }
        }

        boolean hasEternalRing = !eternalRing.isEmpty();
        ItemStack activeRing;
        // A higher tier is always chosen over a lower one, whatever slot each is in.
        if (hasEternalRing) {
            activeRing = eternalRing;
        } else if (!normalRing.isEmpty()) {
            activeRing = normalRing;
        } else if (!lesserRing.isEmpty()) {
            activeRing = lesserRing;
        } else if (!minorRing.isEmpty()) {
            activeRing = minorRing;
        } else {
            return;
        }

        // Repair valid hotbar/backpack items.
        for (ItemStack stack : inventory.getNonEquipmentItems()) {
            // A false result means the ring broke, so no further stack, armour included, is
            // repaired this cycle.
            if (!repairItem(stack, activeRing, hasEternalRing)) {
                return;
            }
        }

        // Repair worn armour; ring items themselves are never repaired.
        if (!repairItem(player.getItemBySlot(EquipmentSlot.HEAD), activeRing, hasEternalRing)) {
            return;
        }
        if (!repairItem(player.getItemBySlot(EquipmentSlot.CHEST), activeRing, hasEternalRing)) {
            return;
        }
        if (!repairItem(player.getItemBySlot(EquipmentSlot.LEGS), activeRing, hasEternalRing)) {
            return;
        }

        repairItem(player.getItemBySlot(EquipmentSlot.FEET), activeRing, hasEternalRing);
    }

    private static boolean repairItem(ItemStack stack, ItemStack activeRing, boolean hasEternalRing) {
        if (stack.isEmpty()) {
            return true;
        }

        // Ring stacks are skipped, so a ring never repairs itself or another ring.
        if (stack.is(ModItems.MINOR_REPAIR_RING.get())
                || stack.is(ModItems.LESSER_REPAIR_RING.get())
                || stack.is(ModItems.REPAIR_RING.get())
                || stack.is(ModItems.ETERNAL_REPAIR_RING.get())) {
            return true;
        }

        if (!stack.isDamageableItem()) {
            return true;
        }

        if (RepairRingConfig.REPAIR_ONLY_WHEN_DAMAGED.get() && !stack.isDamaged()) {
            return true;
        }

        final String itemId = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();

        if (!isItemAllowed(itemId)) {
            return true;
        }

        int requestedRepair = RepairRingConfig.REPAIR_AMOUNT.get();
        // Clamping to current damage stops over-repair: 3 configured on an item with 2 damage
        // repairs 2.
        int repairAmount = Math.min(requestedRepair, stack.getDamageValue());

        if (repairAmount <= 0) {
            return true;
        }

        if (hasEternalRing) {
            stack.setDamageValue(Math.max(0, stack.getDamageValue() - repairAmount));
            return true;
        }

        // A ring already at its limit is removed without repairing anything.
        int ringDurabilityRemaining = activeRing.getMaxDamage() - activeRing.getDamageValue();
        if (ringDurabilityRemaining <= 0) {
            activeRing.shrink(1);
            return false;
        }

        // Example: a 100-durability ring at damage 98 has 2 left; with repair 3 on an item at
        // damage 5, the item drops to 3 and the ring reaches 100, so the check below removes it.
        repairAmount = Math.min(repairAmount, ringDurabilityRemaining);
        stack.setDamageValue(Math.max(0, stack.getDamageValue() - repairAmount));

        int newRingDamage = activeRing.getDamageValue() + repairAmount;
        // Reaching full damage consumes one ring instead of storing a value at its limit.
        if (newRingDamage >= activeRing.getMaxDamage()) {
            activeRing.shrink(1);
            return false;
        }

        activeRing.setDamageValue(newRingDamage);
        return true;
    }

    private static boolean isItemAllowed(String itemId) {
        // Entries are compared whole after trimming, against registry IDs such as
        // minecraft:elytra; a blacklisted ID is refused before the whitelist is read.
        String blacklist = RepairRingConfig.BLACKLIST.get().trim();
        if (!blacklist.isEmpty()) {
            for (String entry : blacklist.split(",")) {
                if (itemId.equals(entry.trim())) {
                    return false;
                }
            }
        }

        String whitelist = RepairRingConfig.WHITELIST.get().trim();
        // An empty whitelist allows every ID that is not blacklisted; otherwise only listed IDs
        // pass.
        if (whitelist.isEmpty()) {
            return true;
        }

        for (String entry : whitelist.split(",")) {
            if (itemId.equals(entry.trim())) {
                return true;
            }
        }

        return false;
    }
}
