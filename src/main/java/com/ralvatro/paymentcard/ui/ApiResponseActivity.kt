/*
 * Shows the string passed in the "json" intent extra as the text of the layout's single TextView
 * when the activity is created.
 */
package com.ralvatro.paymentcard.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralvatro.paymentcard.R

class ApiResponseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_api_response)
        findViewById<TextView>(R.id.txt)!!.text = intent.getStringExtra("json")
    }
}
