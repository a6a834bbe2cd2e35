/*
 * Registers one shared Int key on class_1657 and reads, writes or zeroes it on a given class_1297;
 * colorFor picks the value that PlayerRemoteCastData.set writes, while 0 is what clear leaves
 * behind.
 */
package cn.xm1221.MieHexRevolution.util

import net.minecraft.class_1297
import net.minecraft.class_1657
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945

object RemoteCastDataKeys {
    @JvmField
    val EXECUTION_COLOR: class_2940<Int> =
        class_2945.method_12791(class_1657::class.java, class_2943.field_13327)

    @JvmStatic
    fun getColor(entity: class_1297): Int = entity.method_5841().method_12789(EXECUTION_COLOR)

    @JvmStatic
    fun setColor(entity: class_1297, color: Int) {
        entity.method_5841().method_12778(EXECUTION_COLOR, color)
    }

    @JvmStatic
    fun reset(entity: class_1297) {
        entity.method_5841().method_12778(EXECUTION_COLOR, 0)
    }

    // ARGB tint: one for player targets, another for any other entity
    @JvmStatic
    fun colorFor(target: class_1297): Int =
        if (target is class_1657) 0xFF43A047.toInt() else 0xFFE53935.toInt()
}
