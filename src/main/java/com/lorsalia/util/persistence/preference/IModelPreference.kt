/*
 * Contract for saving objects by string key and reading them back, either by class or by generic
 * type.
 */
package com.lorsalia.util.persistence.preference

import java.lang.reflect.Type

interface IModelPreference {
    fun <T> putObject(key:String,data:T)
    fun <T> getObject(key:String,c:Class<T>):T?
    fun <T> getList(key:String,c:Type):List<T>
    fun exists(key:String):Boolean
    fun clearPreferences()
    fun removePreference(key:String)
}
