// Stand-in for Minecraft's class_2561 (Text): literal or translated from the lang map, with its formatting.
package net.minecraft;

import java.util.*;

public final class class_2561 {
    public static final Map<String, String> translations = new HashMap<>();

    private final String text;
    private final Object[] args;
    private final List<class_124> formats = new ArrayList<>();

    private class_2561(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static class_2561 method_43470(String text) { return new class_2561(text, null); }
    public static class_2561 method_43471(String key) { return new class_2561(key, new Object[0]); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }

    public class_2561 method_27692(class_124 format) {
        formats.add(format);
        return this;
    }

    public class_2561 method_27695(class_124... formats) {
        this.formats.addAll(List.of(formats));
        return this;
    }

    @Override
    public String toString() {
        // Renders through String.format and appends the formats in brackets, while Minecraft's
        // Text.toString gives a structural debug form.
        String shown = args == null ? text : String.format(translations.getOrDefault(text, text), args);
        return formats.isEmpty() ? shown : shown + " " + formats;
    }
}
