/*
 * Runs at the head of method_14224 on class_3222. When method_7325 is false, it stores the target
 * in field_13984, sends a class_2734 built from it through field_13987, and cancels the original
 * body. When it is true, the original body runs unchanged.
 */
package cn.xm1221.MieHexRevolution.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_2734;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_3222.class)
public abstract class ServerPlayerMixin {
    @Shadow
    private class_1297 field_13984;
    @Shadow
    public class_3244 field_13987;

    @Shadow public abstract boolean method_7325();

    // For non-spectators, set the camera directly and skip the vanilla handling.
    @Inject(method = "method_14224(Lnet/minecraft/class_1297;)V", at = @At(value = "HEAD"), cancellable = true)
    private void setCamera(class_1297 entity, CallbackInfo ci) {
        class_3222 thisServerPlayer = (class_3222) (Object) this;
        if(thisServerPlayer.method_7325()){
            return;
        }
        // A null target falls back to the player itself, so neither the field nor the packet gets
        // null.
        this.field_13984 = (entity == null) ? (class_3222) (Object) this : entity;
        this.field_13987.method_14364(new class_2734(this.field_13984));
        ci.cancel();
    }
}
