/*
 * Names every view and layout identifier as a public static final int, so other code refers to
 * each by name and never by number. The class holds no state and no logic. Each member is a
 * compile-time constant, so the Java compiler copies its value into every class that reads it, and
 * those classes keep the old number until they are recompiled too. Names are listed alphabetically
 * but values are not: they run from 2131099648 (gridview) up to 2131100136 (xinzhi_item_title) in
 * an order unrelated to the names, so no code should infer one constant's value from its neighbour
 * in this listing.
 */
package com.mirito.yzrb;

/**
 * Final and made only of static members, so callers write R$id.name directly. An instance would
 * add nothing, because there are no instance fields.
 */
public final class R$id {
    /**
     * Renaming a constant breaks every reference to it at compile time, which is easy to find.
     * Changing its value compiles silently, but a lookup by the new number reaches a different
     * identifier or none. Name spelling and case matter: ProgressBarLoading (2131099770) and
     * progressBar (2131099850) are separate constants.
     */
    public static final int ProgressBarLoading = 2131099770;
    public static final int RelativeLayout01 = 2131100096;
    public static final int ScrollView01 = 2131099917;
    public static final int ViewFlipper01 = 2131099925;
    /**
     * ad_image (2131099685) and ad_progress (2131099686) differ by one here. That adjacency
     * carries no meaning for code, because lookups compare the exact int.
     */
    public static final int ad_image = 2131099685;
    public static final int ad_progress = 2131099686;
    public static final int apply_time = 2131099757;
    public static final int article_ad = 2131099920;
    public static final int article_category = 2131099786;
    public static final int back = 2131100056;
    public static final int back_content = 2131099687;
    public static final int back_header = 2131099688;
    public static final int bmapView = 2131099998;
    /**
     * both (2131099651) sits in the same number range as the view identifiers around it, only
     * three above gridview (2131099648). A switch that mixes these constants must use the names,
     * not assumed numeric groupings.
     */
    public static final int both = 2131099651;
    public static final int bottom = 2131099660;
    /**
     * The four btn_citizen_* values run 2131099691 (all), 2131099692 (write), 2131099693 (user)
     * and 2131099694 (set). The numeric order differs from the alphabetical order above, so a loop
     * that steps from one to the next by value would visit them in a different order than this
     * listing suggests.
     */
    public static final int btn_citizen_all = 2131099691;
    public static final int btn_citizen_set = 2131099694;
    public static final int btn_citizen_user = 2131099693;
    public static final int btn_citizen_write = 2131099692;
    public static final int btn_login_qq = 2131099869;
    public static final int btn_login_renren = 2131099871;
    public static final int btn_login_sina = 2131099870;
    public static final int btn_login_tx_weibo = 2131099872;
    public static final int btn_verify = 2131099867;
    public static final int btns_bottom = 2131100106;
    public static final int btns_operation = 2131100107;
    public static final int child_image = 2131099766;
    public static final int child_text1 = 2131099762;
    public static final int child_text2 = 2131099763;
    public static final int child_text3 = 2131099764;
    /**
     * Because every value here is a compile-time constant, any of them can be a case label in a
     * switch. Two labels with the same value in one switch fail to compile, which is where an
     * accidental duplicate would first show up.
     */
    public static final int citizen_bottom = 2131099690;
    public static final int citizen_group_container = 2131099689;
    public static final int citizen_header = 2131099701;
    public static final int citizen_list_content = 2131099700;
    public static final int citizen_list_date = 2131099696;
    public static final int citizen_list_image = 2131099699;
    public static final int citizen_list_location = 2131099697;
    public static final int citizen_list_name = 2131099695;
    public static final int citizen_list_progressbar = 2131099698;
    public static final int citizen_reporter_list = 2131099704;
    public static final int click_num = 2131099790;
    public static final int click_rank = 2131100014;
    public static final int collect = 2131099934;
    public static final int collection_load = 2131099769;
    public static final int comment = 2131099936;
    public static final int comment_back = 2131099706;
    public static final int comment_container = 2131099708;
    public static final int comment_content = 2131099714;
    public static final int comment_count = 2131099818;
    public static final int comment_frame = 2131099726;
    /**
     * Values interleave across name prefixes: comment_head is 2131099705, comment_back is
     * 2131099706, id_comment_title is 2131099707 and comment_container is 2131099708. Grouping by
     * prefix in code therefore cannot be done with a numeric range check.
     */
    public static final int comment_head = 2131099705;
    public static final int comment_icon = 2131099717;
    public static final int comment_latest = 2131099728;
    public static final int comment_likecount = 2131099716;
    public static final int comment_likes = 2131099727;
    public static final int comment_list = 2131099721;
    public static final int comment_main_back = 2131099723;
    public static final int comment_mine = 2131099729;
    public static final int comment_name = 2131099718;
    public static final int comment_nickname = 2131099713;
    public static final int comment_num = 2131099792;
    public static final int comment_num_rank = 2131100015;
    public static final int comment_one = 2131099724;
    public static final int comment_progress = 2131099720;
    public static final int comment_rank = 2131100016;
    public static final int comment_reply = 2131099719;
    public static final int comment_rg = 2131099709;
    public static final int comment_time = 2131099712;
    public static final int comment_two = 2131099725;
    /**
     * commentcount (2131099845), comment_count (2131099818) and comment_num (2131099792) are three
     * distinct constants with three different values. Code must use the exact one it means, since
     * they are not interchangeable.
     */
    public static final int commentcount = 2131099845;
    public static final int day = 2131100058;
    public static final int dialog_callfp = 2131099732;
    public static final int dialog_kantu = 2131099734;
    public static final int dialog_shop = 2131099735;
    public static final int dialog_shousuo = 2131099733;
    public static final int disabled = 2131099652;
    public static final int draft_box = 2131099880;
    public static final int draft_content = 2131099739;
    public static final int draft_list = 2131099738;
    public static final int draft_list_main = 2131099737;
    public static final int draft_time = 2131099740;
    public static final int edit_cancel = 2131099741;
    public static final int edit_complete = 2131099878;
    public static final int edit_confirm = 2131099743;
    public static final int edit_gender = 2131099751;
    public static final int edit_gender_layout = 2131099750;
    public static final int edit_name = 2131099745;
    public static final int edit_name_layout = 2131099749;
    public static final int edit_name_part = 2131099744;
    public static final int edit_signature = 2131099747;
    public static final int edit_signature_layout = 2131099752;
    public static final int edit_signature_part = 2131099746;
    public static final int edit_type = 2131099742;
    public static final int et_mblog = 2131100112;
    public static final int event_address = 2131099760;
    public static final int event_apply_btn = 2131099761;
    public static final int event_content = 2131099756;
    public static final int event_item_img = 2131099754;
    public static final int event_item_title = 2131099755;
    public static final int event_list = 2131099753;
    public static final int event_phone = 2131099759;
    public static final int event_time = 2131099758;
    public static final int feed_btn1 = 2131099893;
    public static final int feed_btn2 = 2131099894;
    public static final int feed_tv1 = 2131099890;
    public static final int feed_tv2 = 2131099891;
    public static final int feed_tv3 = 2131099892;
    public static final int fl_inner = 2131099999;
    public static final int flip = 2131099658;
    public static final int fm_comment_content = 2131099771;
    public static final int fm_comment_list = 2131099774;
    public static final int fm_comment_progress = 2131099773;
    public static final int font_group = 2131099895;
    public static final int font_large = 2131099898;
    public static final int font_middle = 2131099897;
    public static final int font_small = 2131099896;
    public static final int foot_btn = 2131099776;
    public static final int foot_pb = 2131099777;
    public static final int grid_content = 2131099789;
    public static final int grid_content_layout = 2131099788;
    public static final int grid_icon = 2131099794;
    public static final int grid_icon_container = 2131099793;
    public static final int grid_icon_progress = 2131099795;
    public static final int gridview = 2131099648;
    /**
     * headNote mixes letter case with the underscore names around it. It is still an ordinary
     * constant, matched only by its exact spelling.
     */
    public static final int headNote = 2131099921;
    public static final int head_arrowImageView = 2131099912;
    public static final int head_contentLayout = 2131099911;
    public static final int head_lastUpdatedTextView = 2131099915;
    public static final int head_progressBar = 2131099913;
    public static final int head_tipsTextView = 2131099914;
    public static final int header_back_ibtn = 2131099702;
    public static final int header_comment_count = 2131099783;
    public static final int header_comments = 2131099782;
    public static final int header_image = 2131099778;
    public static final int header_more_btn = 2131099781;
    public static final int header_progress = 2131099780;
    public static final int header_right = 2131099779;
    public static final int header_title = 2131099703;
    public static final int home_activity = 2131099676;
    public static final int home_cart = 2131099683;
    public static final int home_citizen = 2131099672;
    public static final int home_comment = 2131099682;
    public static final int home_indexer = 2131099669;
    public static final int home_life = 2131099675;
    public static final int home_livenews = 2131099671;
    public static final int home_more_info = 2131099684;
    public static final int home_paper = 2131099667;
    public static final int home_rank = 2131099681;
    public static final int home_search = 2131099666;
    public static final int home_viewpager = 2131099670;
    public static final int home_vote = 2131099674;
    public static final int home_weather_icon = 2131099680;
    public static final int home_weather_text = 2131099679;
    public static final int home_weibo = 2131099677;
    public static final int home_xinzhi = 2131099673;
    public static final int hourly = 2131100059;
    public static final int ib_insert_localpic = 2131100109;
    public static final int ib_insert_pic = 2131100108;
    public static final int icon_publish = 2131099978;
    public static final int id_article_comment_bar = 2131099821;
    public static final int id_article_content = 2131099916;
    public static final int id_article_oper_bar = 2131099933;
    public static final int id_child_icon = 2131099765;
    public static final int id_click_area = 2131099918;
    public static final int id_cmt_list = 2131100078;
    public static final int id_comment_bar = 2131099722;
    public static final int id_comment_btn_send = 2131099731;
    public static final int id_comment_edittext = 2131099730;
    public static final int id_comment_source = 2131099715;
    public static final int id_comment_title = 2131099707;
    public static final int id_commentlist_header_text = 2131099931;
    /**
     * The id_day_* values follow the sequence linear 2131100064, date 2131100065, icon 2131100066,
     * weather 2131100067, temp 2131100068 and wind 2131100069. Code that reached one from another
     * by arithmetic would depend on this exact sequence.
     */
    public static final int id_day_date = 2131100065;
    public static final int id_day_icon = 2131100066;
    public static final int id_day_linear = 2131100064;
    public static final int id_day_temp = 2131100068;
    public static final int id_day_weather = 2131100067;
    public static final int id_day_wind = 2131100069;
    public static final int id_fm_container = 2131099775;
    public static final int id_group_text = 2131099767;
    public static final int id_hour_layout = 2131100070;
    public static final int id_hour_lv = 2131100071;
    public static final int id_image_rl = 2131099796;
    public static final int id_imagebox_progress = 2131099798;
    public static final int id_lifenews_container = 2131099829;
    public static final int id_live_icon = 2131099842;
    public static final int id_main_title = 2131100057;
    public static final int id_pm_lv = 2131100076;
    public static final int id_point_view = 2131099926;
    public static final int id_rank_content = 2131100006;
    public static final int id_small_comment = 2131100086;
    public static final int id_small_favorite = 2131100084;
    public static final int id_small_share = 2131100085;
    public static final int id_timeline_content = 2131100126;
    public static final int id_timeline_date = 2131100125;
    public static final int id_timeline_list = 2131100123;
    public static final int id_timeline_nickname = 2131100124;
    public static final int id_timeline_pb = 2131100122;
    public static final int id_video_progressLayout = 2131100055;
    public static final int id_weather_main = 2131100061;
    public static final int id_weibo_new_back = 2131100103;
    public static final int id_weibo_new_text = 2131100104;
    public static final int id_weibo_new_write = 2131100105;
    /**
     * id_wth_1 to id_wth_4 hold 2131100072 to 2131100075, so here the digit in the name matches
     * the value's order. That match is the only link. Code computing id_wth_1 + n to reach the
     * others would silently hit unrelated identifiers if any value shifted, whereas naming each
     * constant keeps working.
     */
    public static final int id_wth_1 = 2131100072;
    public static final int id_wth_2 = 2131100073;
    public static final int id_wth_3 = 2131100074;
    public static final int id_wth_4 = 2131100075;
    public static final int imageLayout = 2131099924;
    public static final int image_item_text = 2131099863;
    public static final int imagebox_image = 2131099797;
    public static final int interaction_attention_button = 2131099801;
    public static final int interaction_attention_icon = 2131099799;
    public static final int interaction_attention_name = 2131099800;
    public static final int interaction_comment = 2131100017;
    public static final int interaction_like = 2131100018;
    public static final int interaction_like_comment_content = 2131099806;
    public static final int interaction_like_comment_icon = 2131099802;
    public static final int interaction_like_comment_name = 2131099803;
    public static final int interaction_like_comment_time = 2131099805;
    public static final int interaction_like_comment_type = 2131099804;
    public static final int interaction_list = 2131100020;
    public static final int interaction_progress = 2131100019;
    public static final int item_detail_comment = 2131099820;
    public static final int item_detail_content = 2131099807;
    public static final int item_detail_counts = 2131099816;
    public static final int item_detail_picture = 2131099814;
    public static final int item_detail_user_info = 2131099808;
    public static final int ivSuggestionTopLine = 2131100113;
    public static final int iv_insertpic = 2131100115;
    public static final int last_counts = 2131099748;
    public static final int left = 2131099661;
    public static final int like_count = 2131099817;
    public static final int like_num = 2131099791;
    public static final int live_image = 2131099846;
    public static final int live_list = 2131099841;
    public static final int live_news_pushed_icon = 2131099847;
    public static final int live_news_topic_icon = 2131099848;
    public static final int live_progress = 2131099840;
    /**
     * livenew_01 to livenew_06 are likewise consecutive, 2131099832 to 2131099837. Indexing them
     * as livenew_01 + i is correct only for i from 0 to 5, and only while these values stay
     * consecutive. Listing the six names in an array is the form that survives a change of values.
     */
    public static final int livenew_01 = 2131099832;
    public static final int livenew_02 = 2131099833;
    public static final int livenew_03 = 2131099834;
    public static final int livenew_04 = 2131099835;
    public static final int livenew_05 = 2131099836;
    public static final int livenew_06 = 2131099837;
    /**
     * livenews_tab_group (2131099831) is one below livenew_01 and livenews_tab_scrollview
     * (2131099830) two below. A numeric range such as 2131099830 to 2131099837 would catch the
     * tabs together with these containers.
     */
    public static final int livenews_tab_group = 2131099831;
    public static final int livenews_tab_scrollview = 2131099830;
    public static final int login_btn = 2131099868;
    public static final int login_edit_name = 2131099873;
    public static final int login_edit_signature = 2131099877;
    public static final int login_gender = 2131099874;
    public static final int login_password = 2131099866;
    public static final int login_username = 2131099865;
    public static final int lySuggestion = 2131100111;
    public static final int manualOnly = 2131099653;
    public static final int marks = 2131100114;
    public static final int master_content = 2131099815;
    public static final int master_detail = 2131099813;
    public static final int master_icon = 2131099809;
    public static final int master_location = 2131099812;
    public static final int master_name = 2131099810;
    public static final int master_time = 2131099811;
    public static final int middle = 2131099664;
    public static final int more_about = 2131099881;
    public static final int more_ad = 2131099883;
    public static final int more_apps = 2131099884;
    public static final int more_feedback = 2131099882;
    public static final int more_logout = 2131099889;
    public static final int more_size = 2131099885;
    public static final int more_text_size = 2131099886;
    public static final int more_version = 2131099887;
    public static final int more_version_text = 2131099888;
    public static final int moreapps_item_icon_left = 2131099902;
    public static final int moreapps_item_icon_right = 2131099906;
    public static final int moreapps_item_text1 = 2131099903;
    public static final int moreapps_item_text2 = 2131099904;
    public static final int moreapps_item_text3 = 2131099905;
    public static final int moreapps_item_text_right = 2131099907;
    public static final int moreapps_listview = 2131099899;
    public static final int my_collect = 2131099711;
    public static final int my_comment = 2131099710;
    public static final int my_commentated_num = 2131099968;
    public static final int my_commentated_num_text = 2131099967;
    public static final int my_follow_list = 2131099908;
    public static final int my_item_list = 2131099909;
    public static final int my_liked_num = 2131099971;
    public static final int my_liked_num_text = 2131099970;
    /**
     * need_login_layout (2131100119) falls between weibo_head (2131100116) and weibo_login
     * (2131100121). This is another case where neighbouring values do not share a name prefix.
     */
    public static final int need_login_layout = 2131100119;
    public static final int news_comment_layout = 2131099932;
    public static final int news_date = 2131099941;
    public static final int news_date_bar = 2131099940;
    public static final int news_listview = 2131099939;
    public static final int news_listview_container = 2131099938;
    public static final int news_progress = 2131099942;
    public static final int news_tab_group = 2131099944;
    public static final int news_viewpager_container = 2131099943;
    public static final int news_yzrb = 2131099945;
    public static final int news_yzsb = 2131099947;
    public static final int news_yzwb = 2131099946;
    public static final int newsimage_back = 2131099852;
    public static final int newsimage_bottom = 2131099854;
    public static final int newsimage_collect = 2131099858;
    public static final int newsimage_count_text = 2131099855;
    public static final int newsimage_desc_scroll = 2131099856;
    public static final int newsimage_desc_text = 2131099857;
    public static final int newsimage_download = 2131099860;
    public static final int newsimage_gallery = 2131099849;
    public static final int newsimage_name_text = 2131099853;
    public static final int newsimage_share = 2131099859;
    public static final int newsimage_top = 2131099851;
    public static final int no_item_bg = 2131099736;
    public static final int order_address = 2131099986;
    public static final int order_code = 2131099987;
    public static final int order_name = 2131099984;
    public static final int order_phone = 2131099985;
    public static final int order_submit = 2131099988;
    public static final int others_info_detail = 2131099953;
    public static final int others_info_icon = 2131099949;
    public static final int others_info_list = 2131099948;
    public static final int others_info_message = 2131099954;
    public static final int others_info_theme = 2131099952;
    public static final int others_info_theme_counts = 2131099951;
    public static final int others_info_theme_detail = 2131099950;
    public static final int paper_hasnew = 2131099668;
    public static final int personal_info_article = 2131099960;
    public static final int personal_info_article_counts = 2131099961;
    public static final int personal_info_center_comment = 2131099966;
    public static final int personal_info_center_like = 2131099969;
    public static final int personal_info_comment_counts = 2131099963;
    public static final int personal_info_edit = 2131099964;
    public static final int personal_info_icon = 2131099956;
    public static final int personal_info_list = 2131099955;
    public static final int personal_info_message = 2131099965;
    public static final int personal_info_message_center_icon = 2131099972;
    public static final int personal_info_message_center_type = 2131099973;
    public static final int personal_info_reply = 2131099962;
    public static final int personal_info_theme = 2131099959;
    public static final int personal_info_theme_counts = 2131099958;
    public static final int personal_info_theme_detail = 2131099957;
    public static final int photo_gridview = 2131099937;
    public static final int photo_item_count = 2131099975;
    public static final int photo_item_pic = 2131099974;
    public static final int photo_item_title = 2131099976;
    public static final int pictures_list_item = 2131099977;
    public static final int pm = 2131100060;
    public static final int pro_container = 2131099983;
    public static final int pro_icon = 2131099979;
    public static final int pro_price = 2131099981;
    public static final int pro_primaryprice = 2131099982;
    public static final int pro_subject = 2131099980;
    public static final int progress = 2131099864;
    public static final int progress01 = 2131099930;
    public static final int progressBar = 2131099850;
    public static final int progressBar_small = 2131099862;
    /**
     * progressLayout (2131100063), progressLayout2 (2131099839), progressLayout_fm_comment
     * (2131099772), progressLayout_rank (2131100007) and progress_layout (2131099900) are five
     * separate constants. Similar names give no shared value.
     */
    public static final int progressLayout = 2131100063;
    public static final int progressLayout2 = 2131099839;
    public static final int progressLayout_fm_comment = 2131099772;
    public static final int progressLayout_rank = 2131100007;
    public static final int progress_layout = 2131099900;
    public static final int progress_layout_bar = 2131099901;
    public static final int publish_add_location = 2131099996;
    public static final int publish_add_tag = 2131099994;
    public static final int publish_cancel = 2131099989;
    public static final int publish_content = 2131099992;
    public static final int publish_location = 2131099997;
    public static final int publish_pictures = 2131099993;
    public static final int publish_send = 2131099991;
    public static final int publish_tag = 2131099995;
    public static final int publish_title = 2131099990;
    /**
     * pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom hold 2131099654 to
     * 2131099657. flip (2131099658) and rotate (2131099659) follow directly, so a range test on
     * these numbers would mix the two groups.
     */
    public static final int pullDownFromTop = 2131099654;
    public static final int pullFromEnd = 2131099655;
    public static final int pullFromStart = 2131099656;
    public static final int pullUpFromBottom = 2131099657;
    public static final int pull_to_refresh_image = 2131100000;
    public static final int pull_to_refresh_progress = 2131100001;
    public static final int pull_to_refresh_sub_text = 2131100003;
    public static final int pull_to_refresh_text = 2131100002;
    public static final int push_listview = 2131100004;
    public static final int push_progress = 2131100005;
    /**
     * radioFemale (2131099876) is one above radioMale (2131099875). Code checking a selected id
     * must compare against each constant, not against an offset from the other.
     */
    public static final int radioFemale = 2131099876;
    public static final int radioMale = 2131099875;
    public static final int rank_group_back = 2131100010;
    public static final int rank_group_container = 2131100012;
    public static final int rank_group_head = 2131100009;
    public static final int rank_group_head_rg = 2131100013;
    public static final int rank_group_title = 2131100011;
    public static final int rank_list = 2131099768;
    public static final int rank_progress = 2131100008;
    public static final int right = 2131099662;
    public static final int rlTextDescBlock = 2131100098;
    public static final int rotate = 2131099659;
    public static final int scrollview = 2131099650;
    public static final int search_result = 2131100022;
    public static final int search_submit = 2131100021;
    public static final int search_text = 2131099665;
    public static final int select_poi_cancel = 2131100023;
    public static final int select_poi_confirm = 2131100024;
    public static final int select_poi_et = 2131100025;
    public static final int select_poi_list = 2131100026;
    public static final int select_poi_progress = 2131100027;
    public static final int share = 2131099935;
    /**
     * share (2131099935), share_btn (2131100032), share_button (2131099819) and share_text
     * (2131100030) are all distinct values. Picking the wrong one of these near-identical names
     * compiles but targets a different identifier.
     */
    public static final int share_btn = 2131100032;
    public static final int share_button = 2131099819;
    public static final int share_text = 2131100030;
    public static final int show_image = 2131099861;
    public static final int side_icon = 2131099787;
    public static final int sightimage_back = 2131100035;
    public static final int sightimage_bottom = 2131100039;
    public static final int sightimage_count_text = 2131100040;
    public static final int sightimage_delete = 2131100038;
    public static final int sightimage_desc_text = 2131100041;
    public static final int sightimage_name_text = 2131100036;
    public static final int sightimage_save = 2131100037;
    public static final int sightimage_top = 2131100034;
    public static final int sightimage_viewpager = 2131100033;
    public static final int sina_box = 2131099879;
    public static final int src_text_block = 2131100089;
    public static final int staggered_listview = 2131099910;
    public static final int subtitle = 2131099844;
    public static final int takeshot = 2131099919;
    public static final int taxi_poi_text1 = 2131100028;
    public static final int taxi_poi_text2 = 2131100029;
    public static final int textViewAuthor = 2131099928;
    public static final int textViewDate = 2131099927;
    public static final int textViewSubTitle = 2131099923;
    public static final int textViewTitle = 2131099922;
    public static final int title = 2131099843;
    public static final int top = 2131099663;
    public static final int topic_listview = 2131100042;
    public static final int topic_picture = 2131100044;
    public static final int topic_progress = 2131100043;
    public static final int topnews_banner = 2131100051;
    public static final int topnews_container = 2131100050;
    public static final int topnews_image = 2131100045;
    public static final int topnews_indexviewer = 2131100053;
    public static final int topnews_progress = 2131100047;
    public static final int topnews_pushed_icon = 2131100048;
    public static final int topnews_text = 2131100046;
    public static final int topnews_topic_icon = 2131100049;
    public static final int topnews_viewpager = 2131100052;
    /**
     * The tvItemCmt* constants hold 2131100079 (Nickname), 2131100080 (Date) and 2131100081
     * (Content), in an order unrelated to the alphabetical listing.
     */
    public static final int tvItemCmtContent = 2131100081;
    public static final int tvItemCmtDate = 2131100080;
    public static final int tvItemCmtNickname = 2131100079;
    public static final int tv_text_limit = 2131100110;
    /**
     * The tweet_* values are spread from 2131100082 to 2131100127. Of these,
     * tweet_upload_pic_relation (2131100127) sits apart from tweet_upload_pic (2131100097) and
     * tweet_upload_pic2 (2131100091), so suffixes in the names say nothing about nearness of
     * values.
     */
    public static final int tweet_comment = 2131100100;
    public static final int tweet_comment_rt = 2131100095;
    public static final int tweet_comment_rt_ly = 2131100094;
    public static final int tweet_main_view = 2131100087;
    public static final int tweet_message = 2131100088;
    public static final int tweet_operation_bar = 2131100082;
    public static final int tweet_oriTxt = 2131100090;
    public static final int tweet_redirect = 2131100099;
    public static final int tweet_redirect_rt = 2131100093;
    public static final int tweet_redirect_rt_ly = 2131100092;
    public static final int tweet_time = 2131100083;
    public static final int tweet_updated = 2131100101;
    public static final int tweet_upload_pic = 2131100097;
    public static final int tweet_upload_pic2 = 2131100091;
    public static final int tweet_upload_pic_relation = 2131100127;
    public static final int tweet_via = 2131100102;
    public static final int user_head = 2131099784;
    public static final int user_name = 2131099785;
    public static final int video_view = 2131100054;
    public static final int viewpager_container = 2131099838;
    public static final int weather_ad = 2131100062;
    public static final int weather_info = 2131099678;
    /**
     * webView (2131099929) and webview (2131099649) differ only in letter case, yet they are two
     * constants with unrelated values. Java names are case-sensitive, so a one-letter case slip
     * compiles and points at the other identifier.
     */
    public static final int webView = 2131099929;
    /**
     * The webbrowser_* constants occupy 2131099822 to 2131099828. Like every constant here, each
     * is used exactly as spelled.
     */
    public static final int webbrowser_back = 2131099825;
    public static final int webbrowser_bottom_bar = 2131099823;
    public static final int webbrowser_close = 2131099828;
    public static final int webbrowser_forward = 2131099826;
    public static final int webbrowser_proress = 2131099824;
    public static final int webbrowser_refresh = 2131099827;
    public static final int webbrowser_webview = 2131099822;
    public static final int webview = 2131099649;
    public static final int weibo_head = 2131100116;
    public static final int weibo_home_button = 2131100117;
    public static final int weibo_listview = 2131100077;
    public static final int weibo_login = 2131100121;
    public static final int weibo_login_text = 2131100120;
    public static final int weibo_size = 2131100031;
    public static final int weibo_write_button = 2131100118;
    /**
     * xinzhi_item_pic (2131100135) and xinzhi_item_title (2131100136) are the two largest values
     * in the table.
     */
    public static final int xinzhi_item_pic = 2131100135;
    public static final int xinzhi_item_title = 2131100136;
    /**
     * The xinzhi title and list values alternate: title1 2131100129, listview1 2131100130, title2
     * 2131100131, listview2 2131100132, title3 2131100133, listview3 2131100134. Each title is one
     * below its list, a pattern code should not rely on in place of the names.
     */
    public static final int xinzhi_listview1 = 2131100130;
    public static final int xinzhi_listview2 = 2131100132;
    public static final int xinzhi_listview3 = 2131100134;
    public static final int xinzhi_progress = 2131100128;
    public static final int xinzhi_title1 = 2131100129;
    public static final int xinzhi_title2 = 2131100131;
    public static final int xinzhi_title3 = 2131100133;

    /**
     * A public no-argument constructor with an empty body. An instance holds nothing, since every
     * member above is static.
     */
    public R$id() {
    }
}
