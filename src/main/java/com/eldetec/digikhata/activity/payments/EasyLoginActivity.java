/*
 * Builds a login request by RSA-encrypting the stored phone number and the token from the intent
 * with a public key read from the app's assets, then loads a URL built from the Base64 ciphertext
 * into a JavaScript-enabled WebView. While the activity is resumed, a receiver listens for
 * "EASY-LOGIN" broadcasts carrying a JSON result. On response code "0", the receiver encrypts
 * "user~timestamp" the same way, shows it in the text field and hides the web view. Both paths
 * share getPublicKey and encrypt, so they use the same key and padding.
 */
package com.eldetec.digikhata.activity.payments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONObject;

public class EasyLoginActivity extends ParentClass {

    Button btnGet;
    WebView webView;
    String token;
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_login);

        //get intent
        token = getIntent().getStringExtra("token");

        // find views
        btnGet = findViewById(R.id.btnGet);
        webView = findViewById(R.id.webView);
        editText = findViewById(R.id.editText);

        // Enabled so the page loaded by Encryption can run its scripts.
        webView.getSettings().setJavaScriptEnabled(true);

        btnGet.setOnClickListener(v ->{
            // A missing or empty "token" extra loads nothing and only shows a toast.
            if(token != null && !token.isEmpty()){
                try{
                    Encryption();
                }catch(Exception e){
                    e.printStackTrace();
                    Toast.makeText(this, "Could not prepare login request!", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, "fcm token not found!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register receiver
        ContextCompat.registerReceiver(this, myReceiver, new IntentFilter("EASY-LOGIN"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        unregisterReceiver(myReceiver);
    }

    public BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "action" extra carries the result as a JSON string; a null or empty value is
            // ignored without any message.
            String action = intent.getStringExtra("action");
            try{
                if(action != null && !action.isEmpty()){
                    JSONObject jsonObject = new JSONObject(action);
                    // getString throws JSONException when a key is missing, which the catch below
                    // turns into a toast.
                    String rCode = jsonObject.getString("ResponseCode");
                    String rMsg = jsonObject.getString("ResponseMessage");
                    // Only the code "0" counts as success; any other code just shows the server
                    // message.
                    if(rCode.equals("0")){
                        Toast.makeText(context, rMsg, Toast.LENGTH_SHORT).show();
                        String user = jsonObject.getString("User");
                        String timestamp = jsonObject.getString("Timestamp");
                        // For example, user "ali" and timestamp "123" give "ali~123" before
                        // encryption.
                        String finalString = user+"~"+timestamp;
                        PublicKey publicKey = getPublicKey("");
                        String encryptgString = encrypt(finalString, publicKey);
                        editText.setText(encryptgString);
                        editText.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                    }else{
                        Toast.makeText(context, rMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Could not process login result!", Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Reads the DER-encoded X.509 key from the "public_key.der" asset into a buffer sized by
     * available() and filled by one read call, then builds an RSA PublicKey from it.
     */
    public PublicKey getPublicKey(String key) throws Exception {
        byte[] publicKeyBytes = new byte[0];
        // The key asset is read on every API level.
        InputStream inputStream = getAssets().open("public_key.der");
        int size = inputStream.available();
        publicKeyBytes = new byte[size];
        inputStream.read(publicKeyBytes);
        inputStream.close();
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }


    /**
     * PKCS#1 v1.5 padding limits the input to the key size in bytes minus 11, for example 245
     * bytes with a 2048-bit key; longer input makes doFinal throw. NO_WRAP keeps the Base64 on a
     * single line.
     */
    public String encrypt(String originalData, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encryptedBytes = cipher.doFinal(originalData.getBytes());
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
    }

    /**
     * Encrypts first and changes visibility only afterwards, so an exception leaves the button
     * visible for another try.
     */
    private void Encryption() throws Exception{
        // For example, phone "123" and token "abc" give "http/123/abc".
        String my = "http/" + MyApplication.phone_without_plus + "/" + token;
        PublicKey publicKey = getPublicKey("");
        String encryptgString = encrypt(my, publicKey);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl("="+encryptgString);
        // Hiding the button stops a second request from being started on this screen.
        btnGet.setVisibility(View.GONE);
    }
}
