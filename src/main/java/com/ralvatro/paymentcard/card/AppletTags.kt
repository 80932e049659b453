package com.ralvatro.paymentcard.card

import io.github.binaryfoo.tlv.Tag

// Tags read from a PPSE directory entry: AID, label, priority, kernel identifier.
internal val tag4f = Tag("4F")
internal val tag50 = Tag("50")
internal val tag87 = Tag("87")
internal val tag9F2A = Tag("9F2A")
