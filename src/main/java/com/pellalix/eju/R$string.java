/*
 * Declares a fixed table of named int constants whose values follow the Android resource id
 * layout: a top byte of 0x7f, a second byte of 0x12 for every field shown, and a 16-bit entry
 * index in the low half. The class has no methods and no instance state, so reading a field costs
 * nothing and changes nothing. Ids in this layout are what Android's Resources.getString(int) and
 * Context.getString(int) accept to produce text. Within each unbroken run below, the index climbs
 * by one per field. Names appear in ascending byte order of their characters: digits and capitals
 * sort before the underscore, and the underscore sorts before lowercase letters.
 */
package com.pellalix.eju;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so Java supplies
 * a public no-argument one; an instance would carry no data because every member is static. Every
 * field is a static final int initialised with a literal, which makes it a compile-time constant.
 * javac copies such a value into any class that names it, so a class compiled against one value
 * keeps that value until that class is itself recompiled.
 */
public final class R$string {
  /**
   * The low 16 bits here are 0x02e9, entry index 745, so the whole value is 0x7f120000 + 745 =
   * 2131886080 + 745 = 2131886825. The top byte 0x7f is below 0x80, so the sign bit is clear and
   * the int is positive. Unpacking it gives id >>> 24 = 0x7f, (id >>> 16) & 0xff = 0x12 and id &
   * 0xffff = 745.
   */
  public static final int fellow_connect_server_success=0x7f1202e9;
  public static final int fellow_connecting=0x7f1202ea;
  public static final int fellow_current_city_not_support=0x7f1202eb;
  public static final int fellow_current_city_support=0x7f1202ec;
  public static final int fellow_enter_close=0x7f1202ed;
  public static final int fellow_enter_open=0x7f1202ee;
  public static final int fellow_error=0x7f1202ef;
  /**
   * fellow_exit_dialog_tips comes before fellow_exit_tips because the names first differ at the
   * letter after "fellow_exit_", where 'd' (0x64) is less than 't' (0x74). The two fields hold
   * indices 752 and 753.
   */
  public static final int fellow_exit_dialog_tips=0x7f1202f0;
  public static final int fellow_exit_tips=0x7f1202f1;
  public static final int fellow_group_member_chanage=0x7f1202f2;
  public static final int fellow_join_group_success=0x7f1202f3;
  public static final int fellow_match_join_timeout=0x7f1202f4;
  public static final int fellow_new_message_tips=0x7f1202f5;
  /**
   * The three fellow_num_ names hold consecutive indices 0x02f6, 0x02f7 and 0x02f8, which are 758,
   * 759 and 760. They fall in that order because "text" precedes "tips" ('e' < 'i') and both
   * precede "zero_text" ('t' < 'z').
   */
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
   * The step from fellow_server_reconnect at 0x7f1202ff to this field is still +1. 0x02ff is 767
   * and 0x0300 is 768: the low byte wraps from 0xff to 0x00 and carries into the byte above. Code
   * that read only the lowest byte as an index would see these two neighbours as 255 and 0.
   */
  public static final int fellow_speak_default=0x7f120300;
  public static final int fellow_speak_ready=0x7f120301;
  public static final int fellow_speak_record_too_low=0x7f120302;
  public static final int fellow_speak_send_failed=0x7f120303;
  public static final int fellow_speak_send_success=0x7f120304;
  public static final int fellow_speak_sending=0x7f120305;
  public static final int fellow_speak_speaking=0x7f120306;
  /**
   * Short names such as file, filter and forward are legal Java identifiers, not reserved words,
   * so they need no special spelling. This field holds index 0x0307 = 775, one above
   * fellow_speak_speaking at 774.
   */
  public static final int file=0x7f120307;
  public static final int filter=0x7f120308;
  public static final int footer_hint_load_normal=0x7f120309;
  public static final int footer_hint_load_ready=0x7f12030a;
  public static final int forward=0x7f12030b;
  /**
   * fri sits between forward and front_tyre purely by spelling: 'o' < 'r' at the second letter
   * places it after forward, and 'i' < 'o' at the third places it before front_tyre. Other short
   * names, such as mon and sat, are likewise placed only by their letters, at 0x042f and 0x0a4f.
   */
  public static final int fri=0x7f12030c;
  public static final int front_tyre=0x7f12030d;
  public static final int get_failed_please_check=0x7f12030e;
  public static final int get_points_quickly=0x7f12030f;
  public static final int get_verification_code=0x7f120310;
  /**
   * The trailing "1d" is part of the identifier only. The value is entry 0x0311 = 785 and encodes
   * no count or length. Reading the field yields an int id, never text.
   */
  public static final int get_verification_code_countdown_1d=0x7f120311;
  public static final int goods_describe=0x7f120312;
  public static final int goods_details=0x7f120313;
  /**
   * The three goods_evaluation_ fields differ only in their final character, and they are ordered
   * '0' (0x30) < 'd' (0x64) < 's' (0x73), giving indices 788, 789 and 790. They are separate ids,
   * so any choice among them is made wherever the ids are used, not by this table.
   */
  public static final int goods_evaluation_0=0x7f120314;
  public static final int goods_evaluation_d=0x7f120315;
  public static final int goods_evaluation_s=0x7f120316;
  public static final int goods_more=0x7f120317;
  /**
   * This entry and group_not_existed at 0x031f are separate fields with separate ids, and
   * comparing two ids never shows whether they resolve to the same text. This name sorts before
   * got_it because 'r' < 't' at the third letter, while the group_ names come later because their
   * second letter 'r' follows 'o'.
   */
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
  /**
   * hang_up (0x0322 = 802) precedes hanging_up (803) because after the shared "hang" the
   * underscore (0x5f) is less than 'i' (0x69). A shorter word followed by '_' therefore lands
   * ahead of a longer word that continues with a lowercase letter.
   */
  public static final int hang_up=0x7f120322;
  public static final int hanging_up=0x7f120323;
  public static final int harley_davidson=0x7f120324;
  public static final int have_you_removed=0x7f120325;
  /**
   * The four header_hint_refresh_ fields run 806 to 809 in the order loading, normal, ready, time,
   * since 'l' < 'n' < 'r' < 't'. Their position says nothing about the order in which they are
   * used.
   */
  public static final int header_hint_refresh_loading=0x7f120326;
  public static final int header_hint_refresh_normal=0x7f120327;
  public static final int header_hint_refresh_ready=0x7f120328;
  public static final int header_hint_refresh_time=0x7f120329;
  /**
   * hide_bottom_view_on_scroll_behavior comes before the hint_ names because 'd' < 'n' at the
   * third letter. Despite its name, the field is only an int id (0x032a = 810) and carries no
   * behaviour of its own.
   */
  public static final int hide_bottom_view_on_scroll_behavior=0x7f12032a;
  public static final int hint_goods_describe=0x7f12032b;
  public static final int hint_input_addressee_address=0x7f12032c;
  public static final int hint_input_addressee_name=0x7f12032d;
  public static final int hint_input_alipay_account=0x7f12032e;
  public static final int hint_input_alipay_name=0x7f12032f;
  public static final int hint_input_amount=0x7f120330;
  public static final int hint_input_code=0x7f120331;
  public static final int hint_input_company=0x7f120332;
  /**
   * hint_input_contact_name (0x0333 = 819) and hint_input_contacts_name (820) differ by one letter
   * and are ordered by '_' < 's'. Both are ints of the same type, so using one where the other was
   * meant compiles without complaint and only shows up as different resolved text.
   */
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
  /**
   * The hint_select_ names follow the hint_input_ ones because 'i' < 's'. hint_set_price follows
   * the hint_select_ names because "sel" and "set" differ at 'l' < 't', which puts it at 0x0349 =
   * 841.
   */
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
  /**
   * The thirty fields whose names start with hms_ run without a break from 0x0356 to 0x0373,
   * indices 854 to 883, and 883 - 854 + 1 = 30. Within the group, order again follows spelling:
   * for example, hms_download_failure precedes hms_download_no_space because 'f' < 'n'.
   */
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
   * The html2_ fields (885 to 888) come before every html_ field because '2' (0x32) is less than
   * '_' (0x5f). As a result, html_RMB_0 lands at 0x0379 = 889, four places after html2_RMB_0.
   */
  public static final int html2_RMB_0=0x7f120375;
  public static final int html2_RMB_s=0x7f120376;
  public static final int html2_original_RMB_0=0x7f120377;
  public static final int html2_original_RMB_s=0x7f120378;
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
  /**
   * html_string (0x0389 = 905) precedes html_string_2text_gray_default (906) because a name that
   * is a prefix of another always sorts first. Within the html_string_ names, the digit-led
   * suffixes "2text" and "3text" come before "color", since digits sort before lowercase letters.
   */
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
  /**
   * indicator_color_error and indicator_null_error are ordered by 'c' < 'n' and hold 919 and 920.
   * The words in these names are not checked anywhere in this table; each field is only an int.
   */
  public static final int indicator_color_error=0x7f120397;
  public static final int indicator_null_error=0x7f120398;
  public static final int input_length_2d=0x7f120399;
  public static final int input_new_nick_hint=0x7f12039a;
  /**
   * A capital letter changes placement here: 'L' (0x4c) is less than 'l' (0x6c), so both curLocate
   * names (923, 924) come before both curlocation names (925, 926). Field lookup through
   * reflection, for example Class.getField, is case-sensitive, so these four names are four
   * distinct keys.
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
  /**
   * items_total_0, items_total_d and items_total_s hold 0x03ab, 0x03ac and 0x03ad, that is 939,
   * 940 and 941. The arithmetic is 3 * 256 + 171 = 939, and the next two add one each.
   */
  public static final int items_total_0=0x7f1203ab;
  public static final int items_total_d=0x7f1203ac;
  public static final int items_total_s=0x7f1203ad;
  public static final int its_switch_to_history=0x7f1203ae;
  /**
   * The four jg_ fields run from 0x03af to 0x03b2, indices 943 to 946, in the order default, high,
   * low, min, because 'd' < 'h' < 'l' < 'm'. The suffixes carry no numeric priority in the values
   * themselves.
   */
  public static final int jg_channel_name_p_default=0x7f1203af;
  public static final int jg_channel_name_p_high=0x7f1203b0;
  public static final int jg_channel_name_p_low=0x7f1203b1;
  public static final int jg_channel_name_p_min=0x7f1203b2;
  public static final int join_member_vip=0x7f1203b3;
  public static final int kawasaki=0x7f1203b4;
  public static final int km_0=0x7f1203b5;
  public static final int km_s=0x7f1203b6;
  public static final int ktm=0x7f1203b7;
  /**
   * The nine library_ fields run from 0x03b8 to 0x03c0 (952 to 960). "author" precedes
   * "authorWebsite" as a prefix, "isOpenSource" follows it since 'i' > 'a', and
   * "libraryDescription" precedes "libraryName" since 'D' < 'N'. Each field yields only an id; the
   * text has to be resolved through the resource system.
   */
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
  /**
   * loading, loading_more and locating hold 965, 966 and 967. loading comes first as a prefix of
   * loading_more, and both precede locating because "loa" and "loc" differ at 'a' < 'c'.
   */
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
  /**
   * m_0 (0x03d4 = 980) and m_s come after logout_hint because 'l' < 'm', and before
   * maintain_open_vip_tips because '_' (0x5f) < 'a' (0x61). One-letter stems are ordered exactly
   * like longer names.
   */
  public static final int m_0=0x7f1203d4;
  public static final int m_s=0x7f1203d5;
  public static final int maintain_open_vip_tips=0x7f1203d6;
  public static final int maintain_store_steps=0x7f1203d7;
  public static final int maintain_vip_tips=0x7f1203d8;
  public static final int mall_member_vip_tips=0x7f1203d9;
  public static final int map=0x7f1203da;
  /**
   * The forty mdtp_ fields run from 0x03db to 0x0402, indices 987 to 1026, and 1026 - 987 + 1 =
   * 40. mdtp_am precedes mdtp_ampm_circle_radius_multiplier because it is a prefix of that name.
   */
  public static final int mdtp_am=0x7f1203db;
  /**
   * The name mentions a multiplier, but the value is the int id 0x7f1203dc, not a factor. Any
   * numeric factor would have to come from resolving and parsing the text. Using the id itself as
   * a multiplier would scale by about 2.13 billion.
   */
  public static final int mdtp_ampm_circle_radius_multiplier=0x7f1203dc;
  public static final int mdtp_cancel=0x7f1203dd;
  public static final int mdtp_circle_radius_multiplier=0x7f1203de;
  /**
   * mdtp_circle_radius_multiplier (990) precedes mdtp_circle_radius_multiplier_24HourMode (991)
   * because the shorter name is a prefix of the longer. The capital letters inside "24HourMode"
   * come into play only after that prefix has decided the order.
   */
  public static final int mdtp_circle_radius_multiplier_24HourMode=0x7f1203df;
  public static final int mdtp_date=0x7f1203e0;
  /**
   * mdtp_date_v1_monthyear (993) and mdtp_date_v2_daymonthyear (994) follow mdtp_date (992) as
   * longer names, and they are ordered between themselves by '1' < '2'. The different words after
   * the version digit play no part in their order.
   */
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
  /**
   * The five text_size_multiplier_ names run inner, inner_v2, normal, outer, outer_v2 at 1018 to
   * 1022. Each "_v2" name directly follows its prefix, and 'i' < 'n' < 'o' orders the stems.
   */
  public static final int mdtp_text_size_multiplier_inner=0x7f1203fa;
  public static final int mdtp_text_size_multiplier_inner_v2=0x7f1203fb;
  public static final int mdtp_text_size_multiplier_normal=0x7f1203fc;
  public static final int mdtp_text_size_multiplier_outer=0x7f1203fd;
  public static final int mdtp_text_size_multiplier_outer_v2=0x7f1203fe;
  public static final int mdtp_time=0x7f1203ff;
  /**
   * mdtp_time (0x03ff = 1023) and this field (0x0400 = 1024) straddle another carry: the low byte
   * wraps to 0x00 and the byte above rises from 0x03 to 0x04. The sequence stays +1 across the
   * wrap.
   */
  public static final int mdtp_time_placeholder=0x7f120400;
  public static final int mdtp_time_separator=0x7f120401;
  public static final int mdtp_year_picker_description=0x7f120402;
  /**
   * member_vip_dear and member_vip_tips hold 1027 and 1028, and the merge_ names follow because
   * "mem" and "mer" differ at 'm' < 'r'. Within the merge_ names, merge_fail precedes
   * merge_fail_alert as its prefix.
   */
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
  /**
   * The thirty-four module_ fields run from 0x040d to 0x042e, indices 1037 to 1070. The eight
   * module_order_ names inside them, from cancel to shipment, appear in spelling order, which says
   * nothing about any sequence of order states.
   */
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
  /**
   * mon takes 0x042f = 1071, directly after module_wallet (1070), because "mod" and "mon" differ
   * at 'd' < 'n'. The name's length plays no part; only the first differing character counts.
   */
  public static final int mon=0x7f12042f;
  public static final int more=0x7f120430;
  public static final int more_motor_brand=0x7f120431;
  /**
   * motor_add_plate precedes motor_add_plate_avoid_limit as a prefix, and both precede
   * motor_avoid_limit because "add" and "avo" differ at 'd' < 'v'. These four fields hold 1074 to
   * 1077.
   */
  public static final int motor_add_plate=0x7f120432;
  public static final int motor_add_plate_avoid_limit=0x7f120433;
  public static final int motor_avoid_limit=0x7f120434;
  public static final int motor_avoid_limit_tips=0x7f120435;
  public static final int motor_calling_play_tips=0x7f120436;
  public static final int motor_calling_play_title=0x7f120437;
  public static final int motor_dest_arrive_btn=0x7f120438;
  /**
   * motor_domestic, motor_imported and motor_joint_venture hold 1081, 1082 and 1083. They are
   * ordered by their first letters 'd' < 'i' < 'j'. The words carry no grouping of their own in
   * the values.
   */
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
  /**
   * The thirty-four mtrl_ fields run from 0x0453 to 0x0474. 0x0453 is 4 * 256 + 83 = 1107 and
   * 0x0474 is 1140, and 1140 - 1107 + 1 = 34, matching the field count.
   */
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
  /**
   * mtrl_picker_invalid_format (1119) precedes its two longer forms, _example (1120) and _use
   * (1121). Those two are ordered by 'e' < 'u'.
   */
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
  /**
   * mute at 0x0475 = 1141 follows the mtrl_ block because "mtrl" and "mute" differ at 't' < 'u'.
   * That is why it comes right after mtrl_picker_toggle_to_year_selection at 1140.
   */
  public static final int mute=0x7f120475;
  public static final int my_fans=0x7f120476;
  public static final int my_favorites=0x7f120477;
  public static final int my_focus=0x7f120478;
  public static final int my_invite_code=0x7f120479;
  public static final int my_motor=0x7f12047a;

  /**
   * The blank line above does not break the sequence. my_motor is 0x047a (1146) and my_order is
   * 0x047b (1147), and 'm' < 'o' keeps them in name order.
   */
  public static final int my_order=0x7f12047b;
  public static final int my_play=0x7f12047c;
  public static final int my_points=0x7f12047d;
  public static final int my_praised=0x7f12047e;
  public static final int my_receive_address=0x7f12047f;
  public static final int my_wallet=0x7f120480;
  /**
   * The nask_ names come before the nav_ names because "nas" and "nav" differ at 's' (0x73) < 'v'
   * (0x76). This field holds 0x0481 = 1153.
   */
  public static final int nask_light_navi_default_guide=0x7f120481;
  public static final int nask_light_navi_yaw_tip=0x7f120482;
  public static final int nav_voice_add_vianode_poitag_response=0x7f120483;
  public static final int nav_voice_auto_daynight=0x7f120484;
  public static final int nav_voice_change_prefer_multi_new=0x7f120485;
  public static final int nav_voice_change_prefer_single_new=0x7f120486;
  public static final int nav_voice_delete_all_via_fail=0x7f120487;
  public static final int nav_voice_delete_all_via_no_via=0x7f120488;
  public static final int nav_voice_delete_all_via_success=0x7f120489;
  public static final int nav_voice_disable_keyword=0x7f12048a;
  public static final int nav_voice_enter_car_result_multi_route_new=0x7f12048b;
  public static final int nav_voice_enter_car_result_single_route_new=0x7f12048c;
  public static final int nav_voice_eta_query_multi_poi=0x7f12048d;
  public static final int nav_voice_eta_query_search_error=0x7f12048e;
  public static final int nav_voice_group_trip=0x7f12048f;
  public static final int nav_voice_group_trip_error=0x7f120490;
  public static final int nav_voice_power_saving_close=0x7f120491;
  public static final int nav_voice_power_saving_no_auth=0x7f120492;
  public static final int nav_voice_power_saving_open=0x7f120493;
  /**
   * This field (0x0494 = 1172) precedes the nav_voice_scene_director_ names (1173 onward) because
   * the spellings first differ at the sixth letter of that word, where 'o' (0x6f) < 't' (0x74).
   * Any reference must use this identifier exactly as written.
   */
  public static final int nav_voice_scene_direcotr_refresh_route=0x7f120494;
  public static final int nav_voice_scene_director_add_via=0x7f120495;
  public static final int nav_voice_scene_director_change_prefer=0x7f120496;
  public static final int nav_voice_scene_director_daynight=0x7f120497;
  public static final int nav_voice_scene_director_switch_route=0x7f120498;
  public static final int nav_voice_scene_director_ugc_upload=0x7f120499;
  public static final int nav_voice_scene_director_voicemode=0x7f12049a;
  public static final int nav_voice_screen_orientation=0x7f12049b;
  public static final int nav_voice_travel_share=0x7f12049c;
  /**
   * The three ndsk_ fields hold 0x049d to 0x049f, indices 1181 to 1183. They sit before
   * nearby_motor_store because "nd" and "ne" differ at 'd' < 'e'.
   */
  public static final int ndsk_voice_item_making=0x7f12049d;
  public static final int ndsk_voice_item_queuing=0x7f12049e;
  public static final int ndsk_voice_item_queuing_will_finish=0x7f12049f;
  public static final int nearby_motor_store=0x7f1204a0;
  public static final int negative=0x7f1204a1;
  /**
   * The five network_ fields from 0x04a2 to 0x04a6 have similar names but five separate ids.
   * Switching a caller from one to another changes which text is resolved, and nothing in this
   * table ties them together.
   */
  public static final int network_anomalies=0x7f1204a2;
  public static final int network_isnot_available=0x7f1204a3;
  public static final int network_not_use=0x7f1204a4;
  public static final int network_unavailable=0x7f1204a5;
  public static final int network_unconnected=0x7f1204a6;
  public static final int never_notify=0x7f1204a7;
  public static final int new_leave_item_empty_value_toast=0x7f1204a8;
  public static final int new_leave_item_hint_text=0x7f1204a9;
  public static final int new_leave_msg_alert_ok=0x7f1204aa;
  public static final int new_leave_msg_sub_fail=0x7f1204ab;
  public static final int new_leave_msg_sub_fail_alert_content=0x7f1204ac;
  public static final int new_leave_send_description=0x7f1204ad;
  public static final int new_leave_send_success=0x7f1204ae;
  public static final int new_password=0x7f1204af;
  /**
   * newchat (0x04b0 = 1200) follows new_password (1199) because after "new" the underscore (0x5f)
   * is less than 'c' (0x63). newnotify comes next, by 'c' < 'n'.
   */
  public static final int newchat=0x7f1204b0;
  public static final int newnotify=0x7f1204b1;
  public static final int nickname=0x7f1204b2;
  public static final int nickname_description=0x7f1204b3;
  public static final int no_any_contacts=0x7f1204b4;
  public static final int no_more=0x7f1204b5;
  public static final int no_more_messages=0x7f1204b6;
  /**
   * no_name_road, no_select_ugc_point and no_update precede the north_ names because "no_" and
   * "nor" differ at '_' < 'r'. The not_ names follow north_ because 'r' < 't'.
   */
  public static final int no_name_road=0x7f1204b7;
  public static final int no_select_ugc_point=0x7f1204b8;
  public static final int no_update=0x7f1204b9;
  public static final int north_china=0x7f1204ba;
  public static final int north_east=0x7f1204bb;
  public static final int north_west=0x7f1204bc;
  public static final int not_add_myself=0x7f1204bd;
  public static final int not_connect_to_server=0x7f1204be;
  public static final int not_delete_myself=0x7f1204bf;
  public static final int not_download=0x7f1204c0;
  public static final int notify=0x7f1204c1;
  public static final int now_refresh_list=0x7f1204c2;
  /**
   * nsdk_bluetooth_panel_default_recommend, at 0x04c3 = 1219, is the first nsdk_ name. It follows
   * now_refresh_list because "now" and "nsd" differ at 'o' < 's'.
   */
  public static final int nsdk_bluetooth_panel_default_recommend=0x7f1204c3;
  public static final int nsdk_bluetooth_panel_default_sub_title=0x7f1204c4;
  public static final int nsdk_bluetooth_panel_default_title=0x7f1204c5;
  public static final int nsdk_bluetooth_panel_notification_fail_text=0x7f1204c6;
  public static final int nsdk_bluetooth_panel_notification_success_text=0x7f1204c7;
  public static final int nsdk_bluetooth_panel_phone_sub_title=0x7f1204c8;
  public static final int nsdk_bluetooth_panel_phone_title=0x7f1204c9;
  public static final int nsdk_bluetooth_panel_setting_title=0x7f1204ca;
  public static final int nsdk_bluetooth_panel_speaker_sub_title=0x7f1204cb;
  public static final int nsdk_bluetooth_panel_speaker_title=0x7f1204cc;
  public static final int nsdk_bluetooth_panel_switch_when_calling=0x7f1204cd;
  public static final int nsdk_bluetooth_setting_title=0x7f1204ce;
  public static final int nsdk_commute_cancel=0x7f1204cf;
  public static final int nsdk_commute_care_road_go_home=0x7f1204d0;
  public static final int nsdk_commute_care_road_go_to_company=0x7f1204d1;
  public static final int nsdk_commute_care_road_ignore_setting=0x7f1204d2;
  public static final int nsdk_commute_care_road_setting_now=0x7f1204d3;
  public static final int nsdk_commute_care_toad_setting_tip_main_title=0x7f1204d4;
  public static final int nsdk_commute_care_toad_setting_tip_sub_title=0x7f1204d5;
  /**
   * The three numbered tip fields hold 0x04d6 to 0x04d8, indices 1238 to 1240, ordered by '0' <
   * '1' < '2'. nsdk_commute_concern_road_title (1241) follows them because "tip" and "tit" differ
   * at 'p' < 't'.
   */
  public static final int nsdk_commute_concern_road_tip_0=0x7f1204d6;
  public static final int nsdk_commute_concern_road_tip_1=0x7f1204d7;
  public static final int nsdk_commute_concern_road_tip_2=0x7f1204d8;
  public static final int nsdk_commute_concern_road_title=0x7f1204d9;
  /**
   * countdown_timer_exit_navi, exit_navi and guide_exit_navi_tick hold 1242, 1243 and 1244. They
   * are ordered by 'c' < 'e' < 'g' even though all three names contain "exit_navi".
   */
  public static final int nsdk_commute_countdown_timer_exit_navi=0x7f1204da;
  public static final int nsdk_commute_exit_navi=0x7f1204db;
  public static final int nsdk_commute_guide_exit_navi_tick=0x7f1204dc;
  public static final int nsdk_commute_guide_persist_check_ele_eye=0x7f1204dd;
  public static final int nsdk_commute_guide_re_cal_ing=0x7f1204de;
  public static final int nsdk_commute_guide_route_tab_item_reroute_plan=0x7f1204df;
  public static final int nsdk_commute_guide_user_cause_re_cal_fail=0x7f1204e0;
  public static final int nsdk_commute_guide_user_cause_re_cal_start=0x7f1204e1;
  public static final int nsdk_commute_guide_user_cause_re_cal_success=0x7f1204e2;
  public static final int nsdk_commute_notify_gps_weak=0x7f1204e3;
  public static final int nsdk_commute_reroute_plan=0x7f1204e4;
  public static final int nsdk_commute_route_plan_fail_main_tip=0x7f1204e5;
  public static final int nsdk_commute_route_plan_fail_retry_ing=0x7f1204e6;
  public static final int nsdk_commute_route_plan_fail_sub_tip=0x7f1204e7;
  public static final int nsdk_commute_setting_ele_eye_sound_sub_title=0x7f1204e8;
  public static final int nsdk_commute_setting_ele_eye_sound_title=0x7f1204e9;
  public static final int nsdk_commute_setting_help_sub_title=0x7f1204ea;
  public static final int nsdk_commute_setting_help_title=0x7f1204eb;
  public static final int nsdk_commute_setting_road_sub_title=0x7f1204ec;
  public static final int nsdk_commute_setting_road_title=0x7f1204ed;
  public static final int nsdk_commute_setting_sound_sub_title=0x7f1204ee;
  public static final int nsdk_commute_setting_sound_title=0x7f1204ef;
  public static final int nsdk_commute_setting_title=0x7f1204f0;
  public static final int nsdk_commute_setting_turn_sound_sub_title=0x7f1204f1;
  public static final int nsdk_commute_setting_turn_sound_title=0x7f1204f2;
  public static final int nsdk_commute_switch=0x7f1204f3;
  public static final int nsdk_commute_user_guide_ensure_use_function=0x7f1204f4;
  public static final int nsdk_commute_user_guide_ensure_user_function_tip=0x7f1204f5;
  public static final int nsdk_commute_user_guide_ignore_function=0x7f1204f6;
  public static final int nsdk_commute_user_guide_licence_entrance=0x7f1204f7;
  public static final int nsdk_commute_user_guide_licence_tip=0x7f1204f8;
  public static final int nsdk_commute_user_guide_tip_0=0x7f1204f9;
  public static final int nsdk_commute_user_guide_tip_1=0x7f1204fa;
  public static final int nsdk_day_night_guide_auto_main_title=0x7f1204fb;
  public static final int nsdk_day_night_guide_auto_sub_title=0x7f1204fc;
  public static final int nsdk_day_night_guide_day_mian_title=0x7f1204fd;
  public static final int nsdk_day_night_guide_day_sub_title=0x7f1204fe;
  public static final int nsdk_day_night_guide_title=0x7f1204ff;
  /**
   * nsdk_day_night_guide_title (0x04ff = 1279) and this field (0x0500 = 1280) cross another byte
   * boundary. The low byte wraps to 0x00 and the next byte rises from 0x04 to 0x05.
   */
  public static final int nsdk_diy_speak_items_common_guide=0x7f120500;
  public static final int nsdk_diy_speak_items_detail=0x7f120501;
  public static final int nsdk_diy_speak_items_detail_tips=0x7f120502;
  public static final int nsdk_diy_speak_items_novice_guide=0x7f120503;
  public static final int nsdk_diy_speak_items_simple=0x7f120504;
  public static final int nsdk_diy_speak_items_simple_tips=0x7f120505;
  public static final int nsdk_diy_speak_items_standard=0x7f120506;
  public static final int nsdk_diy_speak_items_standard_tips=0x7f120507;
  public static final int nsdk_diy_speak_items_user_define=0x7f120508;
  public static final int nsdk_diy_speak_items_user_define_tips=0x7f120509;
  public static final int nsdk_diy_speak_items_veteran_guide=0x7f12050a;
  public static final int nsdk_diy_speak_page_title=0x7f12050b;
  public static final int nsdk_future_trip_add_to_assistant=0x7f12050c;
  public static final int nsdk_future_trip_add_to_assistant_success=0x7f12050d;
  public static final int nsdk_future_trip_route_result_bottom_entrance=0x7f12050e;
  public static final int nsdk_future_trip_route_result_eta_panel_entrance=0x7f12050f;
  public static final int nsdk_future_trip_time_picker_title=0x7f120510;
  /**
   * The nsdk_ipo_ fields (1297 to 1300) are separate entries from the ipo_ fields at 0x039b
   * onward. Names that share words share no values, so one cannot stand in for the other.
   */
  public static final int nsdk_ipo_navi_remaining=0x7f120511;
  public static final int nsdk_ipo_navi_route_prefer=0x7f120512;
  public static final int nsdk_ipo_navi_title=0x7f120513;
  public static final int nsdk_ipo_navi_to_nav=0x7f120514;
  public static final int nsdk_light_navi_avoid_has_route_toast=0x7f120515;
  public static final int nsdk_light_navi_avoid_jam_tip_format=0x7f120516;
  public static final int nsdk_light_navi_avoid_jam_tip_has_route=0x7f120517;
  public static final int nsdk_light_navi_avoid_ugc_tip_has_route=0x7f120518;
  public static final int nsdk_light_navi_cal_fail_carry_on=0x7f120519;
  public static final int nsdk_light_navi_clear=0x7f12051a;
  public static final int nsdk_light_navi_cur_route=0x7f12051b;
  public static final int nsdk_light_navi_exit=0x7f12051c;
  public static final int nsdk_light_navi_first_use_power_tip=0x7f12051d;
  public static final int nsdk_light_navi_goto_navi_by_voice_fail=0x7f12051e;
  public static final int nsdk_light_navi_label_prefix=0x7f12051f;
  public static final int nsdk_light_navi_limit_disable=0x7f120520;
  public static final int nsdk_light_navi_limit_enable=0x7f120521;
  public static final int nsdk_light_navi_nearby_search_fail=0x7f120522;
  public static final int nsdk_light_navi_nearby_search_ing=0x7f120523;
  public static final int nsdk_light_navi_nearby_search_no_result=0x7f120524;
  public static final int nsdk_light_navi_nearby_search_no_result_around=0x7f120525;
  public static final int nsdk_light_navi_nearby_search_no_result_rec=0x7f120526;
  public static final int nsdk_light_navi_nearby_search_no_result_voice=0x7f120527;
  public static final int nsdk_light_navi_over_speed_tip=0x7f120528;
  public static final int nsdk_light_navi_rc_disable=0x7f120529;
  public static final int nsdk_light_navi_rc_enable=0x7f12052a;
  public static final int nsdk_light_navi_save_power_disable=0x7f12052b;
  public static final int nsdk_light_navi_save_power_enable=0x7f12052c;
  public static final int nsdk_light_navi_sound_disable=0x7f12052d;
  public static final int nsdk_light_navi_sound_enable=0x7f12052e;
  public static final int nsdk_light_navi_sound_guide_pop=0x7f12052f;
  public static final int nsdk_light_navi_title=0x7f120530;
  public static final int nsdk_light_navi_tool_box_item_title_cond=0x7f120531;
  public static final int nsdk_light_navi_tool_box_item_title_plate=0x7f120532;
  public static final int nsdk_light_navi_tool_box_item_title_power=0x7f120533;
  public static final int nsdk_light_navi_tool_box_item_title_report=0x7f120534;
  public static final int nsdk_light_navi_tool_box_item_title_search=0x7f120535;
  public static final int nsdk_light_navi_tool_box_item_title_share=0x7f120536;
  public static final int nsdk_light_navi_tool_box_item_title_sound=0x7f120537;
  public static final int nsdk_light_navi_voice_change_route_fail=0x7f120538;
  public static final int nsdk_light_navi_will_quit=0x7f120539;
  public static final int nsdk_light_navi_yaw_fail=0x7f12053a;
  public static final int nsdk_limit_voice_close_tip=0x7f12053b;
  public static final int nsdk_limit_voice_close_tip_no=0x7f12053c;
  public static final int nsdk_limit_voice_close_tip_yes=0x7f12053d;
  public static final int nsdk_limit_voice_not_set=0x7f12053e;
  public static final int nsdk_limit_voice_open_tip=0x7f12053f;
  public static final int nsdk_location_share_usage_rule=0x7f120540;
  public static final int nsdk_network_not_available=0x7f120541;
  public static final int nsdk_open_vdr_location_tips=0x7f120542;
  public static final int nsdk_road_cond_can_refresh_cancel=0x7f120543;
  public static final int nsdk_road_cond_can_refresh_confirm=0x7f120544;
  public static final int nsdk_road_cond_can_refresh_warning=0x7f120545;
  public static final int nsdk_road_cond_refresh_fail=0x7f120546;
  public static final int nsdk_road_cond_refresh_ing=0x7f120547;
  public static final int nsdk_road_cond_refresh_succ=0x7f120548;
  public static final int nsdk_road_cond_refresh_warning=0x7f120549;
  public static final int nsdk_road_cond_refresh_warning_confirm=0x7f12054a;
  public static final int nsdk_route_result_add_notice=0x7f12054b;
  public static final int nsdk_route_result_add_to_assistant=0x7f12054c;
  public static final int nsdk_route_result_add_to_assistant_ever_done=0x7f12054d;
  public static final int nsdk_route_result_add_to_assistant_fail=0x7f12054e;
  public static final int nsdk_route_result_add_to_assistant_success=0x7f12054f;
  public static final int nsdk_route_result_already_favorite_route=0x7f120550;
  public static final int nsdk_route_result_bubble_avoid_jam=0x7f120551;
  public static final int nsdk_route_result_bubble_broadcast_content=0x7f120552;
  public static final int nsdk_route_result_bubble_cancel_favorite=0x7f120553;
  public static final int nsdk_route_result_bubble_to_commute_nav=0x7f120554;
  public static final int nsdk_route_result_bubble_to_online=0x7f120555;
  public static final int nsdk_route_result_bubble_weather_guide=0x7f120556;
  public static final int nsdk_route_result_cancel=0x7f120557;
  public static final int nsdk_route_result_car_family=0x7f120558;
  public static final int nsdk_route_result_charging_station=0x7f120559;
  public static final int nsdk_route_result_complete=0x7f12055a;
  public static final int nsdk_route_result_depart_time=0x7f12055b;
  public static final int nsdk_route_result_detail_end_point=0x7f12055c;
  public static final int nsdk_route_result_detail_start_point=0x7f12055d;
  public static final int nsdk_route_result_favorite_route=0x7f12055e;
  public static final int nsdk_route_result_favorite_route_simple=0x7f12055f;
  public static final int nsdk_route_result_favorite_route_unusable_toast=0x7f120560;
  public static final int nsdk_route_result_future_trip_depart_now=0x7f120561;
  public static final int nsdk_route_result_future_trip_time_invalid=0x7f120562;
  public static final int nsdk_route_result_future_trip_title=0x7f120563;
  public static final int nsdk_route_result_is_hotspot_notification=0x7f120564;
  public static final int nsdk_route_result_is_wifi_notification=0x7f120565;
  public static final int nsdk_route_result_limit_cal=0x7f120566;
  public static final int nsdk_route_result_limit_disable=0x7f120567;
  public static final int nsdk_route_result_limit_enable=0x7f120568;
  public static final int nsdk_route_result_location_share=0x7f120569;
  public static final int nsdk_route_result_long_distance_weather_error_toast=0x7f12056a;
  public static final int nsdk_route_result_long_distance_weather_no_result_toast=0x7f12056b;
  public static final int nsdk_route_result_nearby_search=0x7f12056c;
  public static final int nsdk_route_result_nearby_search_fail=0x7f12056d;
  public static final int nsdk_route_result_nearby_search_ing=0x7f12056e;
  public static final int nsdk_route_result_nearby_search_no_result=0x7f12056f;
  public static final int nsdk_route_result_nearby_search_no_result_around=0x7f120570;
  public static final int nsdk_route_result_nearby_search_no_result_rec=0x7f120571;
  public static final int nsdk_route_result_nearby_search_unusable_toast=0x7f120572;
  public static final int nsdk_route_result_not_truck_vehicle_info_dialog=0x7f120573;
  public static final int nsdk_route_result_offline_download_lack_of_space=0x7f120574;
  public static final int nsdk_route_result_offline_download_no_net_toast=0x7f120575;
  public static final int nsdk_route_result_offline_download_start_toast=0x7f120576;
  public static final int nsdk_route_result_perimeter=0x7f120577;
  public static final int nsdk_route_result_rc_prediction_add_to_assistant_fail=0x7f120578;
  public static final int nsdk_route_result_rc_prediction_add_to_assistant_success=0x7f120579;
  public static final int nsdk_route_result_rc_prediction_error_add_travel_assistant=0x7f12057a;
  public static final int nsdk_route_result_rc_prediction_error_text=0x7f12057b;
  public static final int nsdk_route_result_rc_prediction_error_toast=0x7f12057c;
  public static final int nsdk_route_result_regeo_without_result=0x7f12057d;
  public static final int nsdk_route_result_report_error=0x7f12057e;
  public static final int nsdk_route_result_road_condition=0x7f12057f;
  public static final int nsdk_route_result_setting=0x7f120580;
  public static final int nsdk_route_result_start_guide=0x7f120581;
  public static final int nsdk_route_result_start_guide_national=0x7f120582;
  public static final int nsdk_route_result_tip_online_to_offline_dialog=0x7f120583;
  public static final int nsdk_route_result_to_commute=0x7f120584;
  public static final int nsdk_route_result_to_light=0x7f120585;
  public static final int nsdk_route_result_toolbox_tips_text=0x7f120586;
  public static final int nsdk_route_result_vehicle_limit=0x7f120587;
  public static final int nsdk_route_result_vehicle_limit_close=0x7f120588;
  public static final int nsdk_route_result_vehicle_limit_no_net_toast=0x7f120589;
  public static final int nsdk_route_result_vehicle_limit_unusable_toast=0x7f12058a;
  public static final int nsdk_route_result_yawing_success=0x7f12058b;
  public static final int nsdk_route_result_yellow_message=0x7f12058c;
  /**
   * nsdk_string_alert_iknown begins the nsdk_string_ names at 0x058d = 1421. They follow
   * nsdk_route_result_ because "nsdk_r" and "nsdk_s" differ at 'r' < 's'.
   */
  public static final int nsdk_string_alert_iknown=0x7f12058d;
  public static final int nsdk_string_auto=0x7f12058e;
  public static final int nsdk_string_baidumap_name=0x7f12058f;
  public static final int nsdk_string_baidunavi_name=0x7f120590;
  public static final int nsdk_string_blue_tooth_audio=0x7f120591;
  public static final int nsdk_string_blue_tooth_channel=0x7f120592;
  public static final int nsdk_string_blue_tooth_channel_des=0x7f120593;
  public static final int nsdk_string_blue_tooth_close_sco_fail=0x7f120594;
  public static final int nsdk_string_blue_tooth_hfp=0x7f120595;
  public static final int nsdk_string_blue_tooth_open_sco_fail=0x7f120596;
  public static final int nsdk_string_browser_route_item=0x7f120597;
  public static final int nsdk_string_close=0x7f120598;
  public static final int nsdk_string_close_detail=0x7f120599;
  public static final int nsdk_string_common_alert_cancel=0x7f12059a;
  public static final int nsdk_string_common_alert_confirm=0x7f12059b;
  public static final int nsdk_string_common_alert_continue=0x7f12059c;
  public static final int nsdk_string_common_alert_delete=0x7f12059d;
  public static final int nsdk_string_common_alert_download=0x7f12059e;
  public static final int nsdk_string_common_alert_i_know=0x7f12059f;
  public static final int nsdk_string_common_alert_notification=0x7f1205a0;
  public static final int nsdk_string_common_alert_setting=0x7f1205a1;
  public static final int nsdk_string_confirm=0x7f1205a2;
  public static final int nsdk_string_contact_information=0x7f1205a3;
  public static final int nsdk_string_contact_way=0x7f1205a4;
  public static final int nsdk_string_content_description=0x7f1205a5;
  public static final int nsdk_string_cruise_camera_desc=0x7f1205a6;
  public static final int nsdk_string_cruise_camera_desc_prefix=0x7f1205a7;
  public static final int nsdk_string_cruise_camera_distance=0x7f1205a8;
  public static final int nsdk_string_cruise_car3d_mode=0x7f1205a9;
  public static final int nsdk_string_cruise_close=0x7f1205aa;
  public static final int nsdk_string_cruise_current_road=0x7f1205ab;
  public static final int nsdk_string_cruise_current_speed=0x7f1205ac;
  public static final int nsdk_string_cruise_detecting_camera=0x7f1205ad;
  public static final int nsdk_string_cruise_distance_suffix=0x7f1205ae;
  public static final int nsdk_string_cruise_exit_msg=0x7f1205af;
  public static final int nsdk_string_cruise_gps_not_open_and_set=0x7f1205b0;
  public static final int nsdk_string_cruise_gps_setting=0x7f1205b1;

	
	/**
	 * Blank lines and the switch from spaces to a tab leave values untouched.
	 * nsdk_string_cruise_gps_setting ends at 0x05b1 = 1457 and this field continues at 0x05b2 =
	 * 1458.
	 */
	public static final int nsdk_string_cruise_its_first_tip=0x7f1205b2;
	public static final int nsdk_string_cruise_locate_begin=0x7f1205b3;
	public static final int nsdk_string_cruise_locate_failed=0x7f1205b4;
	public static final int nsdk_string_cruise_locate_network_error=0x7f1205b5;
	/**
	 * nsdk_string_cruise_located_succ (1462) follows nsdk_string_cruise_locate_network_error
	 * (1461). After "locate" the underscore (0x5f) is less than 'd' (0x64), so the shorter word
	 * followed by '_' wins.
	 */
	public static final int nsdk_string_cruise_located_succ=0x7f1205b6;
	public static final int nsdk_string_cruise_mask_save_energy=0x7f1205b7;
	public static final int nsdk_string_cruise_mileage=0x7f1205b8;
	public static final int nsdk_string_cruise_network_unavailable=0x7f1205b9;
	public static final int nsdk_string_cruise_new_guide_content=0x7f1205ba;
	public static final int nsdk_string_cruise_new_guide_title=0x7f1205bb;
	public static final int nsdk_string_cruise_newer_qa=0x7f1205bc;
	public static final int nsdk_string_cruise_newer_qa_desc=0x7f1205bd;
	public static final int nsdk_string_cruise_no_network=0x7f1205be;
	public static final int nsdk_string_cruise_no_network_short=0x7f1205bf;
	public static final int nsdk_string_cruise_nogps_map_tip=0x7f1205c0;
	public static final int nsdk_string_cruise_nogps_tip=0x7f1205c1;
	public static final int nsdk_string_cruise_north2d_mode=0x7f1205c2;
	public static final int nsdk_string_cruise_not_loc=0x7f1205c3;
	public static final int nsdk_string_cruise_offline_data_manager=0x7f1205c4;
	public static final int nsdk_string_cruise_offline_data_manager_desc=0x7f1205c5;
	public static final int nsdk_string_cruise_open_net=0x7f1205c6;
	public static final int nsdk_string_cruise_speed_unit=0x7f1205c7;
	public static final int nsdk_string_cruise_try_locate=0x7f1205c8;
	public static final int nsdk_string_cruise_try_locate_short=0x7f1205c9;
	public static final int nsdk_string_cruise_unavailable=0x7f1205ca;
	public static final int nsdk_string_cruise_unknow_road=0x7f1205cb;
	/**
	 * Each cruise voice topic here comes as four names (base, _close, _desc, _open). The base name
	 * comes first as a prefix, then 'c' < 'd' < 'o' orders the rest. This group runs 1484 to 1487.
	 */
	public static final int nsdk_string_cruise_voice_break_rules=0x7f1205cc;
	public static final int nsdk_string_cruise_voice_break_rules_close=0x7f1205cd;
	public static final int nsdk_string_cruise_voice_break_rules_desc=0x7f1205ce;
	public static final int nsdk_string_cruise_voice_break_rules_open=0x7f1205cf;
	public static final int nsdk_string_cruise_voice_camera=0x7f1205d0;
	public static final int nsdk_string_cruise_voice_camera_close=0x7f1205d1;
	public static final int nsdk_string_cruise_voice_camera_desc=0x7f1205d2;
	public static final int nsdk_string_cruise_voice_camera_open=0x7f1205d3;
	public static final int nsdk_string_cruise_voice_content=0x7f1205d4;
	public static final int nsdk_string_cruise_voice_safe=0x7f1205d5;
	public static final int nsdk_string_cruise_voice_safe_close=0x7f1205d6;
	public static final int nsdk_string_cruise_voice_safe_desc=0x7f1205d7;
	public static final int nsdk_string_cruise_voice_safe_open=0x7f1205d8;
	public static final int nsdk_string_cruise_voice_speed=0x7f1205d9;
	public static final int nsdk_string_cruise_voice_speed_close=0x7f1205da;
	public static final int nsdk_string_cruise_voice_speed_desc=0x7f1205db;
	public static final int nsdk_string_cruise_voice_speed_open=0x7f1205dc;
	/**
	 * nsdk_string_day_night_mode (1501) precedes its _auto, _day and _night forms (1502 to 1504),
	 * which are ordered by 'a' < 'd' < 'n'.
	 */
	public static final int nsdk_string_day_night_mode=0x7f1205dd;
	public static final int nsdk_string_day_night_mode_auto=0x7f1205de;
	public static final int nsdk_string_day_night_mode_day=0x7f1205df;
	public static final int nsdk_string_day_night_mode_night=0x7f1205e0;
	public static final int nsdk_string_destination_car_block=0x7f1205e1;
	public static final int nsdk_string_destination_car_forbidden=0x7f1205e2;
	public static final int nsdk_string_destination_error=0x7f1205e3;
	public static final int nsdk_string_destination_guide=0x7f1205e4;
	public static final int nsdk_string_destination_not_found=0x7f1205e5;
	public static final int nsdk_string_destination_others=0x7f1205e6;
	public static final int nsdk_string_diy_speak_music_auto_switch_short_mode=0x7f1205e7;
	public static final int nsdk_string_diy_speak_music_auto_switch_short_mode_subtitle=0x7f1205e8;
	public static final int nsdk_string_diy_speak_music_auto_switch_short_mode_voice=0x7f1205e9;
	public static final int nsdk_string_diy_speak_music_continue_now_mode=0x7f1205ea;
	public static final int nsdk_string_diy_speak_music_later_setting=0x7f1205eb;
	public static final int nsdk_string_diy_speak_music_notifi_short_mode=0x7f1205ec;
	public static final int nsdk_string_diy_speak_music_notifi_short_mode_voice=0x7f1205ed;
	public static final int nsdk_string_diy_speak_music_save_setting=0x7f1205ee;
	public static final int nsdk_string_diy_speak_notify_cancel=0x7f1205ef;
	public static final int nsdk_string_diy_speak_subtitle_disabled=0x7f1205f0;
	public static final int nsdk_string_diy_speak_subtitle_enabled=0x7f1205f1;
	public static final int nsdk_string_dl_current_province=0x7f1205f2;
	public static final int nsdk_string_dl_delete=0x7f1205f3;
	public static final int nsdk_string_dl_download_all=0x7f1205f4;
	public static final int nsdk_string_dl_is_added=0x7f1205f5;
	public static final int nsdk_string_dl_newerguide_dlg_btn=0x7f1205f6;
	public static final int nsdk_string_dl_newerguide_dlg_msg=0x7f1205f7;
	public static final int nsdk_string_dl_newerguide_dlg_tip_0flow=0x7f1205f8;
	public static final int nsdk_string_dl_newerguide_dlg_title=0x7f1205f9;
	public static final int nsdk_string_dl_newver_dlg_btn_cancel=0x7f1205fa;
	public static final int nsdk_string_dl_newver_dlg_btn_confirm=0x7f1205fb;
	public static final int nsdk_string_dl_newver_dlg_msg=0x7f1205fc;
	public static final int nsdk_string_dl_newver_dlg_title=0x7f1205fd;
	public static final int nsdk_string_dl_notify_title=0x7f1205fe;
	public static final int nsdk_string_dl_pause_all=0x7f1205ff;
	/**
	 * nsdk_string_dl_pause_all (0x05ff = 1535) and this field (0x0600 = 1536) cross another carry.
	 * The low byte wraps and the byte above rises from 0x05 to 0x06.
	 */
	public static final int nsdk_string_dl_province_list_title=0x7f120600;
	public static final int nsdk_string_dl_search_hint=0x7f120601;
	/**
	 * The twelve nsdk_string_dl_state_ fields run 1538 to 1549. downloaded precedes downloading
	 * because they differ at 'e' < 'i'. The listed order is by spelling, not by any progression of
	 * states.
	 */
	public static final int nsdk_string_dl_state_downloaded=0x7f120602;
	public static final int nsdk_string_dl_state_downloading=0x7f120603;
	public static final int nsdk_string_dl_state_finished=0x7f120604;
	public static final int nsdk_string_dl_state_net_error=0x7f120605;
	public static final int nsdk_string_dl_state_newversion=0x7f120606;
	public static final int nsdk_string_dl_state_paused=0x7f120607;
	public static final int nsdk_string_dl_state_requesting=0x7f120608;
	public static final int nsdk_string_dl_state_sdcard_error=0x7f120609;
	public static final int nsdk_string_dl_state_updating=0x7f12060a;
	public static final int nsdk_string_dl_state_waiting=0x7f12060b;
	public static final int nsdk_string_dl_state_waiting_update=0x7f12060c;
	public static final int nsdk_string_dl_state_wifi_error=0x7f12060d;
	public static final int nsdk_string_dl_tip_cost=0x7f12060e;
	public static final int nsdk_string_dl_tip_pc=0x7f12060f;
	public static final int nsdk_string_dl_title_downloaded=0x7f120610;
	public static final int nsdk_string_dl_title_downloading=0x7f120611;
	public static final int nsdk_string_dl_update=0x7f120612;
	public static final int nsdk_string_dl_update_all=0x7f120613;
	public static final int nsdk_string_dl_waiting_download_all=0x7f120614;
	public static final int nsdk_string_dl_waiting_update_all=0x7f120615;
	public static final int nsdk_string_drive_safty=0x7f120616;
	public static final int nsdk_string_driving_tool_add_attach=0x7f120617;
	public static final int nsdk_string_driving_tool_no_network=0x7f120618;
	public static final int nsdk_string_driving_tool_no_wifi_upload=0x7f120619;
	public static final int nsdk_string_driving_tool_single_route=0x7f12061a;
	public static final int nsdk_string_ele_camera=0x7f12061b;
	public static final int nsdk_string_error_gps_permission_fail=0x7f12061c;
	public static final int nsdk_string_exterem_weather_update_time=0x7f12061d;
	public static final int nsdk_string_failed_to_init_tts=0x7f12061e;
	public static final int nsdk_string_favorite_bubble_tip=0x7f12061f;
	public static final int nsdk_string_front_road_condition=0x7f120620;
	public static final int nsdk_string_future_trip_bubble_end_tip=0x7f120621;
	public static final int nsdk_string_future_trip_bubble_foreign_land_tip=0x7f120622;
	public static final int nsdk_string_future_trip_bubble_long_distance_tip=0x7f120623;
	public static final int nsdk_string_global_cancel=0x7f120624;
	public static final int nsdk_string_global_confirm=0x7f120625;
	public static final int nsdk_string_global_main_title=0x7f120626;
	public static final int nsdk_string_global_not_support=0x7f120627;
	public static final int nsdk_string_global_sub_title=0x7f120628;
	public static final int nsdk_string_go_back_word=0x7f120629;
	public static final int nsdk_string_goto_here=0x7f12062a;
	public static final int nsdk_string_gps_not_open_and_set=0x7f12062b;
	public static final int nsdk_string_gps_permission_disabled=0x7f12062c;
	public static final int nsdk_string_gps_permission_disabled_for_cruiser=0x7f12062d;
	public static final int nsdk_string_gps_permission_disabled_for_light=0x7f12062e;
	public static final int nsdk_string_hud_arrive_time=0x7f12062f;
	public static final int nsdk_string_hud_item=0x7f120630;
	public static final int nsdk_string_hw_after=0x7f120631;
	public static final int nsdk_string_hw_enter=0x7f120632;
	public static final int nsdk_string_hw_from=0x7f120633;
	public static final int nsdk_string_hw_go=0x7f120634;
	public static final int nsdk_string_hw_go_ahead=0x7f120635;
	public static final int nsdk_string_hw_go_out_from_highway=0x7f120636;
	public static final int nsdk_string_hw_go_to=0x7f120637;
	public static final int nsdk_string_hw_ic_code=0x7f120638;
	public static final int nsdk_string_its_name=0x7f120639;
	public static final int nsdk_string_its_online_is_on=0x7f12063a;
	public static final int nsdk_string_its_online_missing_data=0x7f12063b;
	public static final int nsdk_string_left_brackets=0x7f12063c;
	public static final int nsdk_string_light_naiv_bubble_tip=0x7f12063d;
	public static final int nsdk_string_main_auxiliary_switch=0x7f12063e;
	public static final int nsdk_string_mapcontrol_panel_kilometer=0x7f12063f;
	public static final int nsdk_string_mapcontrol_panel_locate_begin=0x7f120640;
	public static final int nsdk_string_mapcontrol_panel_locate_failed=0x7f120641;
	public static final int nsdk_string_mapcontrol_panel_locate_network_error=0x7f120642;
	public static final int nsdk_string_mapcontrol_panel_meter=0x7f120643;
	public static final int nsdk_string_mini_map_map=0x7f120644;
	public static final int nsdk_string_mini_map_no_all=0x7f120645;
	public static final int nsdk_string_mini_map_text=0x7f120646;
	public static final int nsdk_string_more_setting_item=0x7f120647;
	public static final int nsdk_string_my_voice_share_sms_other_content=0x7f120648;
	public static final int nsdk_string_my_voice_share_subject=0x7f120649;
	public static final int nsdk_string_my_voice_share_weibo_content=0x7f12064a;
	public static final int nsdk_string_my_voice_share_weixin_content=0x7f12064b;
	public static final int nsdk_string_nav_node_company=0x7f12064c;
	public static final int nsdk_string_nav_node_home=0x7f12064d;
	public static final int nsdk_string_nav_node_my_position=0x7f12064e;
	/**
	 * The four navi_calc_ format names are ordered mod_detail, mod, result_detail, result. Here
	 * "mod_detail" precedes "mod_format" because 'd' < 'f', which is why a longer name can come
	 * first.
	 */
	public static final int nsdk_string_navi_calc_mod_detail_format=0x7f12064f;
	public static final int nsdk_string_navi_calc_mod_format=0x7f120650;
	public static final int nsdk_string_navi_calc_result_detail_format=0x7f120651;
	public static final int nsdk_string_navi_calc_result_format=0x7f120652;
	public static final int nsdk_string_navi_destination_bubble_format=0x7f120653;
	public static final int nsdk_string_navi_destination_desc_format=0x7f120654;
	public static final int nsdk_string_navi_destination_desc_format_night=0x7f120655;
	/**
	 * "const" in this name does not make the value a length or distance. The field holds entry
	 * 0x0656, which is 6 * 256 + 86 = 1622, like any other id here.
	 */
	public static final int nsdk_string_navi_dist_const=0x7f120656;
	public static final int nsdk_string_navi_from_node_bubble_format=0x7f120657;
	public static final int nsdk_string_navi_from_node_desc_format=0x7f120658;
	public static final int nsdk_string_navi_from_node_desc_format_night=0x7f120659;
	public static final int nsdk_string_navi_navi=0x7f12065a;
	public static final int nsdk_string_navi_navi_count_down=0x7f12065b;
	public static final int nsdk_string_navi_no_name_road=0x7f12065c;
	public static final int nsdk_string_navi_result_rights_info=0x7f12065d;
	public static final int nsdk_string_navi_result_total_distance=0x7f12065e;
	public static final int nsdk_string_navi_route_node_bubble_format=0x7f12065f;
	public static final int nsdk_string_navi_route_node_desc_format=0x7f120660;
	public static final int nsdk_string_navi_route_node_desc_format_night=0x7f120661;
	public static final int nsdk_string_navi_route_option=0x7f120662;
	public static final int nsdk_string_navi_status_no_gps=0x7f120663;
	public static final int nsdk_string_navi_status_open_gps=0x7f120664;
	public static final int nsdk_string_navi_time_const=0x7f120665;
	public static final int nsdk_string_navi_to_node_bubble_format=0x7f120666;
	public static final int nsdk_string_navi_to_node_desc_format=0x7f120667;
	public static final int nsdk_string_navi_to_node_desc_format_night=0x7f120668;
	/**
	 * This field (0x0669 = 1641), whose last word starts with a capital letter, precedes
	 * nsdk_string_nearby_search_as_abc (1642). Capitals (0x41 to 0x5a) sort before lowercase
	 * letters (0x61 to 0x7a).
	 */
	public static final int nsdk_string_nearby_search_as_Tesla=0x7f120669;
	public static final int nsdk_string_nearby_search_as_abc=0x7f12066a;
	public static final int nsdk_string_nearby_search_as_bank=0x7f12066b;
	public static final int nsdk_string_nearby_search_as_boc=0x7f12066c;
	public static final int nsdk_string_nearby_search_as_car_service=0x7f12066d;
	public static final int nsdk_string_nearby_search_as_ccb=0x7f12066e;
	public static final int nsdk_string_nearby_search_as_charging_station=0x7f12066f;
	public static final int nsdk_string_nearby_search_as_gas_station=0x7f120670;
	public static final int nsdk_string_nearby_search_as_hotel=0x7f120671;
	public static final int nsdk_string_nearby_search_as_icbc=0x7f120672;
	public static final int nsdk_string_nearby_search_as_more=0x7f120673;
	public static final int nsdk_string_nearby_search_as_park=0x7f120674;
	public static final int nsdk_string_nearby_search_as_petrochina=0x7f120675;
	public static final int nsdk_string_nearby_search_as_restaurant=0x7f120676;
	public static final int nsdk_string_nearby_search_as_sgcc=0x7f120677;
	public static final int nsdk_string_nearby_search_as_sinopec=0x7f120678;
	public static final int nsdk_string_nearby_search_as_spots=0x7f120679;
	public static final int nsdk_string_nearby_search_as_tgood=0x7f12067a;
	public static final int nsdk_string_nearby_search_as_toilet=0x7f12067b;
	public static final int nsdk_string_nearby_search_fail=0x7f12067c;
	public static final int nsdk_string_nearby_search_loading_route_poi=0x7f12067d;
	public static final int nsdk_string_nearby_search_menu_route_search_title=0x7f12067e;
	public static final int nsdk_string_nearby_search_more=0x7f12067f;
	public static final int nsdk_string_nearby_search_net_error=0x7f120680;
	public static final int nsdk_string_nearby_search_no_brand_result=0x7f120681;
	public static final int nsdk_string_nearby_search_no_result=0x7f120682;
	public static final int nsdk_string_nearby_search_offline_route_error=0x7f120683;
	public static final int nsdk_string_nearby_search_other_results=0x7f120684;
	public static final int nsdk_string_negative=0x7f120685;
	public static final int nsdk_string_net_refresh_newbie_guide=0x7f120686;
	public static final int nsdk_string_network_connect_failture=0x7f120687;
	public static final int nsdk_string_od_add_to_download_queue=0x7f120688;
	public static final int nsdk_string_od_alert_back_no_useable_data=0x7f120689;
	public static final int nsdk_string_od_alert_data_change_restart=0x7f12068a;
	public static final int nsdk_string_od_alert_map_data_download=0x7f12068b;
	public static final int nsdk_string_od_alert_map_data_iknown=0x7f12068c;
	public static final int nsdk_string_od_alert_useable_finish_restart=0x7f12068d;
	public static final int nsdk_string_od_cancel_download=0x7f12068e;
	public static final int nsdk_string_od_del_common_data_notification=0x7f12068f;
	public static final int nsdk_string_od_del_navi_data_notification=0x7f120690;
	public static final int nsdk_string_od_download_all=0x7f120691;
	public static final int nsdk_string_od_download_all_complete_alert=0x7f120692;
	public static final int nsdk_string_od_download_complete_alert=0x7f120693;
	public static final int nsdk_string_od_download_complete_toast=0x7f120694;
	public static final int nsdk_string_od_download_file_md5_error=0x7f120695;
	public static final int nsdk_string_od_download_finish=0x7f120696;
	public static final int nsdk_string_od_download_request_fail=0x7f120697;
	public static final int nsdk_string_od_download_request_net_work=0x7f120698;
	public static final int nsdk_string_od_download_size=0x7f120699;
	public static final int nsdk_string_od_downloading=0x7f12069a;
	public static final int nsdk_string_od_downloading_alert=0x7f12069b;
	public static final int nsdk_string_od_has_no_download_data=0x7f12069c;
	public static final int nsdk_string_od_is_hot_spot_notification=0x7f12069d;
	public static final int nsdk_string_od_is_wifi_notification=0x7f12069e;
	public static final int nsdk_string_od_nav_how_to_get_offline_brief=0x7f12069f;
	public static final int nsdk_string_od_nav_how_to_get_offline_detail=0x7f1206a0;
	public static final int nsdk_string_od_network_unconnected=0x7f1206a1;
	public static final int nsdk_string_od_offline_data_downloaded=0x7f1206a2;
	public static final int nsdk_string_od_offline_data_downloaded_list=0x7f1206a3;
	public static final int nsdk_string_od_offline_data_downloading_list=0x7f1206a4;
	public static final int nsdk_string_od_offline_data_undownload=0x7f1206a5;
	public static final int nsdk_string_od_pause_all=0x7f1206a6;
	public static final int nsdk_string_od_province_and_city=0x7f1206a7;
	public static final int nsdk_string_od_resume_download=0x7f1206a8;
	public static final int nsdk_string_od_sdcard_error=0x7f1206a9;
	public static final int nsdk_string_od_sdcard_status_invalid=0x7f1206aa;
	public static final int nsdk_string_od_sdcard_status_valid=0x7f1206ab;
	public static final int nsdk_string_od_sdcard_storage_deficiency=0x7f1206ac;
	public static final int nsdk_string_od_suspend_download=0x7f1206ad;
	public static final int nsdk_string_od_suspending_alert=0x7f1206ae;
	public static final int nsdk_string_od_suspending_all_alert=0x7f1206af;
	public static final int nsdk_string_od_title_mapdata=0x7f1206b0;
	public static final int nsdk_string_od_title_mapdata_left=0x7f1206b1;
	public static final int nsdk_string_od_update_complete_alert=0x7f1206b2;
	/**
	 * nsdk_string_od_update_complete_alert0 (1715) directly follows
	 * nsdk_string_od_update_complete_alert (1714) because the shorter name is its prefix. A
	 * trailing digit adds no special meaning to the value.
	 */
	public static final int nsdk_string_od_update_complete_alert0=0x7f1206b3;
	public static final int nsdk_string_od_update_suspend_alert=0x7f1206b4;
	public static final int nsdk_string_od_updating_alert=0x7f1206b5;
	public static final int nsdk_string_od_waiting_delete_data=0x7f1206b6;
	public static final int nsdk_string_offline_data_linkage_notification=0x7f1206b7;
	public static final int nsdk_string_offline_data_start_down_confirm=0x7f1206b8;
	public static final int nsdk_string_open=0x7f1206b9;
	public static final int nsdk_string_open_detail=0x7f1206ba;
	public static final int nsdk_string_open_more_setting=0x7f1206bb;
	public static final int nsdk_string_other_route=0x7f1206bc;
	public static final int nsdk_string_poi_on_map=0x7f1206bd;
	public static final int nsdk_string_power_save_mode=0x7f1206be;
	public static final int nsdk_string_power_save_mode_desc=0x7f1206bf;
	public static final int nsdk_string_power_save_mode_dialog_cancel=0x7f1206c0;
	public static final int nsdk_string_power_save_mode_dialog_content=0x7f1206c1;
	public static final int nsdk_string_power_save_mode_dialog_ok=0x7f1206c2;
	public static final int nsdk_string_power_save_mode_open_msg=0x7f1206c3;
	public static final int nsdk_string_power_save_mode_user_guide_desc=0x7f1206c4;
	public static final int nsdk_string_quiet_mode=0x7f1206c5;
	public static final int nsdk_string_rc_prediction_bubble_tip=0x7f1206c6;
	public static final int nsdk_string_real_road_condition=0x7f1206c7;
	public static final int nsdk_string_recalc=0x7f1206c8;
	public static final int nsdk_string_remember_prefer_bubble=0x7f1206c9;
	public static final int nsdk_string_remember_route_prefer=0x7f1206ca;
	public static final int nsdk_string_reset_route=0x7f1206cb;
	public static final int nsdk_string_rg_add_dest_loading_text=0x7f1206cc;
	public static final int nsdk_string_rg_add_restore_dest_fail_text=0x7f1206cd;
	public static final int nsdk_string_rg_add_restore_dest_loading_text=0x7f1206ce;
	public static final int nsdk_string_rg_add_restore_dest_success_empty_dest=0x7f1206cf;
	public static final int nsdk_string_rg_add_restore_dest_success_text=0x7f1206d0;
	public static final int nsdk_string_rg_add_via_exceeded=0x7f1206d1;
	public static final int nsdk_string_rg_add_via_fail=0x7f1206d2;
	public static final int nsdk_string_rg_add_via_loading_text=0x7f1206d3;
	public static final int nsdk_string_rg_add_via_success=0x7f1206d4;
	public static final int nsdk_string_rg_alert_setting=0x7f1206d5;
	public static final int nsdk_string_rg_along=0x7f1206d6;
	public static final int nsdk_string_rg_ar_button=0x7f1206d7;
	public static final int nsdk_string_rg_ar_route_detail_format=0x7f1206d8;
	public static final int nsdk_string_rg_ar_warning=0x7f1206d9;
	/**
	 * This field closes the run at 0x06da = 6 * 256 + 218 = 1754. The values still follow the same
	 * unit step from 0x05b2 here: 1754 - 1458 = 296, matching the 296 field steps between the two.
	 */
	public static final int nsdk_string_rg_arrive=0x7f1206da;

  /**
   * This run starts at 0x0908, which is 9 * 256 + 8 = 2312. From here to the end of the class the
   * index again rises by one per field.
   */
  public static final int nsdk_string_ugc_record_video_auth_tip=0x7f120908;
  public static final int nsdk_string_ugc_report_content_max_length=0x7f120909;
  public static final int nsdk_string_ugc_report_default_map_point=0x7f12090a;
  public static final int nsdk_string_ugc_report_fail=0x7f12090b;
  public static final int nsdk_string_ugc_report_fail_badwet=0x7f12090c;
  public static final int nsdk_string_ugc_report_lackgps=0x7f12090d;
  public static final int nsdk_string_ugc_report_notwet=0x7f12090e;
  public static final int nsdk_string_ugc_report_recorde_tooshort=0x7f12090f;
  public static final int nsdk_string_ugc_report_route_error=0x7f120910;
  public static final int nsdk_string_ugc_report_sounds_record_title=0x7f120911;
  public static final int nsdk_string_ugc_report_sounds_title=0x7f120912;
  public static final int nsdk_string_ugc_report_success=0x7f120913;
  public static final int nsdk_string_ugc_report_success_lack_dbuss=0x7f120914;
  public static final int nsdk_string_ugc_report_upload_frequent=0x7f120915;
  public static final int nsdk_string_ugc_select_start_end_point=0x7f120916;
  public static final int nsdk_string_ugc_top_comment=0x7f120917;
  public static final int nsdk_string_ugc_useful=0x7f120918;
  public static final int nsdk_string_ugc_useless=0x7f120919;
  public static final int nsdk_string_ugc_user_comment=0x7f12091a;
  public static final int nsdk_string_ugc_user_comment_num=0x7f12091b;
  public static final int nsdk_string_ugc_voice_share_subject=0x7f12091c;
  /**
   * The twenty-one nsdk_string_voice_Record_ fields (0x091d to 0x0931, indices 2333 to 2353) come
   * before nsdk_string_voice_cancel_title (2354) because 'R' (0x52) < 'c' (0x63). A reflective
   * lookup with a lowercase "record" finds no field.
   */
  public static final int nsdk_string_voice_Record_abort=0x7f12091d;
  public static final int nsdk_string_voice_Record_cancel=0x7f12091e;
  public static final int nsdk_string_voice_Record_detail=0x7f12091f;
  public static final int nsdk_string_voice_Record_info_save_msg=0x7f120920;
  public static final int nsdk_string_voice_Record_open_permisson=0x7f120921;
  public static final int nsdk_string_voice_Record_result_error=0x7f120922;
  public static final int nsdk_string_voice_Record_save=0x7f120923;
  public static final int nsdk_string_voice_Record_save_fail=0x7f120924;
  public static final int nsdk_string_voice_Record_save_success=0x7f120925;
  public static final int nsdk_string_voice_Record_title=0x7f120926;
  public static final int nsdk_string_voice_Record_too_short=0x7f120927;
  public static final int nsdk_string_voice_Record_unknowm_error=0x7f120928;
  public static final int nsdk_string_voice_Record_view_1=0x7f120929;
  public static final int nsdk_string_voice_Record_view_finish=0x7f12092a;
  public static final int nsdk_string_voice_Record_view_next=0x7f12092b;
  public static final int nsdk_string_voice_Record_view_play_again=0x7f12092c;
  public static final int nsdk_string_voice_Record_view_save_tips=0x7f12092d;
  public static final int nsdk_string_voice_Record_view_save_tips_default=0x7f12092e;
  public static final int nsdk_string_voice_Record_view_status_record=0x7f12092f;
  public static final int nsdk_string_voice_Record_view_status_recording=0x7f120930;
  public static final int nsdk_string_voice_Record_view_status_rerecord=0x7f120931;
  public static final int nsdk_string_voice_cancel_title=0x7f120932;
  public static final int nsdk_string_voice_default=0x7f120933;
  public static final int nsdk_string_voice_delete_title=0x7f120934;
  public static final int nsdk_string_voice_detail_cnt=0x7f120935;
  public static final int nsdk_string_voice_detail_title=0x7f120936;
  public static final int nsdk_string_voice_down_maidou_alert_message=0x7f120937;
  public static final int nsdk_string_voice_down_maidou_alert_title=0x7f120938;
  public static final int nsdk_string_voice_downloading_failed=0x7f120939;
  public static final int nsdk_string_voice_downloading_not_wifi=0x7f12093a;
  public static final int nsdk_string_voice_item=0x7f12093b;
  public static final int nsdk_string_voice_main_my_voice=0x7f12093c;
  public static final int nsdk_string_voice_main_new_record=0x7f12093d;
  public static final int nsdk_string_voice_main_recommend_voice=0x7f12093e;
  public static final int nsdk_string_voice_main_title=0x7f12093f;
  public static final int nsdk_string_voice_main_voice_square=0x7f120940;
  public static final int nsdk_string_voice_main_waiting=0x7f120941;
  public static final int nsdk_string_voice_normal_new=0x7f120942;
  public static final int nsdk_string_voice_not_wifi_notification=0x7f120943;
  public static final int nsdk_string_voice_not_wifi_video_notify=0x7f120944;
  public static final int nsdk_string_voice_play_content=0x7f120945;
  public static final int nsdk_string_voice_play_mode=0x7f120946;
  public static final int nsdk_string_voice_play_mode_expert=0x7f120947;
  public static final int nsdk_string_voice_play_mode_newer=0x7f120948;
  public static final int nsdk_string_voice_play_mode_silence=0x7f120949;
  public static final int nsdk_string_voice_play_settings=0x7f12094a;
  public static final int nsdk_string_voice_record_title_format=0x7f12094b;
  public static final int nsdk_string_voice_save_dialog_title=0x7f12094c;
  public static final int nsdk_string_voice_share=0x7f12094d;
  public static final int nsdk_string_voice_share_dialog_no=0x7f12094e;
  public static final int nsdk_string_voice_share_dialog_title=0x7f12094f;
  public static final int nsdk_string_voice_share_dialog_yes=0x7f120950;
  public static final int nsdk_string_voice_square_loading_fail_text=0x7f120951;
  public static final int nsdk_string_voice_square_title=0x7f120952;
  public static final int nsdk_string_voice_square_titlebar_right_text=0x7f120953;
  public static final int nsdk_string_xijiang_delete=0x7f120954;
  public static final int nsdk_string_xijiang_first=0x7f120955;
  public static final int nsdk_string_xijiang_second=0x7f120956;
  public static final int nsdk_string_yaw_quick_close_suffix=0x7f120957;
  public static final int nsdk_ugc_main_map_report_add_address=0x7f120958;
  public static final int nsdk_ugc_main_map_report_add_road=0x7f120959;
  public static final int nsdk_ugc_main_map_report_address_check=0x7f12095a;
  public static final int nsdk_ugc_main_map_report_address_error=0x7f12095b;
  public static final int nsdk_ugc_main_map_report_other_error=0x7f12095c;
  public static final int nsdk_ugc_main_map_report_other_error_bus=0x7f12095d;
  public static final int nsdk_ugc_main_map_report_other_error_loc=0x7f12095e;
  public static final int nsdk_ugc_main_map_report_road_error=0x7f12095f;
  public static final int nsdk_vdr_gps_weak_tips=0x7f120960;
  public static final int nsdk_vdr_intercept_recal_route_tip=0x7f120961;
  public static final int nsdk_vdr_location_tips=0x7f120962;
  public static final int nsdk_vdr_long_time_low=0x7f120963;
  public static final int nsdk_vdr_try_open_navi_or_restart=0x7f120964;
  public static final int nsdk_voice_item_loading_fail=0x7f120965;
  public static final int nsdk_voice_item_loading_loading=0x7f120966;
  public static final int nsdk_voice_item_loading_no_more=0x7f120967;
  public static final int nsdk_voice_item_loading_will_loading=0x7f120968;
  public static final int nsdk_voice_item_making_will_finish=0x7f120969;
  public static final int nsdk_voice_item_new_subtitle=0x7f12096a;
  public static final int nsdk_voice_listener_load_fail=0x7f12096b;
  public static final int nsdk_voice_net_work_unaiable=0x7f12096c;
  public static final int nsdk_voice_not_network=0x7f12096d;
  public static final int nsdk_voice_popup_window_text_delete=0x7f12096e;
  public static final int nsdk_voice_popup_window_text_download=0x7f12096f;
  public static final int nsdk_voice_setting=0x7f120970;
  public static final int nsdk_voice_square=0x7f120971;
  public static final int nsdk_voice_star_voice=0x7f120972;
  public static final int nsdk_voice_tip_del_voice=0x7f120973;
  public static final int nsdk_voice_tip_del_voice_net=0x7f120974;
  public static final int nsdk_voice_using_noedit=0x7f120975;
  public static final int nsdk_voice_video=0x7f120976;
  public static final int nsdk_will_entering_limit_area=0x7f120977;
  public static final int nsdk_will_entering_limit_time=0x7f120978;
  public static final int nsdk_yaw_fail_retry=0x7f120979;
  /**
   * The number_ names sort as text, not as numbers: number_0, number_1, number_10, number_150,
   * number_2 and so on. No value equals the number in its name. number_0 is 0x097a = 2426 and
   * number_150 is 0x097d = 2429.
   */
  public static final int number_0=0x7f12097a;
  public static final int number_1=0x7f12097b;
  public static final int number_10=0x7f12097c;
  public static final int number_150=0x7f12097d;
  public static final int number_2=0x7f12097e;
  public static final int number_3=0x7f12097f;
  public static final int number_4=0x7f120980;
  public static final int number_5=0x7f120981;
  /**
   * number_520 (0x0982 = 2434) precedes number_5_0 (2435) because after "number_5" the digit '2'
   * (0x32) is less than '_' (0x5f).
   */
  public static final int number_520=0x7f120982;
  public static final int number_5_0=0x7f120983;
  public static final int number_6=0x7f120984;
  public static final int number_7=0x7f120985;
  public static final int number_8=0x7f120986;
  public static final int number_9=0x7f120987;
  /**
   * number_d (2440) and number_s (2441) follow every digit-ending number_ name because lowercase
   * letters sort after digits. 'd' < 's' decides the order between the two.
   */
  public static final int number_d=0x7f120988;
  public static final int number_s=0x7f120989;
  public static final int off_screen_cancel=0x7f12098a;
  public static final int off_screen_guide=0x7f12098b;
  public static final int off_screen_low_battery=0x7f12098c;
  public static final int off_screen_tip=0x7f12098d;
  public static final int offline_data=0x7f12098e;
  public static final int offline_data_disk_space=0x7f12098f;
  public static final int offline_data_download_reboot_tips=0x7f120990;
  public static final int offline_data_import=0x7f120991;
  public static final int offline_data_update_log=0x7f120992;
  /**
   * ok holds 0x0993 = 2304 + 147 = 2451. The field is public and static, so reflection such as
   * R$string.class.getField("ok").getInt(null) returns this same int without an instance.
   */
  public static final int ok=0x7f120993;
  public static final int or=0x7f120994;
  public static final int organization_code_certificate=0x7f120995;
  public static final int osc_button_tips_text=0x7f120996;
  /**
   * other (2455) precedes others (2456) because a name that is a prefix of another always sorts
   * first. The two remain independent ids.
   */
  public static final int other=0x7f120997;
  public static final int others=0x7f120998;
  public static final int out_stores_failed=0x7f120999;
  public static final int out_stores_success=0x7f12099a;
  public static final int over_five_hundred_thousand=0x7f12099b;
  public static final int owner_we_chat=0x7f12099c;
  public static final int password=0x7f12099d;
  /**
   * password_toggle_content_description follows password as a prefix extension. The path_password_
   * names come after both because "pas" and "pat" differ at 's' < 't'.
   */
  public static final int password_toggle_content_description=0x7f12099e;
  public static final int path_password_eye=0x7f12099f;
  public static final int path_password_eye_mask_strike_through=0x7f1209a0;
  public static final int path_password_eye_mask_visible=0x7f1209a1;
  public static final int path_password_strike_through=0x7f1209a2;
  public static final int paying=0x7f1209a3;
  public static final int payment_method=0x7f1209a4;
  public static final int payment_surplus=0x7f1209a5;
  public static final int people=0x7f1209a6;
  public static final int phone=0x7f1209a7;
  public static final int pick_point_on_map=0x7f1209a8;
  /**
   * The eight pickerview_ fields run 0x09a9 to 0x09b0 (2473 to 2480). Their order is cancel, day,
   * hours, minutes, month, seconds, submit, year: minutes precedes month because 'i' < 'o', so the
   * order is by spelling, not by the size of a time unit.
   */
  public static final int pickerview_cancel=0x7f1209a9;
  public static final int pickerview_day=0x7f1209aa;
  public static final int pickerview_hours=0x7f1209ab;
  public static final int pickerview_minutes=0x7f1209ac;
  public static final int pickerview_month=0x7f1209ad;
  public static final int pickerview_seconds=0x7f1209ae;
  public static final int pickerview_submit=0x7f1209af;
  public static final int pickerview_year=0x7f1209b0;
  public static final int picture=0x7f1209b1;
  public static final int picture_all_audio=0x7f1209b2;
  public static final int picture_audio=0x7f1209b3;
  public static final int picture_audio_empty=0x7f1209b4;
  public static final int picture_audio_error=0x7f1209b5;
  public static final int picture_camera=0x7f1209b6;
  public static final int picture_camera_roll=0x7f1209b7;
  public static final int picture_camera_roll_num=0x7f1209b8;
  public static final int picture_cancel=0x7f1209b9;
  /**
   * picture_choose_limit_seconds, picture_choose_max_seconds and picture_choose_min_seconds hold
   * 2490 to 2492. max precedes min because the names differ at 'a' < 'i'.
   */
  public static final int picture_choose_limit_seconds=0x7f1209ba;
  public static final int picture_choose_max_seconds=0x7f1209bb;
  public static final int picture_choose_min_seconds=0x7f1209bc;
  public static final int picture_completed=0x7f1209bd;
  public static final int picture_confirm=0x7f1209be;
  public static final int picture_data_exception=0x7f1209bf;
  public static final int picture_data_null=0x7f1209c0;
  public static final int picture_done=0x7f1209c1;
  public static final int picture_done_front_num=0x7f1209c2;
  public static final int picture_empty=0x7f1209c3;
  public static final int picture_empty_audio_title=0x7f1209c4;
  public static final int picture_empty_title=0x7f1209c5;
  public static final int picture_error=0x7f1209c6;
  public static final int picture_gif_tag=0x7f1209c7;
  public static final int picture_go_setting=0x7f1209c8;
  public static final int picture_jurisdiction=0x7f1209c9;
  public static final int picture_know=0x7f1209ca;
  public static final int picture_long_chart=0x7f1209cb;
  public static final int picture_message_audio_max_num=0x7f1209cc;
  public static final int picture_message_max_num=0x7f1209cd;
  public static final int picture_message_video_max_num=0x7f1209ce;
  public static final int picture_min_img_num=0x7f1209cf;
  public static final int picture_min_video_num=0x7f1209d0;
  public static final int picture_not_crop_data=0x7f1209d1;
  public static final int picture_original_image=0x7f1209d2;
  public static final int picture_pause_audio=0x7f1209d3;
  public static final int picture_photo_camera=0x7f1209d4;
  public static final int picture_photo_pictures=0x7f1209d5;
  public static final int picture_photo_recording=0x7f1209d6;
  public static final int picture_photograph=0x7f1209d7;
  public static final int picture_play_audio=0x7f1209d8;
  public static final int picture_please=0x7f1209d9;
  public static final int picture_please_select=0x7f1209da;
  public static final int picture_preview=0x7f1209db;
  public static final int picture_preview_image_num=0x7f1209dc;
  public static final int picture_preview_num=0x7f1209dd;
  public static final int picture_prompt=0x7f1209de;
  public static final int picture_prompt_content=0x7f1209df;
  public static final int picture_quit_audio=0x7f1209e0;
  public static final int picture_record_video=0x7f1209e1;
  public static final int picture_recording_time_is_short=0x7f1209e2;
  public static final int picture_rule=0x7f1209e3;
  public static final int picture_save_error=0x7f1209e4;
  public static final int picture_save_success=0x7f1209e5;
  public static final int picture_select=0x7f1209e6;
  public static final int picture_send=0x7f1209e7;
  public static final int picture_send_num=0x7f1209e8;
  public static final int picture_stop_audio=0x7f1209e9;
  public static final int picture_take_picture=0x7f1209ea;
  public static final int picture_tape=0x7f1209eb;
  public static final int picture_video_error=0x7f1209ec;
  public static final int picture_video_toast=0x7f1209ed;
  public static final int picture_warning=0x7f1209ee;
  public static final int platform_qq=0x7f1209ef;
  public static final int platform_qq_zone=0x7f1209f0;
  public static final int platform_sina=0x7f1209f1;
  public static final int platform_we_chat=0x7f1209f2;
  public static final int platform_wx_circle=0x7f1209f3;
  public static final int please_check=0x7f1209f4;
  public static final int please_evaluate_to_something=0x7f1209f5;
  public static final int please_set_the_current=0x7f1209f6;
  public static final int points_daily_sign_in_tips=0x7f1209f7;
  public static final int points_details=0x7f1209f8;
  public static final int points_task_status_claimed=0x7f1209f9;
  public static final int points_task_status_done=0x7f1209fa;
  public static final int points_task_status_unclaimed=0x7f1209fb;
  /**
   * positive (2556) precedes positive_apply (2557), which precedes positive_apply_now (2558). Each
   * shorter name is a prefix of the next.
   */
  public static final int positive=0x7f1209fc;
  public static final int positive_apply=0x7f1209fd;
  public static final int positive_apply_now=0x7f1209fe;
  public static final int positive_cash_out=0x7f1209ff;
  /**
   * positive_cash_out (0x09ff = 2559) and this field (0x0a00 = 2560) cross the last carry in this
   * table. The byte above rises from 0x09 to 0x0a.
   */
  public static final int positive_order=0x7f120a00;
  public static final int positive_pay=0x7f120a01;
  public static final int positive_submit=0x7f120a02;
  public static final int price=0x7f120a03;
  public static final int price_ten_thousand_1s=0x7f120a04;
  public static final int price_unit=0x7f120a05;
  public static final int privacy_statement=0x7f120a06;
  public static final int process=0x7f120a07;
  public static final int process_contacts=0x7f120a08;
  public static final int process_offline_verify=0x7f120a09;
  public static final int process_sign_agreement=0x7f120a0a;
  public static final int process_sign_contract=0x7f120a0b;
  public static final int process_submit_apply=0x7f120a0c;
  public static final int process_verify=0x7f120a0d;
  /**
   * progress_d and progress_s hold 0x0a0e and 0x0a0f, that is 2574 and 2575, ordered by 'd' < 's'.
   */
  public static final int progress_d=0x7f120a0e;
  public static final int progress_s=0x7f120a0f;
  public static final int prompt=0x7f120a10;
  public static final int publish_date_1s=0x7f120a11;
  public static final int push_cat_body=0x7f120a12;
  public static final int push_cat_head=0x7f120a13;
  public static final int push_nick=0x7f120a14;
  public static final int quiting_the_chat_room=0x7f120a15;
  /**
   * The range_ fields sort by characters, not by their numeric bounds: range_10_15 (2582),
   * range_15_20, range_1_5, range_20_30, range_30_50, range_5_10 (2587). range_1_5 lands third
   * because its seventh character, '_' (0x5f), is greater than the '5' (0x35) in range_15_20.
   */
  public static final int range_10_15=0x7f120a16;
  public static final int range_15_20=0x7f120a17;
  public static final int range_1_5=0x7f120a18;
  public static final int range_20_30=0x7f120a19;
  public static final int range_30_50=0x7f120a1a;
  public static final int range_5_10=0x7f120a1b;
  public static final int read_records_1d=0x7f120a1c;
  public static final int rear_tyre=0x7f120a1d;
  public static final int receive_address=0x7f120a1e;
  public static final int receive_the_passthrough=0x7f120a1f;
  public static final int recoding_fail=0x7f120a20;
  public static final int record_type_cash_out=0x7f120a21;
  public static final int record_type_entry_refund=0x7f120a22;
  public static final int record_type_mall_refund=0x7f120a23;
  public static final int recorder_video_processing=0x7f120a24;
  public static final int recording_description=0x7f120a25;
  public static final int recording_video=0x7f120a26;
  public static final int refreshing_group_list=0x7f120a27;
  /**
   * This field is an int id, not a pattern. Pattern.compile would need the resolved text. Passing
   * String.valueOf of this field would compile a pattern that matches only the digits
   * "2131888680", since 2131886080 + 0x0a28 (2600) = 2131888680.
   */
  public static final int regex_password=0x7f120a28;
  public static final int register=0x7f120a29;
  public static final int register_password=0x7f120a2a;
  public static final int relay_call=0x7f120a2b;
  public static final int release_to_cancel=0x7f120a2c;
  public static final int remove_group_of=0x7f120a2d;
  public static final int resend=0x7f120a2e;
  /**
   * The seven result_ fields run 2607 to 2613 in spelling order: cancel, denied, error, failed,
   * success, unknown, unsupported. Each is a constant expression, so it may serve as a case label
   * in a switch on an int id.
   */
  public static final int result_cancel=0x7f120a2f;
  public static final int result_denied=0x7f120a30;
  public static final int result_error=0x7f120a31;
  public static final int result_failed=0x7f120a32;
  public static final int result_success=0x7f120a33;
  public static final int result_unknown=0x7f120a34;
  public static final int result_unsupported=0x7f120a35;
  public static final int robot_chat=0x7f120a36;
  public static final int robot_menu=0x7f120a37;
  public static final int route_feedback_additional_question=0x7f120a38;
  public static final int route_feedback_commit=0x7f120a39;
  public static final int route_feedback_contact=0x7f120a3a;
  public static final int route_feedback_content_error=0x7f120a3b;
  public static final int route_feedback_location=0x7f120a3c;
  public static final int route_feedback_route=0x7f120a3d;
  public static final int route_feedback_tip_empty=0x7f120a3e;
  public static final int route_feedback_tip_fail=0x7f120a3f;
  public static final int route_feedback_tip_net_fail=0x7f120a40;
  public static final int route_feedback_tip_success=0x7f120a41;
  public static final int route_feedback_title=0x7f120a42;
  public static final int route_feedback_tts=0x7f120a43;
  public static final int route_prefer_plate_digits=0x7f120a44;
  /**
   * The nine route_vomit_slot_ fields run 0x0a45 to 0x0a4d, that is 2560 + 69 = 2629 through 2637.
   * They are ordered only by the characters after the shared prefix.
   */
  public static final int route_vomit_slot_deng_duo=0x7f120a45;
  public static final int route_vomit_slot_duo_xiaolu=0x7f120a46;
  public static final int route_vomit_slot_jam=0x7f120a47;
  public static final int route_vomit_slot_kengwa=0x7f120a48;
  public static final int route_vomit_slot_no_highway=0x7f120a49;
  public static final int route_vomit_slot_rao_lu=0x7f120a4a;
  public static final int route_vomit_slot_wrong_address=0x7f120a4b;
  public static final int route_vomit_slot_wrong_guide=0x7f120a4c;
  public static final int route_vomit_slot_zhuan_wan=0x7f120a4d;
  public static final int sale_new_goods=0x7f120a4e;
  /**
   * sat holds 0x0a4f = 2639. It follows sale_new_goods because "sal" and "sat" differ at 'l' <
   * 't'.
   */
  public static final int sat=0x7f120a4f;
  public static final int save=0x7f120a50;
  public static final int save_new_nickname=0x7f120a51;
  public static final int save_picture_1s=0x7f120a52;
  /**
   * sd_card_does_not_exist (2643) precedes sdcard_error (2644) because after "sd" the underscore
   * (0x5f) is less than 'c' (0x63).
   */
  public static final int sd_card_does_not_exist=0x7f120a53;
  public static final int sdcard_error=0x7f120a54;
  public static final int search=0x7f120a55;
  public static final int search_download_offline_data=0x7f120a56;
  public static final int search_empty_data=0x7f120a57;
  public static final int search_header=0x7f120a58;
  public static final int search_history=0x7f120a59;
  public static final int search_menu_title=0x7f120a5a;
  public static final int search_net_connect_tips=0x7f120a5b;
  public static final int search_network_tip=0x7f120a5c;
  public static final int search_new=0x7f120a5d;
  public static final int search_online=0x7f120a5e;
  public static final int search_online_country=0x7f120a5f;
  public static final int search_online_normal=0x7f120a60;
  public static final int search_poi_fix=0x7f120a61;
  public static final int search_popular=0x7f120a62;
  public static final int search_pubic_group=0x7f120a63;
  public static final int search_result_empty=0x7f120a64;
  public static final int search_result_empty_offline=0x7f120a65;
  public static final int search_result_toast_failed=0x7f120a66;
  public static final int search_right_btn_search=0x7f120a67;
  public static final int search_space_nearby=0x7f120a68;
  public static final int search_space_result_failed=0x7f120a69;
  public static final int searching=0x7f120a6a;
  public static final int select_city_title=0x7f120a6b;
  public static final int select_contacts=0x7f120a6c;
  public static final int select_motor_model=0x7f120a6d;
  public static final int sell_well_models=0x7f120a6e;
  public static final int selling=0x7f120a6f;
  public static final int selling_0=0x7f120a70;
  public static final int selling_d=0x7f120a71;
  public static final int selling_s=0x7f120a72;
  public static final int send_fail=0x7f120a73;
  public static final int send_failure_please=0x7f120a74;
  public static final int send_successful=0x7f120a75;
  public static final int send_the_request_is=0x7f120a76;
  public static final int sending=0x7f120a77;
  public static final int session=0x7f120a78;
  /**
   * set (2681) precedes setting (2682), and setting precedes every setting_ name. Each shorter
   * name is a prefix of the next, so no character comparison beyond length is needed.
   */
  public static final int set=0x7f120a79;
  public static final int setting=0x7f120a7a;
  public static final int setting_bluetooth_channel_play_tips=0x7f120a7b;
  public static final int setting_bluetooth_channel_title=0x7f120a7c;
  public static final int setting_bluetooth_phone_play_tips=0x7f120a7d;
  public static final int setting_bluetooth_phone_title=0x7f120a7e;
  public static final int setting_bluetooth_speaker_play_tips=0x7f120a7f;
  public static final int setting_bluetooth_speaker_title=0x7f120a80;
  public static final int setting_change_password=0x7f120a81;
  public static final int setting_license_plates_limit_error=0x7f120a82;
  public static final int setting_license_plates_limit_tips=0x7f120a83;
  public static final int setting_license_plates_truck_limit_tips=0x7f120a84;
  public static final int setting_nickname=0x7f120a85;
  public static final int setting_val_lower=0x7f120a86;
  public static final int setting_val_stop=0x7f120a87;
  public static final int shake=0x7f120a88;
  public static final int share=0x7f120a89;
  public static final int share_app_description=0x7f120a8a;
  public static final int share_app_title=0x7f120a8b;
  public static final int share_to=0x7f120a8c;
  public static final int sharing_shop=0x7f120a8d;
  public static final int shop_certified=0x7f120a8e;
  public static final int shop_certified_explain=0x7f120a8f;
  public static final int shop_certified_title=0x7f120a90;
  /**
   * This is the last and largest value in the table: 0x0a91 = 2705, so the full int is 2131886080
   * + 2705 = 2131888785, still below Integer.MAX_VALUE (2147483647). Every field begins with
   * 0x7f12 and is therefore nonzero, so an int left at its default of 0 never equals any of them.
   */
  public static final int shop_company=0x7f120a91;
}
