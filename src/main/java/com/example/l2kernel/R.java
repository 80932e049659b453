package com.example.l2kernel;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099702;
        public static final int dark_gray = 2131099796;
        public static final int dashboard_color = 2131099799;
        public static final int gray_pellet = 2131099863;
        public static final int green_pallete = 2131099867;
        public static final int primary = 2131100572;
        public static final int primary_light = 2131100576;
        public static final int purple_200 = 2131100585;
        public static final int teal_200 = 2131100957;
        public static final int teal_700 = 2131100958;
        public static final int white = 2131100979;

        private color() {
        }
    }

    public static final class drawable {
        public static final int backspace_white = 2131230866;
        public static final int bg_main_dash_board = 2131230922;
        public static final int btn_formdata_background = 2131230993;
        public static final int circular_ripple_effect = 2131231057;
        public static final int ic_contactless = 2131231640;
        public static final int ic_empty_pin = 2131231683;
        public static final int ic_fill_pin = 2131231695;
        public static final int ic_warning = 2131231969;
        public static final int progress_background = 2131232226;

        private drawable() {
        }
    }

    public static final class font {
        public static final int oswald = 2131296272;
        public static final int oswald_bold = 2131296273;

        private font() {
        }
    }

    public static final class id {
        public static final int MMdate = 2131361854;
        public static final int YYdate = 2131361903;
        public static final int btnCancel = 2131362147;
        public static final int btnSubmit = 2131362259;
        public static final int button0 = 2131362345;
        public static final int button1 = 2131362346;
        public static final int button2 = 2131362347;
        public static final int button3 = 2131362348;
        public static final int button4 = 2131362349;
        public static final int button5 = 2131362350;
        public static final int button6 = 2131362351;
        public static final int button7 = 2131362352;
        public static final int button8 = 2131362353;
        public static final int button9 = 2131362354;
        public static final int buttonBack = 2131362355;
        public static final int cardNumber = 2131362389;
        public static final int constraintLayout2 = 2131362466;
        public static final int constraintLayout8 = 2131362467;
        public static final int constraintLayout9 = 2131362468;
        public static final int containerError = 2131362473;
        public static final int date = 2131362513;
        public static final int detail = 2131362537;
        public static final int editTextEmail = 2131362603;
        public static final int editTextName = 2131362604;
        public static final int error = 2131362624;
        public static final int heading = 2131362861;
        public static final int imageView2 = 2131362975;
        public static final int logo = 2131363768;
        public static final int lottieAnimationView = 2131363773;
        public static final int main = 2131363812;
        public static final int mainAnimation = 2131363813;
        public static final int number_pad = 2131363930;
        public static final int pin_five = 2131363998;
        public static final int pin_four = 2131363999;
        public static final int pin_one = 2131364000;
        public static final int pin_three = 2131364001;
        public static final int pin_two = 2131364002;
        public static final int textView4 = 2131364766;
        public static final int tvError = 2131365160;
        public static final int warning = 2131366022;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_host_call = 2131558522;
        public static final int activity_main = 2131558541;
        public static final int activity_pin_verification = 2131558574;
        public static final int activity_scanner = 2131558607;
        public static final int activity_start_stellment = 2131558624;
        public static final int activity_void = 2131558651;
        public static final int form_data = 2131558950;
        public static final int manual_key_input_layout = 2131559084;
        public static final int progress = 2131559207;

        private layout() {
        }
    }
}
