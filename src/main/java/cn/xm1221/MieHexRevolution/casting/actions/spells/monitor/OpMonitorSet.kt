/*
 * Points the casting player's view at a monitor entity and records the pair in HexMonitorRecords.
 * execute only validates the caster and the argument, and each check has its own mishap. The view
 * switch and record writes run later, in the returned RenderedSpell's cast.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells.monitor

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getEntity
import at.petrak.hexcasting.api.casting.iota.EntityIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadCaster
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota

import cn.xm1221.MieHexRevolution.Miehex_revolution
import cn.xm1221.MieHexRevolution.util.HexMonitorRecords

import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_3222

class OpMonitorSet : SpellAction {
	override val argc = 1

	override fun execute(
		args: List<Iota>,
		env: CastingEnvironment
	): SpellAction.Result {
		val monitor = args.getEntity(0, argc)

		// This check runs before the monitor-type check, so a caster that is not a class_3222 gets
		// MishapBadCaster even when the argument is also bad.
		if (env.castingEntity !is class_3222) {
			throw MishapBadCaster()
		}

		val type = monitor.method_5864()
		if (!Miehex_revolution.isMonitorEntity(type)) {
			throw MishapInvalidIota.of(EntityIota(monitor), 0, "monitor")
		}

		val caster = env.castingEntity

		return SpellAction.Result(
			object : RenderedSpell {
				override fun cast(env: CastingEnvironment) {
					if (caster is class_3222) {
						// Switch the caster's view to the monitor and record the link both ways
						caster.method_14224(monitor)
						HexMonitorRecords.CAMERAS[caster] = monitor
						// CASTERS is keyed by monitor, so a later caster on the same monitor
						// replaces this entry.
						HexMonitorRecords.CASTERS[monitor] = caster

						// Only a player monitor whose method_5667 differs from the caster's gets
						// the hex_monitor.chat.looking message.
						if (monitor is class_3222 && monitor.method_5667() != caster.method_5667()) {
							monitor.method_43496(
								class_2561.method_43471("hex_monitor.chat.looking").method_27692(class_124.field_1079)
							)
						}

					}
				}
			},
			50000L,
			listOf()
		)
	}
}
