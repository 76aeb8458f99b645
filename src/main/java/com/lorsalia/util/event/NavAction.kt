package com.lorsalia.util.event

/**
 * A navigation step that a ViewModel posts to its screen through actionObserver.
 */
interface NavAction
