/*
 * Plain data holder for a user profile. It has an avatar and a nickname, each with a state and
 * check field, plus counters, bind flags that default to 0, an account object and a nested
 * UserInfo.
 */
package com.selnerex.panda.ui.readercore.user;

public class UserData {
    public String headimgurl;
    public String headimgurl_state;
    public String headimgurl_check;
    public String nickname;
    public String nickname_state;
    public String niackname_check;
    public String user_id;
    public String sex;
    public String reg_time;

    public int user_rank;
    public int like_num;
    /**
     * The follow and fan counts are strings, unlike the int counters around them.
     * BookUtils.formatNum(String) accepts such strings.
     */
    public String follow_num;
    public String fans_num;
    public int day_minute;
    public int total_minute;

    public int is_unionid = 0;
    public int weixin_extract_bind = 0;
    public int alipay_extract_bind = 0;
    public String bind_phone_rmb;//绑定手机号码
    public String user_sex;
    public String phone;//主播手机号码
    public AccountInfo account_info;
    public UserInfo master_info;//主播信息
}
