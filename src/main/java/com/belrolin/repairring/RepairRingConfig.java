/*
 * Builds the common config spec in a static block and exposes each value as a static handle that
 * RepairHandler and RepairRingItem read on every use. SPEC is assigned when the class loads, so
 * RepairRing can register it directly.
 */
package com.belrolin.repairring;

import net.neoforged.neoforge.common.ModConfigSpec;

public class RepairRingConfig {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.IntValue REPAIR_AMOUNT;
    public static final ModConfigSpec.IntValue REPAIR_INTERVAL_TICKS;
    public static final ModConfigSpec.BooleanValue REPAIR_ONLY_WHEN_DAMAGED;
    public static final ModConfigSpec.ConfigValue<String> WHITELIST;
    public static final ModConfigSpec.ConfigValue<String> BLACKLIST;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // push and pop bracket a single section, so every key sits under repair in the TOML file.
        builder.push("repair");

        REPAIR_ONLY_WHEN_DAMAGED = builder
                .comment("Only attempt to repair items that are currently damaged.")
                .define("repairOnlyWhenDamaged", true);

        builder.comment("");
        // Both lists are plain strings; RepairHandler splits them on commas and trims each entry.
        WHITELIST = builder
                .comment(
                        "Comma-separated list of item IDs allowed to be repaired.",
                        "Leave empty to allow all repairable items.",
                        "Example: minecraft:diamond_pickaxe,minecraft:elytra"
                )
                .define("whitelist", "");

        builder.comment("");

        BLACKLIST = builder
                .comment(
                        "Comma-separated list of item IDs that must never be repaired.",
                        "Blacklist takes priority over whitelist.",
                        "Example: minecraft:wooden_pickaxe"
                )
                .define("blacklist", "");

        builder.comment("");

        REPAIR_AMOUNT = builder
                .comment("How much durability is repaired each repair cycle.")
                .defineInRange("repairAmount", 1, 1, 1000);

        builder.comment("");

        REPAIR_INTERVAL_TICKS = builder
                .comment("How often the Repair Ring repairs items, in Minecraft ticks. 20 ticks = 1 second.")
                .defineInRange("repairIntervalTicks", 20, 1, 72000);

        builder.pop();
        SPEC = builder.build();
    }
}
