// Stand-in for Minecraft's class_3417 (SoundEvents); a sound stands as its intermediary name.
package net.minecraft;

public final class class_3417 {
    public static final String field_14709 = "class_3417.field_14709";
    public static final String field_14792 = "class_3417.field_14792";
}
