/*
 * Hooks the return of the living-entity damage method to record scythe kills. Three things must
 * hold: damage was applied, the entity's method_29504() check passes, and the source's attacker is
 * a player holding the registered scythe in the main hand. The entity's type is then recorded on
 * that stack. The powered flag is read before and after recording, so the celebration plays only
 * on the kill that flips it from false to true. Every tracked kill also spawns a small particle
 * burst at the victim.
 */
package quanolia.mixin;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import quanolia.SiphoningDragonheartScythe;
import quanolia.item.SiphoningDragonheartScytheItem;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    
    @Inject(method = "damage", at = @At("RETURN"))
    private void siphoningscythe$onDeath(class_3218 world, class_1282 damageSource, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309)(Object)this;
        
        // Only the main hand is checked, so a scythe held in the other hand records nothing.
        if (cir.getReturnValue() && entity.method_29504() && damageSource.method_5529() instanceof class_1657 player) {
            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            
            // The identity comparison with the registered instance is what makes the cast on the
            // next line succeed.
            if (mainHand.method_7909() == SiphoningDragonheartScythe.SIPHONING_DRAGONHEART_SCYTHE) {
                SiphoningDragonheartScytheItem scythe = (SiphoningDragonheartScytheItem)mainHand.method_7909();
                
                // Check if fully powered before killing the mob
                boolean wasFullyPowered = scythe.isFullyPowered(mainHand);
                
                // Track the kill
                scythe.onMobKilled(mainHand, entity);
                
                // Check if just became fully powered
                boolean isNowFullyPowered = scythe.isFullyPowered(mainHand);
                // Recording the kill runs without a side check; only the message, particles and
                // sound are gated on world.field_9236 being false.
                if (!wasFullyPowered && isNowFullyPowered && !world.field_9236) {
                    // Celebration message and effects
                    player.method_7353(class_2561.method_43470("The scythe pulses with dark power! All mob variants conquered!")
                        .method_27695(class_124.field_1079, class_124.field_1067), true);
                    
                    // Celebration particles and sound
                    // 20 particles around the player's upper body, spread 0.5, 1.0 and 0.5 on
                    // each axis.
                    world.method_65096(class_2398.field_22246, 
                        player.method_23317(), player.method_23318() + 1, player.method_23321(), 
                        20, 0.5, 1.0, 0.5, 0.1);
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14792, class_3419.field_15248, 0.5f, 1.2f);
                }
                
                // Create particle effect at death location
                if (!world.field_9236) {
                    // Places the burst at the victim's vertical middle: with method_17682() at
                    // 1.8, the y offset is 0.9 above method_23318().
                    world.method_65096(class_2398.field_11209, 
                        entity.method_23317(), entity.method_23318() + entity.method_17682() / 2, entity.method_23321(), 
                        5, 0.2, 0.2, 0.2, 0.1);
                }
            }
        }
    }
}
