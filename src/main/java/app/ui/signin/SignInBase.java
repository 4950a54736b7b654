/*
 * Empty abstract class with no members or behaviour of its own.
 */
package app.ui.signin;

public abstract class SignInBase {}
