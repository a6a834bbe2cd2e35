// Stand-in for Architectury's @ExpectPlatform: here the common method calls the Fabric implementation itself.
package dev.architectury.injectables.annotations

annotation class ExpectPlatform
