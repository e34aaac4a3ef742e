/*
 * Reads and writes typed values in the private "settings" SharedPreferences file. The runtime type
 * of the default value picks the getter, and the type of each pair's value picks the putter; Int,
 * Long, String, Float and Boolean are handled and anything else throws IllegalArgumentException.
 * The object forwards to these extensions for callers that need static methods.
 */
package net.evroto.applock.utils

import android.content.Context

fun <T> Context.getValue(name: String, defaultValue: T): T {
    val prefs = getSharedPreferences("settings", Context.MODE_PRIVATE)
    // The result is cast unchecked to T, and a key stored as a different type makes
    // SharedPreferences throw ClassCastException.
    return (when (defaultValue) {
        is Int -> prefs.getInt(name, defaultValue)
        is Long -> prefs.getLong(name, defaultValue)
        is String -> prefs.getString(name, defaultValue)
        is Float -> prefs.getFloat(name, defaultValue)
        is Boolean -> prefs.getBoolean(name, defaultValue)
        else -> throw IllegalArgumentException("no such type $defaultValue")
    } as T)
}

/**
 * All pairs share one editor; an unsupported type throws before apply, so none of the pairs are
 * saved.
 */
fun Context.putValues(vararg keyValues: Pair<String, Any>) {
    val editor = getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
    keyValues.forEach {
        val value = it.second
        when (value) {
            is Int -> editor.putInt(it.first, value)
            is Long -> editor.putLong(it.first, value)
            is String -> editor.putString(it.first, value)
            is Float -> editor.putFloat(it.first, value)
            is Boolean -> editor.putBoolean(it.first, value)
            else -> throw IllegalArgumentException("no such type ${it.second}")
        }
    }
    // apply updates memory at once and writes to disk in the background.
    editor.apply()
}

/**
 * The same functions for callers that name the file, as Prefs.getValue(ctx, ...).
 */
object Prefs {
    @JvmStatic
    fun <T> getValue(context: Context, name: String, defaultValue: T): T = context.getValue(name, defaultValue)

    /**
     * Same lookup as getValue under another name.
     */
    @JvmStatic
    fun <T> getPreference(context: Context, name: String, defaultValue: T): T = context.getValue(name, defaultValue)

    @JvmStatic
    fun putValues(context: Context, vararg keyValues: Pair<String, Any>) = context.putValues(*keyValues)
}
