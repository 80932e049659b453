// Stand-in for the app's own servers (activity/wallet/Urls.java and the *.example hosts): a loopback HTTP server with a route table.
package com.eldetec.digikhata.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes match the end of the request path (any host or prefix before it), first match wins; a route is one line
 * in the constructor. Sync data lives in memory for the server's life: records of each kind (the path's first
 * segment, e.g. "invoices"), each with the fields posted plus "id"/"serverId".
 */
public final class LocalServer {
    public interface Handler {
        Object answer(Call call) throws Exception;
    }

    /** One request: method, path, query and form parameters, JSON body (or null), the route's groups. */
    public static final class Call {
        public final String method, path, url;
        public final Map<String, String> params = new HashMap<>();
        public final String authorization;
        public JsonElement body;
        public Matcher match;

        Call(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            url = "http://" + ex.getRequestHeaders().getFirst("Host") + path;
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String raw = new String(bytes, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            form(ex.getRequestURI().getRawQuery());
            if (type.startsWith("multipart/") && type.contains("boundary=")) multipart(new String(bytes, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            else if (raw.startsWith("[") || raw.startsWith("{")) body = JsonParser.parseString(raw);
            else form(raw);
        }

        /** The token the call's Authorization header carries (after "Bearer "). */
        public String token() {
            return String.valueOf(authorization).replaceFirst("^Bearer ", "");
        }

        /** Files of a multipart body by part name (their names under "name.filename"); text parts go to params. */
        public final Map<String, byte[]> files = new HashMap<>();

        private void multipart(String latin1, String boundary) {
            for (String part : latin1.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find()) continue;
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                if (name.group(2) == null) params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                else {
                    files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                    params.put(name.group(1) + ".filename", name.group(2));
                }
            }
        }

        private void form(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String group(int i) {
            return match.group(i);
        }
    }

    /** An answer with an HTTP status other than 200. */
    public static final class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final int PAGE = 50;
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private long lastId;
    private HttpServer server;
    private ExecutorService executor;

    public LocalServer() {
        // statements and invoices read from a photo (see "reading" below) are kept with their lines; these callers read objects
        on("POST", "/bank-statement/bulkCreateUpdateBankStatement", c -> keepStatement(c.body.getAsJsonObject()));
        on("GET", "/bank-statement/getBankStatementTransactionsById/(\\d+)", c -> listed(find("bankStatementLines", "bank_statements_id", c.group(1), null)));
        on("POST", "/ai-invoices/bulkCreateUpdateInvoice", c -> with(ok(save("ai-invoices", c.body).get(0)), "success", true));
        // sync and backup: what is posted is kept, and given back by business (or by the id the path names, or the ids a body lists), page by page,
        // each field under its column's name too, as the downloads read it (columns)
        on("POST", "/([\\w-]+)/bulkCreateUpdate\\w*", c -> authorized(c, array(reply(200, "Success", save(c.group(1), c.body)))));
        on("POST", "/([\\w-]+)/createUpdate\\w*Images", c -> authorized(c, save(c.group(1) + "Images", c.body)));
        on("GET", "/([\\w-]+)/get\\w*ImagesBy(\\w+)Id/([\\w-]+)", c -> authorized(c, array(reply(200, "Success", columns(find(c.group(1) + "Images", field(c.group(2)), c.group(3), null))))));
        on(null, "/([\\w-]+)/get\\w*PaginatedBy(\\w+)Ids?/([\\w-]+)", c -> authorized(c, page(c, columns(find(c.group(1), field(c.group(2)), c.group(3), c.body)))));
        on("GET", "/([\\w-]+)/get\\w*By(\\w+)Id/([\\w-]+)", c -> authorized(c, listed(columns(find(c.group(1), field(c.group(2)), c.group(3), null)))));
        on("GET", "/cashRegisterCategories/getCashRegisterCategories", c -> authorized(c, listed(columns(find("cashRegisterCategories", "user_id", userOf(c), null)))));   // the signed-in user's
        on("POST", "/auth/refreshToken", c -> array(with(reply(200, "Token refreshed", null), "token", newToken())));
        // OTP and sign-in: no message goes out; any code of digits is taken as the one sent
        on(null, "/otp/OnlySendOTP(/\\d+)?/?", c -> with(with(reply(200, "OTP Sent Successfully", null), "otp", true), "msg", "OTP Sent Successfully"));   // as validForOTP: sent
        on(null, "/otp/(send|voice|voiceOTP|resend\\w*|digiCashOTP)(/\\d+)?/?", c -> with(reply(200, "OTP Sent Successfully", null), "msg", "OTP Sent Successfully"));
        // the wallet's PIN pad signs in with the login PIN as its code (and the number as password): refused unless it is the number's PIN
        on(null, "/otp/(verifyOTP|verify)", c -> c.params.containsKey("password") && !c.params.getOrDefault("otp", "").equals(pins.get(c.params.getOrDefault("number", "")))
                ? with(reply(400, "Wrong PIN", new JsonObject()), "msg", "Wrong PIN") : signIn(c));
        // money moves once a test approves payments (paymentsApproved; a payment service's stand-in declines by default): money in adds
        // to the user's wallet, the rest takes off (refused past the balance), each a line of the wallet's statement
        on("POST", "/api/(jazzCash|easyPaisa)", c -> move(c, "+" + Character.toUpperCase(c.group(1).charAt(0)) + c.group(1).substring(1) + ":Remittance"));
        on("POST", "/api/payFast/(customerCardValidate|cardTransaction)", c -> move(c, "+Card:CardAPI"));
        // a bank account's money in: the customer validated first (a token for that account and amount, as the code is sent to the
        // customer), then the transaction that carries the token moves the money
        on("POST", "/api/payFast/customerValidate", c -> !paymentsApproved ? refused(DECLINED) : ok(obj("token", text(keep("payFastValidations", obj("token", newToken(),
                "accountNumber", c.params.getOrDefault("accountNumber", ""), "transactionAmount", c.params.getOrDefault("transactionAmount", ""))), "token"))));
        on("POST", "/api/payFast/transaction", c -> validated(c) ? move(c, "+PayFast:BankAPI") : refused("Customer not validated"));
        on("POST", "/api/transferDigiToDigi", c -> !"0".equals(c.params.get("transfer")) ? move(c, "-MoneyOut:CashOut") : !paymentsApproved ? refused(DECLINED)
                : ok(obj("DigiCashNumber", c.params.getOrDefault("receiverAccount", ""), "BusinessName", "", "Amount", c.params.getOrDefault("requestedAmount", "0"))));
        on("POST", "/api/(telenorEasyLoadApi|zong/zongEasyload|ufone/rechargeUfoneApi|jazz/rechargeJazz)", c -> move(c, "-" + operator(c.group(1)) + "EasyLoad:Easyload"));
        on("POST", "/api/(telenorRechargeBundle|zong/bundlesSubscription|ufone/bundlesSubscription|jazz/jazzBundlesApi)", c -> move(c, "-" + operator(c.group(1)) + "Bundle:Easyload"));
        on("POST", "/api/UBP/billPaymentExecution", c -> move(c, "-UtilityBill:Utility Bill"));
        on("POST", "/api/CardWalla/purchaseProduct", c -> buyVoucher(c));
        on("POST", "/api/subscriptions/activateSubscriptionUpdate", c -> move(c, "-SMS:Subscription"));
        // a bank deposit is a request that the wallet's staff check later (kept as pending); a 1Bill voucher is paid later at a bank
        on("POST", "/api/collections/bankPaymentRequest", c -> !paymentsApproved ? refused(DECLINED) : reply(200, "Deposit request received", keep("deposits", obj("user", walletOf(c),
                "transactionID", c.params.getOrDefault("transactionID", ""), "requestedAmount", c.params.getOrDefault("requestedAmount", "0"), "transactionDateTime",
                c.params.getOrDefault("transactionDateTime", ""), "reason", "", "status", "pending", "receiptLink", c.params.getOrDefault("receiptLink.filename", "")))));
        on("POST", "/oneBill/createRequest(/\\w*)?", c -> !paymentsApproved ? refused(DECLINED) : ok(voucher(c)));
        on("POST", "/(sendTobank|UBP/bulkBillPayment|kunda/loanRequest|kunda/loanRegisterRequest|pay/transaction|ibft/transfer|p2p/transfer|refund/reversalOFCashIn)", c -> refused(DECLINED));
        on(null, "/otp/checkForPassword", c -> { boolean set = pins.containsKey(c.params.getOrDefault("number", "")); return with(reply(200, set ? "Password set" : "No password set", null), "isVerifiedByPin", set); });
        on(null, "/otp/validForOTP", c -> with(with(reply(200, "OTP can be sent", null), "otp", true), "msg", "OTP can be sent"));
        // the login PIN is set with the code sent to the number, and kept for it; a change needs the old PIN
        on(null, "/otp/setupPassword", c -> { JsonObject r = signIn(c); JsonObject d = r.getAsJsonObject("data"); if (d != null) { d.add("azureToken", d.get("token")); d.addProperty("uuid", UUID.randomUUID().toString());
            pins.put(c.params.getOrDefault("number", ""), c.params.getOrDefault("password", "")); } return r; });
        on(null, "/otp/updatePassword", c -> { String number = c.params.getOrDefault("number", ""); boolean old = c.params.getOrDefault("old_password", "").equals(pins.get(number));
            if (old) pins.put(number, c.params.getOrDefault("new_password", "")); return with(reply(old ? 200 : 400, old ? "PIN changed" : "Wrong PIN", null), "msg", old ? "PIN changed" : "Wrong PIN"); });
        on(null, "/otp/deleteAccount", c -> with(reply(200, "Request received", null), "msg", "Request received"));
        on("POST", "/api/login", c -> ok(obj("token", newToken(), "userId", userId(c.params.getOrDefault("mobile", "").replaceAll("\\D", "")))));
        on(null, "/users/update-user-status", c -> array(reply(200, "Status updated", null)));
        // a cash-out asked with otp=0 only has its code sent (any code of digits is taken); with the code it is a payment
        on("POST", "/api/getCrOE", c -> "0".equals(c.params.get("otp")) ? reply(200, "OTP Sent Successfully", null) : move(c, "-MoneyOut:CashOut"));
        // wallet look-ups: the balance and statement (filtered by transaction type) from the wallet's movements, KYC as far as what was sent
        on(null, "/api/report/walletDetails", c -> statement(c));
        on("POST", "/api/payFast/token", c -> ok(obj("token", newToken())));
        on(null, "/api/getKycStatusV2", c -> ok(kycStatus()));
        on(null, "/api/userKycOldData", c -> with(ok(kyc.deepCopy()), "status", "success"));
        on("POST", "/api/(imageFileUpload|updatePersonalInfoV3|updateBusinessInfoV2|updateBankInfoV2|updateLocationV2|updateUserInfo|digitalSignatureV2|"
                + "kycReferencesV2|posShopKycInfo|addressConfirmation|bankStatement|codeImage)", c -> kycPart(c));
        on(null, "/api/KYCDetails", c -> ok(array(obj("name", "Basic", "overAllLimit", BASIC_LIMIT), obj("name", "Advance", "overAllLimit", 10 * BASIC_LIMIT))));
        on(null, "/api/getLimits", c -> ok(obj("totalSpentMoney", 0, "overAllLimit", BASIC_LIMIT)));
        // the user's KYC state, the basic level's limits, money in free of charge (as the bank lists and slabs say), the SMS left of its plans
        on(null, "/api/checkUserExistence", c -> walletRevoked.contains(c.params.getOrDefault("mobile", "")) ? reply(300, "No user on this device", null) : ok(obj("cnicStatus", kycState(), "frontPicUrl", "", "profilePicUrl", "", "backPicUrl", "", "deviceStatus", "active", "title",
                text(kyc, "name"), "cnicFrontStatus", kycState(), "profileStatus", kycState(), "cnicBackStatus", kycState(), "campaignActive", false, "latitude", true,
                "longitude", true, "OverdueAmount", 0, "IsAdvanceOverdue", false, "dailyMinimumLimit", 100, "perTransactionLimit", BASIC_LIMIT, "dailyWithdrawLimit", BASIC_LIMIT,
                "jazzCash", 0, "easyPaisa", 0, "BankAPI", 0, "CardAPI", 0, "jazzCash_msg", "Free", "easyPaisa_msg", "Free", "BankAPI_msg", "Free", "CardAPI_msg", "Free",
                "oneBill_minLimit", 1, "oneBill_maxLimit", BASIC_LIMIT, "oneBill_charges", 0, "oneBill_Msg", "Free", "SMSCount", smsLeft(walletOf(c)))));
        on(null, "/api/accessRevoked", c -> ok(new JsonObject()));
        on(null, "/api/getActivePG", c -> ok(array(obj("name", "EasyPaisa", "status", "active"), obj("name", "JazzCash", "status", "active"))));
        // the airtime operators' settings the wallet home keeps: each on, its commission, bonus, packages tab and top-up limits
        on(null, "/api/getOperatorSettings", c -> { JsonArray out = new JsonArray(); for (String o : new String[]{"Telenor", "Zong", "Ufone", "Jazz"})
            out.add(obj("name", o, "status", "1", "charges", "2%", "bounas", "", "bundle_off", packagesOff.contains(o) ? "0" : "1", "MinAmount", "60", "MaxAmount", "1000")); return ok(out); });
        on(null, "/api/outlet/get_cities", c -> ok(cities()));
        on(null, "/api/bank/list", c -> ok(obj("data", banks())));
        on(null, "/(ibft/banklist|p2p/getBankList)", c -> ok(obj("Banks", banks())));
        on(null, "/(p2p/getAcTE|ibft/inquiry|p2p/inquiry|ma2cnic/inquiry)", c -> accountTitle(c));
        on(null, "/api/bankDetails/getActiveBankAccountDetails", c -> ok(all("bankAccounts")));
        on(null, "/api/bankDetails/deleteBankAccount", c -> reply(200, records.getOrDefault("bankAccounts", new ArrayList<>()).removeIf(a -> text(a, "id").equals(c.params.get("id"))) ? "Account deleted" : "No such account", null));
        on(null, "/api/historyApi", c -> { JsonArray h = new JsonArray(); all("bankAccounts").forEach(a -> h.add(obj("BankName", text(a.getAsJsonObject(), "bankName"), "accountNumber", text(a.getAsJsonObject(), "accountNumber"), "bankIcon", "", "bank_id", text(a.getAsJsonObject(), "bankId"), "paymentSource", "bank"))); return ok(h); });
        on(null, "/accounts/link", c -> ok(obj("msg", "Account linked")));
        // the merchant's payment QR: the text a payer's app scans, drawn as a PNG
        on(null, "/api/qrs/getQrs", c -> { String mobile = c.params.getOrDefault("userMobile", ""), qr = "pay:" + mobile;
            return ok(obj("isActive", 1, "qr", qr, "partnerBy", "Digi Cash", "partnerId", mobile, "qrCode", "data:image/png;base64," + qrPng(qr))); });
        // a request to pay moves no money: it is kept, with a link for the payer, and listed to whoever sent or is asked to pay it
        on("POST", "/api/requestToPay", c -> { JsonObject r = keep("payRequests", obj("requestID", newToken(), "walletId", 1, "userId", c.params.getOrDefault("userId", ""), "userMobile", c.params.getOrDefault("userMobile", ""),
                "req_to_userMobile", c.params.getOrDefault("req_to_userMobile", ""), "requestedAmount", Double.parseDouble(c.params.getOrDefault("requestedAmount", c.params.getOrDefault("amount", "0"))), "charges", 0, "value", 0,
                "requested_Date", now("yyyy-MM-dd HH:mm:ss"), "requestCompletedDate", "", "transactionType", "", "transactionAccountTitle", "", "transactionAccountNumber", "", "status", "pending", "expiryDate", "",
                "req_to_userName", c.params.getOrDefault("req_to_userName", ""), "req_from_userName", c.params.getOrDefault("req_from_userName", ""), "companyTransactionId", 0, "paidAmount", 0, "userWalletTransactionId", 0,
                "expiryInDays", 7, "client_id", c.params.getOrDefault("client_id", "")));
            with(r, "requestToPayUrl", c.url.replaceAll("/api/requestToPay$", "") + "/pay/" + text(r, "requestID"));
            return ok(obj("token", newToken(), "requestToPayId", text(r, "requestID"), "requestToPayUrl", text(r, "requestToPayUrl"))); });
        on(null, "/api/getSenderRequest", c -> { JsonArray out = new JsonArray(); String to = c.params.get("receivedMobile");
            all("payRequests").forEach(r -> { if (to != null ? text(r.getAsJsonObject(), "req_to_userMobile").equals(to) : text(r.getAsJsonObject(), "userId").equals(c.params.getOrDefault("userId", ""))) out.add(r); });
            return ok(obj("requestToPayId", out)); });
        on(null, "/payment/request/(sent|receive)", c -> ok(new JsonArray()));
        on(null, "/payment/history", c -> ok(obj("collections", new JsonArray())));
        on(null, "/api/collections/bankPaymentRequestHistory", c -> { JsonArray mine = find("deposits", "user", walletOf(c), null); return reply(200, mine.size() == 0 ? "No deposits yet" : "Success", mine); });
        on(null, "/api/oneBill/(getAllRequest|getIndividualRequest)", c -> { JsonArray mine = find("vouchers", "user", walletOf(c), null); return reply(200, mine.size() == 0 ? "No requests yet" : "Success", mine); });
        on(null, "/api/oneBill/payments/payFastSlabs", c -> ok(array(obj("id", 1, "SlabsPayableto1Bill", 0, "minAmount", 1, "maxAmount", BASIC_LIMIT, "PayfastShare", 0, "ChargeabletoCustomer", 0))));
        on(null, "/api/telemart/getAllOrder", c -> reply(200, "No orders yet", new JsonArray()));
        on(null, "/api/kunda/getLoanInfo", c -> with(ok(obj("walletBalance", balance(walletOf(c)), "loanAmount", "0", "transactionAmount", c.params.getOrDefault("transactionAmount", "0"), "currCode", "PKR",
                "availableForLoan", "0", "eligibleAmount", "0", "optInDate", "", "feeResellerTotal", "0", "maxConsumerFees", "0", "fixedFeeConsumerReseller", "0", "loanDueDate", "",
                "is_eligible", false, "optin", 0, "status", "not eligible", "outstandingloanprinciple", "0", "outstandingloan", "0", "outstandingloanlatefees", "0")), "status", "success"));
        on(null, "/api/(getIncentiveCampaigns|campaign/getActiveCampaign)", c -> { JsonObject none = obj("campaignVisible", "hidden", "msg", "", "target", 0, "targetSold", 0, "bonus", 0, "campaignStartDate", "", "campaignEndDate", "");
            return ok(obj("AirTime", none, "Bills", none, "vouchers", none, "incentiveCampaigns", none, "campaignDetails", new JsonArray())); });
        on("POST", "/api/campaign/performAction", c -> reply(200, "Noted", null));
        on(null, "/api/userFaqs", c -> ok(new JsonObject()));
        on("POST", "/easypaisa/account/registration", c -> with(ok(obj("msg", "Registration request received")), "error", ""));
        on("POST", "/pay/onboarding", c -> reply(200, "Account registered successfully", null));
        on("POST", "/api/qr-code", c -> obj("code", "200", "msg", "Web ledger linked"));
        on(null, "/api/mccList", c -> new JsonArray());
        on(null, "/api-logs", c -> reply(200, "Logged", null));
        on(null, "/api/cat_pro", c -> ok(catalogue(c.params.getOrDefault("cat", ""))));
        on(null, "/api/(oneBill/sendRequestToInquiry|telemart/getUserSingleOrder)", c -> reply(404, "No such record", new JsonObject()));
        // card sales the app reports (DigiPOS / khata POS): kept, with the refunds the processor approves, and given back to the merchant's transaction history
        // (updated_at, in UTC, when kept and when a reconcile settles it)
        on("POST", "/api/purchases/digiPosTransaction", c -> ok(keep("digiPosTransactions", with(c.body.getAsJsonObject(), "updated_at", utcNow()))));
        on("POST", "/api/purchases/getDigiPosTransaction", c -> ok(find("digiPosTransactions", "userMobile", text(c.body.getAsJsonObject(), "userMobile"), null)));
        // a card terminal's sales (farmer / livestock / ration cards): what the phone sends is kept, and given back by merchant id, newest first;
        // a sale voided on the terminal becomes a void (the terminal's sale of that id)
        on("POST", "/api/store/transactions", c -> ok(keep("terminalTransactions", c.body.getAsJsonObject())));
        on("PUT", "/api/transactions/update-trx", c -> { JsonObject in = c.body.getAsJsonObject();
            for (JsonObject t : records.getOrDefault("terminalTransactions", List.of())) if (text(t, "id").equals(text(in, "id")) && text(t, "tid").equals(text(in, "tid")))
                return ok(with(with(t, "trx_type", text(in, "trx_type")), "void_datetime", "Void".equalsIgnoreCase(text(in, "trx_type")) ? utcNow() : text(t, "void_datetime")).deepCopy());
            return new Status(404, reply(404, "No such sale on this terminal", null)); });
        on("GET", "/api/getByMid/transactions", c -> { List<JsonElement> sales = new ArrayList<>(); find("terminalTransactions", "mid", c.params.getOrDefault("mid", ""), null).forEach(sales::add);
            sales.sort((a, b) -> text(b.getAsJsonObject(), "transaction_datetime").compareTo(text(a.getAsJsonObject(), "transaction_datetime")));
            JsonArray out = new JsonArray(); sales.forEach(out::add); return ok(out); });
        // the card programmes a number is in, with its terminal and card SDK token: the kiryana one takes every shop on a
        // Pakistani number, the others only the merchants enrolled in posMerchants
        on(null, "/api/posStatus", c -> { String mobile = c.params.getOrDefault("userMobile", "");
            JsonObject s = obj("isFarmer", "no", "isQata", "no", "isDigiPOS", "no", "isQr", "no", "DigiPosTranasction", "no", "is_ration", "no",
                    "isKiryana", mobile.startsWith("92") ? "yes" : "no", "authenticationToken", "", "mid", "", "tid2", "", "address", "", "dbaName", "");
            posMerchants.getOrDefault(mobile, new JsonObject()).entrySet().forEach(e -> s.add(e.getKey(), e.getValue()));
            return ok(s); });
        on("POST", "/jwt/token", c -> c.params.getOrDefault("otp", "").matches("\\d{4,6}") ? with(reply(200, "Verified", null), "msg", newToken()) : with(reply(400, "Invalid OTP", null), "msg", "Invalid OTP"));
        // airtime packages and bills: small lists to choose from; a bill is looked up from the consumer number it names
        on(null, "/api/(\\w+/)?(telenorBundles|ufoneBundles|jazzBundles|getZongBundles)", c -> ok(bundles(c.group(2).replaceAll("Bundles|get", ""))));
        on(null, "/api/UBP/products", c -> with(ok(billCompanies()), "status", "success"));
        on(null, "/api/UBP/getConsumerLists", c -> with(ok(all("ubpConsumers")), "status", "success"));
        on("POST", "/api/UBP/(add|edit)Consumer", c -> { keepConsumer(c); return reply(200, "Consumer saved", null); });
        on("POST", "/api/UBP/deleteConsumer", c -> reply(200, records.getOrDefault("ubpConsumers", new ArrayList<>()).removeIf(r -> text(r, "id").equals(c.params.getOrDefault("consumerID", c.params.get("consumerId")))) ? "Consumer deleted" : "No such consumer", null));
        on(null, "/api/UBP/billInquiry", c -> ok(bill(c.params.getOrDefault("referenceNumber", c.params.getOrDefault("consumerNumber", "")), c.params.getOrDefault("productID", "1"))));
        on(null, "/api/UBP/bulkBillInquiry", c -> { JsonArray out = new JsonArray(); for (String n : c.params.getOrDefault("data", "").split("\\W+")) if (!n.isEmpty()) out.add(bill(n, "1")); return ok(out); });
        on(null, "/api/UBP/getLastPaidBills", c -> with(ok(new JsonArray()), "status", "success"));
        on(null, "/api/CardWalla/getProductList", c -> with(ok(vouchers(c.params.getOrDefault("getType", "category"))), "status", "success"));
        // SMS: kept with their route, sent nowhere; each message of a post is an SMS of its sender, off the SMS its plans bought (smsHistory)
        on(null, "/gen/currentTime", c -> now("yyyy-MM-dd HH:mm:ss"));
        on("POST", "/sms/(\\w+)", c -> { save("smsSent", with(c.body != null ? c.body.getAsJsonObject() : obj("params", new com.google.gson.Gson().toJsonTree(c.params)), "route", c.group(1))); return reply(200, "SMS accepted", new JsonObject()); });
        on("POST", "/url/shorten", c -> obj("url", c.url.replaceAll("/api/url/shorten$", "") + "/ledger/" + c.params.getOrDefault("link", c.params.getOrDefault("url", ""))));
        // sub-users and their permissions
        on("GET", "/permission/getAllPermission", c -> array(ok(new JsonObject())));
        on("POST", "/permission/assignPermissionToUser", c -> { assignPermissions(c.body.getAsJsonObject()); return reply(200, "Permissions assigned", null); });
        on("GET", "/users/subUserWithPermissions/[\\w-]+", c -> array(ok(all("subUsers"))));
        on("GET", "/users/getSubUserPermissionsById/([\\w-]+)", c -> array(ok(find("subUsers", "id", c.group(1), null))));
        on("POST", "/users/subUserUpdate", c -> { records.getOrDefault("subUsers", List.of()).stream().filter(u -> text(u, "id").equals(c.params.get("id"))).forEach(u -> u.addProperty("is_active", "true".equals(c.params.get("is_active")) || "1".equals(c.params.get("is_active")) ? "1" : "0")); return array(reply(200, "User updated", null)); });
        // online shop catalogue: the products it holds (none until some are posted)
        on("GET", "/seller/product/get_products", c -> ok(obj("data", all("shopProducts"), "next_page_url", JsonNull.INSTANCE)));
        on("POST", "/seller/products?", c -> ok(save("shopProducts", c.body)));
        on(null, "/seller/product/inventoryLedgerReport", c -> ok(obj("ledger", new JsonArray())));
        on("POST", "/auth/refresh_token", c -> obj("code", 200, "message", "Token refreshed", "token", newToken()));
        // reading: a bank statement or an invoice photo is read from a QR code printed on it, a voice note by its file name and size
        on("POST", "/bsa/bank-statement", c -> readStatement(c.params.getOrDefault("url", "")));
        on("POST", "/credit-scoring/(invoice|speech)-to-transaction", c -> readInvoice(c.params.getOrDefault("image_url", c.params.getOrDefault("audio_url", "")), c.params.getOrDefault("userId", "")));
        on(null, "/subscriptions/subscriptionHistory", c -> ok(obj("current_page", 1, "last_page", 1, "data", smsHistory(walletOf(c)))));
        // billing: nothing is paid for
        on(null, "/subscriptions/getSubscriptions\\w*", c -> with(ok(array(obj("id", 1, "itemQty", "500", "description", "500 SMS for 30 days", "category", "sms-subscriptions", "price", SMS_PLAN_PRICE,
                "expireInDays", 30, "qtyType", "SMS", "activationDate", "", "endDate", "", "subIcon", "", "activateStatus", false, "remainingDays", 0))), "is_subscribed", false));
        on(null, "/subscriptions/getCategory", c -> with(reply(200, "No subscription", new JsonArray()), "is_subscribed", false));
        // card payment processor of the bundled payment SDK: sign-in, terminal set-up, keys, and transactions that are
        // approved ("0000") and kept, so history, detail and reconciliation give them back
        on("POST", "/auth/sdkSignin", c -> sdkLogin(c.body != null && c.body.isJsonObject() ? text(c.body.getAsJsonObject(), "payload") : ""));
        on("POST", "/auth/introspect", c -> with(new JsonObject(), "active", true));
        on("GET", "/attestation/getNonce", c -> with(with(new JsonObject(), "nonce", newToken()), "message", "OK"));
        on("POST", "/ISOGateway/json/[\\w.]+/register", c -> with(with(new JsonObject(), "tsn", TSN), "message", "Terminal registered"));
        on("POST", "/ISOGateway/json/[\\w.]+/download", c -> downloadParams());
        on("POST", "/km/(pan|pin)Ik", c -> with(new JsonObject(), "InitialKey", newToken().toUpperCase()));
        on("GET", "/km/tc", c -> with(new JsonObject(), "counter", String.valueOf(records.getOrDefault("processorTransactions", List.of()).size() + 1)));
        on("POST", "/ISOGateway/json/v1/(purchase|capture|refund|reverse)", c -> processorTransaction(c.group(1), c.body, sdkTokenOf(c)));
        on("GET", "/ISOGateway/transactions", c -> { JsonArray all = new JsonArray(); records.getOrDefault("processorTransactions", List.of()).forEach(all::add); return all; });
        on("GET", "/ISOGateway/json/transactions/([\\w-]+)", c -> processorDetail(c.group(1)));
        on("POST", "/reconciliation/json/reconcile", c -> reconcile(sdkTokenOf(c), c.body));
        // the history of the terminal a card SDK token belongs to (the sales of the sessions signed in with it)
        on("POST", "/api/filterTransactionV2", c -> terminalSales(c.params.getOrDefault("token", "")));
        on("POST", "/application/applicationLog", c -> with(new JsonObject(), "message", "Log received"));
    }

    private static final String TSN = "100100";
    /** The code the processor answers transactions with: "0000" approves; a test sets another to have them declined. */
    public String processorResponseCode = "0000";
    /** The merchants enrolled in card programmes, by number (e.g. 923001234567): their posStatus fields ("isFarmer": "yes", "mid", ...). */
    public final Map<String, JsonObject> posMerchants = new HashMap<>();

    private static JsonObject outlet() {
        JsonObject o = new JsonObject();
        o.addProperty("address", "Main Market");
        o.addProperty("outletId", "outlet-1");
        o.addProperty("name", "Default Outlet");
        o.addProperty("code", "001");
        o.addProperty("latitude", 0.0);
        o.addProperty("longitude", 0.0);
        return o;
    }

    /** The card SDK token (the merchant's terminal) each processor session signed in with, by the session's access token. */
    private final Map<String, String> sdkSessions = new HashMap<>();

    private String sdkTokenOf(Call c) {
        return sdkSessions.getOrDefault(c.token(), "");
    }

    /** A session of the terminal whose card SDK token signed in; its access token is a JWT (unsigned) valid for one hour. */
    private JsonObject sdkLogin(String sdkToken) {
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = with(with(with(with(new JsonObject(), "exp", System.currentTimeMillis() / 1000 + 3600), "name", "Merchant"), "preferred_username", "merchant"), "jti", newToken());
        String jwt = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        sdkSessions.put(jwt, sdkToken);
        JsonObject token = with(with(with(with(new JsonObject(), "accessToken", jwt), "expiresIn", 3600), "tsn", TSN), "merchantName", "Merchant");
        JsonObject login = with(with(new JsonObject(), "LoginToken", token), "configuration", with(with(new JsonObject(), "outlet", outlet()), "tsn", TSN));
        JsonObject config = with(with(new JsonObject(), "defaultLanguage", "en"), "schemas", new JsonArray());
        return with(with(with(new JsonObject(), "loginActionModel", login), "configurationModel", config), "outlets", array(outlet()));
    }

    private static JsonObject downloadParams() {
        JsonObject retailer = new JsonObject();
        for (String[] kv : new String[][]{{"retailerNameEn", "Merchant"}, {"retailerAddressEn", "Main Market"}, {"cityEnglish", "Lahore"},
                {"postalCode", "54000"}, {"regionCode", "PB"}, {"countryCode", "586"}, {"currencyCode", "586"}, {"departmentId", "01"},
                {"storeId", "0001"}, {"terminalFormFactor", "1"}, {"acquirerBank", "BANK"}, {"acquirerId", "000001"},
                {"providerMerchantId", "800150400566"}, {"providerTerminalId", "6804344"}, {"merchantCategoryCode", "5411"}}) {
            retailer.addProperty(kv[0], kv[1]);
        }
        JsonArray schemes = new JsonArray();
        for (String[] s : new String[][]{{"VC", "VISA"}, {"MC", "MASTERCARD"}, {"PP", "PAYPAK"}}) {
            JsonObject scheme = with(with(with(new JsonObject(), "cardSchemeId", s[0]), "cardSchemeNameEn", s[1]), "transactionAllowed", "1");
            schemes.add(with(with(scheme, "providerMerchantId", "800150400566"), "providerTerminalId", "6804344"));
        }
        JsonObject data = with(with(new JsonObject(), "retailerEntity", retailer), "cardSchemeList", schemes);
        return with(with(with(with(new JsonObject(), "code", 200), "type", "FULL"), "message", "Parameters downloaded"), "dataRecord", data);
    }

    /** Approves and keeps the transaction (with the session's terminal): amount (field 4) and request id (61) as sent, a new RRN, STAN and auth code. */
    private JsonObject processorTransaction(String operation, JsonElement body, String sdkToken) {
        JsonObject req = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        long n = ++lastId;
        JsonObject t = new JsonObject();
        t.addProperty("transactionNumber", req.has("61") ? req.get("61").getAsString() : UUID.randomUUID().toString());
        t.addProperty("amount", req.has("4") ? req.get("4").getAsString() : "0.00");
        t.addProperty("rrn", String.format("%012d", 400000000000L + n));
        t.addProperty("stan", String.format("%06d", n % 1000000));
        t.addProperty("authCode", String.format("%06d", (n * 7919) % 1000000));
        t.addProperty("operationType", operation.equals("purchase") ? "PAYMENT" : operation.toUpperCase());   // a sale is named as the app reads it
        boolean approved = "0000".equals(processorResponseCode);
        t.addProperty("status", approved ? "APPROVED" : "DECLINED");
        t.addProperty("responseCode", processorResponseCode.substring(Math.max(0, processorResponseCode.length() - 2)));
        t.addProperty("responseMessageCode", processorResponseCode);
        String pan = req.has("35") ? req.get("35").getAsString().split("[D=]")[0] : "";   // the card's number, from its track 2
        t.addProperty("cardNumber", pan.length() > 4 ? "*".repeat(pan.length() - 4) + pan.substring(pan.length() - 4) : "************0000");
        for (String[] kv : new String[][]{{"aid", "applicationIdentifier"}, {"application_label", "applicationLabel"}, {"cryptogram", "applicationCryptogram"},
                {"cardholder_name", "cardholderName"}, {"tvr", "terminalVerificationResult"}, {"kernel", "kernelId"}, {"acquirer_bank", "acquirerBank"},
                {"merchant_id", "acquirerMerchantId"}, {"terminal_id", "acquirerTerminalId"}, {"37_original", "originalRrn"}}) {
            if (req.has(kv[0]) && req.get(kv[0]).isJsonPrimitive()) t.add(kv[1], req.get(kv[0]));
        }
        t.addProperty("createdDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        t.addProperty("finishDate", utcNow());   // when it was processed, in UTC
        if (approved) save("processorTransactions", with(t.deepCopy(), "sdkToken", sdkToken));
        // an approved refund is listed with the DigiPOS sales of the merchant whose terminal it is, as the app posts its sales (the
        // processor's time 5 hours on, the card number in fours)
        if (approved && operation.equals("refund")) posMerchants.forEach((mobile, m) -> { if (sdkToken.equals(text(m, "authenticationToken"))) keep("digiPosTransactions", obj("userMobile", mobile,
                "mid", text(t, "acquirerMerchantId"), "tid", text(t, "acquirerTerminalId"), "stan", text(t, "stan"), "rrn", text(t, "rrn"), "auth_number", text(t, "authCode"),
                "transaction_datetime", UTC_TIME.format(java.time.LocalDateTime.parse(text(t, "finishDate"), UTC_TIME).plusHours(5)), "trx_type", "REFUND", "aid", text(t, "applicationIdentifier"),
                "app_label", text(t, "applicationLabel"), "card_number", text(t, "cardNumber").replaceAll("(.{4})(?!$)", "$1 "), "amount", text(t, "amount"), "batch_no", "",
                "status_code", text(t, "responseCode"), "is_settled", 0, "updated_at", text(t, "finishDate"))); });
        return with(with(reply(0, approved ? "Approved" : "Declined", null), "code", processorResponseCode), "transaction", t);
    }

    private Object processorDetail(String id) {
        for (JsonObject t : records.getOrDefault("processorTransactions", List.of())) {
            if (id.equals(text(t, "transactionNumber")) || id.equals(text(t, "rrn"))) return t;
        }
        return new Status(404, reply(404, "Transaction not found", new JsonObject()));
    }

    /**
     * Settles the terminal's kept transactions that are not settled yet, as its next batch stamped with the time (UTC), and totals them by
     * operation; answered for the terminal and merchant ids the request names (fields 41 and 42).
     */
    private JsonObject reconcile(String sdkToken, JsonElement body) {
        JsonObject req = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        java.util.Map<String, double[]> totals = new java.util.TreeMap<>();
        int batch = nextBatch(sdkToken);
        String at = utcNow();
        for (JsonObject t : records.getOrDefault("processorTransactions", List.of())) {
            if (!text(t, "sdkToken").equals(sdkToken) || !text(t, "settledAt").isEmpty()) continue;
            with(with(t, "settledAt", at), "batch", batch);
            // the merchant's listed row of it (a DigiPOS sale or refund) is settled in that batch, by the terminal and the bank
            for (JsonObject row : records.getOrDefault("digiPosTransactions", List.of())) if (text(row, "rrn").equals(text(t, "rrn"))) with(with(with(with(row, "is_settled", 1), "batch_no", batch), "w_settled", 1), "updated_at", at);
            double[] sum = totals.computeIfAbsent(text(t, "operationType"), k -> new double[2]);
            sum[0]++;
            sum[1] += Double.parseDouble(text(t, "amount").isEmpty() ? "0" : text(t, "amount"));
        }
        JsonArray summary = new JsonArray();
        totals.forEach((op, sum) -> summary.add(with(with(with(new JsonObject(), "operation", op), "count", (int) sum[0]), "amount", String.format(java.util.Locale.US, "%.2f", sum[1]))));
        JsonObject status = with(with(with(with(new JsonObject(), "matched", "true"), "terminal_id", text(req, "41")), "merchant_id", text(req, "42")), "reconciliationSummary", summary);
        status.add("reconciliationDetail", new JsonArray());
        status.addProperty("rc_date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()));
        return with(with(with(new JsonObject(), "code", "0000"), "message", "Reconciled"), "reconciliation", with(with(new JsonObject(), "rc_status", status), "schemes", new JsonArray()));
    }

    /** The batch the terminal's sales not settled yet are in: the one after its last settled batch. */
    private int nextBatch(String sdkToken) {
        return 1 + records.getOrDefault("processorTransactions", List.of()).stream().filter(t -> text(t, "sdkToken").equals(sdkToken)).mapToInt(t -> number(text(t, "batch"), 0)).max().orElse(0);
    }

    /**
     * The kept transactions of the terminal an enrolled merchant's card SDK token belongs to, newest first, in the fields the history
     * screens read: those not settled yet, and those a reconcile settled, with its time (UTC) and batch.
     */
    private JsonObject terminalSales(String sdkToken) {
        if (sdkToken.isEmpty() || posMerchants.values().stream().noneMatch(m -> sdkToken.equals(text(m, "authenticationToken")))) return reply(404, "No terminal for this token", null);
        JsonArray unSettled = new JsonArray(), settled = new JsonArray();
        List<JsonObject> kept = records.getOrDefault("processorTransactions", List.of());
        String next = String.valueOf(nextBatch(sdkToken));
        for (int i = kept.size() - 1; i >= 0; i--) {
            JsonObject t = kept.get(i);
            if (!text(t, "sdkToken").equals(sdkToken)) continue;
            boolean done = !text(t, "settledAt").isEmpty();
            long at = java.time.LocalDateTime.parse(text(t, "finishDate"), UTC_TIME).toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
            String aid = text(t, "applicationIdentifier");
            (done ? settled : unSettled).add(obj("trxId", text(t, "transactionNumber"), "trxTimestamp", at, "finishTimestamp", at, "date", text(t, "createdDate"),
                    "updated_at", done ? text(t, "settledAt") : text(t, "finishDate"), "amount", Double.parseDouble(text(t, "amount")),
                    "cardType", aid.startsWith("A000000003") ? "VC" : aid.startsWith("A000000004") ? "MC" : text(t, "applicationLabel"), "cardNumber", text(t, "cardNumber"),
                    "applicationLabel", text(t, "applicationLabel"), "status", "Success", "operationType", text(t, "operationType").matches("REFUND|REVERSE") ? "2" : "1",
                    "authCode", text(t, "authCode"), "declineReason", "Approved", "declineCode", text(t, "responseCode"), "rrn", text(t, "rrn"), "stan", text(t, "stan"),
                    "reconciliationStatus", done ? "Settled" : "Not_Settled", "settlementDateTime", text(t, "settledAt"), "batchNumber", done ? text(t, "batch") : next,
                    "tsn", TSN, "mid", text(t, "acquirerMerchantId"), "merchantId", text(t, "acquirerMerchantId"), "tid", text(t, "acquirerTerminalId"), "terminalId", text(t, "acquirerTerminalId")));
        }
        return ok(obj("unSettled", unSettled, "settled", settled));
    }

    private static final java.time.format.DateTimeFormatter UTC_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static String utcNow() {
        return UTC_TIME.format(java.time.LocalDateTime.now(java.time.ZoneOffset.UTC));
    }

    /** Adds a route; method null takes any method. */
    public LocalServer on(String method, String pathRegex, Handler handler) {
        routes.add(new Object[]{method, Pattern.compile(pathRegex + "$"), handler});
        return this;
    }

    /** Starts on a free loopback port and returns the base URL, e.g. http://127.0.0.1:41234 . */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    /** Whether the servers are out of service (a test sets it): every call is answered 503, its path kept in refused. */
    public volatile boolean down;
    public final List<String> refused = java.util.Collections.synchronizedList(new ArrayList<>());

    private void serve(HttpExchange ex) throws IOException {
        Object answer = new Status(404, reply(404, "Not available here", new JsonObject()));
        if (down) {
            refused.add(ex.getRequestURI().getPath());
            answer = new Status(503, reply(503, "Service Unavailable", new JsonObject()));
        } else try {
            Call call = new Call(ex);
            for (Object[] r : routes) {
                Matcher m = ((Pattern) r[1]).matcher(call.path);
                if ((r[0] == null || r[0].equals(call.method)) && m.find()) {
                    call.match = m;
                    synchronized (this) {
                        answer = ((Handler) r[2]).answer(call);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            answer = new Status(500, reply(500, String.valueOf(e), new JsonObject()));
        }
        int status = answer instanceof Status ? ((Status) answer).code : 200;
        Object body = answer instanceof Status ? ((Status) answer).body : answer;
        byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body instanceof JsonElement ? "application/json" : "text/plain");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The JSON shape most callers read: code, message and data. */
    public static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    public static JsonObject with(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else o.addProperty(key, value == null ? null : value.toString());
        return o;
    }

    public static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static Object authorized(Call c, Object answer) {
        boolean bearer = c.authorization != null && c.authorization.startsWith("Bearer ") && c.authorization.length() > 7;
        return bearer ? answer : array(reply(401, "Unauthenticated", null));
    }

    private JsonObject signIn(Call c) {
        String number = c.params.getOrDefault("uid", c.params.getOrDefault("number", ""));
        String otp = c.params.getOrDefault("otp", "");
        if (number.isEmpty() || !otp.matches("\\d{4,6}")) return with(reply(400, "Invalid OTP", new JsonObject()), "msg", "Invalid OTP");
        walletRevoked.remove(number);
        JsonObject user = find("users", "phone", number, null).size() > 0 ? find("users", "phone", number, null).get(0).getAsJsonObject() : null;
        if (user == null) {
            JsonObject u = new JsonObject();
            u.addProperty("phone", number);
            user = save("users", u).get(0).getAsJsonObject();
            user = find("users", "id", user.get("serverId").getAsString(), null).get(0).getAsJsonObject();
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", newToken());
        sessions.put(data.get("token").getAsString(), user.get("id").getAsString());
        data.addProperty("serverId", user.get("id").getAsString());
        data.addProperty("phone", number);
        data.addProperty("azureToken", data.get("token").getAsString());   // the ledger token, as the wallet's re-sign-in keeps it
        data.addProperty("dcToken", newToken());                          // the phone's wallet session: this user's wallet
        data.addProperty("dcUserId", user.get("id").getAsString());
        return with(reply(200, "Verified", data), "msg", "Verified");
    }

    /** Keeps each posted record (matched by serverId, else by offline_id within its business) and answers their ids. */
    private JsonArray save(String kind, JsonElement body) {
        List<JsonObject> list = records.computeIfAbsent(kind, k -> new ArrayList<>());
        JsonArray ids = new JsonArray();
        JsonArray items = body == null ? new JsonArray() : body.isJsonArray() ? body.getAsJsonArray() : array(body);
        for (JsonElement item : items) {
            if (!item.isJsonObject()) continue;
            JsonObject in = item.getAsJsonObject();
            JsonObject old = null;
            for (JsonObject r : list) {
                if (text(in, "serverId").matches("[1-9]\\d*") ? text(in, "serverId").equals(text(r, "id"))
                        : !text(in, "offline_id").isEmpty() && text(in, "offline_id").equals(text(r, "offline_id")) && text(in, "business_id").equals(text(r, "business_id"))) old = r;
            }
            JsonObject rec = old != null ? old : new JsonObject();
            if (old == null) list.add(rec);
            String id = old != null ? text(old, "id") : String.valueOf(++lastId);
            for (Map.Entry<String, JsonElement> e : in.entrySet()) rec.add(e.getKey(), e.getValue());
            rec.addProperty("id", Long.parseLong(id));
            rec.addProperty("serverId", Long.parseLong(id));
            JsonObject answer = new JsonObject();
            answer.addProperty("serverId", Long.parseLong(id));
            answer.addProperty("offline_id", text(in, "offline_id"));
            ids.add(answer);
        }
        return ids;
    }

    /** Records of a kind whose field equals value, or, with a body [{"field":[ids]}], whose field is one of those ids. */
    private JsonArray find(String kind, String field, String value, JsonElement body) {
        JsonArray out = new JsonArray();
        String listField = null;
        List<String> listed = new ArrayList<>();
        if (body != null && body.isJsonArray() && body.getAsJsonArray().size() > 0 && body.getAsJsonArray().get(0).isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonArray().get(0).getAsJsonObject().entrySet()) {
                listField = e.getKey();
                if (e.getValue().isJsonArray()) for (JsonElement id : e.getValue().getAsJsonArray()) listed.add(id.getAsString());
            }
        }
        for (JsonObject r : records.getOrDefault(kind, new ArrayList<>())) {
            if (listField != null ? listed.contains(text(r, listField)) : value.equals(text(r, field))) out.add(r.deepCopy());
        }
        return out;
    }

    private static JsonArray listed(JsonArray found) {
        return array(found.size() == 0 ? reply(404, "No record found", new JsonArray()) : reply(200, "Success", found));
    }

    private static JsonArray page(Call c, JsonArray found) {
        if (found.size() == 0) return array(reply(404, "No record found", new JsonArray()));
        int page = Math.max(1, Integer.parseInt(c.params.getOrDefault("page", "1")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) items.add(found.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.add("data", items);
        data.add("next_page_url", page * PAGE < found.size() ? new JsonPrimitive(c.url + "?page=" + (page + 1)) : JsonNull.INSTANCE);
        data.addProperty("total", found.size());
        return array(reply(200, "Success", data));
    }

    /** The user each sign-in's token belongs to. */
    private final Map<String, String> sessions = new HashMap<>();

    /** The user of the call's token (signed in here), else "". */
    private String userOf(Call c) {
        return sessions.getOrDefault(c.token(), "");
    }

    /** Posted names whose column is not their snake case. */
    private static final Map<String, String> COLUMNS = Map.of("deleted", "is_deleted", "workinghour", "working_hour", "accId", "account_id", "accNumber", "account_number");

    /** The records with each posted field under its column's name as well: cashIN -> cash_in, entryDate -> entry_date, pDel -> p_del, COLUMNS. */
    private static JsonArray columns(JsonArray found) {
        for (JsonElement e : found) {
            JsonObject r = e.getAsJsonObject();
            for (String key : new ArrayList<>(r.keySet())) {
                String column = COLUMNS.getOrDefault(key, key.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase());
                if (!r.has(column)) r.add(column, r.get(key));
            }
        }
        return found;
    }

    /** "ExpensesLedger" -> "expenses_ledger_id". */
    private static String field(String camel) {
        return camel.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase() + "_id";
    }

    // ---- helpers of the wallet, bills, sub-user, shop and reading routes ----
    /** Whether money routes approve: false (declined) unless a test sets it, as processorResponseCode does for the card processor. */
    public boolean paymentsApproved;
    /** The airtime operators (e.g. "Ufone") whose packages are off: their settings give bundle_off "0", and the top-up screen has no packages. A test sets it. */
    public final java.util.Set<String> packagesOff = new java.util.HashSet<>();
    /** Numbers whose wallet access on this phone was revoked (from the devices list on another phone): the user check answers 300 until the number signs in again. A test sets it. */
    public final java.util.Set<String> walletRevoked = new java.util.HashSet<>();
    /** The login PIN of each number, as the devices screen set it (setupPassword). */
    private final Map<String, String> pins = new HashMap<>();
    private static final String DECLINED = "Payments are not available here";
    private static final int BASIC_LIMIT = 50000, SMS_PLAN_PRICE = 300;
    /** What the KYC steps have sent, field by field. */
    private final JsonObject kyc = new JsonObject();

    public static JsonObject ok(JsonElement data) {
        return reply(200, "Success", data);
    }

    /** {"k1": v1, "k2": v2, ...} */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) with(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    private JsonArray all(String kind) {
        JsonArray out = new JsonArray();
        records.getOrDefault(kind, List.of()).forEach(r -> out.add(r.deepCopy()));
        return out;
    }

    /** Keeps a record of a kind under a new id. */
    private JsonObject keep(String kind, JsonObject rec) {
        rec.addProperty("id", ++lastId);
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(rec);
        return rec;
    }

    private static String now(String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(new java.util.Date());
    }

    private static int number(String s, int otherwise) {
        return s != null && s.matches("\\d{1,9}") ? Integer.parseInt(s) : otherwise;
    }

    /** Approved ("success") once every part is in: the card's sides and the selfie, the shop, the bank; else in review as far as sent. */
    private String kycState() {
        boolean all = true;
        for (String part : new String[]{"urlOfProfile", "urlOfFront", "urlOfBack", "shopAddress", "bankAccount"}) all &= !text(kyc, part).isEmpty();
        return kyc.size() == 0 ? "pending" : all ? "success" : "inProcess";
    }

    private static JsonObject refused(String why) {
        return with(with(reply(400, why, new JsonObject()), "status", "failed"), "error", why);
    }

    /** The wallet a call names: the user of its userId, else the number it gives. */
    private String walletOf(Call c) {
        for (JsonObject u : records.getOrDefault("users", List.of())) if (text(u, "id").equals(c.params.get("userId"))) return text(u, "phone");
        return c.params.getOrDefault("phone", c.params.getOrDefault("mobile", c.params.getOrDefault("userMobile", "")));
    }

    /** The id of the user of a number, kept as a new user if the server has none. */
    private String userId(String phone) {
        JsonArray found = find("users", "phone", phone, null);
        return text(found.size() > 0 ? found.get(0).getAsJsonObject() : keep("users", obj("phone", phone)), "id");
    }

    private double balance(String wallet) {
        double sum = 0;
        for (JsonObject m : records.getOrDefault("walletMovements", List.of())) if (text(m, "user").equals(wallet)) sum += m.get("value").getAsDouble() * (text(m, "type").equals("credit") ? 1 : -1);
        return sum;
    }

    /** The SMS the user has left: the newest line of its SMS history, else none. */
    private int smsLeft(String wallet) {
        JsonArray history = smsHistory(wallet);
        return history.size() == 0 ? 0 : history.get(0).getAsJsonObject().get("balance").getAsInt();
    }

    /**
     * The user's SMS plans bought (credit, each the plan's 500) and the SMS sent in its name (dk_number, else number: one a message of
     * each post, "Remainder" ones by the reminder routes, else "Transactional"), newest first, each with the SMS left after it (none below 0).
     */
    private JsonArray smsHistory(String wallet) {
        List<Object[]> rows = new ArrayList<>();   // {when kept (record ids and transaction ids count up together), line}
        for (JsonObject m : records.getOrDefault("walletMovements", List.of())) if (text(m, "user").equals(wallet) && text(m, "transactionName").equals("SMS"))
            rows.add(new Object[]{Long.parseLong(text(m, "transactionId")), obj("name", "SMS Plan", "sentNumber", wallet, "numberOfSms", 500, "type", "credit", "status", "Bought")});
        for (JsonObject post : records.getOrDefault("smsSent", List.of())) {
            JsonElement data = post.has("data") ? post.get("data") : new JsonArray();
            for (JsonElement e : data.isJsonArray() ? data.getAsJsonArray() : array(data)) {
                JsonObject sms = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (wallet.equals(text(sms, sms.has("dk_number") ? "dk_number" : "number"))) rows.add(new Object[]{post.get("id").getAsLong(), obj("name", text(post, "route").toLowerCase().contains("reminder")
                        ? "Remainder SMS" : "Transactional SMS", "sentNumber", text(sms, sms.has("sentTo") ? "sentTo" : "sendTo"), "numberOfSms", 1, "type", "debit", "status", "Sent")});
            }
        }
        rows.sort(java.util.Comparator.comparingLong(r -> (Long) r[0]));
        JsonArray out = new JsonArray();
        int left = 0;
        for (Object[] r : rows) {
            JsonObject line = (JsonObject) r[1];
            left = Math.max(0, left + (text(line, "type").equals("credit") ? 1 : -1) * line.get("numberOfSms").getAsInt());
            line.addProperty("balance", left);
        }
        for (int i = rows.size() - 1; i >= 0; i--) out.add((JsonObject) rows.get(i)[1]);
        return out;
    }

    private static String operator(String path) {
        for (String o : new String[]{"Telenor", "Zong", "Ufone", "Jazz"}) if (path.startsWith(o.toLowerCase())) return o;
        return "";
    }

    /** Whether the call carries the token that a customer validation gave for its account and amount (each token serves once). */
    private boolean validated(Call c) {
        String token = c.token();
        return records.getOrDefault("payFastValidations", new ArrayList<>()).removeIf(v -> text(v, "token").equals(token)
                && text(v, "accountNumber").equals(c.params.getOrDefault("accountNumber", "")) && text(v, "transactionAmount").equals(c.params.getOrDefault("transactionAmount", "")));
    }

    /** A movement of the call's wallet, "+Name:type" in or "-Name:type" out (the statement's transaction name and type), once payments are approved; its `value` is the SMS an SMS plan gives, as the plan's buyers add it up. */
    private Object move(Call c, String spec) {
        if (!paymentsApproved) return refused(DECLINED);
        String amount = c.params.containsKey("subscriptionID") ? String.valueOf(SMS_PLAN_PRICE)
                : c.params.getOrDefault("finalAmount", c.params.getOrDefault("requestedAmount", c.params.getOrDefault("amount", c.params.getOrDefault("transactionAmount", "0"))));
        JsonObject line = movement(walletOf(c), spec, Double.parseDouble(amount), c.params);
        if (line == null) return refused("Insufficient balance");
        String cash = String.format(java.util.Locale.US, "%.2f", line.get("totalBalance").getAsDouble()), id = text(line, "transactionId");
        return ok(obj("availableCash", cash, "credit Amount", amount, "payable", amount, "description", text(line, "transaction_name") + " of Rs " + amount, "token", newToken(),
                "transaction_id", id, "referenceNumber", id, "order_transaction_id", Long.parseLong(id), "walletId", 1, "ConsumerNo", c.params.getOrDefault("referenceNumber", ""),
                "date", text(line, "date"), "paidAmount", line.get("value"), "stan", id, "value", c.params.containsKey("subscriptionID") ? 500 : line.get("value")));
    }

    /** Keeps a statement line of the wallet (in the keys the statement screens read), or answers null past the balance. */
    private JsonObject movement(String wallet, String spec, double amount, Map<String, String> params) {
        boolean in = spec.startsWith("+");
        double after = balance(wallet) + (in ? amount : -amount);
        if (amount <= 0 || after < 0) return null;
        String name = spec.substring(1, spec.indexOf(':')), type = spec.substring(spec.indexOf(':') + 1), id = String.valueOf(++lastId), at = now("yyyy-MM-dd HH:mm:ss");
        JsonObject line = obj("user", wallet, "date", at, "value", amount, "type", in ? "credit" : "debit", "transactionType", params.getOrDefault("transactionType", type),
                "transaction_name", params.getOrDefault("transactionName", name), "transactionName", name, "transactionId", id, "transactionAmount", amount, "current_balance", after,
                "totalBalance", after, "mobile_number", params.getOrDefault("customerNumber", params.getOrDefault("mobileNumber", wallet)), "account_number", params.getOrDefault("accountNumber",
                params.getOrDefault("receiverAccount", "")), "cashOut", type.equals("CashOut"), "cashOut_status", "success", "commission", false, "commissionValue", 0, "refund_transaction", false,
                "requestToPay", 0, "requestToPayId", 0, "billConsumerNUmber", params.getOrDefault("referenceNumber", ""), "billPaidDate", at, "billStan", id);
        for (String k : "icon refund_reason cashOutRequestId bundleName CashInTransactionType CardTransactionId CardPin CardEmail CardRef CardExpiry billPrn CompanyShortName CompanyName".split(" ")) line.addProperty(k, "");
        records.computeIfAbsent("walletMovements", k -> new ArrayList<>()).add(line);
        return line;
    }

    /** Money paid into a user's wallet from outside the app (at a bank, as a 1Bill voucher is paid): a test's own call. */
    public synchronized void moneyIn(String phone, double amount) {
        movement(phone, "+BankTransfer:BankAPI", amount, Map.of());
    }

    /** The wallet's balance and its lines, newest first (of one transaction type where the call filters by one). */
    private JsonObject statement(Call c) {
        String wallet = walletOf(c), filter = c.params.getOrDefault("filter", "All");
        JsonArray lines = new JsonArray();
        List<JsonObject> all = records.getOrDefault("walletMovements", List.of());
        for (int i = all.size() - 1; i >= 0 && "1".equals(c.params.getOrDefault("page", "1")); i--) {
            if (text(all.get(i), "user").equals(wallet) && (filter.equals("All") || filter.equalsIgnoreCase(text(all.get(i), "transactionType")))) lines.add(all.get(i).deepCopy());
        }
        double balance = balance(wallet);
        return ok(obj("balance", balance, "current_page", 1, "last_page", 1, "data", lines, "total_balance", balance, "today_commission", "0", "current_month_commission", "0",
                "total_air_time", "0", "token", newToken()));
    }

    /** A 1Bill voucher for the amount asked, kept and listed with the user's requests. */
    private JsonObject voucher(Call c) {
        String id = String.valueOf(lastId + 1), due = java.time.LocalDate.now().plusDays(7).toString();
        JsonObject v = keep("vouchers", obj("user", walletOf(c), "walletTransactionId", id, "invoice_id", Long.parseLong(id), "invoice_number", "1B" + id, "invoice_key", newToken(),
                "invoice_ref_id", "REF" + id, "payment_link", c.url.replaceAll("/api/oneBill/.*", "/pay/1B") + id, "due_date", due, "expiry_date", due, "status", true, "created_at", now("yyyy-MM-dd HH:mm:ss"),
                "total_amount", Double.parseDouble(c.params.getOrDefault("total_amount", "0")), "partial_payment", number(c.params.get("partial_payment"), 0)));
        for (String k : new String[]{"customer_email", "customer_mobile", "bill_category", "due_in_days", "billing_month", "expires_in_days"}) v.addProperty(k, c.params.getOrDefault(k, ""));
        return v;
    }

    private JsonObject kycStatus() {
        return obj("liveStatus", "notLive", "status", kycState(), "gatewayActivationDate", "", "bankSkip", false, "bankOptional", true, "submissionDate", text(kyc, "submissionDate"),
                "signatureOnWhitePaper", "", "rejectDate", "", "approveDate", kycState().equals("success") ? text(kyc, "submissionDate") : "", "personalReason", "", "shopReason", "", "locationStatus", kyc.has("latitude") ? "submitted" : "pending",
                "businessReason", "", "bankReason", "", "referenceReason", "", "digitalSignatureReason", "");
    }

    /** A KYC step: its fields are kept (files by name); an uploaded image is answered with the address it is known by,
     *  a step with the user's code to write on paper for the code selfie (made at the first step, then kept). */
    private JsonObject kycPart(Call c) {
        c.params.forEach((k, v) -> kyc.addProperty(k, v));
        kyc.addProperty("submissionDate", now("yyyy-MM-dd HH:mm:ss"));
        if (!kyc.has("code")) kyc.addProperty("code", String.valueOf(100000 + new java.util.Random().nextInt(900000)));
        String file = c.files.isEmpty() ? "" : c.params.getOrDefault(c.files.keySet().iterator().next() + ".filename", "file");
        if (c.path.endsWith("imageFileUpload")) return with(reply(200, "Image uploaded successfully", null), "data", c.url.replaceAll("/api/imageFileUpload$", "/files/") + file);
        return reply(200, "Saved successfully", obj("file", file, "code", text(kyc, "code")));
    }

    private static JsonArray cities() {
        JsonArray out = new JsonArray();
        String[] names = {"Karachi", "Lahore", "Islamabad", "Rawalpindi", "Faisalabad", "Multan", "Peshawar", "Quetta"};
        for (int i = 0; i < names.length; i++) out.add(obj("city_id", i + 1, "city_name", names[i]));
        return out;
    }

    /** Banks to send to, in the keys of both bank-list callers. */
    private static JsonArray banks() {
        JsonArray out = new JsonArray();
        String[][] banks = {{"1", "EasyPaisa", "EP", "11"}, {"2", "JazzCash", "JC", "11"}, {"3", "Meezan Bank", "MEZN", "14"}, {"4", "Habib Bank", "HBL", "14"}};
        for (String[] b : banks) {
            out.add(obj("bank_id", b[0], "code", b[0], "bank_name", b[1], "BankName", b[1], "BankTitle", b[1], "BankShortName", b[2], "icon", "", "bank_icon", "", "transfer_time", 1,
                    "bank_charges", 0, "bank_hint", "Account number (" + b[3] + " digits)", "allow_digits", Integer.parseInt(b[3]), "allowed_digits", b[3]));
        }
        return out;
    }

    /** Account title look-up (the title names the account's last digits); with confirmation=1 the account is kept as the user's. */
    private JsonObject accountTitle(Call c) {
        String number = c.params.getOrDefault("accountNumber", c.params.getOrDefault("AccountNumber", c.params.getOrDefault("receiverMobile", "")));
        String bank = c.params.getOrDefault("bankName", c.params.getOrDefault("BankTitle", c.params.getOrDefault("BankShortName", "")));
        String title = "Account holder " + number.substring(Math.max(0, number.length() - 4));
        String iban = number.toUpperCase().startsWith("PK") ? number : "";
        if ("1".equals(c.params.get("confirmation"))) {
            String at = now("yyyy-MM-dd HH:mm:ss");
            JsonObject a = keep("bankAccounts", obj("bankName", bank, "accountTitle", c.params.getOrDefault("Name", title), "accountNumber", number, "iban_number", iban, "status", "active",
                    "phone", c.params.getOrDefault("userMobile", ""), "bankId", c.params.getOrDefault("BankShortName", ""), "cnicNumber", "", "is_active", 1, "bank_charges", 0,
                    "transfer_days", 1, "outlet_id", 1, "is_verified", 1, "is_banned", 0, "bank_icon", "", "created_at", at, "updated_at", at));
            a.addProperty("accountID", text(a, "id"));
            return ok(obj("accountID", text(a, "id")));
        }
        return ok(obj("ResponseMessage", "Success", "ResponseCode", "00", "BankName", bank, "Branch", "Main Branch", "Fee", "0", "Tax", "0", "Name", title, "Username", title,
                "ReceiverIBAN", iban, "TransactionReference", newToken().substring(0, 12), "TransactionPurpose", c.params.getOrDefault("transactionPurpose", "0350")));
    }

    /** Two packages of an operator, in the keys of all four operators' screens. */
    private static JsonObject bundles(String operator) {
        JsonArray all = new JsonArray();
        Object[][] offers = {{1, "Daily Data", "Daily", 1, 50, "1", "1024"}, {2, "Weekly Mix", "Weekly", 7, 300, "5", "5120"}};
        for (Object[] b : offers) {
            String details = obj("gb", b[5], "mb", b[6], "offnet", "50", "onnet", "500", "all_network", "50", "sms", "100", "social", "0", "note", "", "description", b[1] + " package").toString();
            all.add(obj("id", b[0], "offer_key", operator + b[0], "bundleId", b[0], "name", b[1], "bundleName", b[1], "operatorName", operator, "pkgType", b[2], "bundleType", b[2],
                    "bundlesDetails", details, "bundleDetails", details, "resources", details, "qvCode", "QV" + b[0], "expireInDays", b[3], "validityDays", b[3], "ValidityDays", b[3],
                    "price", b[4], "DiscountToADC", 0, "promoID", b[0], "promoID2", b[0]));
        }
        return obj("bundleType", array(new JsonPrimitive("Daily"), new JsonPrimitive("Weekly")), "all", all, "card", all, "zongBundleDetails", all, "frequently_used", new JsonArray());
    }

    private static JsonObject billCompanies() {
        JsonArray cats = new JsonArray(), withIcon = new JsonArray(), products = new JsonArray();
        String[] names = {"Electricity", "Gas", "Water", "Internet"};
        for (int i = 0; i < names.length; i++) {
            cats.add(names[i]);
            withIcon.add(obj("name", names[i], "icon", ""));
            products.add(obj("id", i + 1, "categoryID", names[i], "productName", names[i] + " Company", "companyCode", "C" + (i + 1), "platform", "UBP", "billingPartnerName", "UBP",
                    "billingType", names[i], "status", "active", "filters", names[i], "icon", "", "used", "0"));
        }
        return obj("Categories", cats, "CategoriesWIcon", withIcon, "products", products);
    }

    /** Vouchers to choose from, each of a category: a fixed price (its least and most alike) or a range to buy within; one out of stock. */
    private static List<JsonObject> voucherProducts() {
        List<JsonObject> all = new ArrayList<>();
        Object[][] products = {{"Games", "GM500", "Game Credits 500", 500, 500, false}, {"Games", "GM1000", "Game Credits 1000", 1000, 1000, true},
                {"Gift Cards", "GC100", "Gift Card", 100, 5000, false}, {"Streaming", "ST350", "Streaming 1 Month", 350, 350, false}};
        for (Object[] v : products) all.add(obj("category", v[0], "code", v[1], "description", v[2], "currencyCode", "PKR", "denominations", v[3].equals(v[4]) ? v[4] : v[3] + "-" + v[4],
                "sellMinValue", v[3], "sellMaxValue", v[4], "sellCurrencyCode", "PKR", "serviceCode", v[1].toString().substring(0, 2), "serviceName", v[0], "outOfStock", v[5]));
        return all;
    }

    /** The voucher categories (getType=category; no icon, the screens show their placeholder), else the products of the category named. */
    private static JsonArray vouchers(String type) {
        JsonArray out = new JsonArray();
        List<String> named = new ArrayList<>();
        for (JsonObject v : voucherProducts()) {
            String category = text(v, "category");
            if (type.equals("category") && !named.contains(category) && named.add(category)) out.add(obj("name", category, "icon", ""));
            else if (category.equals(type)) out.add(v);
        }
        return out;
    }

    /**
     * A listed voucher in stock, at an amount within its range, paid from the wallet: its PIN, serial number, reference and expiry (a year on)
     * are made here and kept on its statement line with the e-mail it is sent to, named as the voucher.
     */
    private Object buyVoucher(Call c) {
        JsonObject v = voucherProducts().stream().filter(p -> text(p, "code").equals(c.params.get("productCode"))).findFirst().orElse(null);
        if (v == null || v.get("outOfStock").getAsBoolean()) return refused("This voucher is not available");
        double amount = Double.parseDouble(c.params.getOrDefault("requestedAmount", "0"));
        if (amount < v.get("sellMinValue").getAsDouble() || amount > v.get("sellMaxValue").getAsDouble()) return refused("Amount must be from Rs " + text(v, "sellMinValue") + " to Rs " + text(v, "sellMaxValue"));
        JsonObject paid = (JsonObject) move(c, "-CardWalla:CardWalla"), data = paid.getAsJsonObject("data");
        if (!data.has("transaction_id")) return paid;   // declined, or past the balance
        String id = text(data, "transaction_id"), pin = String.format("%016d", Math.floorMod(new java.util.Random().nextLong(), 10_000_000_000_000_000L));
        JsonObject voucher = obj("SerialNumber", "SN" + id, "ExpiryDate", java.time.LocalDate.now().plusYears(1).toString(), "TransactionRef", "REF" + id, "PIN", pin, "TransactionID", id);
        List<JsonObject> moves = records.get("walletMovements");
        JsonObject line = moves.get(moves.size() - 1);
        obj("transaction_name", text(v, "description"), "CardPin", pin, "CardEmail", c.params.getOrDefault("email", ""), "CardExpiry", text(voucher, "ExpiryDate"),
                "CardRef", text(voucher, "TransactionRef"), "CardTransactionId", id).entrySet().forEach(e -> line.add(e.getKey(), e.getValue()));
        voucher.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        return paid;
    }

    /** The shop's kept products of a category, grouped by subcategory. */
    private JsonArray catalogue(String category) {
        Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonObject p : records.getOrDefault("shopProducts", List.of())) {
            if (!category.isEmpty() && !category.equalsIgnoreCase(text(p, "category"))) continue;
            groups.computeIfAbsent(text(p, "subcategory"), k -> new JsonArray()).add(obj("name", text(p, "name"), "image", text(p, "image"), "category", text(p, "category"),
                    "price", number(text(p, "price").replaceAll("\\.\\d*$", ""), 0), "subcategory", text(p, "subcategory")));
        }
        JsonArray out = new JsonArray();
        groups.forEach((name, items) -> out.add(obj("name", name, "count", items.size(), "items", items)));
        return out;
    }

    /** An unpaid bill of a consumer number; its amount follows from the number. */
    private static JsonObject bill(String consumer, String productId) {
        int amount = 500 + Math.floorMod(consumer.hashCode(), 4500);
        java.time.LocalDate due = java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1).plusDays(14);
        return obj("ConsumerNo", consumer, "referenceNumber", consumer, "CustomerName", "Consumer " + consumer.substring(Math.max(0, consumer.length() - 4)), "BillStatus", "U",
                "BillStatusReturned", "Unpaid", "BillingMonth", now("yy-MM"), "AmountWithinDueDate", amount, "AmountAfterDueDate", amount + amount / 10,
                "DueDate", due.toString(), "RRN", String.valueOf(Math.abs(consumer.hashCode())), "billerID", number(productId, 1), "payable", true);
    }

    private void keepConsumer(Call c) {
        String id = c.params.getOrDefault("consumerID", c.params.getOrDefault("consumerId", ""));
        JsonObject r = records.getOrDefault("ubpConsumers", List.of()).stream().filter(x -> text(x, "id").equals(id)).findFirst().orElse(null);
        if (r == null) r = keep("ubpConsumers", obj("paidDate", "", "paidAmount", 0, "status", "unpaid"));
        int productId = number(c.params.getOrDefault("productID", text(r, "productID")), 1);
        JsonObject product = billCompanies().getAsJsonArray("products").get(Math.floorMod(productId - 1, 4)).getAsJsonObject();
        String consumer = c.params.getOrDefault("consumerNumber", text(r, "consumerNumber"));
        JsonObject bill = bill(consumer, String.valueOf(productId));
        for (Object[] kv : new Object[][]{{"userMobile", c.params.getOrDefault("userMobile", text(r, "userMobile"))}, {"consumerName", c.params.getOrDefault("consumerName", text(r, "consumerName"))},
                {"nickName", c.params.getOrDefault("nickName", text(r, "nickName"))}, {"consumerNumber", consumer}, {"customerMobile", c.params.getOrDefault("customerMobile", text(r, "customerMobile"))},
                {"companyID", number(c.params.get("companyID"), productId)}, {"productID", productId}, {"icon", ""}, {"icons", ""}, {"productName", text(product, "productName")},
                {"categoryName", text(product, "billingType")}, {"shortName", text(product, "companyCode")}, {"dueDate", text(bill, "DueDate")}, {"payableAmount", bill.get("AmountWithinDueDate")},
                {"lastUpdateDate", now("yyyy-MM-dd HH:mm:ss")}, {"products", product}}) with(r, (String) kv[0], kv[1]);
    }

    private void assignPermissions(JsonObject body) {
        String phone = text(body, "sub_user_phone");
        JsonObject user = records.getOrDefault("subUsers", List.of()).stream().filter(u -> text(u, "phone").equals(phone)).findFirst().orElse(null);
        if (user == null) user = keep("subUsers", obj("name", phone, "phone", phone, "is_active", "1", "parentUserId", ""));
        JsonArray granted = new JsonArray();
        if (body.has("permissions") && body.get("permissions").isJsonArray()) for (JsonElement p : body.getAsJsonArray("permissions")) granted.add(obj("permissions_id", p.getAsString()));
        user.add("permissionsData", granted);
    }

    private static String fileName(String url) {
        String path = url.replaceAll("[?#].*", "");
        return URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
    }

    /** Size of a file the address names on this machine (the storage stand-in's file: addresses), else 0. */
    private static long fileSize(String url) {
        try {
            return url.startsWith("file:") ? new java.io.File(java.net.URI.create(url)).length() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * What can be read of a statement photo here (no text recognition on this machine): the lines of a QR code printed on it,
     * "date,details,amount" each (money in, or out with a minus), with the balance they run to; else one line naming the file
     * and its size, dated today, with no amounts.
     */
    private static JsonObject readStatement(String url) {
        String day = now("yyyy-MM-dd"), name = fileName(url);
        JsonArray lines = new JsonArray();
        java.math.BigDecimal balance = java.math.BigDecimal.ZERO;
        for (String row : printedCode(url).split("\n")) {
            String[] f = row.split(",");
            if (f.length != 3) continue;
            java.math.BigDecimal amount = new java.math.BigDecimal(f[2].trim());
            balance = balance.add(amount);
            lines.add(obj("date", f[0].trim(), "description", f[1].trim(), "debit", amount.signum() < 0 ? amount.negate() : 0, "credit", amount.signum() > 0 ? amount : 0,
                    "balance", balance, "ref", name, "category", ""));
        }
        if (lines.size() == 0) lines.add(obj("date", day, "description", name + " (" + fileSize(url) + " bytes)", "debit", 0, "credit", 0, "balance", 0, "ref", name, "category", ""));
        String from = text(lines.get(0).getAsJsonObject(), "date"), to = text(lines.get(lines.size() - 1).getAsJsonObject(), "date");   // a statement runs in date order
        return obj("bank_statement", obj("bank_name", "", "name", "", "account_no", "", "from_date", from, "to_date", to, "all_entries", lines));
    }

    /**
     * What can be read of an invoice photo here (no text recognition on this machine): the lines of a QR code printed
     * on it, "#number" and "name,quantity,price" each, totalled; else (a voice note, a photo without one) one item
     * naming the file and its size, with no price.
     */
    private static JsonObject readInvoice(String url, String user) {
        JsonArray items = new JsonArray();
        String number = "";
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (String line : printedCode(url).split("\n")) {
            String[] f = line.split(",");
            if (line.startsWith("#")) number = line.substring(1);
            if (f.length != 3) continue;
            java.math.BigDecimal qty = new java.math.BigDecimal(f[1].trim()), price = new java.math.BigDecimal(f[2].trim()), sum = qty.multiply(price);
            items.add(obj("item_name", f[0].trim(), "item_quantity", qty, "item_price", price, "total_item_price", sum));
            total = total.add(sum);
        }
        if (items.size() == 0) items.add(obj("item_name", fileName(url) + " (" + fileSize(url) + " bytes)", "item_quantity", 1, "item_price", 0, "total_item_price", 0));
        return obj("Transaction", obj("Message", "Read", "items", items, "InvoiceNo", number, "CustomerName", "", "MerchantName", "", "Tax", "0", "Discount", "0",
                "InvoiceDate", now("dd-MM-yyyy"), "TotalPrice", total.stripTrailingZeros().toPlainString(), "UserId", user));
    }

    /** The text as a QR code in a PNG image, base64. */
    private static String qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the QR code in the image a file: address names, else "". */
    private static String printedCode(String url) {
        try {
            java.awt.image.BufferedImage image = url.startsWith("file:") ? javax.imageio.ImageIO.read(new java.io.File(java.net.URI.create(url))) : null;
            if (image == null) return "";
            int w = image.getWidth(), h = image.getHeight();
            com.google.zxing.LuminanceSource pixels = new com.google.zxing.RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w));
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(pixels))).getText();
        } catch (Exception e) {
            return "";
        }
    }

    /** Keeps a read statement and its lines, with totals computed from the lines. */
    private JsonObject keepStatement(JsonObject in) {
        JsonObject read = in.has("request_data") && in.get("request_data").isJsonObject() ? in.getAsJsonObject("request_data") : new JsonObject();
        JsonObject st = read.has("bank_statement") ? read.getAsJsonObject("bank_statement") : new JsonObject();
        JsonArray lines = st.has("all_entries") ? st.getAsJsonArray("all_entries") : new JsonArray();
        double credit = 0, debit = 0, min = 0, max = 0, last = 0;
        int credits = 0, debits = 0;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject l = lines.get(i).getAsJsonObject();
            double cr = l.has("credit") ? l.get("credit").getAsDouble() : 0, dr = l.has("debit") ? l.get("debit").getAsDouble() : 0;
            last = l.has("balance") ? l.get("balance").getAsDouble() : last;
            min = i == 0 ? last : Math.min(min, last);
            max = i == 0 ? last : Math.max(max, last);
            credit += cr;
            debit += dr;
            credits += cr > 0 ? 1 : 0;
            debits += dr > 0 ? 1 : 0;
        }
        String at = now("yyyy-MM-dd HH:mm:ss");
        JsonObject rec = keep("bank-statement", obj("user_id", "", "business_id", text(in, "business_id"), "bank_id", text(in, "bank_id"), "invoice_url", text(in, "url"),
                "bank_name", text(st, "bank_name"), "name", text(st, "name"), "account_no", text(st, "account_no"), "from_date", text(st, "from_date"), "to_date", text(st, "to_date"),
                "total_balance", last, "min_balance", min, "max_balance", max, "total_credit", credit, "total_debit", debit, "income_to_spend_ratio", debit == 0 ? 0 : credit / debit,
                "closing_balance", last, "app", text(in, "app"), "device_id", text(in, "device_id"), "platform", text(in, "platform"), "deleted", "", "pDel", text(in, "pDel"),
                "is_active", "1", "status", "1", "total_entries", lines.size(), "total_credit_entries", credits, "total_debit_entries", debits, "date", at, "created_at", at, "updated_at", at));
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            keep("bankStatementLines", obj("bank_statements_id", text(rec, "id"), "debit", text(l, "debit"), "credit", text(l, "credit"), "ref", text(l, "ref"), "transaction",
                    text(l, "description"), "remaining_balance", text(l, "balance"), "category", text(l, "category"), "description", text(l, "description"), "is_active", "1",
                    "transaction_date", text(l, "date"), "created_at", at, "updated_at", at, "amount", text(l, "credit").matches("0*(\\.0*)?") ? text(l, "debit") : text(l, "credit"), "is_transaction", "0"));
        }
        return reply(200, "Statement saved", obj("serverId", rec.get("id")));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
