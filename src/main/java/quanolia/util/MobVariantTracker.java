/*
 * Defines the entity ids a stack's custom data must mark true before it counts as fully powered,
 * and counts how many are marked. Each listed id whose key holds true counts once. A missing or
 * false key counts as not killed, and keys outside the list are ignored.
 */
package quanolia.util;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_2487;

/**
 * The scythe's progress rules: the hostile mob types to slay, each kept in its custom data by id.
 */
public class MobVariantTracker {

    /**
     * There are 35 ids, each prefixed with minecraft:, so creeper becomes minecraft:creeper. The
     * order has no effect on the counts.
     */
    private static final List<String> MOB_VARIANTS = Stream.of(
        "blaze", "bogged", "breeze", "cave_spider", "creaking", "creeper", "drowned",
        "elder_guardian", "ender_dragon", "endermite", "evoker", "ghast", "guardian", "hoglin",
        "husk", "magma_cube", "phantom", "piglin_brute", "pillager", "ravager", "shulker",
        "silverfish", "skeleton", "slime", "spider", "stray", "vex", "vindicator", "warden",
        "witch", "wither", "wither_skeleton", "zoglin", "zombie", "zombie_villager")
        .map(name -> "minecraft:" + name).toList();

    public static int getTotalMobVariants() {
        return MOB_VARIANTS.size();
    }

    public static int countKilledVariants(class_2487 nbt) {
        return (int)MOB_VARIANTS.stream().filter(mobType -> nbt.method_10577(mobType).orElse(false)).count();
    }

    public static boolean areAllMobVariantsKilled(class_2487 nbt) {
        // Comparing with the size works only because the list has no duplicates, so the count
        // reaches 35 only when every id is true.
        return countKilledVariants(nbt) == getTotalMobVariants();
    }
}
