/*
 * Builds and reads JWTs with jjwt and Android Base64. encode turns a JWTRequest's header claims
 * into a compact token. decode splits a token and returns its header and payload JSON text without
 * checking any signature. Signing happens only when a deviceId claim is present.
 */
package com.ralvatro.paymentcard.utils

import android.util.Base64
import com.ralvatro.paymentcard.model.other.JWTRequest
import com.ralvatro.paymentcard.model.other.JwtDecoded
import io.jsonwebtoken.JwtBuilder
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.util.Date

object JWTUtils {

    private fun buildJWT(headerClaims: kotlin.collections.HashMap<String, Any>): String {
        val builder: JwtBuilder = Jwts.builder()
            .setHeaderParam("alg", SignatureAlgorithm.HS256)
            .setHeaderParam("typ", "JWT")
        // Registered claim names go to the matching builder setters. "alg" is skipped because the
        // header was set above, and any other key becomes a custom claim.
        for (claim in headerClaims.entries) when (claim.key) {
            "alg" -> null
            "iss" -> builder.setIssuer(claim.value.toString())
            "sub" -> builder.setSubject(claim.value.toString())
            "jti" -> builder.setId(claim.value.toString())
            "aud" -> builder.setAudience(claim.value.toString())
            "exp" -> builder.setExpiration(Date((claim.value as Double).toLong()))
            "nbf" -> builder.setNotBefore(Date((claim.value as Double).toLong()))
            "iat" -> builder.setIssuedAt(Date((claim.value as Double).toLong()))
            "deviceId" -> {
                // The signing key is the Base64 text of the deviceId value, and the deviceId is
                // also kept as a claim.
                builder.signWith(SignatureAlgorithm.HS256, toBase64(claim.value.toString()))
                builder.claim(claim.key, claim.value)
            }
            else -> builder.claim(claim.key, claim.value)
        }
        return builder.compact()
    }

    private fun getJson(strEncoded: String): String {
        // URL_SAFE decodes the '-' and '_' alphabet that JWT segments use.
        val decodedBytes: ByteArray = android.util.Base64.decode(
            strEncoded,
            Base64.URL_SAFE
        )
        return String(decodedBytes, StandardCharsets.UTF_8)
    }

    private fun toBase64(plainTxt: String): String {
        return Base64.encodeToString(
            plainTxt.toByteArray(StandardCharsets.UTF_8),
            Base64.DEFAULT
        )
    }

    fun decode(jwtEncoded: String): JwtDecoded {
        // An empty token yields an empty JwtDecoded rather than an exception.
        if (jwtEncoded.isEmpty()) return JwtDecoded()
        try {
            // The token is split on literal dots and only the first two parts are read. A token
            // with no dot throws IndexOutOfBoundsException and bad Base64 throws
            // IllegalArgumentException; both are caught and give an empty result.
            val split = jwtEncoded.split("\\.".toRegex()).toTypedArray()
            return JwtDecoded(getJson(split[0]), getJson(split[1]))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return JwtDecoded()
    }

    fun encode(jwtRequest: JWTRequest): String {
        return buildJWT(jwtRequest.getHeaderClaims())
    }
}
