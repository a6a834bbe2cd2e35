// Stand-in for Hex Casting 0.11: a small evaluation loop.
package at.petrak.hexcasting.api.casting.eval.vm

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidPattern
import at.petrak.hexcasting.common.lib.hex.HexActions
import net.minecraft.class_3218

data class CastingImage(val stack: List<Iota> = listOf())

data class CastResult(val continuation: SpellContinuation, val newData: CastingImage?)

interface ContinuationFrame {
    fun evaluate(continuation: SpellContinuation, level: class_3218, harness: CastingVM): CastResult
}

sealed class SpellContinuation {
    object Done : SpellContinuation()
    data class NotDone(val frame: ContinuationFrame, val next: SpellContinuation) : SpellContinuation()

    fun pushFrame(frame: ContinuationFrame): SpellContinuation = NotDone(frame, this)
}

data class FrameEvaluate(val list: List<Iota>, val isMetacasting: Boolean) : ContinuationFrame {
    override fun evaluate(continuation: SpellContinuation, level: class_3218, harness: CastingVM): CastResult {
        val iota = list.firstOrNull() ?: return CastResult(continuation, null)
        val next = continuation.pushFrame(FrameEvaluate(list.drop(1), isMetacasting))
        if (iota !is PatternIota) return CastResult(next, harness.image.copy(stack = harness.image.stack + iota))
        val signature = iota.pattern.anglesSignature()
        // Mishaps are thrown out of the loop here, whereas Hex Casting's VM catches them and
        // records the failure.
        val entry = HexActions.REGISTRY.firstOrNull { it.prototype.anglesSignature() == signature } ?: throw MishapInvalidPattern()
        val result = entry.action.operate(harness.env, harness.image, next)
        return CastResult(result.newContinuation, result.newImage)
    }
}

/** Marks where an evaluation ends. */
object FrameFinishEval : ContinuationFrame {
    override fun evaluate(continuation: SpellContinuation, level: class_3218, harness: CastingVM) = CastResult(continuation, null)
}

class CastingVM(var image: CastingImage, val env: CastingEnvironment) {
    /**
     * Returns nothing here, whereas Hex Casting returns a client view of the outcome.
     */
    fun queueExecuteAndWrapIotas(iotas: List<Iota>, world: class_3218) {
        var continuation = SpellContinuation.Done.pushFrame(FrameEvaluate(iotas, false))
        while (continuation is SpellContinuation.NotDone) {
            val result = continuation.frame.evaluate(continuation.next, world, this)
            result.newData?.let { image = it }
            continuation = result.continuation
        }
    }
}
