/*
 * Action that runs a code list with another list's elements as the whole stack. It pops two
 * arguments and sets the image stack to the first list's contents. It then stacks frames so the
 * code is evaluated first, then FrameFinishEval, then a PushFrame built from the caller's
 * remaining stack. No media is charged and the HERMES sound plays.
 */
package cn.xm1221.MieHexRevolution.casting.actions.useful.list

import at.petrak.hexcasting.api.casting.OperatorUtils
import at.petrak.hexcasting.api.casting.castables.Action
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.OperationResult
import at.petrak.hexcasting.api.casting.eval.vm.CastingImage
import at.petrak.hexcasting.api.casting.eval.vm.FrameEvaluate
import at.petrak.hexcasting.api.casting.eval.vm.FrameFinishEval
import at.petrak.hexcasting.api.casting.eval.vm.SpellContinuation
import at.petrak.hexcasting.api.casting.mishaps.MishapNotEnoughArgs
import at.petrak.hexcasting.common.lib.hex.HexEvalSounds
import cn.xm1221.MieHexRevolution.casting.frame.PushFrame

class OpEvalInList : Action {
    val argc: Int
        get() = 2

    override fun operate(
        env: CastingEnvironment,
        image: CastingImage,
        continuation: SpellContinuation
    ): OperationResult {
        val stack = image.stack.toMutableList()

        if (argc > stack.size) {
            throw MishapNotEnoughArgs(argc, stack.size)
        }

        // takeLast keeps stack order, so the list is second from the top and the code is on top.
        // For example, a stack of [a, L, C] leaves [a] for PushFrame.
        val args = stack.takeLast(argc)

        for (i in 0 until argc) {
            stack.removeLast()
        }

        val list = OperatorUtils.getList(args, 0, argc)
        val code = OperatorUtils.getList(args, 1, argc)

        val cstack = list.toList()

        val frameEvaluate = FrameEvaluate(code, true)
        val pushFrame = PushFrame(stack)

        val newcont = continuation
            .pushFrame(pushFrame)
            .pushFrame(FrameFinishEval)
            .pushFrame(frameEvaluate)

        return OperationResult(image.copy(stack = cstack), emptyList() , newcont, HexEvalSounds.HERMES)
    }
}
