/*
 * Empty package-private interface that declares no methods.
 */
package com.ralvatro.paymentcard;

interface StatusListener {
}
