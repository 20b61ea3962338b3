/*
 * Data-generation provider that defines one item tag, elementalenchantments:enchantable/shooters.
 * Its members are two other tags added as optional references, so the generated tag does not
 * require them to exist.
 */
package fr.zallaro.elementalenchantments.tags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class ShootersTag extends FabricTagProvider.ItemTagProvider {

    /**
     * Public so other code can test against the same tag key this provider writes.
     */
    public static final class_6862<class_1792> BOW_AND_CROSSBOW_TAG = class_6862.method_40092(class_7924.field_41197, new class_2960("elementalenchantments", "enchantable/shooters"));

    public ShootersTag(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        getOrCreateTagBuilder(BOW_AND_CROSSBOW_TAG).addOptionalTag(class_3489.field_48311.comp_327()).addOptionalTag(class_3489.field_48313.comp_327());
    }
}
