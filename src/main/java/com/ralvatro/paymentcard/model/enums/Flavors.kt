package com.ralvatro.paymentcard.model.enums

// Partner flavour names compared with BuildConfig.FLV_SA_PARTNER (the plugin's PARTNER is "pk-digikhata").
const val FLV_PK_DIGIKHATA = "pk-digikhata"
const val FLV_SA_RALVATRO = "sa-ralvatro"
const val FLV_TN_WEPAY = "tn-wepay"
