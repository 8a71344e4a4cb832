package com.jalnolio.app.service;

/**
 * Paths of the server interfaces (each starts with "/", the callers put the host in front) and
 * keys of stored values.
 */
public class Constants {

    /* mall (reply {code:10000, message, result}) */
    public static final String API_HOME_Search = "/Goodslist/goods_list";
    /**
     * The mall paths take the mall host. A reply counts as success only when code is 10000, as
     * ConfirmOrderAct checks.
     */
    public static final String API_Area_Info = "/Area/area_list";
    public static final String API_Edit_Memberavatar = "/Member/edit_memberavatar";
    public static final String API_Product_Collect_List = "/Memberfavorites/favorites_list";
    public static final String API_Product_favorites_del = "/Memberfavorites/favorites_del";
    /**
     * The path is kept exactly as the server names it, lower case included, unlike the goods
     * favorites path above.
     */
    public static final String API_Store_Collect_List = "/memberfavoritesstore/favorites_list";
    /**
     * This is a mall path although it does not follow the Class/method case of the others.
     */
    public static final String API_Shop_Add_Product = "/shop/add_product";

    /* live (reply {result:{success, code, msg}, content}) */
    public static final String API_Ad_List = "/api/ad/list";
    /**
     * The live paths start with /api and take the live host. Their success is read from result
     * (success, code, msg), with the data under content, not from a top-level code.
     */
    public static final String comment_complain = "/api/comment/complain";
    public static final String comment_complain_type = "/api/comment/complain/type";
    public static final String api_star_update = "/api/star/update";
    public static final String api_star_gift_rank = "/api/star/gift/rank";
    /**
     * The bank-card list, add and delete form one group; the delete screen reloads the list from
     * here.
     */
    public static final String api_userBank_list = "/api/userBank/list";
    public static final String api_auth_bind_wechat = "/api/auth/bind/wechat";
    /**
     * Binding and logging in with WeChat are separate calls. Login makes the session, while
     * binding attaches WeChat to a session that already exists.
     */
    public static final String api_auth_wechat_login = "/api/auth/wechat/login";
    public static final String api_bank_list = "/api/bank/list";
    public static final String api_buy_ticket = "/api/buy/ticket";
    public static final String api_circle_defend_honor = "/api/circle/defend/honor";
    public static final String api_circle_defend_star = "/api/circle/defend/star";
    public static final String api_create_order = "/api/create/order";
    public static final String api_del_circle = "/api/del/circle";
    public static final String api_feedback_category = "/api/feedback/category";
    public static final String api_feedback_submit = "/api/feedback/submit";
    /**
     * Weeks and months are loaded first; the hit lists below are then asked for one week or month.
     */
    public static final String api_get_months = "/api/get/months";
    public static final String api_get_recharge_result = "/api/get/recharge/result";
    public static final String api_get_weeks = "/api/get/weeks";
    public static final String api_gift_list = "/api/gift/list";
    public static final String api_hit_category_list = "/api/hit/category/list";
    public static final String api_hit_month_list = "/api/hit/month/list";
    public static final String api_hit_week_list = "/api/hit/week/list";
    public static final String api_hot_search = "/api/hot/search";
    public static final String api_live_detail = "/api/live/detail";
    /**
     * This is the live login, kept apart from the mall login stored by OldSharedInfo.
     */
    public static final String api_live_login = "/api/live/login";
    public static final String api_recharge_list = "/api/recharge/list";
    public static final String api_search_history = "/api/search/history";
    public static final String api_search_history_del = "/api/search/history/del";
    public static final String api_shield_create = "/api/shield/create";
    public static final String api_shield_del = "/api/shield/del";
    public static final String api_shield_list = "/api/shield/list";
    public static final String api_sign_in_info = "/api/sign/in/info";
    public static final String api_star_live_create = "/api/star/live/create";
    public static final String api_star_live_data = "/api/star/live/data";
    public static final String api_star_live_list = "/api/star/live/list";
    public static final String api_star_show = "/api/star/show";
    public static final String api_star_user_search = "/api/star/user/search";
    public static final String api_userBank_create = "/api/userBank/create";
    public static final String api_userBank_del = "/api/userBank/del";
    public static final String api_user_admin_add = "/api/user/admin/add";
    public static final String api_user_admin_del = "/api/user/admin/del";
    public static final String api_user_admin_list = "/api/user/admin/list";
    public static final String api_user_circle_home = "/api/user/circle/home";
    public static final String api_withdraw_create = "/api/withdraw/create";
    public static final String api_withdraw_price = "/api/withdraw/price";
    public static final String api_withdraw_show = "/api/withdraw/show";

    /* keys of stored values */
    public static final String sp_search_history = "sp_search_history";
}
