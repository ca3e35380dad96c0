package app.util

import kotlin.jvm.internal.ClassReference

/** Stands for the stdlib's private `ClassReference.classFqNames`: JVM names of primitives to Kotlin names. */
internal val ClassReference.Companion.classFqNames: Map<String, String>
    get() = mapOf(
        "boolean" to "kotlin.Boolean", "char" to "kotlin.Char", "byte" to "kotlin.Byte", "short" to "kotlin.Short",
        "int" to "kotlin.Int", "float" to "kotlin.Float", "long" to "kotlin.Long", "double" to "kotlin.Double",
    )
