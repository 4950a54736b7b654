package streams

/**
 * Registers the handler on client.m(); each call gets a fresh wrapper plus the context's c()
 * value.
 */
private object PrimaryStreamHandler : o9.a_2<suspend (PrimaryStreamHandler.PrimaryContextWrapper, Any) -> Unit> {
    override fun a(client: f9.c_2, handler: suspend (PrimaryContextWrapper, Any) -> Unit) {
        client.m().l(v9.b_2.g.c()) { context, _ ->
            handler(PrimaryContextWrapper(context), context.c())
        }
    }

    /**
     * Wraps the pipeline context that is handed to the handler.
     */
    class PrimaryContextWrapper internal constructor(private val context: K9.e_2) {
        /**
         * Delegates to the wrapped pipeline context.
         */
        suspend fun receive(): Any = context.d()
    }
}
