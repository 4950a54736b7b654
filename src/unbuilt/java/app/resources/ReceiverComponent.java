package app.resources;

import app.push.PushServiceInjector;

/**
 * The only named interface here is PushServiceInjector; a subclass must implement all three.
 */
public abstract class ReceiverComponent implements PushServiceInjector, S8.d_2, Z8.a_2 {
}
