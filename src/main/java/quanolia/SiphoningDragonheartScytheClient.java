/*
 * Adds client-only tooltip lines for the scythe through a global tooltip callback, on top of the
 * lines the item writes itself in method_67187. Each tooltip request checks whether the stack
 * holds a scythe item. Only while class_437.method_25442() returns true does it append one
 * translated line, whose key and colour depend on the stack's powered flag.
 */
package quanolia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_437;

import quanolia.item.SiphoningDragonheartScytheItem;

@Environment(EnvType.CLIENT)
public class SiphoningDragonheartScytheClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // The pattern match accepts any instance of the scythe class, not only the registered
            // one, and binds it so isFullyPowered can read the stack's data.
            if (stack.method_7909() instanceof SiphoningDragonheartScytheItem scythe) {
                if (class_437.method_25442()) {
                    if (scythe.isFullyPowered(stack)) {
                        lines.add(class_2561.method_43471("item.siphoning-dragonheart-scythe-4dsfnrtx.quanolia.tooltip.shift.powered")
                            .method_27692(class_124.field_1065));
                    } else {
                        lines.add(class_2561.method_43471("item.siphoning-dragonheart-scythe-4dsfnrtx.quanolia.tooltip.shift.details")
                            .method_27692(class_124.field_1075));
                    }
                }
            }
        });
    }
}
