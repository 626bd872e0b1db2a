// Stand-in for Minecraft's class_124 (Formatting).
package net.minecraft;

public enum class_124 {
    field_1079("dark_red"), field_1067("bold"), field_1065("gold"), field_1075("aqua"), field_1061("red"),
    field_1064("dark_purple"), field_1080("gray"), field_1054("yellow"), field_1063("dark_gray");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    /**
     * Gives the name, not Minecraft's § code.
     */
    @Override
    public String toString() { return name; }
}
