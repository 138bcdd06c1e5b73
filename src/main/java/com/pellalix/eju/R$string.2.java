package com.pellalix.eju;

// This file is an excerpt of a larger class. It shows a section of the string resource
// identifier constants, each holding a fixed integer id.
public final class R$string {
  /**
   * These ids increase by exactly one per entry and follow the alphabetical order of the names.
   * For example, my_order is 0x7f12047b and my_play is 0x7f12047c. Adding, removing or renaming a
   * string shifts the id of every entry that sorts after it. A number copied out of the build,
   * such as one saved in preferences, can then point at a different string.
   */
  public static final int my_order=0x7f12047b;
  /**
   * Each field is a static final int set from a constant, so javac copies the number into every
   * class that reads it. Changing a value here without recompiling those classes leaves them
   * holding the old id.
   */
  public static final int my_play=0x7f12047c;
  public static final int my_points=0x7f12047d;
  public static final int my_praised=0x7f12047e;
  public static final int my_receive_address=0x7f12047f;
  public static final int my_wallet=0x7f120480;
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
   * Code refers to this entry by the exact spelling direcotr. Because ids follow name order, that
   * spelling also places it at 0x7f120494, ahead of nav_voice_scene_director_add_via at
   * 0x7f120495. Changing the name changes both the reference and the position.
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
  public static final int ndsk_voice_item_making=0x7f12049d;
  public static final int ndsk_voice_item_queuing=0x7f12049e;
  public static final int ndsk_voice_item_queuing_will_finish=0x7f12049f;
  public static final int nearby_motor_store=0x7f1204a0;
  public static final int negative=0x7f1204a1;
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
  public static final int newchat=0x7f1204b0;
  public static final int newnotify=0x7f1204b1;
  public static final int nickname=0x7f1204b2;
  public static final int nickname_description=0x7f1204b3;
  public static final int no_any_contacts=0x7f1204b4;
  public static final int no_more=0x7f1204b5;
  public static final int no_more_messages=0x7f1204b6;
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
  /**
   * This name and the one below use the spelling toad, as they stand. Code that looks the string
   * up by name must use this exact text. A lookup with any other spelling finds no resource.
   */
  public static final int nsdk_commute_care_toad_setting_tip_main_title=0x7f1204d4;
  public static final int nsdk_commute_care_toad_setting_tip_sub_title=0x7f1204d5;
  /**
   * The three tip entries tip_0, tip_1 and tip_2 hold the adjacent ids 0x7f1204d6, 0x7f1204d7 and
   * 0x7f1204d8. Picking one as tip_0 plus an index depends on that adjacency. The adjacency holds
   * only while no other name sorts between them.
   */
  public static final int nsdk_commute_concern_road_tip_0=0x7f1204d6;
  public static final int nsdk_commute_concern_road_tip_1=0x7f1204d7;
  public static final int nsdk_commute_concern_road_tip_2=0x7f1204d8;
  public static final int nsdk_commute_concern_road_title=0x7f1204d9;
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
  /**
   * The two user guide tips are adjacent in the same way, at 0x7f1204f9 and 0x7f1204fa. Only tip_0
   * and tip_1 exist, so an index of 2 added to tip_0 lands on
   * nsdk_day_night_guide_auto_main_title.
   */
  public static final int nsdk_commute_user_guide_tip_0=0x7f1204f9;
  public static final int nsdk_commute_user_guide_tip_1=0x7f1204fa;
  public static final int nsdk_day_night_guide_auto_main_title=0x7f1204fb;
  public static final int nsdk_day_night_guide_auto_sub_title=0x7f1204fc;
  /**
   * The name uses the spelling mian, while its neighbours use main. Any lookup by name must match
   * this exact text.
   */
  public static final int nsdk_day_night_guide_day_mian_title=0x7f1204fd;
  public static final int nsdk_day_night_guide_day_sub_title=0x7f1204fe;
  public static final int nsdk_day_night_guide_title=0x7f1204ff;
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
   * A value here only identifies a string; it is never the text itself. Turning the id into text
   * needs the app's resources and the current locale. The same id can therefore yield different
   * text on different devices.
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
  /**
   * The close tip and its _no and _yes answer strings are separate ids, 0x7f12053b, 0x7f12053c and
   * 0x7f12053d. Each must be resolved on its own; one does not imply the others.
   */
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
  /**
   * This section runs from 0x7f12047b to 0x7f1205b1. That is 0x136 + 1 = 311 entries, one per
   * line, with no gaps. A missing or repeated number in this run would mean two names share an id
   * or that an entry was dropped.
   */
  public static final int nsdk_string_cruise_gps_setting=0x7f1205b1;
}
