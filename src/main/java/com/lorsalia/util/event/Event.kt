package com.lorsalia.util.event

/**
 * Wraps the value that an event LiveData carries to its observer.
 */
class Event<out T>(val content: T)
