/*
 * Spell that keeps the chunk holding a given block position loaded for a number of ticks chosen by
 * the caster, by adding a chunk ticket when cast. The outer class only groups the Load action.
 * execute reads the arguments and builds the deferred effect, and its media cost equals the tick
 * count.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getBlockPos
import at.petrak.hexcasting.api.casting.getInt
import at.petrak.hexcasting.api.casting.iota.Iota
import net.minecraft.class_1923
import net.minecraft.class_2338
import net.minecraft.class_2382
import net.minecraft.class_3230

@Suppress("unused")
class OpWorldLoader {
    object Load : SpellAction {
        override val argc = 2
        override fun execute(
            args: List<Iota>,
            env: CastingEnvironment
        ): SpellAction.Result {
            val pos = args.getBlockPos(0, argc)
            // Duration in ticks. The same number is charged as the media cost below, so 20 ticks
            // costs 20.
            val time = args.getInt(1)
            // Chunk coordinates taken from the block position, used as the ticket's target.
            val chunk = class_1923(pos)
            return SpellAction.Result(
                object : RenderedSpell {

                    // Ticket type that expires after the given number of ticks
                    fun ticket(lifespan: Int): class_3230<class_2338> {
                        // Each call builds a new ticket type named "casting". It orders its block
                        // position arguments with class_2382::method_10265 and lasts for lifespan
                        // ticks.
                        return class_3230.method_20628<class_2338>(
                            "casting",
                            class_2382::method_10265, lifespan
                        )
                    }

                    override fun cast(env: CastingEnvironment) {
                        // The ticket is added for the chunk with level 3, and the block position
                        // is its argument.
                        env.world.method_14178().method_17297(ticket(time), chunk, 3, pos)
                    }
                },
                time.toLong(),
                listOf()
            )
        }
    }
}
