/*
 * Pulls the first value out of a fixed SQL Server foreign-key error text. It splits at the literal
 * ") values (", takes 19 characters, and prints the result to standard output.
 */
package com.eldetec.digikhata.utilis;

public class ExtractOfflineId {
    public static void extract() {
        String message = "SQLSTATE[23000]: [Microsoft][ODBC Driver 18 for SQL Server][SQL Server]The INSERT statement conflicted with the FOREIGN KEY constraint \"transactions_client_id_foreign\". The conflict occurred in database \"digi_prod\", table \"dbo.clients\", column 'id'. (SQL: insert into [transactions] ([offline_id], [user_id], [client_id], [amount], [subamount], [date], [notes], [sms], [is_deleted], [created_at], [updated_at], [lat], [lng], [ip], [app], [device_id], [platform], [pst], [pst_sync], [p_del], [bill], [ref_id], [source], [status], [ref]) values (1695997564810671124, 337533, 27897204, 0, 500, 2023-09-29 19:25:56, , 0, 1, 2023-09-29 19:26:04.000, 2024-12-19 12:15:19.000, 25.3279168, 68.2605572, 203.0.113.18, 209(9.0.1), 354997b6a95bba30, 1, 2023-09-29 19:25:58, ?, 1, 2, ?, ?, 1, 1690734694180788594/CashRegister/1695997564810671124))";

        // Parse the message to extract the offline_id
        String offlineId = null;

        // Split the string to isolate the section containing values
        String[] parts = message.split("\\) values \\(");
        // The split regex escapes both parentheses. If the marker is absent, the array has one
        // element and the error branch runs.
        if (parts.length > 1) {
            // The offline_id is the first 19 characters of the values section
            offlineId = parts[1].substring(0, 19);

            System.out.println("Offline ID: " + offlineId);
        } else {
            System.out.println("Error: Could not find the values section.");
        }
    }
}
