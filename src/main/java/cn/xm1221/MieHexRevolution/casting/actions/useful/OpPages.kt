/*
 * Action that advances the page index of a spellbook held in the caster's other hand by a given
 * count and pushes nothing. Without a casting entity it mishaps with MishapBadCaster. If the
 * other-hand stack is not an ItemSpellbook, it reads that same hand again, and if that also fails
 * it mishaps with MishapBadOffhandItem.
 */
package cn.xm1221.MieHexRevolution.casting.actions.useful

import at.petrak.hexcasting.api.casting.OperatorUtils
import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadCaster
import at.petrak.hexcasting.api.casting.mishaps.MishapBadOffhandItem
import at.petrak.hexcasting.common.items.storage.ItemSpellbook

class OpPages : ConstMediaAction {
    override val argc: Int
        get() = 1

    override fun execute(
        args: List<Iota>,
        env: CastingEnvironment
    ): List<Iota> = if (env.castingEntity != null) {
        // Only the upper bound is capped. Input above MAX_PAGES rotates MAX_PAGES times, while
        // zero or a negative number makes repeat run no iterations.
        val idx = OperatorUtils.getInt(args, 0, argc).coerceAtMost(ItemSpellbook.MAX_PAGES)
        var book = env.castingEntity!!.method_5998(env.otherHand)
        var item = book.method_7909()

        if (item is ItemSpellbook) {
            repeat(idx) {
                ItemSpellbook.rotatePageIdx(book, true)
            }

            listOf()
        } else {
            book = env.castingEntity!!.method_5998(env.otherHand)
            item = book.method_7909()

            if (item is ItemSpellbook) {
                repeat(idx) {
                    ItemSpellbook.rotatePageIdx(book, true)
                }
            } else {
                throw MishapBadOffhandItem.of(book, "spellbook")
            }

            listOf()
        }
    } else {
        throw MishapBadCaster()
    }
}
