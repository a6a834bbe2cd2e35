/*
 * Tracks one target per player and mirrors it onto the player as a color: set stores the target
 * and its color, and clear drops both.
 */
package cn.xm1221.MieHexRevolution.util

import java.util.concurrent.ConcurrentHashMap

import net.minecraft.class_1309
import net.minecraft.class_3222

object PlayerRemoteCastData {
    /**
     * Only set and clear change this map, so a player's entry stays until clear runs.
     */
    private val targets = ConcurrentHashMap<class_3222, class_1309>()

    @JvmStatic
    fun set(player: class_3222, target: class_1309) {
        targets[player] = target
        RemoteCastDataKeys.setColor(player, RemoteCastDataKeys.colorFor(target))
    }

    @JvmStatic
    fun get(player: class_3222): class_1309? = targets[player]

    @JvmStatic
    fun has(player: class_3222): Boolean = targets.containsKey(player)

    @JvmStatic
    fun clear(player: class_3222) {
        targets.remove(player)
        RemoteCastDataKeys.reset(player)
    }
}
