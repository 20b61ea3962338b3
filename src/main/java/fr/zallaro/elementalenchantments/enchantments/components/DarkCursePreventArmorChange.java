/*
 * Holds the identifier, builder setup and registered instance of a presence-only item data
 * component. The component type is stored in a static field: it stays null until setComponentType
 * is called, after which getComponentType returns it.
 */
package fr.zallaro.elementalenchantments.enchantments.components;

import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;

public class DarkCursePreventArmorChange {
    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "dark_curse_prevent_armor_change");
    /**
     * persistent(Unit.CODEC) makes the component save with the item stack. Unit carries no data,
     * so only whether the component is present matters.
     */
    public static final UnaryOperator<DataComponentType.Builder<Unit>> OPERATOR = (builder) ->
            builder.persistent(Unit.CODEC);

    /**
     * Null until setComponentType runs. Any getComponentType call made before then returns null.
     */
    private static DataComponentType<Unit> armorChangeComponentType = null;

    private DarkCursePreventArmorChange() {}

    public static DataComponentType<Unit> getComponentType() {
        return armorChangeComponentType;
    }

    public static void setComponentType(DataComponentType<Unit> preventArmorChange) {
        armorChangeComponentType = preventArmorChange;
    }
}
