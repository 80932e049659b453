/*
 * Holds one card scheme's terminal settings, with every value a nullable string, and extends
 * ApiResponseModel so it can be exported to JSON or a map.
 */
package com.ralvatro.paymentcard.model.responses

fun List<CardSchemeRecords>.getScheme() {
}

data class CardSchemeRecords(
    var createdBy: String?,
    var createdDate: String?,
    var lastModifiedBy: String?,
    var lastModifiedDate: String?,
    var schemaId: String?,
    var providerTerminalId: String?,
    var trsm: String?,
    var cardSchemeId: String?,
    var cardSchemeNameAr: String?,
    var cardSchemeNameEn: String?,
    var cardSchemeAcquireId: String?,
    var merchantCategoryCode: String?,
    var providerMerchantId: String?,
    var enableEMV: String?,
    var checkServiceCode: String?,
    var offlineRefundIndicator: String?,
    var transactionAllowed: String?,
    var cardholderAuthentication: String?,
    var supervisorFunctions: String?,
    var manualEntryAllowed: String?,
    var floorLimitInd: String?,
    var terminalFloorLimit: String?,
    var terminalFloorLimitFallback: String?,
    var maximumCashback: String?,
    var maxTrxAmountInd: String?,
    var maxAmount: String?,
    var luhanCheck: String?,
    var expiryDatePosition: String?,
    var delayCallSetup: String?,
    var cardRanges: String?,
    var cardPrefixSequenceInd: String?,
) : ApiResponseModel()
