/*
 * Hooks the tail of the player attack method. Hitting a living entity with the registered scythe
 * in the main hand grants the scythe's effects and may trigger life-steal. Both run only when the
 * player's world has field_9236 false. Life-steal is tried only if livingTarget.method_5805()
 * still holds after the attack has finished. A successful roll also adds particles and a sound at
 * the player.
 */
package quanolia.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import quanolia.SiphoningDragonheartScythe;
import quanolia.item.SiphoningDragonheartScytheItem;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    
    @Inject(method = "attack", at = @At("TAIL"))
    private void siphoningscythe$onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        class_1799 mainHand = player.method_5998(class_1268.field_5808);
        
        // Targets that are not class_1309 pass through unchanged. The effects are applied on every
        // matching call, whether or not the hit dealt damage.
        if (mainHand.method_7909() == SiphoningDragonheartScythe.SIPHONING_DRAGONHEART_SCYTHE && target instanceof class_1309 livingTarget) {
            SiphoningDragonheartScytheItem scythe = (SiphoningDragonheartScytheItem)mainHand.method_7909();
            
            if (!player.method_37908().field_9236) {
                // Apply buffs to the attacking player
                scythe.applyEffects(player, mainHand);
                
                // Try to apply life-steal if active
                if (livingTarget.method_5805() && scythe.tryLifeSteal(player, mainHand)) {
                    // The world must match class_3218 because the particle call is made on that
                    // type. If the match fails, the heal has already happened but no feedback is
                    // shown.
                    if (player.method_37908() instanceof class_3218 serverWorld) {
                        serverWorld.method_65096(class_2398.field_11201, 
                            player.method_23317(), player.method_23318() + 1, player.method_23321(), 
                            3, 0.3, 0.3, 0.3, 0.1);
                        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_14709, class_3419.field_15248, 0.3f, 1.5f);
                    }
                }
            }
        }
    }
}
