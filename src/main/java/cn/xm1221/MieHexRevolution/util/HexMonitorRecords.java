/*
 * Holds two shared static maps: CAMERAS finds a class_1297 from a class_3222, and CASTERS looks up
 * the other way.
 */
package cn.xm1221.MieHexRevolution.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

public class HexMonitorRecords {
    public static final Map<class_3222, class_1297> CAMERAS = new HashMap<>();
    public static final Map<class_1297, class_3222> CASTERS = new HashMap<>();
}
