// Stand-in for Hex Casting 0.11: NBT helpers.
package at.petrak.hexcasting.api.utils

import net.minecraft.class_1799

fun class_1799.putLong(key: String, value: Long) = method_7948().method_10544(key, value)
