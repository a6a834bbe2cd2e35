package cn.xm1221.MieHexRevolution.casting.frame

import at.petrak.hexcasting.api.casting.eval.vm.CastResult
import at.petrak.hexcasting.api.casting.eval.vm.CastingVM
import at.petrak.hexcasting.api.casting.eval.vm.ContinuationFrame
import at.petrak.hexcasting.api.casting.eval.vm.SpellContinuation
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.ListIota

import net.minecraft.class_3218

// Restores the stack saved before the inner evaluation and pushes what that evaluation left as one list
class PushFrame(val stack: List<Iota>) : ContinuationFrame {
    override fun evaluate(continuation: SpellContinuation, level: class_3218, harness: CastingVM): CastResult =
        CastResult(continuation, harness.image.copy(stack = stack + ListIota(harness.image.stack)))
}
