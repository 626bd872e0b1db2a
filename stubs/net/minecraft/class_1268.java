// Stand-in for Minecraft's class_1268 (Hand): the main hand only.
package net.minecraft;

public enum class_1268 {
    field_5808
}
