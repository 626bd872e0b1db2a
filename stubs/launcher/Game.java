// Stand-in for the host's game side, loaded through Mixin: entrypoints, creative tabs and commands.
package launcher;

import java.io.*;
import java.util.*;

import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.minecraft.*;

public class Game {
    public static void run(JsonObject mod, InputStream commands) throws Exception {
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (String side : new String[] {"main", "client"}) {
            for (JsonElement entrypoint : entrypoints.getAsJsonArray(side)) {
                Object initializer = Game.class.getClassLoader().loadClass(entrypoint.getAsString()).getConstructor().newInstance();
                if (initializer instanceof ModInitializer main) {
                    main.onInitialize();
                } else {
                    ((ClientModInitializer)initializer).onInitializeClient();
                }
            }
        }
        String lang = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
        class_2561.translations.putAll(new Gson().fromJson(new InputStreamReader(Game.class.getClassLoader().getResourceAsStream(lang)), Map.class));

        ItemGroupEvents.MODIFY_ENTRIES.forEach((tab, event) -> {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            event.listeners.forEach(listener -> listener.modifyEntries(entries));
            System.out.println("creative tab " + tab.id() + ": " + entries.items.stream().map(class_7923.field_41178::method_10221).toList());
        });

        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        // The first registered item's default stack is put in the player's hand, whereas a new
        // Minecraft player starts with an empty hand.
        class_1792 item = class_7923.field_41178.ids.keySet().iterator().next();
        class_2960 id = class_7923.field_41178.method_10221(item);
        player.mainHand = item.method_7854();
        System.out.println("main hand: " + id + " " + player.mainHand.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461()
            + " (max stack " + item.settings.maxCount + ", attack damage " + item.settings.attackDamage + ", attack speed " + item.settings.attackSpeed + ")");

        BufferedReader reader = new BufferedReader(new InputStreamReader(commands));
        for (String line; (line = reader.readLine()) != null; ) {
            List<String> words = List.of(line.trim().split("\\s+"));
            try {
                switch (words.get(0)) {
                    case "use" -> System.out.println("use: " + item.method_7836(world, player, class_1268.field_5808));
                    case "hit" -> {
                        float health = Float.parseFloat(words.get(2));
                        class_2960 type = class_2960.method_60654(words.get(1));
                        // Each hit's entity type is registered on demand, while Minecraft fills
                        // its entity type registry at startup.
                        class_2378.method_39197(class_7923.field_41177, new class_5321<>(type), type.toString());
                        player.attack(new class_1309(world, type.toString(), 1, 64, 0, 1.8f, health));
                    }
                    case "tooltip" -> {
                        // Shift state is read from the command line instead of the keyboard.
                        class_437.shiftDown = words.contains("shift");
                        class_1836 type = new class_1836(words.contains("advanced"));
                        class_1799 stack = player.mainHand;
                        List<class_2561> lines = new ArrayList<>();
                        item.method_67187(stack, null, null, lines::add, type);
                        for (ItemTooltipCallback callback : ItemTooltipCallback.EVENT.listeners) {
                            callback.getTooltip(stack, null, type, lines);
                        }
                        System.out.println(class_2561.method_43471("item." + id.namespace() + "." + id.path())
                            + (item.method_7886(stack) ? " (glint)" : ""));
                        lines.forEach(text -> System.out.println("  " + text));
                    }
                    default -> System.out.println("unknown command: " + line);
                }
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                System.out.println("can't read: " + line);
            }
        }
    }
}
