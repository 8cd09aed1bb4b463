package cm.pass.sdk;

public final class R {
  private R(){}

  public static final class string {
    public static final int umcsdk_account_login=2131427428;
    public static final int umcsdk_account_name=2131427429;
    public static final int umcsdk_auto_login=2131427430;
    public static final int umcsdk_auto_login_ing=2131427431;
    public static final int umcsdk_capability=2131427432;
    public static final int umcsdk_capaids_text=2131427433;
    public static final int umcsdk_cmcc_wap=2131427435;
    public static final int umcsdk_cmcc_wifi=2131427436;
    public static final int umcsdk_get=2131427437;
    public static final int umcsdk_get_sms_code=2131427438;
    public static final int umcsdk_getphonenumber_timeout=2131427439;
    public static final int umcsdk_getsmscode_failure=2131427440;
    public static final int umcsdk_hint_passwd=2131427441;
    public static final int umcsdk_hint_username=2131427442;
    public static final int umcsdk_local_mobile=2131427443;
    public static final int umcsdk_login=2131427444;
    public static final int umcsdk_login_account_info_expire=2131427445;
    public static final int umcsdk_login_failure=2131427446;
    public static final int umcsdk_login_ing=2131427447;
    public static final int umcsdk_login_limit=2131427448;
    public static final int umcsdk_login_other_number=2131427449;
    public static final int umcsdk_login_owner_number=2131427450;
    public static final int umcsdk_login_success=2131427451;
    public static final int umcsdk_network_error=2131427452;
    public static final int umcsdk_oauth_version_name=2131427453;
    public static final int umcsdk_openapi_error=2131427454;
    public static final int umcsdk_other_wap=2131427455;
    public static final int umcsdk_other_wifi=2131427456;
    public static final int umcsdk_permission=2131427457;
    public static final int umcsdk_permission_no=2131427458;
    public static final int umcsdk_permission_ok=2131427459;
    public static final int umcsdk_permission_tips=2131427460;
    public static final int umcsdk_phonenumber_failure=2131427461;
    public static final int umcsdk_pref_about=2131427462;
    public static final int umcsdk_pref_item1=2131427463;
    public static final int umcsdk_pref_item2=2131427464;
    public static final int umcsdk_pref_value1=2131427465;
    public static final int umcsdk_pref_value2=2131427466;
    public static final int umcsdk_sms_login=2131427467;
    public static final int umcsdk_smscode_error=2131427468;
    public static final int umcsdk_smscode_wait_time=2131427469;
    public static final int umcsdk_smslogin_failure=2131427470;
    public static final int umcsdk_sure=2131427471;
    public static final int umcsdk_switch_account=2131427472;
    public static final int umcsdk_verify_identity=2131427473;
    public static final int umcsdk_version_name=2131427474;

    private string(){}
  }

  public static final class drawable {
    public static final int dialog_loading=2131099732;
    public static final int umcsdk_check_image=2131100127;
    public static final int umcsdk_exception_bg=2131100128;
    public static final int umcsdk_exception_icon=2131100129;
    public static final int umcsdk_get_smscode_btn_bg=2131100130;
    public static final int umcsdk_load_complete_w=2131100131;
    public static final int umcsdk_load_dot_white=2131100132;

    public static final int umcsdk_login_btn_bg=2131100134;
    public static final int umcsdk_login_btn_normal=2131100135;
    public static final int umcsdk_login_btn_press=2131100136;
    public static final int umcsdk_login_btn_unable=2131100137;
    public static final int umcsdk_mobile_logo=2131100138;
    public static final int umcsdk_return_bg=2131100139;
    public static final int umcsdk_shape_input=2131100140;
    public static final int umcsdk_sms_normal=2131100141;
    public static final int umcsdk_sms_press=2131100142;
    public static final int umcsdk_sms_unable=2131100143;
    public static final int umcsdk_toast_bg=2131100144;
    public static final int umcsdk_uncheck_image=2131100145;

    private drawable(){}
  }

  public static final class dimen {
    public static final int umcsdk_btn_height=2131034232;
    public static final int umcsdk_capaids_margin=2131034233;
    public static final int umcsdk_dimen_eight=2131034234;
    public static final int umcsdk_dimen_fifteen=2131034235;
    public static final int umcsdk_dimen_ten=2131034236;
    public static final int umcsdk_dimen_twenty=2131034237;
    public static final int umcsdk_font_eighteen=2131034238;
    public static final int umcsdk_font_eleven=2131034239;
    public static final int umcsdk_font_fourteen=2131034240;
    public static final int umcsdk_font_seventeen=2131034241;
    public static final int umcsdk_font_sixteen=2131034242;
    public static final int umcsdk_font_ten=2131034243;
    public static final int umcsdk_font_thirteen=2131034244;
    public static final int umcsdk_font_twenteen=2131034245;
    public static final int umcsdk_loginbtn_left=2131034246;
    public static final int umcsdk_loginbtn_margin=2131034247;
    public static final int umcsdk_min_width=2131034248;
    public static final int umcsdk_mobilelogo_margin=2131034249;
    public static final int umcsdk_padding_account=2131034250;
    public static final int umcsdk_padding_container=2131034251;
    public static final int umcsdk_server_checkbox_size=2131034252;
    public static final int umcsdk_server_clause_margin=2131034253;
    public static final int umcsdk_smscode_login_margin=2131034254;
    public static final int umcsdk_smscode_margin=2131034255;
    public static final int umcsdk_title_height=2131034256;
    public static final int umcsdk_version_margin=2131034257;

    private dimen(){}
  }

  public static final class anim {
    public static final int umcsdk_anim_loading=2130771997;

    private anim(){}
  }
}
