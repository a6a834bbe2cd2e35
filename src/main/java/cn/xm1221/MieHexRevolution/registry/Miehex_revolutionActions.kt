/*
 * Declares the mod's Hex Casting actions. Each make call turns an angle signature into a pattern
 * that starts heading east, pairs it with its Op, and queues the entry in the registrar under a
 * miehex_revolution id. Entries are only queued here and kept in this order. Registration happens
 * later through init, against Hex Casting's action registry key; the registry itself is fetched
 * from HexActions.REGISTRY only when it is needed.
 */
package cn.xm1221.MieHexRevolution.registry

import at.petrak.hexcasting.api.casting.ActionRegistryEntry
import at.petrak.hexcasting.api.casting.castables.Action
import at.petrak.hexcasting.api.casting.math.HexDir
import at.petrak.hexcasting.api.casting.math.HexPattern
import at.petrak.hexcasting.common.lib.HexRegistries
import at.petrak.hexcasting.common.lib.hex.HexActions

import cn.xm1221.MieHexRevolution.casting.actions.spells.OpEntityInteract
import cn.xm1221.MieHexRevolution.casting.actions.spells.OpUseBlock
import cn.xm1221.MieHexRevolution.casting.actions.spells.OpUseItemOn
import cn.xm1221.MieHexRevolution.casting.actions.spells.OpUseWithItemEntity
import cn.xm1221.MieHexRevolution.casting.actions.spells.OpWorldLoader
import cn.xm1221.MieHexRevolution.casting.actions.spells.idea.OpIdeaBlockSet
import cn.xm1221.MieHexRevolution.casting.actions.spells.idea.OpIdeaShardWrite
import cn.xm1221.MieHexRevolution.casting.actions.spells.monitor.OpMonitorDef
import cn.xm1221.MieHexRevolution.casting.actions.spells.monitor.OpMonitorGet
import cn.xm1221.MieHexRevolution.casting.actions.spells.monitor.OpMonitorSet
import cn.xm1221.MieHexRevolution.casting.actions.spells.psy.OpMobTargetSet
import cn.xm1221.MieHexRevolution.casting.actions.useful.OpPages
import cn.xm1221.MieHexRevolution.casting.actions.useful.envs.OpFaker
import cn.xm1221.MieHexRevolution.casting.actions.useful.list.OpEvalInList
import cn.xm1221.MieHexRevolution.casting.actions.useful.list.OpIndexes

object Miehex_revolutionActions : Miehex_revolutionRegistrar<ActionRegistryEntry>(HexRegistries.ACTION, { HexActions.REGISTRY }) {
    init {
        // Each signature must stay distinct, because a pattern is matched by its angle signature.
        // Related actions share a stem: use_block is qaqqwe, and the item variants append d and
        // da.
        make("entity_interact", "eqqqwaq", OpEntityInteract())
        make("use_block", "qaqqwe", OpUseBlock())
        make("use_item_on", "qaqqwed", OpUseItemOn())
        make("use_with_item_entity", "qaqqweda", OpUseWithItemEntity())
        make("world_loader", "waqqqqw", OpWorldLoader.Load)
        make("idea_block_set", "qqqaqqq", OpIdeaBlockSet())
        make("idea_shard_write", "qwqqwqq", OpIdeaShardWrite())
        // The monitor actions all start with wdwewdw; get and def each add one more angle.
        make("monitor_set", "wdwewdw", OpMonitorSet())
        make("monitor_get", "wdwewdwa", OpMonitorGet())
        make("monitor_def", "wdwewdwd", OpMonitorDef())
        make("mob_target_set", "aqqqqqw", OpMobTargetSet())
        make("pages", "qaeaqw", OpPages())
        make("faker", "dwewdwe", OpFaker())
        make("eval_in_list", "eewqaqww", OpEvalInList())
        make("indexes", "aqwqa", OpIndexes())
    }

    // register runs the builder at once, so the entry exists when init finishes. The name becomes
    // miehex_revolution:<name> through Miehex_revolution.id.
    private fun make(name: String, signature: String, action: Action) =
        register(name) { ActionRegistryEntry(HexPattern.fromAngles(signature, HexDir.EAST), action) }
}
