/*
 * Implements SamWithReceiverResolver over other resolvers and holds a cache built from the storage
 * manager.
 */
package app.taldevo

import Sb.n

class SamWithReceiverResolverComposite(
    storageManager: n,
    private val samWithReceiverResolvers: Iterable<SamWithReceiverResolver>,
) : SamWithReceiverResolver {
    private val resolverCache = storageManager.d<Any, Any>()
}
