package com.example.softtest.isomessage

class ISO8583 {

    // Map to store field values
    private val fieldValues = mutableMapOf<FIELDS, String>()

    // Check if a field's value is valid (based on length and type)
    private fun isValid(field: FIELDS, value: String): Boolean {
        // Fixed fields need the exact length. Variable fields may be anything up to field.length,
        // including empty.
        val lengthValid = !field.fixed || value.length == field.length
        val lengthLess = field.fixed || value.length <= field.length
        val typeValid = isValidType(field.type, value)
        return lengthValid && lengthLess && typeValid
    }

    // Validate field type based on its type (numeric, alphanumeric, etc.)
    private fun isValidType(type: String, value: String): Boolean {
        // Unknown type codes return false, so such a field is never stored. isLetterOrDigit also
        // accepts non-ASCII letters.
        return when (type) {
            "an" -> value.all { it.isLetterOrDigit() }
            "n" -> value.all { it.isDigit() }
            "z" -> value.all { it.isDigit() || it == 'D' }
            "ans" -> true // Allow any characters
            "a|n" -> value.all { it.isLetterOrDigit() }
            "x+n" -> value.all { it.isDigit() || it == '+' }
            "b" -> value.matches(Regex("[01]+")) // Binary data
            else -> false
        }
    }

    // Get the value of a specific field
    fun getValue(field: FIELDS): String? {
        return fieldValues[field]
    }

    // Save the value of a specific field if it's valid
    fun saveValue(field: FIELDS, value: String) {
        // An invalid value is dropped silently and any earlier value stays.
        if (isValid(field, value)) {
            fieldValues[field] = value
        }
    }

}
