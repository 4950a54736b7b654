package streams

/**
 * Like the primary handler, but registered on client.D(); the wrapper can also send values back.
 */
private object SecondaryStreamHandler : o9.a_2<suspend (SecondaryStreamHandler.SecondaryContextWrapper, Any) -> Unit> {
    override fun a(client: f9.c_2, handler: suspend (SecondaryContextWrapper, Any) -> Unit) {
        client.D().l(u9.i_2.g.b()) { context, _ ->
            handler(SecondaryContextWrapper(context), context.b())
        }
    }

    /**
     * Wraps the pipeline context that is handed to the handler.
     */
    class SecondaryContextWrapper internal constructor(private val context: K9.e_2) {
        /**
         * Delegates to the wrapped pipeline context.
         */
        suspend fun receive(): Any = context.d()

        /**
         * Passes [input] on to the wrapped pipeline context.
         */
        suspend fun send(input: Any?): Any? = context.e(input)
    }
}
