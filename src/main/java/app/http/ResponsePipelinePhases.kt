/*
 * Defines a Ktor pipeline that carries an HttpResponseContainer, with an HttpClientCall as
 * context, through the Receive, Parse, Transform, State and After phases, in that order.
 */
package app.http

import io.ktor.client.call.HttpClientCall
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase

public class ResponsePipelinePhases(private val enabled: Boolean = true) : Pipeline<HttpResponseContainer, HttpClientCall>(
    receivePhase, parsePhase, transformPhase, statePhase, afterPhase
) {
    public companion object {
        public val receivePhase: PipelinePhase = PipelinePhase("Receive")

        public val parsePhase: PipelinePhase = PipelinePhase("Parse")

        public val transformPhase: PipelinePhase = PipelinePhase("Transform")

        public val statePhase: PipelinePhase = PipelinePhase("State")

        public val afterPhase: PipelinePhase = PipelinePhase("After")
    }

    /**
     * enabled defaults to true, which turns developmentMode on unless the caller passes false.
     */
    override val developmentMode: Boolean get() = enabled
}
