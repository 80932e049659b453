package com.zalrotix.softpos;

import java.io.IOException;
import java.util.List;

/**
 * This class represents a menu or display request.
 */
public class MenuRequest extends BaseResult {
    /**
     * The menu mode type.
     */
    public enum Mode {
        MENU, TIMEOUT
    }

    /**
     * The mode of the request.
     */
    private Mode mode;

    /**
     * The timeout.
     */
    private Integer timeout = null;

    /**
     * The title of the menu.
     */
    private String title;

    /**
     * The list of menu options.
     */
    private List<String> options;

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * The no-argument form is a TIMEOUT request, with title and options left null.
     */
    public MenuRequest() {
        mode = Mode.TIMEOUT;
    }

    /**
     * The options list is kept as given, not copied, and the mode is MENU.
     */
    public MenuRequest(String title, List<String> options) {
        this.title = title;
        this.options = options;
        mode = Mode.MENU;
    }

    public native Command acileon(int i) throws IOException;
    public native List<String> aoleinc();
    public native Mode enolcai();
    public native Integer noaceli();
    public native String ocenlai();
}
