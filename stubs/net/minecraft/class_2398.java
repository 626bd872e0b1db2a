// Stand-in for Minecraft's class_2398 (ParticleTypes); a type stands as its intermediary name.
package net.minecraft;

public final class class_2398 {
    public static final String field_11201 = "class_2398.field_11201";
    public static final String field_22246 = "class_2398.field_22246";
    public static final String field_11209 = "class_2398.field_11209";
}
