package app.http

import K9.d_2
import K9.i_2

/**
 * Phases run in the order given: Before, State, After.
 */
public class RequestPipelinePhases(private val enabled: Boolean = true) :
    d_2(beforePhase, statePhase, afterPhase) {
    public companion object {
        public val beforePhase: i_2 = i_2("Before")

        public val statePhase: i_2 = i_2("State")

        public val afterPhase: i_2 = i_2("After")
    }

    /**
     * Reports the enabled flag, which is true unless false is passed in.
     */
    override fun g(): Boolean = enabled
}
