/*
 * Registers the mod's entry class with NeoForge under its mod id.
 */
package io.github.rennenex.carryonanimationfix;

import net.neoforged.fml.common.Mod;

@Mod(CarryOnAnimationFix.MOD_ID)
public class CarryOnAnimationFix {
    public static final String MOD_ID = "carryon_animation_fix";

}
