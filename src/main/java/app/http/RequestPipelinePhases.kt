/*
 * Defines a Ktor pipeline over HttpResponse with Before, State and After phases, run in that
 * order; the enabled flag is passed through as developmentMode.
 */
package app.http

import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase

public class RequestPipelinePhases(private val enabled: Boolean = true) :
    Pipeline<HttpResponse, Unit>(beforePhase, statePhase, afterPhase) {
    public companion object {
        public val beforePhase: PipelinePhase = PipelinePhase("Before")

        public val statePhase: PipelinePhase = PipelinePhase("State")

        public val afterPhase: PipelinePhase = PipelinePhase("After")
    }

    override val developmentMode: Boolean get() = enabled
}
