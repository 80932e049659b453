package com.ralvatro.paymentcard.model.requests

data class ReversalRequest(
    val withMap: HashMap<String, Any>,
    val orignalRequestId: String
) : RalvatroRequest() {


    override fun body(): HashMap<String, Any> {
        val filteredMap = withMap.filterValues { it != null }


        // Every entry of withMap is copied into a new map, so later edits to withMap leave this
        // body unchanged.
        return hashMapOf<String, Any>().apply {
            // Add the entire filtered map into the request body
            filteredMap.forEach { (key, value) ->
                put(key, value) // This inserts all valid parameters into the body
            }

        }
    }
}
