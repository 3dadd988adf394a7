// Stand-in for the game and its mod loader.
import java.nio.file.Path;
import java.util.List;

import com.belrolin.repairring.RepairRing;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class StandInGame {
    public static void main(String[] args) {
        var modBus = BusBuilder.builder().build();
        new RepairRing(modBus, new ModContainer(Path.of("config")));
        modBus.post(new RegisterEvent());
        ItemStack ring = ItemStack.EMPTY;
        for (Item item : modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)).getItems()) {
            System.out.println("Tools & Utilities: " + BuiltInRegistries.ITEM.getKey(item));
            ring = BuiltInRegistries.ITEM.getKey(item).equals(RepairRing.MODID + ":" + args[0]) ? new ItemStack(item) : ring;
        }
        List<ItemStack> stacks = List.of(ring, stack("minecraft:iron_pickaxe", 250, 100), stack("minecraft:torch", 0, 0),
                stack("minecraft:iron_helmet", 165, 50), stack("minecraft:iron_boots", 195, 40));
        ServerPlayer player = new ServerPlayer();
        for (int slot = 0; slot < 3; slot++) {
            player.getInventory().getNonEquipmentItems().set(slot, stacks.get(slot));
        }
        player.setItemSlot(EquipmentSlot.HEAD, stacks.get(3));
        player.setItemSlot(EquipmentSlot.FEET, stacks.get(4));
        print("Before", stacks);
        for (int tick = Integer.parseInt(args[1]); tick > 0; tick--) {
            player.tickCount++;
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
        print("After", stacks);
        if (ring.getItem() != null) {
            ring.getItem().appendHoverText(ring, null, null, line -> System.out.println("Tooltip: " + line.getString()), null);
        }
    }

    private static void print(String when, List<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            System.out.println(when + ": " + (stack.isEmpty() ? "no ring (or it broke)"
                    : BuiltInRegistries.ITEM.getKey(stack.getItem()) + " damage " + stack.getDamageValue()));
        }
    }

    private static ItemStack stack(String id, int durability, int damage) {
        Item item = new Item(new Item.Properties().durability(durability));
        BuiltInRegistries.ITEM.register(id, item);
        ItemStack stack = new ItemStack(item);
        stack.setDamageValue(damage);
        return stack;
    }
}
