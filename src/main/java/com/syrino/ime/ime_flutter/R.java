package com.syrino.ime.ime_flutter;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 0x7f050021;

    public static int black_10 = 0x7f050022;

    public static int black_30 = 0x7f050023;

    public static int black_60 = 0x7f050024;

    public static int black_login = 0x7f050025;

    public static int colorAccent = 0x7f050038;

    public static int colorPrimary = 0x7f050039;

    public static int colorPrimaryDark = 0x7f05003a;

    public static int colorTransparent = 0x7f05003b;

    public static int color_E6E6E6 = 0x7f05003c;

    public static int color_FF0035EB = 0x7f05003d;

    public static int color_FF181818 = 0x7f05003e;

    public static int color_FF252525 = 0x7f05003f;

    public static int color_FF252525_30 = 0x7f050040;

    public static int color_FF252525_40 = 0x7f050041;

    public static int color_FF252525_50 = 0x7f050042;

    public static int color_FF252525_60 = 0x7f050043;

    public static int color_FF252525_80 = 0x7f050044;

    public static int color_FF2D66F5 = 0x7f050045;

    public static int color_FF333333 = 0x7f050046;

    public static int color_FF3DAFE7 = 0x7f050047;

    public static int color_FF4379FF = 0x7f050048;

    public static int color_FF60BDA9 = 0x7f050049;

    public static int color_FF666666 = 0x7f05004a;

    public static int color_FF6C96FF = 0x7f05004b;

    public static int color_FF787878 = 0x7f05004c;

    public static int color_FF81A5FF = 0x7f05004d;

    public static int color_FF81A5FF_10 = 0x7f05004e;

    public static int color_FF8370EF = 0x7f05004f;

    public static int color_FF846FF7 = 0x7f050050;

    public static int color_FF929396 = 0x7f050051;

    public static int color_FF979797 = 0x7f050052;

    public static int color_FF999999 = 0x7f050053;

    public static int color_FFBD7AF5 = 0x7f050054;

    public static int color_FFCF659E = 0x7f050055;

    public static int color_FFF52D84 = 0x7f050056;

    public static int color_FFF8FBFC = 0x7f050057;

    public static int color_FFFF498F = 0x7f050058;

    public static int color_FFFF5F8E = 0x7f050059;

    public static int color_FFFFA67B = 0x7f05005a;

    public static int color_white_30 = 0x7f05005b;

    public static int color_white_40 = 0x7f05005c;

    public static int color_white_50 = 0x7f05005d;

    public static int color_white_60 = 0x7f05005e;

    public static int color_white_70 = 0x7f05005f;

    public static int color_white_80 = 0x7f050060;

    public static int selector_keyboard_sex_radio_color = 0x7f050313;

    public static int selector_keyboard_sex_radio_color2 = 0x7f050314;

    public static int white = 0x7f05031d;

    private color() {
    }
  }

  public static final class drawable {
    public static int bg_color_3654e0_r4 = 0x7f070079;

    public static int bg_gradient_keyboard = 0x7f07007a;

    public static int bg_keyboard_enable_status = 0x7f07007b;

    public static int bg_keyboard_opening_tab_item = 0x7f07007c;

    public static int default_place_holder = 0x7f070085;

    public static int launch_background = 0x7f07009e;

    public static int net_bg_r12_white = 0x7f0700da;

    public static int radio_button_keyboard_identity1 = 0x7f0700e9;

    public static int radio_button_keyboard_identity2 = 0x7f0700ea;

    private drawable() {
    }
  }

  public static final class id {
    public static int banner_view = 0x7f08007d;

    public static int click_view = 0x7f0800a1;

    public static int gd_identity_name = 0x7f0800fd;

    public static int icon = 0x7f080110;

    public static int iv_delete = 0x7f08011f;

    public static int iv_gif_chatting = 0x7f080120;

    public static int iv_gif_complete = 0x7f080121;

    public static int iv_identity_selected = 0x7f080122;

    public static int iv_keyboard_alert_close = 0x7f080123;

    public static int iv_keyboard_alert_content = 0x7f080124;

    public static int iv_loading = 0x7f080125;

    public static int iv_reply_role = 0x7f080127;

    public static int ll_item_content = 0x7f080134;

    public static int ll_keyboard_alert = 0x7f080135;

    public static int rb_man = 0x7f0801ab;

    public static int rb_man_ta = 0x7f0801ac;

    public static int rb_woman = 0x7f0801ad;

    public static int rb_woman_ta = 0x7f0801ae;

    public static int rg_gender = 0x7f0801b4;

    public static int rg_gender_ta = 0x7f0801b5;

    public static int rv_cate = 0x7f0801c0;

    public static int rv_custom = 0x7f0801c1;

    public static int rv_language_tab = 0x7f0801c2;

    public static int rv_ta_identity = 0x7f0801c3;

    public static int rv_your_identity = 0x7f0801c4;

    public static int sl_bg_item = 0x7f0801f3;

    public static int sl_clear = 0x7f0801f4;

    public static int sl_delete = 0x7f0801f5;

    public static int sl_identity_name = 0x7f0801f6;

    public static int sl_keyboard_cate = 0x7f0801f7;

    public static int sl_opening_tab = 0x7f0801f8;

    public static int sl_paste = 0x7f0801f9;

    public static int sl_save_config = 0x7f0801fa;

    public static int sl_send = 0x7f0801fb;

    public static int sl_start = 0x7f0801fc;

    public static int tab_layout_opening = 0x7f08021f;

    public static int tv_custom_content = 0x7f08024f;

    public static int tv_custom_no = 0x7f080250;

    public static int tv_identity_name = 0x7f080251;

    public static int tv_keyboard_cate = 0x7f080252;

    public static int tv_language_tab = 0x7f080253;

    public static int tv_message = 0x7f080254;

    public static int tv_more_reply = 0x7f080255;

    public static int tv_paste_content = 0x7f080256;

    public static int tv_reply_role = 0x7f080257;

    public static int tv_role_item = 0x7f080258;

    public static int tv_switch_role = 0x7f080259;

    public static int tv_ta_id = 0x7f08025a;

    public static int tv_your_id = 0x7f08025c;

    public static int view_flipper = 0x7f080268;

    public static int view_pager2 = 0x7f08026a;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_conversation_custom = 0x7f0b0034;

    public static int fragment_conversation_identity = 0x7f0b0035;

    public static int fragment_conversation_language = 0x7f0b0036;

    public static int fragment_conversation_opening = 0x7f0b0037;

    public static int fragment_conversation_reply = 0x7f0b0038;

    public static int fragment_conversation_topic = 0x7f0b0039;

    public static int keyboard_tip_item_layout = 0x7f0b003c;

    public static int keyboard_view = 0x7f0b003d;

    public static int net_dialog_loading = 0x7f0b0071;

    public static int page_keyboard1 = 0x7f0b0078;

    public static int rv_item_keyboard1 = 0x7f0b007a;

    public static int rv_item_keyboard2 = 0x7f0b007b;

    public static int rv_item_keyboard_cate = 0x7f0b007c;

    public static int rv_item_keyboard_custom = 0x7f0b007d;

    public static int rv_item_keyboard_identity = 0x7f0b007e;

    public static int rv_item_keyboard_language_tab = 0x7f0b007f;

    public static int rv_item_keyboard_setting1 = 0x7f0b0080;

    public static int rv_item_keyboard_setting2_cate = 0x7f0b0081;

    public static int rv_item_keyboard_setting3 = 0x7f0b0082;

    public static int rv_item_keyboard_setting_identity = 0x7f0b0083;

    public static int window_input_method = 0x7f0b0089;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int bg_image1 = 0x7f0e0000;

    public static int gif_keyboard_complete2 = 0x7f0e0001;

    public static int gif_reply = 0x7f0e0002;

    public static int ic_keyboard_alert_close = 0x7f0e0003;

    public static int ic_keyboard_delete = 0x7f0e0004;

    public static int ic_keyboard_identity_radio_selected1 = 0x7f0e0005;

    public static int ic_keyboard_identity_radio_selected2 = 0x7f0e0006;

    public static int ic_keyboard_identity_radio_unselect = 0x7f0e0007;

    public static int ic_keyboard_identity_selected = 0x7f0e0008;

    public static int ic_keyboard_not_enable = 0x7f0e0009;

    public static int ic_keyboard_search_more_reply = 0x7f0e000a;

    public static int ic_keyboard_setting = 0x7f0e000b;

    public static int ic_keyboard_setting3_add = 0x7f0e000c;

    public static int ic_keyboard_setting3_delete = 0x7f0e000d;

    public static int ic_keyboard_setting_feedback = 0x7f0e000e;

    public static int ic_keyboard_setting_help = 0x7f0e000f;

    public static int ic_keyboard_setting_ime_open = 0x7f0e0010;

    public static int ic_keyboard_setting_switch_close = 0x7f0e0011;

    public static int ic_keyboard_setting_switch_open = 0x7f0e0012;

    public static int ic_keyboard_setting_tips = 0x7f0e0013;

    public static int ic_keyboard_video_play = 0x7f0e0014;

    public static int ic_keyboard_window = 0x7f0e0015;

    public static int ic_launcher = 0x7f0e0016;

    public static int ic_logo = 0x7f0e0017;

    public static int ic_setting_item_yidong = 0x7f0e0018;

    public static int image_keyboard_huiyuandaoqi = 0x7f0e0019;

    public static int image_keyboard_no_count = 0x7f0e001a;

    public static int image_keyboard_open_vip = 0x7f0e001b;

    public static int net_loading_gif = 0x7f0e001c;

    private mipmap() {
    }
  }

  public static final class string {
    public static int Listen_to_your_voice_and_build_a_great_experience_together = 0x7f100000;

    public static int a_complete_list_of_words_used_in_chatting = 0x7f100001;

    public static int about_us = 0x7f10001d;

    public static int activate_it_now = 0x7f100023;

    public static int actual_combat_chat_cases = 0x7f100024;

    public static int add = 0x7f100025;

    public static int add_custom_responses = 0x7f100026;

    public static int ai_assistant = 0x7f100027;

    public static int ai_reply_content_warning = 0x7f100028;

    public static int all_conversations_will_be_cleared = 0x7f100029;

    public static int and = 0x7f10002a;

    public static int app_beian = 0x7f10002c;

    public static int app_name = 0x7f10002d;

    public static int are_you_sure_you_want_to_log_out = 0x7f10002f;

    public static int artificial_intelligence_is_thinking = 0x7f100030;

    public static int bind_invitation_code = 0x7f100032;

    public static int bind_mobile_phone_number = 0x7f100033;

    public static int bind_your_mobile_phone_number = 0x7f100034;

    public static int binded = 0x7f100035;

    public static int boys = 0x7f10003c;

    public static int by_activating_you_read_and_agree = 0x7f100041;

    public static int cancel = 0x7f100049;

    public static int cancel_tips = 0x7f10004a;

    public static int cancel_your_account = 0x7f10004b;

    public static int captcha = 0x7f10004c;

    public static int channel_cooperation_agency = 0x7f10004d;

    public static int cleared = 0x7f100052;

    public static int click_here_to_paste_ta_s_conversation = 0x7f100053;

    public static int click_unlock_hidden_content = 0x7f100054;

    public static int common_str_see_more = 0x7f100055;

    public static int commonly_used_speech_skills_at_the_stage = 0x7f100056;

    public static int commonly_used_vocabulary_library = 0x7f100057;

    public static int comparison_of_benefits = 0x7f100058;

    public static int confirm_whether_to_use_pasteboard_contents = 0x7f100059;

    public static int contact = 0x7f10005a;

    public static int copied = 0x7f10005b;

    public static int copied_to_pasteboard = 0x7f10005c;

    public static int copy = 0x7f10005d;

    public static int county_or_region = 0x7f10005f;

    public static int cupid_keyboard = 0x7f100060;

    public static int cupid_keyboard_desc = 0x7f100061;

    public static int current_s_expiration_time_s = 0x7f100062;

    public static int custom_additions = 0x7f100063;

    public static int directions_for_use = 0x7f100064;

    public static int discourse_parsing = 0x7f100065;

    public static int double_click_input_text = 0x7f100066;

    public static int enquire_now = 0x7f100067;

    public static int enter_ai_chat_hint = 0x7f100068;

    public static int errcode_cancel = 0x7f100069;

    public static int errcode_deny = 0x7f10006a;

    public static int errcode_success = 0x7f10006b;

    public static int errcode_unknown = 0x7f10006c;

    public static int errcode_unsupported = 0x7f10006d;

    public static int feedback = 0x7f100076;

    public static int feedback_on_the_problem = 0x7f100077;

    public static int fill_in_the_feedback = 0x7f100078;

    public static int find_out_more = 0x7f100079;

    public static int free_service = 0x7f10007a;

    public static int fuzzy_reply_matching = 0x7f10007b;

    public static int gender_of_ta = 0x7f10007c;

    public static int get_a_verification_code = 0x7f10007d;

    public static int girls = 0x7f10007e;

    public static int go_and_add = 0x7f10007f;

    public static int go_to_binding = 0x7f100080;

    public static int hello_welcome_to_honey_love = 0x7f100081;

    public static int here_is_the_word_of_ta_pasted = 0x7f100082;

    public static int home = 0x7f100084;

    public static int hot_case = 0x7f100085;

    public static int hot_search = 0x7f100086;

    public static int identity_switching = 0x7f100088;

    public static int if_you_paste_ta_here = 0x7f100089;

    public static int it_s_easy_to_get_a_satisfying_response = 0x7f10008b;

    public static int know_it_all = 0x7f10008d;

    public static int member = 0x7f1000b6;

    public static int membership_service_agreement = 0x7f1000b7;

    public static int mentor_emotional_intelligence_thinking_learning = 0x7f1000b8;

    public static int mine = 0x7f1000ba;

    public static int mobile_phone_number = 0x7f1000bb;

    public static int mobile_phone_number_wechat = 0x7f1000bc;

    public static int modify = 0x7f1000bd;

    public static int modify_your_profile_picture = 0x7f1000be;

    public static int more_replies = 0x7f1000bf;

    public static int my_keyboard = 0x7f1000fe;

    public static int new_today = 0x7f1000ff;

    public static int nickname = 0x7f100100;

    public static int no_custom_replies_have_been_added = 0x7f100101;

    public static int no_limit = 0x7f100102;

    public static int non_members = 0x7f100103;

    public static int not_available = 0x7f100104;

    public static int note_long_press_to_drag_sort = 0x7f100105;

    public static int number_of_trials_s = 0x7f100106;

    public static int one_click_search_for_high_eq_responses = 0x7f100107;

    public static int online_customer_service = 0x7f100108;

    public static int only_3_trials = 0x7f100109;

    public static int open_membership_top = 0x7f10010a;

    public static int parsing = 0x7f10010b;

    public static int partially_visible = 0x7f10010c;

    public static int paste = 0x7f10010e;

    public static int permission_content_camera = 0x7f100113;

    public static int permission_content_microphone = 0x7f100114;

    public static int permission_content_storage = 0x7f100115;

    public static int permission_rationale_camera = 0x7f100116;

    public static int permission_rationale_gallery = 0x7f100117;

    public static int permission_reject_camera = 0x7f100118;

    public static int permission_reject_gallery = 0x7f100119;

    public static int permission_title_camera = 0x7f10011a;

    public static int permission_title_galley = 0x7f10011b;

    public static int please_add_a_custom_reply = 0x7f10011c;

    public static int please_enter_a_custom_identity = 0x7f10011d;

    public static int please_enter_a_custom_response = 0x7f10011e;

    public static int please_enter_a_nickname = 0x7f10011f;

    public static int please_enter_a_verification_code = 0x7f100120;

    public static int please_enter_your_content = 0x7f100121;

    public static int please_enter_your_mobile_phone_number = 0x7f100122;

    public static int please_enter_your_suggestion_or_complaint = 0x7f100123;

    public static int please_paste_the_word_of_ta = 0x7f100124;

    public static int precise_reply_matching = 0x7f100125;

    public static int privacy_agree_tip = 0x7f100126;

    public static int privacy_agreement = 0x7f100127;

    public static int privacy_policy = 0x7f100128;

    public static int provide_personalized_service_and_advice = 0x7f100129;

    public static int provide_tips_and_solutions_to_problems = 0x7f10012a;

    public static int purchasing_notice = 0x7f10012b;

    public static int reacquire = 0x7f10012e;

    public static int read_the_story = 0x7f10012f;

    public static int reads_and_agrees = 0x7f100130;

    public static int register_login = 0x7f100131;

    public static int renewal_upgrade = 0x7f100132;

    public static int rights = 0x7f100133;

    public static int s_people_think_it_s_very_useful = 0x7f100134;

    public static int save = 0x7f100135;

    public static int search = 0x7f100136;

    public static int search_chat_script_hint = 0x7f100137;

    public static int search_for_more_eq_responses = 0x7f100138;

    public static int search_for_words = 0x7f100139;

    public static int select_a_payment_method = 0x7f10013e;

    public static int send = 0x7f10013f;

    public static int settings = 0x7f100140;

    public static int sign_out = 0x7f100143;

    public static int skills = 0x7f100144;

    public static int speech = 0x7f100145;

    public static int speech_bank = 0x7f100146;

    public static int speech_search_language_analysis = 0x7f100147;

    public static int stage = 0x7f100148;

    public static int start_an_extended_topic = 0x7f100149;

    public static int start_the_analysis = 0x7f10014a;

    public static int str_open_satisfied_reply = 0x7f10014c;

    public static int str_use_help = 0x7f10014d;

    public static int str_verbal_skills = 0x7f10014e;

    public static int submit = 0x7f10014f;

    public static int sure = 0x7f100150;

    public static int ta_s_identity = 0x7f100151;

    public static int the_next_stage = 0x7f100152;

    public static int the_tutor_answers_one_on_one = 0x7f100153;

    public static int tips = 0x7f100154;

    public static int toggle_the_input_method_with_the_hover_button = 0x7f100156;

    public static int unlimited = 0x7f100157;

    public static int unlock = 0x7f100158;

    public static int unlock_content = 0x7f100159;

    public static int unlock_exclusive_member_benefits = 0x7f10015a;

    public static int upload_an_image = 0x7f10015b;

    public static int use_help = 0x7f10015c;

    public static int user_agreement = 0x7f10015d;

    public static int user_service_agreement = 0x7f10015e;

    public static int version_updates = 0x7f10015f;

    public static int view = 0x7f100160;

    public static int view_earnings_payouts = 0x7f100161;

    public static int vip_membership = 0x7f100162;

    public static int what_is_the_identity_of_the_ta_to_you = 0x7f100163;

    public static int who_do_you_mean_to_them = 0x7f100164;

    public static int within_five_words = 0x7f100165;

    public static int words = 0x7f100166;

    public static int xiao_tie_shi = 0x7f100167;

    public static int xiaotiesshi_desc = 0x7f100168;

    public static int your_gender = 0x7f100169;

    public static int your_identity = 0x7f10016a;

    private string() {
    }
  }

  public static final class style {
    public static int LaunchTheme = 0x7f110121;

    public static int NormalTheme = 0x7f110136;

    private style() {
    }
  }

  public static final class xml {
    public static int ime_method = 0x7f130003;

    public static int net_network_security_config = 0x7f130004;

    private xml() {
    }
  }
}
