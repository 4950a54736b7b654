package app.http

import K9.d_2
import K9.i_2

/**
 * Phases run in the order given: Receive, Parse, Transform, State, After.
 */
public class ResponsePipelinePhases(private val enabled: Boolean = true) : d_2(
    receivePhase, parsePhase, transformPhase, statePhase, afterPhase
) {
    public companion object {
        public val receivePhase: i_2 = i_2("Receive")

        public val parsePhase: i_2 = i_2("Parse")

        public val transformPhase: i_2 = i_2("Transform")

        public val statePhase: i_2 = i_2("State")

        public val afterPhase: i_2 = i_2("After")
    }

    /**
     * Reports the enabled flag, which is true unless false is passed in.
     */
    override fun g(): Boolean = enabled
}
