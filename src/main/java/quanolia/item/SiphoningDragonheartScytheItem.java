/*
 * Defines the scythe item, whose progress lives entirely in the stack's custom data compound: one
 * boolean entry per killed entity type id, plus the Initialized and FullyPowered flags. The mixins
 * drive it: kills go through onMobKilled, which may set FullyPowered once MobVariantTracker
 * reports completion, and attacks call applyEffects and tryLifeSteal. isFullyPowered reads the
 * flag for glint, life-steal and tooltips. Each write goes through getCustomData and then
 * setCustomData, so an edit to the compound is stored only when setCustomData runs.
 */
package quanolia.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

import quanolia.util.MobVariantTracker;

/**
 * A cursed scythe that grows powerful by conquering every mob type.
 * 
 * Features:
 * - Grants its wielder Strength and Speed effects when used or when attacking
 * - Permanently stores killed mob types in its custom data
 * - When all mobs are conquered, life-steal becomes active with 15% activation rate
 */
public class SiphoningDragonheartScytheItem extends class_1792 {
    
    private static final float EXTRA_DAMAGE = 15.0f;
    private static final float ATTACK_SPEED = -2.8f;
    
    public SiphoningDragonheartScytheItem(class_1792.class_1793 settings) {
        // The damage and speed constants go into the settings together with class_9886.field_52590
        // before the base constructor runs.
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        // Glint when fully powered
        return isFullyPowered(stack);
    }
    
    /**
     * Stacks created here start with Initialized true and FullyPowered false. Stacks made another
     * way lack these entries and still read as unpowered, because the lookup falls back to false.
     */
    @Override
    public class_1799 method_7854() {
        class_1799 stack = new class_1799(this);
        initializeData(stack);
        return stack;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236) {
            class_1799 stack = user.method_5998(hand);
            applyEffects(user, stack);
        }
        // Returns class_1269.field_5812 on both sides, so the result does not depend on whether
        // the effects were applied.
        return class_1269.field_5812;
    }

    /**
     * Adds two effects, each with duration argument 200, using amplifiers 1 and 0. It is called
     * from use and from each main-hand attack on a living target.
     */
    public void applyEffects(class_1657 player, class_1799 stack) {
        player.method_6092(new class_1293(class_1294.field_5910, 200, 1));
        player.method_6092(new class_1293(class_1294.field_5904, 200, 0));
    }

    // Track when a mob variant is killed
    public void onMobKilled(class_1799 stack, class_1309 killedMob) {
        // The key is the registry id of the killed entity's type, so each type counts once however
        // many of it die. A repeat kill of the same type finds the key already true and writes
        // nothing.
        class_2487 nbt = getCustomData(stack);
        String mobType = class_7923.field_41177.method_10221(killedMob.method_5864()).toString();
        
        // Mark this mob variant as killed
        if (!nbt.method_10577(mobType).orElse(false)) {
            nbt.method_10556(mobType, true);
            
            // Check if all mob variants have been killed
            if (MobVariantTracker.areAllMobVariantsKilled(nbt)) {
                nbt.method_10556("FullyPowered", true);
            }
            
            setCustomData(stack, nbt);
        }
    }

    // Check if the scythe is fully powered
    public boolean isFullyPowered(class_1799 stack) {
        class_2487 nbt = getCustomData(stack);
        // Missing entries read as false, so a stack without custom data is treated as unpowered.
        return nbt.method_10577("FullyPowered").orElse(false);
    }

    // Life-steal mechanic
    public boolean tryLifeSteal(class_1657 player, class_1799 stack) {
        if (isFullyPowered(stack)) {
            // For example, a random float of 0.12 passes, heals 2.0 and returns true, while 0.40
            // returns false with no healing. Unpowered stacks never reach the roll.
            if (player.method_37908().method_8409().method_43057() < 0.15f) {  // 15% chance
                player.method_6025(2.0f);  // Heal 1 heart (2 health points)
                return true;
            }
        }
        return false;
    }

    // Helper methods for NBT data management
    private class_2487 getCustomData(class_1799 stack) {
        // Falls back to class_9279.field_49302 when the stack has no custom data component, so
        // callers always get a compound to read.
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        return customData.method_57461();
    }
    
    /**
     * Wraps the compound again and sets it on the stack. Callers must call this after editing, as
     * onMobKilled and initializeData do.
     */
    private void setCustomData(class_1799 stack, class_2487 nbt) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
    
    private void initializeData(class_1799 stack) {
        class_2487 nbt = getCustomData(stack);
        // The Initialized guard means calling this on a stack that already has data never resets
        // FullyPowered to false.
        if (!nbt.method_10545("Initialized")) {
            nbt.method_10556("Initialized", true);
            nbt.method_10556("FullyPowered", false);
            setCustomData(stack, nbt);
        }
    }

    /**
     * Writes the item's own lines in order: a powered or unpowered heading, then the effects line.
     * Next come either the life-steal and completed lines, or a progress block with counts from
     * MobVariantTracker. Advanced tooltips add two untranslated debug lines at the end.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {
        // Normal tooltip information (no shift required)
        if (isFullyPowered(stack)) {
            textConsumer.accept(class_2561.method_43471("item.siphoning-dragonheart-scythe-4dsfnrtx.quanolia.tooltip.powered")
                .method_27695(class_124.field_1079, class_124.field_1067));
        } else {
            textConsumer.accept(class_2561.method_43471("item.siphoning-dragonheart-scythe-4dsfnrtx.quanolia.tooltip")
                .method_27692(class_124.field_1061));
        }
        
        // Effects provided
        textConsumer.accept(class_2561.method_43471("item.siphoning-dragonheart-scythe-4dsfnrtx.quanolia.tooltip.effects")
            .method_27692(class_124.field_1065));
        
        // Life-steal info when fully powered, otherwise progress
        if (isFullyPowered(stack)) {
            textConsumer.accept(class_2561.method_43471("item.siphoning-dragonheart-scythe-4dsfnrtx.quanolia.tooltip.lifesteal")
                .method_27692(class_124.field_1061));
            textConsumer.accept(class_2561.method_43471("item.siphoning-dragonheart-scythe-4dsfnrtx.quanolia.tooltip.completed")
                .method_27692(class_124.field_1064));
        } else {
            textConsumer.accept(class_2561.method_43471("item.siphoning-dragonheart-scythe-4dsfnrtx.quanolia.tooltip.progress_detail")
                .method_27692(class_124.field_1080));
            
            // Show progress
            class_2487 nbt = getCustomData(stack);
            int killedVariants = MobVariantTracker.countKilledVariants(nbt);
            int totalVariants = MobVariantTracker.getTotalMobVariants();
            
            // The two counts fill the translation arguments in order; for example, killedVariants
            // 12 and totalVariants 80 are passed as 12, then 80.
            textConsumer.accept(class_2561.method_43469("item.siphoning-dragonheart-scythe-4dsfnrtx.quanolia.tooltip.progress", 
                killedVariants, totalVariants)
                .method_27692(class_124.field_1054));
            
            textConsumer.accept(class_2561.method_43471("item.siphoning-dragonheart-scythe-4dsfnrtx.quanolia.tooltip.requirement")
                .method_27692(class_124.field_1063));
        }
        
        // Debug info for advanced tooltips
        if (type.method_8035()) {
            class_2487 nbt = getCustomData(stack);
            int killedVariants = MobVariantTracker.countKilledVariants(nbt);
            // The count is recomputed here because the progress block that also computes it only
            // runs for unpowered stacks.
            textConsumer.accept(class_2561.method_43470("Debug: " + killedVariants + " variants killed")
                .method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Powered: " + isFullyPowered(stack))
                .method_27692(class_124.field_1063));
        }
    }
}
