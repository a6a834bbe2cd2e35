/*
 * Reports the platform target as the fixed string "fabric", whatever the caller or context.
 */
package architectury_inject_MieHexRevolution_common_95f94848ffe94e9ba05d8b7bc7f0b823_1e885c6baf4ac9b07032b89fc8064c83677c1d3a575a1e8297bdf2f8a16d8f3cmiehex_revolutioncommon1032SNAPSHOTdevjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
