package app.resources;

/**
 * Abstract; a concrete subclass must implement every method of these four interfaces.
 */
public abstract class ActivityComponent implements S8.b_2, X8.a_2.a_3, X8.b_2.d_2, Z8.a_2 {
}
