/*
 * Action that returns, as one list, the index of every element of the input list that
 * Iota.tolerates against the second argument, with each index wrapped as a DoubleIota.
 */
package cn.xm1221.MieHexRevolution.casting.actions.useful.list

import at.petrak.hexcasting.api.casting.OperatorUtils
import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.DoubleIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.ListIota

class OpIndexes : ConstMediaAction {
    override val argc: Int
        get() = 2

    override fun execute(
        args: List<Iota>,
        env: CastingEnvironment
    ): List<Iota> {
        val list = OperatorUtils.getList(args, 0, argc)

        val iota = args[1]

        var res = listOf<Iota>()

        // For example, searching list [x, y, x] for x gives [0.0, 2.0]. No match, or an empty
        // list, gives an empty list.
        for ((i, e) in list.withIndex()) {
            if (Iota.tolerates(e, iota)) {
                res += DoubleIota(i.toDouble())
            }
        }

        return listOf(ListIota(res))
    }
}
