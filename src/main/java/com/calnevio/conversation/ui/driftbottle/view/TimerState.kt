package com.calnevio.conversation.ui.driftbottle.view

/**
 * There are only three states. No idle state is separate from FINISH.
 */
enum class TimerState {
    START,
    /**
     * pause
     */
    PAUSE,
    /**
     * finsish or stop
     */
    FINISH
}
