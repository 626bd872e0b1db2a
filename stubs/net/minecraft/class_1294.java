// Stand-in for Minecraft's class_1294 (StatusEffects); an effect stands as its id.
package net.minecraft;

public final class class_1294 {
    public static final String field_5910 = "minecraft:strength";
    public static final String field_5904 = "minecraft:speed";
}
