package com.lorsalia.util.event

/**
 * Something a ViewModel asks its activity to start, posted through intentObserver.
 */
interface ActivityEvent
