package com.pellalix.eju;

/**
 * Each constant names one string resource by its packed Android resource ID, laid out as
 * 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry index. Every value in this class
 * has package 0x7f and type 0x12, so only the low 16 bits tell the entries apart. Because the
 * package byte is never zero, no value here can be confused with 0, which Android treats as "no
 * resource".
 */
public final class R$string {
  /**
   * Worked example: 0x7f1202e9 splits into package 0x7f, type 0x12 and entry 0x02e9, which is 745.
   * The entries climb by exactly one per line, with no gaps, up to 0x047a (1146) at my_motor. That
   * gives 1146 - 745 + 1 = 402 IDs, one per constant.
   */
  public static final int fellow_connect_server_success=0x7f1202e9;
  /**
   * These fields are static final with constant initializers, so the Java compiler copies each
   * number into every class that reads it. Changing a value here does not reach callers that are
   * already compiled. They keep using the old number until they are rebuilt.
   */
  public static final int fellow_connecting=0x7f1202ea;
  /**
   * Each number must equal the ID that the packaged resource table gives to the string of the same
   * name. Context.getString and Resources.getString look a string up by number alone. A mismatch
   * shows a different string, or throws Resources.NotFoundException when nothing exists at that
   * ID.
   */
  public static final int fellow_current_city_not_support=0x7f1202eb;
  public static final int fellow_current_city_support=0x7f1202ec;
  public static final int fellow_enter_close=0x7f1202ed;
  public static final int fellow_enter_open=0x7f1202ee;
  public static final int fellow_error=0x7f1202ef;
  public static final int fellow_exit_dialog_tips=0x7f1202f0;
  public static final int fellow_exit_tips=0x7f1202f1;
  public static final int fellow_group_member_chanage=0x7f1202f2;
  public static final int fellow_join_group_success=0x7f1202f3;
  public static final int fellow_match_join_timeout=0x7f1202f4;
  public static final int fellow_new_message_tips=0x7f1202f5;
  public static final int fellow_num_text=0x7f1202f6;
  public static final int fellow_num_tips=0x7f1202f7;
  public static final int fellow_num_zero_text=0x7f1202f8;
  public static final int fellow_pull_new_msg_tips=0x7f1202f9;
  public static final int fellow_quit_group_success=0x7f1202fa;
  public static final int fellow_quit_tips=0x7f1202fb;
  public static final int fellow_record_tips=0x7f1202fc;
  public static final int fellow_remainder_msg_nums=0x7f1202fd;
  public static final int fellow_server_disconnect=0x7f1202fe;
  public static final int fellow_server_reconnect=0x7f1202ff;
  /**
   * The entry index moves from 0x02ff to 0x0300 here, that is from 767 to 768. This is a plain
   * carry inside the one 16-bit entry field. It is not a change of type or package.
   */
  public static final int fellow_speak_default=0x7f120300;
  public static final int fellow_speak_ready=0x7f120301;
  public static final int fellow_speak_record_too_low=0x7f120302;
  public static final int fellow_speak_send_failed=0x7f120303;
  public static final int fellow_speak_send_success=0x7f120304;
  public static final int fellow_speak_sending=0x7f120305;
  public static final int fellow_speak_speaking=0x7f120306;
  public static final int file=0x7f120307;
  public static final int filter=0x7f120308;
  public static final int footer_hint_load_normal=0x7f120309;
  public static final int footer_hint_load_ready=0x7f12030a;
  public static final int forward=0x7f12030b;
  /**
   * Names ascend in code-point order and the IDs ascend with them. For example, "fri" (0x030c)
   * comes before "front_tyre" (0x030d) because 'i' sorts before 'o' at the third character.
   */
  public static final int fri=0x7f12030c;
  public static final int front_tyre=0x7f12030d;
  public static final int get_failed_please_check=0x7f12030e;
  public static final int get_points_quickly=0x7f12030f;
  public static final int get_verification_code=0x7f120310;
  public static final int get_verification_code_countdown_1d=0x7f120311;
  public static final int goods_describe=0x7f120312;
  public static final int goods_details=0x7f120313;
  public static final int goods_evaluation_0=0x7f120314;
  public static final int goods_evaluation_d=0x7f120315;
  public static final int goods_evaluation_s=0x7f120316;
  public static final int goods_more=0x7f120317;
  public static final int gorup_not_found=0x7f120318;
  public static final int got_it=0x7f120319;
  public static final int goto_shop=0x7f12031a;
  public static final int group_chat=0x7f12031b;
  public static final int group_id=0x7f12031c;
  public static final int group_is_blocked=0x7f12031d;
  public static final int group_name=0x7f12031e;
  public static final int group_not_existed=0x7f12031f;
  public static final int group_of_shielding=0x7f120320;
  public static final int group_search_failed=0x7f120321;
  public static final int hang_up=0x7f120322;
  public static final int hanging_up=0x7f120323;
  public static final int harley_davidson=0x7f120324;
  public static final int have_you_removed=0x7f120325;
  public static final int header_hint_refresh_loading=0x7f120326;
  public static final int header_hint_refresh_normal=0x7f120327;
  public static final int header_hint_refresh_ready=0x7f120328;
  public static final int header_hint_refresh_time=0x7f120329;
  public static final int hide_bottom_view_on_scroll_behavior=0x7f12032a;
  public static final int hint_goods_describe=0x7f12032b;
  public static final int hint_input_addressee_address=0x7f12032c;
  public static final int hint_input_addressee_name=0x7f12032d;
  public static final int hint_input_alipay_account=0x7f12032e;
  public static final int hint_input_alipay_name=0x7f12032f;
  public static final int hint_input_amount=0x7f120330;
  public static final int hint_input_code=0x7f120331;
  public static final int hint_input_company=0x7f120332;
  public static final int hint_input_contact_name=0x7f120333;
  public static final int hint_input_contacts_name=0x7f120334;
  public static final int hint_input_correct_idcard=0x7f120335;
  public static final int hint_input_correct_phone=0x7f120336;
  public static final int hint_input_exhaust_emissions=0x7f120337;
  public static final int hint_input_feedback=0x7f120338;
  public static final int hint_input_goods_search=0x7f120339;
  public static final int hint_input_idcard=0x7f12033a;
  public static final int hint_input_invite_code=0x7f12033b;
  public static final int hint_input_mileage=0x7f12033c;
  public static final int hint_input_model=0x7f12033d;
  public static final int hint_input_password=0x7f12033e;
  public static final int hint_input_phone=0x7f12033f;
  public static final int hint_input_search=0x7f120340;
  public static final int hint_input_search_motor=0x7f120341;
  public static final int hint_input_search_product=0x7f120342;
  public static final int hint_input_shop_name=0x7f120343;
  public static final int hint_input_transfer_times=0x7f120344;
  public static final int hint_select_brand=0x7f120345;
  public static final int hint_select_date_of_vehicle_registration=0x7f120346;
  public static final int hint_select_position=0x7f120347;
  public static final int hint_select_vehicle_type=0x7f120348;
  public static final int hint_set_price=0x7f120349;
  public static final int hint_upload_business_certificates=0x7f12034a;
  public static final int hint_upload_business_license=0x7f12034b;
  public static final int hint_upload_cover=0x7f12034c;
  public static final int hint_upload_driving_license=0x7f12034d;
  public static final int hint_upload_logo=0x7f12034e;
  public static final int hint_upload_pictures=0x7f12034f;
  public static final int hint_upload_registration_certificate=0x7f120350;
  public static final int hint_upload_shop_pictures=0x7f120351;
  public static final int hint_upload_video=0x7f120352;
  public static final int hint_user_autograph=0x7f120353;
  public static final int hint_user_nick=0x7f120354;
  public static final int hint_wechat_account=0x7f120355;
  public static final int hms_abort=0x7f120356;
  public static final int hms_abort_message=0x7f120357;
  public static final int hms_base_google=0x7f120358;
  public static final int hms_base_vmall=0x7f120359;
  public static final int hms_bindfaildlg_message=0x7f12035a;
  public static final int hms_bindfaildlg_title=0x7f12035b;
  public static final int hms_cancel=0x7f12035c;
  public static final int hms_check_failure=0x7f12035d;
  public static final int hms_check_no_update=0x7f12035e;
  public static final int hms_checking=0x7f12035f;
  public static final int hms_confirm=0x7f120360;
  public static final int hms_download_failure=0x7f120361;
  public static final int hms_download_no_space=0x7f120362;
  public static final int hms_download_retry=0x7f120363;
  public static final int hms_downloading=0x7f120364;
  public static final int hms_downloading_loading=0x7f120365;
  public static final int hms_downloading_new=0x7f120366;
  public static final int hms_gamebox_name=0x7f120367;
  public static final int hms_install=0x7f120368;
  public static final int hms_install_message=0x7f120369;
  public static final int hms_push_channel=0x7f12036a;
  public static final int hms_push_google=0x7f12036b;
  public static final int hms_push_vmall=0x7f12036c;
  public static final int hms_retry=0x7f12036d;
  public static final int hms_update=0x7f12036e;
  public static final int hms_update_continue=0x7f12036f;
  public static final int hms_update_message=0x7f120370;
  public static final int hms_update_message_new=0x7f120371;
  public static final int hms_update_nettype=0x7f120372;
  public static final int hms_update_title=0x7f120373;
  public static final int honda=0x7f120374;
  /**
   * Uppercase letters sort before lowercase ones in this order. "html2_RMB_0" and "html2_RMB_s"
   * come before "html2_original_RMB_0" because 'R' (0x52) is lower than 'o' (0x6f).
   */
  public static final int html2_RMB_0=0x7f120375;
  public static final int html2_RMB_s=0x7f120376;
  public static final int html2_original_RMB_0=0x7f120377;
  public static final int html2_original_RMB_s=0x7f120378;
  /**
   * The same uppercase-first rule puts html_RMB_0 and html_RMB_s ahead of html_big, html_bold and
   * the other lowercase html_ names.
   */
  public static final int html_RMB_0=0x7f120379;
  public static final int html_RMB_s=0x7f12037a;
  public static final int html_big=0x7f12037b;
  public static final int html_bold=0x7f12037c;
  public static final int html_br=0x7f12037d;
  public static final int html_current_sales_sources=0x7f12037e;
  public static final int html_em=0x7f12037f;
  public static final int html_forecast_last_month=0x7f120380;
  public static final int html_gifts_message=0x7f120381;
  public static final int html_original_RMB_0=0x7f120382;
  public static final int html_original_RMB_s=0x7f120383;
  public static final int html_service_fee_0=0x7f120384;
  public static final int html_service_fee_s=0x7f120385;
  public static final int html_settlement_last_month=0x7f120386;
  public static final int html_small=0x7f120387;
  public static final int html_strike_out=0x7f120388;
  public static final int html_string=0x7f120389;
  public static final int html_string_2text_gray_default=0x7f12038a;
  public static final int html_string_3text_gray_big_gray=0x7f12038b;
  public static final int html_string_color=0x7f12038c;
  public static final int html_string_mall_vip_bonus_points=0x7f12038d;
  public static final int html_string_mall_vip_subsidy=0x7f12038e;
  public static final int i_got_it=0x7f12038f;
  public static final int icon_content_description=0x7f120390;
  public static final int idcard=0x7f120391;
  public static final int illegal_user_name=0x7f120392;
  public static final int im_error_codec=0x7f120393;
  public static final int im_error_default=0x7f120394;
  public static final int in_stores_failed=0x7f120395;
  public static final int in_stores_success=0x7f120396;
  public static final int indicator_color_error=0x7f120397;
  public static final int indicator_null_error=0x7f120398;
  public static final int input_length_2d=0x7f120399;
  public static final int input_new_nick_hint=0x7f12039a;
  /**
   * "ipo_curLocate_..." sorts ahead of "ipo_curlocation_..." only because 'L' (0x4c) is lower than
   * 'l' (0x6c). When names differ only by case, their IDs still differ and stay in this order.
   */
  public static final int ipo_curLocate_is_too_near_company=0x7f12039b;
  public static final int ipo_curLocate_is_too_near_home=0x7f12039c;
  public static final int ipo_curlocation_not_match_company=0x7f12039d;
  public static final int ipo_curlocation_not_match_home=0x7f12039e;
  public static final int ipo_hour=0x7f12039f;
  public static final int ipo_minute=0x7f1203a0;
  public static final int ipo_navi_switch=0x7f1203a1;
  public static final int ipo_navi_switch_cancel=0x7f1203a2;
  public static final int ipo_navi_switch_comfirm=0x7f1203a3;
  public static final int ipo_navi_switch_fail=0x7f1203a4;
  public static final int ipo_set_company_addr=0x7f1203a5;
  public static final int ipo_set_home_addr=0x7f1203a6;
  public static final int ipo_travel_ref_network_exception=0x7f1203a7;
  public static final int is_down_please_wait=0x7f1203a8;
  public static final int is_modify_the_group_name=0x7f1203a9;
  public static final int is_quit_the_group_chat=0x7f1203aa;
  public static final int items_total_0=0x7f1203ab;
  public static final int items_total_d=0x7f1203ac;
  public static final int items_total_s=0x7f1203ad;
  public static final int its_switch_to_history=0x7f1203ae;
  public static final int jg_channel_name_p_default=0x7f1203af;
  public static final int jg_channel_name_p_high=0x7f1203b0;
  public static final int jg_channel_name_p_low=0x7f1203b1;
  public static final int jg_channel_name_p_min=0x7f1203b2;
  public static final int join_member_vip=0x7f1203b3;
  public static final int kawasaki=0x7f1203b4;
  public static final int km_0=0x7f1203b5;
  public static final int km_s=0x7f1203b6;
  public static final int ktm=0x7f1203b7;
  public static final int library_android_database_sqlcipher_author=0x7f1203b8;
  public static final int library_android_database_sqlcipher_authorWebsite=0x7f1203b9;
  public static final int library_android_database_sqlcipher_isOpenSource=0x7f1203ba;
  public static final int library_android_database_sqlcipher_libraryDescription=0x7f1203bb;
  public static final int library_android_database_sqlcipher_libraryName=0x7f1203bc;
  public static final int library_android_database_sqlcipher_libraryVersion=0x7f1203bd;
  public static final int library_android_database_sqlcipher_libraryWebsite=0x7f1203be;
  public static final int library_android_database_sqlcipher_licenseLink=0x7f1203bf;
  public static final int library_android_database_sqlcipher_repositoryLink=0x7f1203c0;
  public static final int list_is_for=0x7f1203c1;
  public static final int litre_about_0=0x7f1203c2;
  public static final int litre_about_d=0x7f1203c3;
  public static final int litre_about_s=0x7f1203c4;
  public static final int loading=0x7f1203c5;
  public static final int loading_more=0x7f1203c6;
  public static final int locating=0x7f1203c7;
  public static final int location_prefix=0x7f1203c8;
  public static final int location_recv=0x7f1203c9;
  public static final int logging_in=0x7f1203ca;
  public static final int logging_out=0x7f1203cb;
  public static final int login=0x7f1203cc;
  public static final int login_error_blacklist=0x7f1203cd;
  public static final int login_failure_failed=0x7f1203ce;
  public static final int login_tips=0x7f1203cf;
  public static final int login_with_password=0x7f1203d0;
  public static final int login_with_verification_code=0x7f1203d1;
  public static final int logout=0x7f1203d2;
  public static final int logout_hint=0x7f1203d3;
  public static final int m_0=0x7f1203d4;
  public static final int m_s=0x7f1203d5;
  public static final int maintain_open_vip_tips=0x7f1203d6;
  public static final int maintain_store_steps=0x7f1203d7;
  public static final int maintain_vip_tips=0x7f1203d8;
  public static final int mall_member_vip_tips=0x7f1203d9;
  public static final int map=0x7f1203da;
  public static final int mdtp_am=0x7f1203db;
  public static final int mdtp_ampm_circle_radius_multiplier=0x7f1203dc;
  public static final int mdtp_cancel=0x7f1203dd;
  public static final int mdtp_circle_radius_multiplier=0x7f1203de;
  /**
   * A name that is a strict prefix of another sorts first. So mdtp_circle_radius_multiplier
   * (0x03de) sits just before mdtp_circle_radius_multiplier_24HourMode (0x03df).
   */
  public static final int mdtp_circle_radius_multiplier_24HourMode=0x7f1203df;
  public static final int mdtp_date=0x7f1203e0;
  public static final int mdtp_date_v1_monthyear=0x7f1203e1;
  public static final int mdtp_date_v2_daymonthyear=0x7f1203e2;
  public static final int mdtp_day_of_week_label_typeface=0x7f1203e3;
  public static final int mdtp_day_picker_description=0x7f1203e4;
  public static final int mdtp_deleted_key=0x7f1203e5;
  public static final int mdtp_done_label=0x7f1203e6;
  public static final int mdtp_hour_picker_description=0x7f1203e7;
  public static final int mdtp_item_is_selected=0x7f1203e8;
  public static final int mdtp_minute_picker_description=0x7f1203e9;
  public static final int mdtp_next_month_arrow_description=0x7f1203ea;
  public static final int mdtp_numbers_radius_multiplier_inner=0x7f1203eb;
  public static final int mdtp_numbers_radius_multiplier_normal=0x7f1203ec;
  public static final int mdtp_numbers_radius_multiplier_outer=0x7f1203ed;
  public static final int mdtp_ok=0x7f1203ee;
  public static final int mdtp_pm=0x7f1203ef;
  public static final int mdtp_previous_month_arrow_description=0x7f1203f0;
  public static final int mdtp_radial_numbers_typeface=0x7f1203f1;
  public static final int mdtp_sans_serif=0x7f1203f2;
  public static final int mdtp_second_picker_description=0x7f1203f3;
  public static final int mdtp_select_day=0x7f1203f4;
  public static final int mdtp_select_hours=0x7f1203f5;
  public static final int mdtp_select_minutes=0x7f1203f6;
  public static final int mdtp_select_seconds=0x7f1203f7;
  public static final int mdtp_select_year=0x7f1203f8;
  public static final int mdtp_selection_radius_multiplier=0x7f1203f9;
  public static final int mdtp_text_size_multiplier_inner=0x7f1203fa;
  public static final int mdtp_text_size_multiplier_inner_v2=0x7f1203fb;
  public static final int mdtp_text_size_multiplier_normal=0x7f1203fc;
  public static final int mdtp_text_size_multiplier_outer=0x7f1203fd;
  public static final int mdtp_text_size_multiplier_outer_v2=0x7f1203fe;
  public static final int mdtp_time=0x7f1203ff;
  /**
   * The entry index carries from 0x03ff to 0x0400 here, that is from 1023 to 1024. As at the
   * earlier carry, this stays inside the 16-bit entry field, and the type byte 0x12 is unchanged.
   */
  public static final int mdtp_time_placeholder=0x7f120400;
  public static final int mdtp_time_separator=0x7f120401;
  public static final int mdtp_year_picker_description=0x7f120402;
  public static final int member_vip_dear=0x7f120403;
  public static final int member_vip_tips=0x7f120404;
  public static final int merge_fail=0x7f120405;
  public static final int merge_fail_alert=0x7f120406;
  public static final int merge_prepare_alert=0x7f120407;
  public static final int merge_suspend_alert=0x7f120408;
  public static final int message_content_beyond_limit=0x7f120409;
  public static final int mileage=0x7f12040a;
  public static final int mileage_unit=0x7f12040b;
  public static final int model=0x7f12040c;
  public static final int module_about=0x7f12040d;
  public static final int module_apply_instalment=0x7f12040e;
  public static final int module_best_vehicle=0x7f12040f;
  public static final int module_cash_out=0x7f120410;
  public static final int module_club=0x7f120411;
  public static final int module_contact=0x7f120412;
  public static final int module_feedback=0x7f120413;
  public static final int module_forum=0x7f120414;
  public static final int module_gifts=0x7f120415;
  public static final int module_help=0x7f120416;
  public static final int module_maintain=0x7f120417;
  public static final int module_mall=0x7f120418;
  public static final int module_motor=0x7f120419;
  public static final int module_news=0x7f12041a;
  public static final int module_notice=0x7f12041b;
  public static final int module_order_cancel=0x7f12041c;
  public static final int module_order_done=0x7f12041d;
  public static final int module_order_evaluation=0x7f12041e;
  public static final int module_order_install=0x7f12041f;
  public static final int module_order_pay=0x7f120420;
  public static final int module_order_receive=0x7f120421;
  public static final int module_order_refund=0x7f120422;
  public static final int module_order_shipment=0x7f120423;
  public static final int module_personal_vehicle=0x7f120424;
  public static final int module_play=0x7f120425;
  public static final int module_rental=0x7f120426;
  public static final int module_share=0x7f120427;
  public static final int module_shop=0x7f120428;
  public static final int module_shop_vehicle=0x7f120429;
  public static final int module_sign_in=0x7f12042a;
  public static final int module_store=0x7f12042b;
  public static final int module_subsidy_buy=0x7f12042c;
  public static final int module_subsidy_sell=0x7f12042d;
  public static final int module_wallet=0x7f12042e;
  public static final int mon=0x7f12042f;
  public static final int more=0x7f120430;
  public static final int more_motor_brand=0x7f120431;
  public static final int motor_add_plate=0x7f120432;
  public static final int motor_add_plate_avoid_limit=0x7f120433;
  public static final int motor_avoid_limit=0x7f120434;
  public static final int motor_avoid_limit_tips=0x7f120435;
  public static final int motor_calling_play_tips=0x7f120436;
  public static final int motor_calling_play_title=0x7f120437;
  public static final int motor_dest_arrive_btn=0x7f120438;
  public static final int motor_domestic=0x7f120439;
  public static final int motor_imported=0x7f12043a;
  public static final int motor_joint_venture=0x7f12043b;
  public static final int motor_more=0x7f12043c;
  public static final int motor_more_setting=0x7f12043d;
  public static final int motor_nav_assist_function_setting=0x7f12043e;
  public static final int motor_nav_setting=0x7f12043f;
  public static final int motor_nav_show_content_setting=0x7f120440;
  public static final int motor_nav_voice_setting=0x7f120441;
  public static final int motor_navi_logo=0x7f120442;
  public static final int motor_not_open_limit_tips=0x7f120443;
  public static final int motor_open_limit_tips=0x7f120444;
  public static final int motor_plate_info=0x7f120445;
  public static final int motor_power_saver_tips=0x7f120446;
  public static final int motor_power_saver_title=0x7f120447;
  public static final int motor_route_setting=0x7f120448;
  public static final int motor_scenic_play_tips=0x7f120449;
  public static final int motor_scenic_play_title=0x7f12044a;
  public static final int motor_set_logo_tips=0x7f12044b;
  public static final int motor_setting_assits_tips=0x7f12044c;
  public static final int motor_setting_float_tips=0x7f12044d;
  public static final int motor_setting_float_title=0x7f12044e;
  public static final int motor_setting_show_content_tips=0x7f12044f;
  public static final int motor_setting_voice_tips=0x7f120450;
  public static final int move_out_backlist=0x7f120451;
  public static final int move_up_to_cancel=0x7f120452;
  public static final int mtrl_badge_numberless_content_description=0x7f120453;
  public static final int mtrl_chip_close_icon_content_description=0x7f120454;
  public static final int mtrl_exceed_max_badge_number_suffix=0x7f120455;
  public static final int mtrl_picker_a11y_next_month=0x7f120456;
  public static final int mtrl_picker_a11y_prev_month=0x7f120457;
  public static final int mtrl_picker_announce_current_selection=0x7f120458;
  public static final int mtrl_picker_cancel=0x7f120459;
  public static final int mtrl_picker_confirm=0x7f12045a;
  public static final int mtrl_picker_date_header_selected=0x7f12045b;
  public static final int mtrl_picker_date_header_title=0x7f12045c;
  public static final int mtrl_picker_date_header_unselected=0x7f12045d;
  public static final int mtrl_picker_day_of_week_column_header=0x7f12045e;
  public static final int mtrl_picker_invalid_format=0x7f12045f;
  public static final int mtrl_picker_invalid_format_example=0x7f120460;
  public static final int mtrl_picker_invalid_format_use=0x7f120461;
  public static final int mtrl_picker_invalid_range=0x7f120462;
  public static final int mtrl_picker_navigate_to_year_description=0x7f120463;
  public static final int mtrl_picker_out_of_range=0x7f120464;
  public static final int mtrl_picker_range_header_only_end_selected=0x7f120465;
  public static final int mtrl_picker_range_header_only_start_selected=0x7f120466;
  public static final int mtrl_picker_range_header_selected=0x7f120467;
  public static final int mtrl_picker_range_header_title=0x7f120468;
  public static final int mtrl_picker_range_header_unselected=0x7f120469;
  public static final int mtrl_picker_save=0x7f12046a;
  public static final int mtrl_picker_text_input_date_hint=0x7f12046b;
  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f12046c;
  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f12046d;
  public static final int mtrl_picker_text_input_day_abbr=0x7f12046e;
  public static final int mtrl_picker_text_input_month_abbr=0x7f12046f;
  public static final int mtrl_picker_text_input_year_abbr=0x7f120470;
  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f120471;
  public static final int mtrl_picker_toggle_to_day_selection=0x7f120472;
  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f120473;
  public static final int mtrl_picker_toggle_to_year_selection=0x7f120474;
  public static final int mute=0x7f120475;
  public static final int my_fans=0x7f120476;
  public static final int my_favorites=0x7f120477;
  public static final int my_focus=0x7f120478;
  public static final int my_invite_code=0x7f120479;
  /**
   * This is the highest entry index in the class, 0x047a, which is 1146. Together with the lowest,
   * 0x02e9 at fellow_connect_server_success, it bounds the 402 consecutive IDs declared above.
   */
  public static final int my_motor=0x7f12047a;
}
