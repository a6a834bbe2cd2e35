/*
 * Lists the players whose camera is a given monitor entity. A non-monitor argument throws
 * MishapInvalidIota. Otherwise the world's player list is scanned once, and each matching player
 * becomes an EntityIota.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells.monitor

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getEntity
import at.petrak.hexcasting.api.casting.iota.EntityIota
import at.petrak.hexcasting.api.casting.iota.GarbageIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota

import cn.xm1221.MieHexRevolution.Miehex_revolution

class OpMonitorDef : ConstMediaAction {
	override val argc = 1

	override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
		val target = args.getEntity(0, argc)
		val type = target.method_5864()
		if (Miehex_revolution.isMonitorEntity(type)) {
			// This list is rebuilt with + for each match. When no one is watching, the result is
			// an empty list rather than a mishap.
			var res: List<Iota> = listOf()
			// Above this player count the lookup yields garbage instead of scanning
			if (env.world.method_18456().size > 1023) {
				res = res + GarbageIota()
				return res
			}

			// Collect every player whose camera is the given monitor
			for (player in env.world.method_18456()) {
				if (player.method_14242() == target) {
					res = res + EntityIota(player)
				}
			}
			return res
		} else {
			throw MishapInvalidIota.of(EntityIota(target), 0, "monitor")
		}
	}
}
