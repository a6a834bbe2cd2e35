/*
 * After method_5693 on class_1657 returns, registers RemoteCastDataKeys.EXECUTION_COLOR in the
 * entity's synced data from method_5841, starting at 0.
 */
package cn.xm1221.MieHexRevolution.mixin;

import cn.xm1221.MieHexRevolution.util.RemoteCastDataKeys;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_1657.class)
public abstract class MixinPlayerSyncedData {
    /**
     * Hooking at RETURN adds this entry only after the original body has completed.
     */
    @Inject(method = "method_5693()V", at = @At(value = "RETURN"))
    private void miehex_revolution$defineRemoteCastColor(CallbackInfo ci) {
        ((class_1657)(Object)this).method_5841().method_12784(RemoteCastDataKeys.EXECUTION_COLOR, 0);
    }
}
