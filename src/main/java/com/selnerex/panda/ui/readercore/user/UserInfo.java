/*
 * Plain data holder for a user's public profile, including a follow flag and two registration-time
 * fields.
 */
package com.selnerex.panda.ui.readercore.user;

public class UserInfo {
    public String user_id;
    public int is_focus;//是否关注，0未关注 1已关注
    public String nickname;
    public String headimgurl;
    public String sex;
    public String phone;
    public String user_name;//认证用户名
    public String reg_time;
    public String reg_time_u;
}
