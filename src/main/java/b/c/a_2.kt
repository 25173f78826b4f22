@file:JvmName("a_2")

package b.c

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Returns the Java class of this [KClass], with primitive types such as `int`
 * mapped to their wrapper classes such as [Integer].
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.a(): Class<T> {
	val jClass = (this as ClassBasedDeclarationContainer).jClass
	// Non-primitive classes are returned unchanged.
	if (!jClass.isPrimitive) {
		return jClass as Class<T>
	}
	// Primitive classes are matched by their Java name; any name not listed falls back to the
	// primitive class itself.
	val wrapperClass = when (jClass.name) {
		"double" -> java.lang.Double::class.java
		"int" -> java.lang.Integer::class.java
		"byte" -> java.lang.Byte::class.java
		"char" -> java.lang.Character::class.java
		"long" -> java.lang.Long::class.java
		"void" -> java.lang.Void::class.java
		"boolean" -> java.lang.Boolean::class.java
		"float" -> java.lang.Float::class.java
		"short" -> java.lang.Short::class.java
		else -> jClass
	}
	return wrapperClass as Class<T>
}
