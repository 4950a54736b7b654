package app.resources;

/**
 * Abstract; shares Z8.a_2 with every other component type in this package.
 */
public abstract class ViewComponent implements S8.e_2, W8.c_2.c_3, Z8.a_2 {
}
