// Stand-in for Minecraft's class_3419 (SoundCategory); a category stands as its name.
package net.minecraft;

public final class class_3419 {
    public static final String field_15248 = "players";
}
