/*
 * Spell that turns a quenched shard in the caster's other hand into an idea shard carrying two
 * iotas, a datum and a spell. execute checks the other-hand item and the datum, then returns a
 * Result holding both iotas. Result.cast takes one item from the other-hand stack, builds the new
 * stack with the datum, spell and media written to it, and passes it to the caster.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells.idea

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.EntityIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadCaster
import at.petrak.hexcasting.api.casting.mishaps.MishapBadOffhandItem
import at.petrak.hexcasting.api.casting.mishaps.MishapOthersName
import at.petrak.hexcasting.api.utils.putLong
import at.petrak.hexcasting.common.lib.HexItems
import cn.xm1221.MieHexRevolution.item.ItemIdeaShard
import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlocks
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_3222

class OpIdeaShardWrite : SpellAction{
    override val argc = 2
    override fun execute(
            args: List<Iota>,
            env: CastingEnvironment
    ): SpellAction.Result {
        val data = args[0]
        val spell = args[1]
        // A cast with no casting entity fails with MishapBadCaster.
        val caster = env.castingEntity ?: throw MishapBadCaster()
        val itemstack = caster.method_5998(env.otherHand)
        // The other-hand item is checked first. Only an entity iota naming a class_3222 other than
        // the caster is then rejected; entity iotas for the caster or for other entity types pass.
        if (itemstack.method_7909() != HexItems.QUENCHED_SHARD){
            throw MishapBadOffhandItem.of(itemstack, "quenched_shard")
        } else if (data is EntityIota && data.entity is class_3222 && data.entity != env.castingEntity) {
            throw MishapOthersName(data.entity as class_1657)
        } else {
            // Costs 300000 media, the same amount stored in the new shard.
            return SpellAction.Result(
                    Result(data,spell),
                    300000L,
                    listOf()
            )
        }
    }

    class Result(
            val data: Iota,
            val spell: Iota) : RenderedSpell{
        override fun cast(env: CastingEnvironment) {
            // With no casting entity the cast does nothing.
            val caster = env.castingEntity ?: return
            val itemstackold = caster.method_5998(env.otherHand)
            // Removes one item from whatever stack is in the other hand at cast time.
            itemstackold.method_7934(1)
            // The shard item is taken from the block registry object and cast to ItemIdeaShard, so
            // writeDatum, writeSpell and setMedia come from that type.
            val item = Miehex_revolutionBlocks.IDEA_SHARD.get() as ItemIdeaShard
            val itemstacknew = class_1799(item)
            item.writeDatum(itemstacknew,data)
            item.writeSpell(itemstacknew,spell)
            // The start media goes under the "hexcasting:start_media" key, next to the value
            // setMedia writes; both are 300000.
            itemstacknew.putLong(
                    "hexcasting:start_media",
                    300000L
            )
            item.setMedia(itemstacknew, 300000L)
            // Hands the finished stack to the caster through method_5775.
            caster.method_5775(itemstacknew)
        }
    }
}
