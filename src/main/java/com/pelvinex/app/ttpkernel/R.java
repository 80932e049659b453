package com.pelvinex.app.ttpkernel;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int item_color = 2131099875;
        public static final int nav_color = 2131100540;
        public static final int status_color = 2131100948;
        public static final int visa_accent = 2131100971;
        public static final int visa_accent2 = 2131100972;
        public static final int visa_accent_highlight = 2131100973;
        public static final int visa_primary = 2131100974;
        public static final int visa_primary_dark = 2131100975;
        public static final int visa_secondary = 2131100976;
        public static final int visa_text_dark = 2131100977;

        private color() {
        }
    }

    public static final class drawable {
        public static final int paymenttech = 2131232196;
        public static final int paywave = 2131232197;
        public static final int paywave1 = 2131232198;
        public static final int paywave2 = 2131232199;
        public static final int paywave3 = 2131232200;
        public static final int visacards = 2131232353;
        public static final int visaready = 2131232354;
        public static final int visastreamer = 2131232355;
        public static final int visatagline = 2131232356;

        private drawable() {
        }
    }

    public static final class id {
        public static final int textView1 = 2131364763;

        private id() {
        }
    }

    public static final class layout {
        public static final int group = 2131559034;
        public static final int row = 2131559214;

        private layout() {
        }
    }
}
