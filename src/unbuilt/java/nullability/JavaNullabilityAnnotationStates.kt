/*
 * Returns a state for each annotation FqName from the given map, looked up through stateForFqName
 * and wrapped in a memoized function created by its own StorageManager.
 */
package nullability

import names.FqName
import names.stateForFqName
import storage.MemoizedFunction
import storage.StorageManager

class JavaNullabilityAnnotationStates<out T : Any>(val states: Map<FqName, T>) : NullabilityAnnotationStates<T> {
    private val storageManager = StorageManager("Java nullability annotation states")
    private val statesByFqName : MemoizedFunction<FqName, T?> =
        storageManager.createMemoizedFunction { fqName -> fqName.stateForFqName(states) }

    override fun get(fqName: FqName): T? = statesByFqName.invoke(fqName)
}
