package com.zalrotix.utils.common;

import com.google.common.io.BaseEncoding;

import java.nio.ByteBuffer;

/**
 * Static functions to transform data into string and operations with sub string.
 */
public final class StringUtils {
    static {
        // Loads the native library that implements getNextString, once, when the class is first
        // initialized.
        System.loadLibrary("Softpos");
    }

    /**
     * Converts a byte array to a string.
     *
     * <p>Each byte is represented with 2 characters, all chars in upper case.
     * No separator is used.
     * Each byte is represented by his value expressed in the hexadecimal base: from 00 to FF.
     *
     * @param data The array to convert.
     * @return A string representing the array, characters in upper case.
     */
    public static String convertBytesToHex(final byte[] data) {
        return BaseEncoding.base16().upperCase().encode(data);
    }

    /**
     * Converts a byte array to a string.
     *
     * <p>Each byte is represented with 2 characters, all chars in upper case.
     * The given separator is inserted between each bytes.
     * Each byte is represented by his value expressed in the hexadecimal base: from 00 to FF.
     *
     * @param data The array to convert.
     * @param separator What to insert between bytes.
     * @return A string representing the array, characters in upper case.
     */
    public static String convertBytesToHex(final byte[] data, final String separator) {
        // The 2 places the separator every two hex characters, which is once between bytes: {0x0A,
        // 0xFF} with ":" gives "0A:FF".
        return BaseEncoding.base16().withSeparator(separator, 2).upperCase().encode(data);
    }

    public static native String getNextString(ByteBuffer buffer);

    /**
     * Converts a string in a byte array.
     *
     * @param data The string to convert, expected to be in the hexadecimal base.
     * @return The converted byte array.
     * @throws IllegalArgumentException when the string has non hexadecimal characters.
     */
    public static byte[] convertHexToBytes(final String data) {
        // The pattern accepts the empty string, which decodes to an empty array. Odd-length input
        // passes this check but is rejected by the decoder with IllegalArgumentException.
        if (!data.matches("[A-Fa-f0-9]*")) {
            throw new IllegalArgumentException("Invalid hexadecimal string");
        }
        // Upper-casing is required because the base16 alphabet used here accepts only upper-case
        // digits.
        return BaseEncoding.base16().decode(data.toUpperCase());
    }
}
