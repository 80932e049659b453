/*
 * Shows the loaded core, variant, security and app-language configurations as JSON in a single
 * text view. Each block sits under a heading that names its source file, so the active settings
 * can be checked on the device.
 */
package com.ralvatro.paymentcard.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs

internal class ValidateConfigsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_validate_configs)
        val coreConfigs = RalvatroConfigs.configurations()
        val variantConfigs = RalvatroConfigs.variantConfigs()
        val securityConfigs = RalvatroConfigs.securityConfigs()
        val appLanguages = RalvatroConfigs.appLanguages()
        // The !! makes a layout without the txt view fail immediately in onCreate.
        val textView = findViewById<TextView>(R.id.txt)!!
        textView.text = """
                
** configurations.properties
${coreConfigs.toJSON()}



** variants_configs.properties
${variantConfigs.toJSON()}


** security.properties
${securityConfigs.toJSON()}


** app_languages.json
${appLanguages.toJSON()}
            """.trimIndent()
    }
}
