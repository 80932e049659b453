/*
 * Splits a dot-separated JWS into header, payload and signature and Base64-decodes each part. It
 * parses the first two parts into JwsHeader and JwsPayload with Gson, and decode fills this
 * object's fields and returns the same instance. buildJWTFrom instead wraps a JWS string in a new
 * HS256-signed JWT whose claims carry the device id, the version, a TSN from EdfaDataStore and the
 * JWS itself.
 */
package com.ralvatro.paymentcard.model

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm

import org.apache.commons.codec.binary.Base64

private val signatureDelimiter: Char = '.'

class SafetNetJWS(val jws: String) {

    @SerializedName("signature")
    var signature: String? = null

    @SerializedName("header")
    var header: JwsHeader? = JwsHeader()

    @SerializedName("payload")
    var payload: JwsPayload? = JwsPayload()

    /**
     * Signs with the Base64 of RalvaTroPlugin.deviceId as the key, and reads that id, the version
     * and the TSN at call time. It uses its parameter, not the jws property.
     */
    fun buildJWTFrom(jws: String): String {
        var compactJws = ""
        val jwt = Jwts.builder()
            .setHeaderParam("alg", SignatureAlgorithm.HS256)
            .setHeaderParam("typ", "JWT")
            .signWith(SignatureAlgorithm.HS256, toBase64(RalvaTroPlugin.deviceId))
            .claim("deviceId", RalvaTroPlugin.deviceId)
            .claim("version", RalvaTroPlugin.version)
            .claim("tsn", EdfaDataStore.getInstance().getTSN())
            .claim("JWS", jws)
        compactJws = jwt.compact()

        return compactJws
    }

    private fun toBase64(plainTxt: String): String {
        return Base64.encodeBase64String(plainTxt.toByteArray())
    }

    fun decode(): SafetNetJWS {
        val parts = jws.split(signatureDelimiter);

        if (parts.isEmpty())
            return this;

        if (parts.size > 0) {
            val header = Base64.decodeBase64(parts[0]).toString(Charsets.UTF_8)
            this.header = Gson().fromJson(header, JwsHeader::class.java)
        }

        if (parts.size > 1) {
            val payload = Base64.decodeBase64(parts[1]).toString(Charsets.UTF_8)
            this.payload = Gson().fromJson(payload, JwsPayload::class.java)
        }

        // A signature is set only when there are exactly three parts, and it is decoded as
        // ISO-8859-1 so each byte becomes one char.
        if (parts.size == 3) {
            val signature = Base64.decodeBase64(parts[2]).toString(Charsets.ISO_8859_1)
            this.signature = signature
        }

        return this
    }
}
