// Stand-in for Hex Casting 0.11: actions pop their arguments, then cast, taking their cost, or push their results.
package at.petrak.hexcasting.api.casting.castables

import at.petrak.hexcasting.api.casting.*
import at.petrak.hexcasting.api.casting.eval.*
import at.petrak.hexcasting.api.casting.eval.vm.*
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapNotEnoughArgs
import at.petrak.hexcasting.common.lib.hex.HexEvalSounds

interface Action {
    fun operate(env: CastingEnvironment, image: CastingImage, continuation: SpellContinuation): OperationResult
}

private fun popArgs(image: CastingImage, argc: Int): List<Iota> {
    if (argc > image.stack.size) throw MishapNotEnoughArgs(argc, image.stack.size)
    return image.stack.takeLast(argc)
}

interface SpellAction : Action {
    val argc: Int

    fun execute(args: List<Iota>, env: CastingEnvironment): Result

    /**
     * Unlike Hex Casting, whose VM receives the spell, cost and particles as side effects, this
     * stub adds the cost to mediaTaken, casts at once and drops the particles.
     */
    override fun operate(env: CastingEnvironment, image: CastingImage, continuation: SpellContinuation): OperationResult {
        val result = execute(popArgs(image, argc), env)
        env.mediaTaken += result.cost
        result.effect.cast(env)
        return OperationResult(image.copy(stack = image.stack.dropLast(argc)), listOf(), continuation, HexEvalSounds.NORMAL_EXECUTE)
    }

    data class Result(val effect: RenderedSpell, val cost: Long, val particles: List<ParticleSpray>)
}

interface ConstMediaAction : Action {
    val argc: Int

    fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota>

    override fun operate(env: CastingEnvironment, image: CastingImage, continuation: SpellContinuation): OperationResult {
        val results = execute(popArgs(image, argc), env)
        return OperationResult(image.copy(stack = image.stack.dropLast(argc) + results), listOf(), continuation, HexEvalSounds.NORMAL_EXECUTE)
    }
}
