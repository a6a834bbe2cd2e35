/*
 * Returns the entity that a player is viewing, as stored in HexMonitorRecords.CAMERAS by
 * OpMonitorSet.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells.monitor

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getEntity
import at.petrak.hexcasting.api.casting.iota.EntityIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota
import at.petrak.hexcasting.api.casting.mishaps.MishapOthersName

import cn.xm1221.MieHexRevolution.util.HexMonitorRecords

import net.minecraft.class_1297
import net.minecraft.class_3222

class OpMonitorGet : ConstMediaAction {
	override val argc: Int = 1

	override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
		val target = args.getEntity(0, argc)
		// Falling back to target makes a missing entry and an entry that points back at the player
		// both count as not watching.
		if (target is class_3222 && (HexMonitorRecords.CAMERAS[target] ?: target) != target) {
			return listOf(EntityIota(HexMonitorRecords.CAMERAS[target] as class_1297))
		} else if (target is class_3222 && (HexMonitorRecords.CAMERAS[target] ?: target) == target) {
			// A player with no other camera on record raises MishapOthersName for that player.
			throw MishapOthersName(target)
		} else {
			// Any entity that is not a class_3222 is rejected as argument 0.
			throw MishapInvalidIota.of(EntityIota(target), 0, "player")
		}
	}
}
