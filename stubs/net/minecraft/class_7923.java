// Stand-in for Minecraft's class_7923 (Registries); an entity type stands as its id.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<String> field_41177 = new class_2378<>();
}
