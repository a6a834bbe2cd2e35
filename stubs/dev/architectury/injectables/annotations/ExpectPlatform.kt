// Stand-in for Architectury: the common method calls the Fabric one itself.
package dev.architectury.injectables.annotations

annotation class ExpectPlatform
