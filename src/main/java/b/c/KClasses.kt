/*
 * Gives the boxed Java class for a KClass. The cast reaches the underlying Java class, and a
 * `when` on the Java name swaps each of the nine primitive types, void included, for its wrapper.
 */
@file:JvmName("KClasses")

package b.c

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Returns the Java class of this [KClass], with primitive types such as `int`
 * mapped to their wrapper classes such as [Integer].
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.javaObjectType(): Class<T> {
	// A KClass that is not a ClassBasedDeclarationContainer fails here with ClassCastException.
	val jClass = (this as ClassBasedDeclarationContainer).jClass
	// Non-primitive classes are returned unchanged.
	if (!jClass.isPrimitive) {
		return jClass as Class<T>
	}
	// Primitive classes are matched by their Java name; any name not listed falls back to the
	// primitive class itself.
	val wrapperClass = when (jClass.name) {
		"double" -> Double::class.javaObjectType
		"int" -> Int::class.javaObjectType
		"byte" -> Byte::class.javaObjectType
		"char" -> Char::class.javaObjectType
		"long" -> Long::class.javaObjectType
		"void" -> Void::class.javaObjectType
		"boolean" -> Boolean::class.javaObjectType
		"float" -> Float::class.javaObjectType
		"short" -> Short::class.javaObjectType
		else -> jClass
	}
	// For example, int::class gives Integer.class, void gives Void.class, and String.class comes
	// back as it was.
	return wrapperClass as Class<T>
}
