/*
 * Declares the four ring items in one deferred register keyed by the mod ID. The three lower tiers
 * get a durability cap, which RepairHandler spends as repair budget, while the eternal ring gets
 * none. register must receive the mod event bus so the entries exist before any DeferredItem.get
 * call.
 */
package com.belrolin.repairring;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(RepairRing.MODID);

    public static final DeferredItem<RepairRingItem> MINOR_REPAIR_RING = ITEMS.registerItem(
            "minor_repair_ring",
            RepairRingItem::new,
            properties -> properties.durability(100)
    );

    public static final DeferredItem<RepairRingItem> LESSER_REPAIR_RING = ITEMS.registerItem(
            "lesser_repair_ring",
            RepairRingItem::new,
            properties -> properties.durability(500)
    );

    public static final DeferredItem<RepairRingItem> REPAIR_RING = ITEMS.registerItem(
            "repair_ring",
            RepairRingItem::new,
            properties -> properties.durability(1000)
    );

    /**
     * Registered without durability, so the handler treats it as free and never wears it down.
     */
    public static final DeferredItem<RepairRingItem> ETERNAL_REPAIR_RING = ITEMS.registerItem(
            "eternal_repair_ring",
            RepairRingItem::new
    );

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
