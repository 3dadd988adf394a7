/*
 * Mod entry point. Its constructor wires the item register and the creative-tab listener onto the
 * mod bus, registers RepairHandler's static tick handler on the game bus, and loads
 * RepairRingConfig from a common config file.
 */
package com.belrolin.repairring;

import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.slf4j.Logger;

@Mod(RepairRing.MODID)
public class RepairRing {

    public static final String MODID = "repairring";

    public static final Logger LOGGER = LogUtils.getLogger();

    public RepairRing(IEventBus modEventBus, ModContainer modContainer) {

        ModItems.register(modEventBus);

        modEventBus.addListener(this::addCreative);

        // Registering the class rather than an instance binds its static @SubscribeEvent methods.
        NeoForge.EVENT_BUS.register(RepairHandler.class);

        modContainer.registerConfig(ModConfig.Type.COMMON, RepairRingConfig.SPEC, "repairring-common.toml");

        LOGGER.info("Repair Ring loading");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // All four rings are added only to the Tools and Utilities tab.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItems.MINOR_REPAIR_RING);
            event.accept(ModItems.LESSER_REPAIR_RING);
            event.accept(ModItems.REPAIR_RING);
            event.accept(ModItems.ETERNAL_REPAIR_RING);
        }
    }
}
