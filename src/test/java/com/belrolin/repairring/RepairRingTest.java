/*
 * Drives the mod through the stub game: the mod is built once on its own bus, registers its items
 * on RegisterEvent, and the tools tab it fills is kept in tab, indexed 0 minor, 1 lesser, 2
 * repair, 3 eternal ring. Each test starts from a freshly rewritten config file. The tick helper
 * places stacks in inventory slots, posts one player tick event per tick on the game bus and reads
 * back each damage, with -1 for an emptied stack.
 */
package com.belrolin.repairring;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RepairRingTest {
    @TempDir
    static Path configFolder;
    static List<Item> tab;

    @BeforeAll
    static void load() {
        var modBus = BusBuilder.builder().build();
        new RepairRing(modBus, new ModContainer(configFolder));
        modBus.post(new RegisterEvent());
        tab = modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)).getItems();
    }

    @BeforeEach
    void config() throws Exception {
        // An empty repair section resets every value to its default.
        config("");
    }

    static void config(String repair) throws Exception {
        // The file is written before registering, because the stub container parses it at once.
        Files.writeString(configFolder.resolve("repairring-common.toml"), "[repair]\n" + repair);
        new ModContainer(configFolder).registerConfig(ModConfig.Type.COMMON, RepairRingConfig.SPEC, "repairring-common.toml");
    }

    static ItemStack stack(Item item, int damage) {
        ItemStack stack = new ItemStack(item);
        stack.setDamageValue(damage);
        return stack;
    }

    static ItemStack tool(String id) {
        Item item = new Item(new Item.Properties().durability(100));
        BuiltInRegistries.ITEM.register(id, item);
        return stack(item, 5);
    }

    static List<Integer> tick(Player player, int ticks, ItemStack... stacks) {
        for (int i = 0; i < stacks.length; i++) {
            player.getInventory().getNonEquipmentItems().set(i, stacks[i]);
        }
        for (; ticks > 0; ticks--) {
            // With the defaults, 19 ticks change nothing and the 20th is the first repair.
            player.tickCount++;
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
        return Stream.of(stacks).map(stack -> stack.isEmpty() ? -1 : stack.getDamageValue()).toList();
    }

    @Test
    void loadPutsTheFourRingsInTheToolsTab() {
        assertEquals(List.of("repairring:minor_repair_ring", "repairring:lesser_repair_ring", "repairring:repair_ring",
                "repairring:eternal_repair_ring"), tab.stream().map(BuiltInRegistries.ITEM::getKey).toList());
        assertEquals(List.of(100, 500, 1000, 0), tab.stream().map(ring -> new ItemStack(ring).getMaxDamage()).toList());
    }

    @Test
    void wearingRingRepairsAtTheIntervalButNotRingsNorOtherPlayers() {
        ServerPlayer player = new ServerPlayer();
        ItemStack helmet = tool("test:helmet");
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        ItemStack[] stacks = {stack(tab.get(2), 0), stack(tab.get(1), 7), tool("test:a")};
        // The same array is reused, so damage carries over: tick 20 takes tool a and the helmet
        // from 5 to 4 and wears the repair ring by 2, while the lesser ring stays at 7.
        assertEquals(List.of(0, 7, 5), tick(player, 19, stacks));
        assertEquals(List.of(2, 7, 4), tick(player, 1, stacks));
        assertEquals(4, helmet.getDamageValue());
        assertEquals(List.of(0, 5), tick(new Player() {}, 20, stack(tab.get(2), 0), tool("test:a")));
    }

    @Test
    void ringBreaksMidCycleAndNothingIsRepairedWithoutIt() {
        // The minor ring, with 100 durability and starting at 98, repairs a and b at tick 20 and
        // breaks, so c stays at 5.
        assertEquals(List.of(-1, 4, 4, 5),
                tick(new ServerPlayer(), 40, stack(tab.get(0), 98), tool("test:a"), tool("test:b"), tool("test:c")));
    }

    @Test
    void eternalRingIsChosenFirstAndNeverWears() {
        // The eternal ring in slot 2 is used ahead of the repair ring in slot 0.
        assertEquals(List.of(0, 4, 0), tick(new ServerPlayer(), 20, stack(tab.get(2), 0), tool("test:a"), stack(tab.get(3), 0)));
    }

    @Test
    void configSetsAmountIntervalWhitelistAndBlacklist() throws Exception {
        config("repairAmount = 3\nrepairIntervalTicks = 5\nwhitelist = \"test:a, test:b\"\nblacklist = \"test:b\"\n");
        // At interval 5, tool a goes from 5 to 2 to 0, which wears the ring by 3 + 2 = 5; for
        // test:b the blacklist beats the whitelist, and test:c is not listed, so both stay at 5.
        assertEquals(List.of(5, 0, 5, 5),
                tick(new ServerPlayer(), 10, stack(tab.get(2), 0), tool("test:a"), tool("test:b"), tool("test:c")));
    }

    @Test
    void tooltipShowsTheRateInSeconds() throws Exception {
        StringBuilder text = new StringBuilder();
        tab.get(0).appendHoverText(stack(tab.get(0), 0), null, null, line -> text.append(line.getString() + "\n"), null);
        // At 20 ticks per second, 5 ticks shows as 0.25 seconds.
        config("repairIntervalTicks = 5\n");
        tab.get(3).appendHoverText(stack(tab.get(3), 0), null, null, line -> text.append(line.getString() + "\n"), null);
        assertEquals("Repairs your gear; wears out\nRepairs 1 every 1 seconds\n"
                + "Repairs your gear; never wears out\nRepairs 1 every 0.25 seconds\n", text.toString());
    }
}
