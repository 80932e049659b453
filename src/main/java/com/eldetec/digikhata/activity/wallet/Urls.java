/*
 * Holds service base addresses as public static non-final strings, so any code can read them by
 * name and can also reassign them at run time, changing them for every later caller.
 */
package com.eldetec.digikhata.activity.wallet;

public class Urls {

    public static String baseUrl = "https://api-core.ledgerapp.example/api/v1";
    public static String baseUrl2 = "https://api-core.ledgerapp.example/api/v2";
    public static String baseUrl3 = "https://api-core.ledgerapp.example/api/v3";
    public static String urls = "https://api.ledgerapp.example/";

    public static String stageUrl = "http://stage-api-core.ledgerapp.example/api/v1";

    public static String baseurlNew = "https://ledgerapp.example/api/v3";

    public static String urlAI = "https://ai.ledgerapp.example/";

    public static String dokaanUrl = "https://storefront.example/api";

    public static String backupUrl = "https://api-core.ledgerapp.example/api/v1";

}
