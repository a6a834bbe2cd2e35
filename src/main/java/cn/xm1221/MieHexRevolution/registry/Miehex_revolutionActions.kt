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
    val ENTITY_INTERACT = make("entity_interact", "eqqqwaq", OpEntityInteract())
    val USE_BLOCK = make("use_block", "qaqqwe", OpUseBlock())
    val USE_ITEM_ON = make("use_item_on", "qaqqwed", OpUseItemOn())
    val USE_WITH_ITEM_ENTITY = make("use_with_item_entity", "qaqqweda", OpUseWithItemEntity())
    val WORLD_LOADER = make("world_loader", "waqqqqw", OpWorldLoader.Load)
    val IDEA_BLOCK_SET = make("idea_block_set", "qqqaqqq", OpIdeaBlockSet())
    val IDEA_SHARD_WRITE = make("idea_shard_write", "qwqqwqq", OpIdeaShardWrite())
    val MONITOR_SET = make("monitor_set", "wdwewdw", OpMonitorSet())
    val MONITOR_GET = make("monitor_get", "wdwewdwa", OpMonitorGet())
    val MONITOR_DEF = make("monitor_def", "wdwewdwd", OpMonitorDef())
    val MOB_TARGET_SET = make("mob_target_set", "aqqqqqw", OpMobTargetSet())
    val PAGES = make("pages", "qaeaqw", OpPages())
    val FAKER = make("faker", "dwewdwe", OpFaker())
    val EVAL_IN_LIST = make("eval_in_list", "eewqaqww", OpEvalInList())
    val INDEXES = make("indexes", "aqwqa", OpIndexes())

    private fun make(name: String, signature: String, action: Action) =
        register(name) { ActionRegistryEntry(HexPattern.fromAngles(signature, HexDir.EAST), action) }
}
