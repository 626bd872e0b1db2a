// Stand-in for Minecraft's class_10712 (TooltipDisplayComponent), a parameter type only.
package net.minecraft;

public final class class_10712 {
}
