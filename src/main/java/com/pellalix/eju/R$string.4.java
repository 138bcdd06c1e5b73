package com.pellalix.eju;

/**
 * Holds one int ID per string resource. Every field is a compile-time constant, so Java copies its
 * value into each class that reads it. A class compiled against an older copy of this file keeps
 * the old numbers until it is rebuilt too, and can end up showing the wrong text.
 */
public final class R$string {
  /**
   * Entries are sorted by name in plain character-code order, and values rise by exactly one per
   * entry from 0x7f120908. Inserting a name anywhere shifts the value of every name after it, so
   * don't store these numbers in preferences, databases or saved state. Store the name instead and
   * look the ID up again.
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
   * Character-code order puts uppercase before lowercase. The nsdk_string_voice_Record_* names
   * take 0x7f12091d through 0x7f120931, ahead of nsdk_string_voice_cancel_title at 0x7f120932,
   * because 'R' (0x52) sorts before 'c' (0x63). Callers must spell these names exactly as written,
   * capital R included.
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
   * The number_* names sort as text, not as numbers. number_10 and number_150 come before
   * number_2, so the IDs don't grow with the numeric value in the name. Never derive one from
   * another by adding an offset. For example, number_0 + 2 gives number_10 (0x7f12097c), not
   * number_2 (0x7f12097e).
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
   * number_520 comes before number_5_0 because '2' (0x32) sorts before '_' (0x5f). Both still come
   * after number_5, since a name that is a prefix of another sorts first.
   */
  public static final int number_520=0x7f120982;
  public static final int number_5_0=0x7f120983;
  public static final int number_6=0x7f120984;
  public static final int number_7=0x7f120985;
  public static final int number_8=0x7f120986;
  public static final int number_9=0x7f120987;
  /**
   * Digits sort before letters, so number_d and number_s follow all the numbered entries and end
   * this group at 0x7f120989.
   */
  public static final int number_d=0x7f120988;
  public static final int number_s=0x7f120989;
  public static final int off_screen_cancel=0x7f12098a;
  public static final int off_screen_guide=0x7f12098b;
  public static final int off_screen_low_battery=0x7f12098c;
  public static final int off_screen_tip=0x7f12098d;
  /**
   * offline_data comes after off_screen_tip because '_' (0x5f) sorts before 'l' (0x6c). A name
   * that shares a prefix with a group can still land outside it, so look names up rather than
   * assuming they are adjacent.
   */
  public static final int offline_data=0x7f12098e;
  public static final int offline_data_disk_space=0x7f12098f;
  public static final int offline_data_download_reboot_tips=0x7f120990;
  public static final int offline_data_import=0x7f120991;
  public static final int offline_data_update_log=0x7f120992;
  public static final int ok=0x7f120993;
  public static final int or=0x7f120994;
  public static final int organization_code_certificate=0x7f120995;
  public static final int osc_button_tips_text=0x7f120996;
  public static final int other=0x7f120997;
  public static final int others=0x7f120998;
  public static final int out_stores_failed=0x7f120999;
  public static final int out_stores_success=0x7f12099a;
  public static final int over_five_hundred_thousand=0x7f12099b;
  public static final int owner_we_chat=0x7f12099c;
  public static final int password=0x7f12099d;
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
   * pickerview_* sits right after pick_point_on_map because '_' sorts before 'e'. It also comes
   * before the long picture_* block, which only starts at 0x7f1209b1.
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
  /**
   * picture_photograph follows the picture_photo_* names for the same reason: '_' (0x5f) sorts
   * before 'g' (0x67).
   */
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
  public static final int positive=0x7f1209fc;
  public static final int positive_apply=0x7f1209fd;
  public static final int positive_apply_now=0x7f1209fe;
  public static final int positive_cash_out=0x7f1209ff;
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
  public static final int progress_d=0x7f120a0e;
  public static final int progress_s=0x7f120a0f;
  public static final int prompt=0x7f120a10;
  public static final int publish_date_1s=0x7f120a11;
  public static final int push_cat_body=0x7f120a12;
  public static final int push_cat_head=0x7f120a13;
  public static final int push_nick=0x7f120a14;
  public static final int quiting_the_chat_room=0x7f120a15;
  /**
   * The range_* names follow the same text order: range_10_15 and range_15_20 come before
   * range_1_5, because '0' and '5' sort before '_'. Lists built by walking these IDs in order will
   * not run from smallest range to largest.
   */
  public static final int range_10_15=0x7f120a16;
  public static final int range_15_20=0x7f120a17;
  public static final int range_1_5=0x7f120a18;
  public static final int range_20_30=0x7f120a19;
  public static final int range_30_50=0x7f120a1a;
  public static final int range_5_10=0x7f120a1b;
  /**
   * read_records_1d comes before rear_tyre because 'd' sorts before 'r' at the fourth character.
   * The receive_* names then follow.
   */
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
  public static final int regex_password=0x7f120a28;
  public static final int register=0x7f120a29;
  public static final int register_password=0x7f120a2a;
  public static final int relay_call=0x7f120a2b;
  public static final int release_to_cancel=0x7f120a2c;
  public static final int remove_group_of=0x7f120a2d;
  public static final int resend=0x7f120a2e;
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
  public static final int sat=0x7f120a4f;
  public static final int save=0x7f120a50;
  public static final int save_new_nickname=0x7f120a51;
  public static final int save_picture_1s=0x7f120a52;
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
  /**
   * searching comes after all the search_* names, since '_' (0x5f) sorts before 'i' (0x69). The
   * same rule puts sending after send_* and selling_0 after selling.
   */
  public static final int searching=0x7f120a6a;
  public static final int select_city_title=0x7f120a6b;
  public static final int select_contacts=0x7f120a6c;
  public static final int select_motor_model=0x7f120a6d;
  public static final int sell_well_models=0x7f120a6e;
  public static final int selling=0x7f120a6f;
  /**
   * selling_0, selling_d and selling_s share one stem and differ only by suffix. Each is a
   * separate resource with its own ID, and none is derived from selling.
   */
  public static final int selling_0=0x7f120a70;
  public static final int selling_d=0x7f120a71;
  public static final int selling_s=0x7f120a72;
  public static final int send_fail=0x7f120a73;
  public static final int send_failure_please=0x7f120a74;
  public static final int send_successful=0x7f120a75;
  public static final int send_the_request_is=0x7f120a76;
  public static final int sending=0x7f120a77;
  public static final int session=0x7f120a78;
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
   * Last entry. Its value is 0x7f120a91, and 0xa91 − 0x908 + 1 = 394 entries, matching the number
   * of fields here. Every value in the file is distinct, so any of these IDs maps back to exactly
   * one name.
   */
  public static final int shop_company=0x7f120a91;
}
