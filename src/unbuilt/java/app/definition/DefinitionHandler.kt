/*
 * Hands each definition to a shared helper and passes its result to z_2.a.
 */
package app.definition

import androidx.appcompat.app.z_2
import G9.a_2

class DefinitionHandler {
	private val helper = a_2()

	fun handle(definition: Definition, value: Any?) {
		z_2.a(helper.a(definition))
	}
}
