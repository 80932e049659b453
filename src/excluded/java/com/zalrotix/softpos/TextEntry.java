/*
 * Display entry whose text is chosen by the code passed at construction and read back through the
 * native aoleinc().
 */
package com.zalrotix.softpos;

public class TextEntry extends DisplayEntry {

    // Members
    private String text;

    static {
        System.loadLibrary("Softpos");
    }


    public TextEntry(final int transparentCode, final String text) {
        // 134 keeps the given text, 135 stores the clear-screen marker
        switch (transparentCode) {
            case 134:
                this.text = text;
                break;
            case 135:
                this.text = "** CLEAR SCREEN **";
                break;
            // Any other code leaves text null and ignores the argument.
            default:
                break;
        }
    }

    public native String aoleinc();
}
