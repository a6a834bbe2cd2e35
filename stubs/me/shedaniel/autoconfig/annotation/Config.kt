// Stand-in for Cloth Config.
package me.shedaniel.autoconfig.annotation

annotation class Config(val name: String)
