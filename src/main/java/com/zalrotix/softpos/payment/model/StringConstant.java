/*
 * Holds three directory names, settings, pinpad and fonts, as shared string constants.
 */
package com.zalrotix.softpos.payment.model;

public class StringConstant
{
    public static final String settings_dir = "settings";
    public static final String pinpad_dir = "pinpad";
    public static final String fonts_dir = "fonts";
}
