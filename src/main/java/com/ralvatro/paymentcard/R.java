package com.ralvatro.paymentcard;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int blink = 2130771980;
        public static final int clockwise = 2130771993;
        public static final int fade_in = 2130771998;
        public static final int fade_out = 2130771999;
        public static final int hide_animation = 2130772001;
        public static final int move = 2130772015;
        public static final int show_animation = 2130772020;
        public static final int slide = 2130772023;
        public static final int zoom_in = 2130772026;
        public static final int zoom_out = 2130772027;

        private anim() {
        }
    }

    public static final class attr {
        public static final int circleMargin = 2130968827;
        public static final int circleSize = 2130968829;
        public static final int isConvertDaysToHours = 2130969259;
        public static final int isHideTimeBackground = 2130969260;
        public static final int isShowDay = 2130969266;
        public static final int isShowHour = 2130969267;
        public static final int isShowMillisecond = 2130969268;
        public static final int isShowMinute = 2130969269;
        public static final int isShowSecond = 2130969270;
        public static final int isShowTimeBgBorder = 2130969271;
        public static final int isShowTimeBgDivisionLine = 2130969272;
        public static final int isSuffixTextBold = 2130969273;
        public static final int isTimeTextBold = 2130969274;
        public static final int suffix = 2130969790;
        public static final int suffixDay = 2130969791;
        public static final int suffixDayLeftMargin = 2130969792;
        public static final int suffixDayRightMargin = 2130969793;
        public static final int suffixGravity = 2130969794;
        public static final int suffixHour = 2130969795;
        public static final int suffixHourLeftMargin = 2130969796;
        public static final int suffixHourRightMargin = 2130969797;
        public static final int suffixLRMargin = 2130969798;
        public static final int suffixMillisecond = 2130969799;
        public static final int suffixMillisecondLeftMargin = 2130969800;
        public static final int suffixMinute = 2130969801;
        public static final int suffixMinuteLeftMargin = 2130969802;
        public static final int suffixMinuteRightMargin = 2130969803;
        public static final int suffixSecond = 2130969804;
        public static final int suffixSecondLeftMargin = 2130969805;
        public static final int suffixSecondRightMargin = 2130969806;
        public static final int suffixTextColor = 2130969809;
        public static final int suffixTextSize = 2130969810;
        public static final int timeBgBorderColor = 2130970005;
        public static final int timeBgBorderRadius = 2130970006;
        public static final int timeBgBorderSize = 2130970007;
        public static final int timeBgColor = 2130970008;
        public static final int timeBgDivisionLineColor = 2130970009;
        public static final int timeBgDivisionLineSize = 2130970010;
        public static final int timeBgRadius = 2130970011;
        public static final int timeBgSize = 2130970012;
        public static final int timeTextColor = 2130970013;
        public static final int timeTextSize = 2130970014;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099702;
        public static final int black60 = 2131099703;
        public static final int failure_red = 2131099855;
        public static final int gray_400 = 2131099861;
        public static final int gray_600 = 2131099862;
        public static final int green_indicator = 2131099866;
        public static final int light_blue_400 = 2131099878;
        public static final int light_blue_600 = 2131099879;
        public static final int light_grey = 2131099880;
        public static final int orange = 2131100551;
        public static final int orange_indicator = 2131100552;
        public static final int primary_color = 2131100573;
        public static final int red = 2131100930;
        public static final int red_indicator = 2131100931;
        public static final int success_green = 2131100949;
        public static final int transparent = 2131100962;
        public static final int very_light_grey = 2131100968;
        public static final int vv_light_grey = 2131100978;
        public static final int white = 2131100979;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131166120;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bottom_sheet_shape = 2131230981;
        public static final int button_pin_disable = 2131231012;
        public static final int button_pin_enabled = 2131231013;
        public static final int button_pin_focused = 2131231014;
        public static final int button_pin_pressed = 2131231015;
        public static final int button_shape = 2131231016;
        public static final int circle_filled = 2131231055;
        public static final int close = 2131231060;
        public static final int cross = 2131231118;
        public static final int ralvatro_text_logo = 2131231145;
        public static final int ralvatro_vector_logo = 2131231146;
        public static final int failure_bg = 2131231155;
        public static final int ic_contctls = 2131231642;
        public static final int ic_launcher_background = 2131231808;
        public static final int ic_launcher_foreground = 2131231809;
        public static final int logo_appay = 2131232028;
        public static final int logo_ax = 2131232029;
        public static final int logo_dc = 2131232030;
        public static final int logo_mada = 2131232031;
        public static final int logo_mada_atheer = 2131232032;
        public static final int logo_mc = 2131232033;
        public static final int logo_paypak = 2131232034;
        public static final int logo_unknown = 2131232035;
        public static final int logo_up = 2131232036;
        public static final int logo_vc = 2131232037;
        public static final int outline_circle = 2131232181;
        public static final int partner_text_logo = 2131232190;
        public static final int pin_button_selector = 2131232205;
        public static final int qr_24 = 2131232231;
        public static final int round_corner = 2131232259;
        public static final int round_corner_bg = 2131232260;
        public static final int round_corner_bordered_bg = 2131232261;
        public static final int success = 2131232316;
        public static final int success_bg = 2131232317;

        private drawable() {
        }
    }

    public static final class font {
        public static final int app_font_bold = 2131296256;
        public static final int app_font_medium = 2131296257;
        public static final int app_font_regular = 2131296258;
        public static final int arial = 2131296260;
        public static final int beiruti_variable_font_wght = 2131296261;
        public static final int cairo_bold = 2131296262;
        public static final int cairo_medium = 2131296263;
        public static final int cairo_regular = 2131296264;
        public static final int roboto_bold = 2131296276;
        public static final int roboto_medium = 2131296277;
        public static final int roboto_regular = 2131296278;

        private font() {
        }
    }

    public static final class id {
        public static final int bar = 2131362065;
        public static final int bottom = 2131362085;
        public static final int bottomOffet = 2131362086;
        public static final int btn0 = 2131362107;
        public static final int btn1 = 2131362109;
        public static final int btn2 = 2131362112;
        public static final int btn3 = 2131362114;
        public static final int btn4 = 2131362115;
        public static final int btn5 = 2131362116;
        public static final int btn6 = 2131362117;
        public static final int btn7 = 2131362118;
        public static final int btn8 = 2131362119;
        public static final int btn9 = 2131362120;
        public static final int btnAttestation = 2131362136;
        public static final int btnAuth = 2131362138;
        public static final int btnBack = 2131362140;
        public static final int btnCancel = 2131362147;
        public static final int btnCapture = 2131362148;
        public static final int btnClose = 2131362155;
        public static final int btnContinue = 2131362163;
        public static final int btnDownloadParams = 2131362174;
        public static final int btnGetNonce = 2131362183;
        public static final int btnPanIk = 2131362211;
        public static final int btnPinIk = 2131362215;
        public static final int btnPrepare = 2131362217;
        public static final int btnPurchase = 2131362224;
        public static final int btnReconcile = 2131362226;
        public static final int btnRefund = 2131362228;
        public static final int btnRetry = 2131362236;
        public static final int btnReverse = 2131362237;
        public static final int btnSdkLogin = 2131362245;
        public static final int btnSecondaryAction = 2131362246;
        public static final int btnSubmit = 2131362259;
        public static final int btnTmsRegistration = 2131362264;
        public static final int btnTxnCounter = 2131362267;
        public static final int btnTxnDetail = 2131362268;
        public static final int btnTxnHistory = 2131362269;
        public static final int btnVoid = 2131362276;
        public static final int btn_close = 2131362295;
        public static final int center = 2131362400;
        public static final int contactlessEntry = 2131362470;
        public static final int countDownView = 2131362482;
        public static final int errorAnimation = 2131362625;
        public static final int errorView = 2131362648;
        public static final int iconAmex = 2131362949;
        public static final int iconMada = 2131362950;
        public static final int iconMasterCard = 2131362951;
        public static final int iconPayPak = 2131362952;
        public static final int iconVisa = 2131362953;
        public static final int icon_discover = 2131362954;
        public static final int img = 2131362989;
        public static final int imgHeader = 2131362993;
        public static final int imgScheme = 2131363003;
        public static final int lblStatusCode = 2131363297;
        public static final int light1 = 2131363304;
        public static final int light2 = 2131363305;
        public static final int light3 = 2131363306;
        public static final int light4 = 2131363307;
        public static final int lightIndicator = 2131363308;
        public static final int llEmptyCardSchemes = 2131363755;
        public static final int loadingAnimation = 2131363758;
        public static final int loadingView = 2131363759;
        public static final int manualEntry = 2131363820;
        public static final int p1 = 2131363967;
        public static final int p2 = 2131363968;
        public static final int p3 = 2131363969;
        public static final int p4 = 2131363970;
        public static final int p5 = 2131363971;
        public static final int p6 = 2131363972;
        public static final int poweredByView = 2131364032;
        public static final int progress = 2131364048;
        public static final int progress1 = 2131364049;
        public static final int scanCardTimer = 2131364561;
        public static final int scanCardTimerCountdown = 2131364562;
        public static final int scanCardTimerProgress = 2131364563;
        public static final int schemeAnimation = 2131364564;
        public static final int schemes = 2131364565;
        public static final int sdkAuthenticater = 2131364580;
        public static final int statusAnimation = 2131364675;
        public static final int statusLayout = 2131364676;
        public static final int statusView = 2131364677;
        public static final int terminalInfoView = 2131364742;
        public static final int timoutTimer = 2131364869;
        public static final int top = 2131364903;
        public static final int tvClose = 2131365083;
        public static final int txnType = 2131365652;
        public static final int txt = 2131365653;
        public static final int txtAmount = 2131365662;
        public static final int txtCardExpiry = 2131365678;
        public static final int txtCardNumber = 2131365679;
        public static final int txtCardNumner = 2131365680;
        public static final int txtCountdown = 2131365685;
        public static final int txtCurrency = 2131365687;
        public static final int txtDeclineReason = 2131365692;
        public static final int txtDescription = 2131365695;
        public static final int txtDeviceId = 2131365698;
        public static final int txtInput = 2131365715;
        public static final int txtMerchantName = 2131365727;
        public static final int txtMessage = 2131365728;
        public static final int txtPartner = 2131365737;
        public static final int txtRef = 2131365752;
        public static final int txtStatus = 2131365783;
        public static final int txtStatusCode = 2131365784;
        public static final int txtSubTitle = 2131365785;
        public static final int txtTerminalDetail = 2131365788;
        public static final int txtTitle = 2131365793;
        public static final int txtType = 2131365800;
        public static final int txtVerificationMethod = 2131365804;
        public static final int txtVersion = 2131365805;
        public static final int txt_amount = 2131365810;
        public static final int txt_amountCurrency = 2131365811;
        public static final int txt_scan_status = 2131365812;
        public static final int txt_scan_status_tr = 2131365813;
        public static final int txt_sub_title = 2131365814;
        public static final int txt_title = 2131365815;
        public static final int view1 = 2131365968;
        public static final int view2 = 2131365969;
        public static final int view3 = 2131365970;
        public static final int view4 = 2131365971;
        public static final int view5 = 2131365972;
        public static final int view6 = 2131365973;
        public static final int viewCenter = 2131365977;
        public static final int viewContent = 2131365982;
        public static final int viewLoading = 2131365984;
        public static final int viewReqTimeout = 2131365991;
        public static final int viewTimeout = 2131365993;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_api_response = 2131558442;
        public static final int activity_scan_card = 2131558606;
        public static final int activity_test_apis = 2131558638;
        public static final int activity_test_cardpayment = 2131558639;
        public static final int activity_validate_configs = 2131558649;
        public static final int common_dialog = 2131558816;
        public static final int layout_payment_schemes = 2131559061;
        public static final int layout_supported_payment_schemes = 2131559069;
        public static final int manual_entry_view = 2131559083;
        public static final int number_input_dialog_view = 2131559166;
        public static final int pin_dialog_view = 2131559175;
        public static final int pos_status_indicator = 2131559189;
        public static final int powered_by_view = 2131559190;
        public static final int scan_card_dialog_view = 2131559215;
        public static final int scan_card_timer_view = 2131559216;
        public static final int sdk_info_view = 2131559217;
        public static final int sdk_initializer_view = 2131559218;
        public static final int terminal_info = 2131559241;
        public static final int terminal_info_2 = 2131559242;
        public static final int transaction_status_view = 2131559244;
        public static final int txn_detail_dialog_view = 2131559246;
        public static final int view_timeout = 2131559255;

        private layout() {
        }
    }

    public static final class raw {
        public static final int ep_amex_animation = 2131820551;
        public static final int ep_animation_loading = 2131820552;
        public static final int ep_applepay = 2131820553;
        public static final int ep_failed_animation = 2131820554;
        public static final int ep_mada_animation = 2131820555;
        public static final int ep_mastercard_animation = 2131820556;
        public static final int ep_mastercard_sound = 2131820557;
        public static final int ep_success_animation = 2131820558;
        public static final int ep_visa_animation = 2131820559;
        public static final int ep_visa_sound = 2131820560;
        public static final int ep_warning_animation = 2131820561;
        public static final int generic_scheme_animation = 2131820564;
        public static final int pos_indicator_beep = 2131820569;
        public static final int pos_indicator_beep_twice = 2131820570;
        public static final int pos_success_indicator_beep = 2131820571;

        private raw() {
        }
    }

    public static final class string {
        public static final int Something_went_wrong = 2131886135;
        public static final int Succeed = 2131886137;
        public static final int app_name = 2131886331;
        public static final int approval_code = 2131886336;
        public static final int approved = 2131886337;
        public static final int approved_tr = 2131886339;
        public static final int at_phone_back_to_pay = 2131886348;
        public static final int at_phone_back_to_refund = 2131886349;
        public static final int auth = 2131886355;
        public static final int authenticating = 2131886356;
        public static final int cancel = 2131886464;
        public static final int capture = 2131886466;
        public static final int card_scan = 2131886473;
        public static final int cashback = 2131886489;
        public static final int close = 2131886530;
        public static final int continue_ = 2131886624;
        public static final int decline = 2131887429;
        public static final int decline_code = 2131887430;
        public static final int declined = 2131887431;
        public static final int default_currency = 2131887432;
        public static final int desc = 2131887454;
        public static final int done = 2131887490;
        public static final int enter_pin = 2131887552;
        public static final int enter_rrn_subtitle = 2131887556;
        public static final int enter_rrn_title = 2131887557;
        public static final int enter_the_card_detail_manually = 2131887562;
        public static final int error = 2131887571;
        public static final int failed = 2131887589;
        public static final int failed_connecting_to_google_play_service = 2131887590;
        public static final int failed_get_nonce_code = 2131887591;
        public static final int failed_in_check_safety_net = 2131887592;
        public static final int failed_to_connect_to_google_play = 2131887593;
        public static final int failed_to_get_response_from_server = 2131887594;
        public static final int failed_tr = 2131887595;
        public static final int fingerprint = 2131887612;
        public static final int google_play_not_installed = 2131887664;
        public static final int img = 2131887715;
        public static final int invalid = 2131887729;
        public static final int jws_error = 2131887753;
        public static final int message_missing_card_scheme = 2131887857;
        public static final int no_verification_required = 2131887994;
        public static final int none = 2131887995;
        public static final int pin = 2131888130;
        public static final int place_your_card = 2131888135;
        public static final int place_your_cardTr = 2131888136;
        public static final int place_your_card_again = 2131888137;
        public static final int place_your_card_againTr = 2131888138;
        public static final int place_your_card_both_lang = 2131888139;
        public static final int please_enter_4_digit_number = 2131888153;
        public static final int please_try_again_later = 2131888157;
        public static final int please_try_again_later_or_click_button_below_to_retry = 2131888158;
        public static final int powered_by = 2131888167;
        public static final int print = 2131888173;
        public static final int processing = 2131888177;
        public static final int processingTr = 2131888178;
        public static final int processing_subtitle = 2131888179;
        public static final int processing_title = 2131888180;
        public static final int purchase = 2131888189;
        public static final int purchase_amount = 2131888190;
        public static final int receipt_info = 2131888208;
        public static final int reference_number = 2131888224;
        public static final int refund = 2131888228;
        public static final int retina = 2131888279;
        public static final int reverse = 2131888283;
        public static final int server_error = 2131888406;
        public static final int signature = 2131888441;
        public static final int sorry_something_went_wrong_try_again = 2131888467;
        public static final int stww = 2131888517;
        public static final int time_out = 2131888564;
        public static final int title_activity_main2 = 2131888565;
        public static final int title_missing_card_scheme = 2131888566;
        public static final int title_missing_card_scheme_message = 2131888567;
        public static final int transaction_status = 2131888608;
        public static final int try_again = 2131888613;
        public static final int try_another_pos_channel = 2131888614;
        public static final int unknown_error_occur = 2131888623;
        public static final int verification_method = 2131888655;
        public static final int zero_state = 2131888752;

        private string() {
        }
    }

    public static final class style {
        public static final int EdfaBaseBottomSheetDialog = 2131951917;
        public static final int EdfaBottomSheet = 2131951918;
        public static final int EdfaBottomSheetDialogTheme = 2131951919;
        public static final int PaymentSchemeIconSize = 2131951973;
        public static final int Theme_EdfaCardPayment = 2131952259;
        public static final int Theme_EdfaCardPayment_AppBarOverlay = 2131952260;
        public static final int Theme_EdfaCardPayment_NoActionBar = 2131952261;
        public static final int Theme_EdfaCardPayment_PopupOverlay = 2131952262;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CountdownView = {2130969259, 2130969260, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969809, 2130969810, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014};
        public static final int CountdownView_isConvertDaysToHours = 0;
        public static final int CountdownView_isHideTimeBackground = 1;
        public static final int CountdownView_isShowDay = 2;
        public static final int CountdownView_isShowHour = 3;
        public static final int CountdownView_isShowMillisecond = 4;
        public static final int CountdownView_isShowMinute = 5;
        public static final int CountdownView_isShowSecond = 6;
        public static final int CountdownView_isShowTimeBgBorder = 7;
        public static final int CountdownView_isShowTimeBgDivisionLine = 8;
        public static final int CountdownView_isSuffixTextBold = 9;
        public static final int CountdownView_isTimeTextBold = 10;
        public static final int CountdownView_suffix = 11;
        public static final int CountdownView_suffixDay = 12;
        public static final int CountdownView_suffixDayLeftMargin = 13;
        public static final int CountdownView_suffixDayRightMargin = 14;
        public static final int CountdownView_suffixGravity = 15;
        public static final int CountdownView_suffixHour = 16;
        public static final int CountdownView_suffixHourLeftMargin = 17;
        public static final int CountdownView_suffixHourRightMargin = 18;
        public static final int CountdownView_suffixLRMargin = 19;
        public static final int CountdownView_suffixMillisecond = 20;
        public static final int CountdownView_suffixMillisecondLeftMargin = 21;
        public static final int CountdownView_suffixMinute = 22;
        public static final int CountdownView_suffixMinuteLeftMargin = 23;
        public static final int CountdownView_suffixMinuteRightMargin = 24;
        public static final int CountdownView_suffixSecond = 25;
        public static final int CountdownView_suffixSecondLeftMargin = 26;
        public static final int CountdownView_suffixSecondRightMargin = 27;
        public static final int CountdownView_suffixTextColor = 28;
        public static final int CountdownView_suffixTextSize = 29;
        public static final int CountdownView_timeBgBorderColor = 30;
        public static final int CountdownView_timeBgBorderRadius = 31;
        public static final int CountdownView_timeBgBorderSize = 32;
        public static final int CountdownView_timeBgColor = 33;
        public static final int CountdownView_timeBgDivisionLineColor = 34;
        public static final int CountdownView_timeBgDivisionLineSize = 35;
        public static final int CountdownView_timeBgRadius = 36;
        public static final int CountdownView_timeBgSize = 37;
        public static final int CountdownView_timeTextColor = 38;
        public static final int CountdownView_timeTextSize = 39;
        public static final int[] PosStatusIndicator = {2130968827, 2130968829};
        public static final int PosStatusIndicator_circleMargin = 0;
        public static final int PosStatusIndicator_circleSize = 1;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082689;
        public static final int data_extraction_rules = 2132082691;
        public static final int network_security_config = 2132082696;

        private xml() {
        }
    }
}
