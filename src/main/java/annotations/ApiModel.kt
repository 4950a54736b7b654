package annotations

/**
 * Marks a class that Gson reads from, or writes to, the server's JSON.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiModel
