/*
 * Enumerates presentation styles; a bottom dialog is the only one defined.
 */
package com.ralvatro.paymentcard

enum class PresentationType{
  BOTTOM_DIALOG
}
