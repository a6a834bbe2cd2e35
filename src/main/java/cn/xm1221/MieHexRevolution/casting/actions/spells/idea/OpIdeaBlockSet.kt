/*
 * Spell that places the default state of IDEA_FULL at a target position, but only when the block
 * found there is a class_2189. execute checks range and edit permission and reads the current
 * block. cast then tests that captured block and writes the new state.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells.idea

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getBlockPos
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadLocation
import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlocks
import net.minecraft.class_2189
import net.minecraft.class_243

class OpIdeaBlockSet : SpellAction {
    override val argc = 1
    override fun execute(
            args: List<Iota>,
            env: CastingEnvironment
    ): SpellAction.Result {
        val pos = args.getBlockPos(0, argc)
        // The integer coordinates become a vector at the block's minimum corner for the range
        // check and the mishap. A position out of range throws before the edit check runs.
        if (!env.isVecInRange(class_243(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble()))) {throw MishapBadLocation(class_243(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble()))}
        if (!env.canEditBlockAt(pos)) {throw MishapBadLocation(class_243(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble()), "forbidden")}
        // cast reads this block from execute; it does not look at the world again.
        val blockstatebefore = env.world.method_8320(pos)
        val block = blockstatebefore.method_26204()
        return SpellAction.Result(
                object : RenderedSpell {
                    override fun cast(env: CastingEnvironment) {
                        // For any other block the world stays unchanged, though the result still
                        // carries the cost of 5.
                        if (block is class_2189) {
                            // method_9564 gives the block's default state.
                            env.world.method_8501(pos, Miehex_revolutionBlocks.IDEA_FULL.get().method_9564())
                        }
                    }
                },
                5L,
                listOf()
        )
    }
}
