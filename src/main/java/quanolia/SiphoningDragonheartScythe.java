/*
 * Registers the scythe item in the game's item registry at mod startup and adds it to one creative
 * item group. The registered instance is kept in a static field, and both mixins compare held
 * items against it by identity. onInitialize builds a registry key from MOD_ID and the path
 * "quanolia", then hands settings to registerItem. registerItem attaches the key, lets the factory
 * construct the item and registers it under that key. The group listener reads the static field
 * when it runs, so the field must be set before group entries are built.
 */
package quanolia;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import quanolia.item.SiphoningDragonheartScytheItem;

public class SiphoningDragonheartScythe implements ModInitializer {
    public static final String MOD_ID = "siphoning-dragonheart-scythe-4dsfnrtx";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Set once in onInitialize and null before that. Both mixins compare the main-hand item
     * against it with ==, so registration must happen before any attack or damage reaches them.
     */
    public static class_1792 SIPHONING_DRAGONHEART_SCYTHE;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Siphoning Dragonheart Scythe Mod!");
        // Register the Siphoning Dragonheart Scythe
        class_2960 itemId = class_2960.method_60655(MOD_ID, "quanolia");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
        // The count setting with 1 is applied here and again inside the factory, and the key is
        // attached here and again in registerItem. The item only receives the settings after all
        // of these have run.
        SIPHONING_DRAGONHEART_SCYTHE = registerItem(itemKey, settings -> 
            new SiphoningDragonheartScytheItem(settings.method_7889(1)),
            new class_1792.class_1793().method_63686(itemKey).method_7889(1)
        );

        // Add the Siphoning Dragonheart Scythe to its creative item group
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
            .register(entries -> entries.method_45421(SIPHONING_DRAGONHEART_SCYTHE));
    }

    /**
     * Attaches the key before calling the factory, so the constructed item sees settings that
     * carry it. It then returns the result of class_2378.method_39197 for that key, typed as the
     * subclass T.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        class_1792.class_1793 itemSettings = settings.method_63686(key);
        T item = factory.apply(itemSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
