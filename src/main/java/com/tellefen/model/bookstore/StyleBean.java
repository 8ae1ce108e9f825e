/*
 * Describes one skin as public string colour values and image urls, plus flags, a sort number and
 * a ReadTimeStyle. Nothing parses or checks the colour strings, so callers get them exactly as
 * stored.
 */
package com.tellefen.model.bookstore;

import java.util.List;

/**
 * 皮肤
 */
public class StyleBean {
    public String id;
    public String title;
    /**
     * 背景色
     */
    public String bg_color;
    /**
     * 标题色
     */
    public String title_color;
    /**
     * 默认色
     */
    public String font_color;

    public String chose_color;
    /**
     * 辅助色
     */
    public String fuzhu_color;
    /**
     * 精选章节的精品色
     */
    public String gg_chose_color;
    /**
     * 智能的背景
     */
    public String bg_img_url_smart;
    /**
     * 选中的背景
     */
    public String bg_img_url_chose;
    /**
     * 书城的背景
     */
    public String bg_img_url;
    /**
     * VIP等级：-1：普通、0：书伴 1：渔粉 2：渔翁 3：渔霸 4：渔仙 5：渔圣
     */
    public String vip_rank;

    /**
     * 精品色
     */
    public String listen_color;

    public String is_up;
    public String is_default;
    public String app_id;
    public String app_version;
    public int sort;
    /**
     * 阅读时长行的样式
     */
    public ReadTimeStyle readTimeStyle;
    /**
     * A list of the same type, so one instance can carry a whole set of skins beside its own
     * values. It stays null until assigned.
     */
    public List<StyleBean> data;
}
