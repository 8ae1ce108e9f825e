/*
 * Parameters for opening the reader. They record where the user came from, which book, chapter and
 * sort to show, and flags for startup actions such as auto reading or listening. They also carry
 * the enter and exit animations.
 */
package com.selnerex.panda.ui.readercore.param;

import com.google.gson.annotations.SerializedName;

/**
 * Under Gson the four source fields map to UM_Key_ keys, while every other field uses its own
 * name.
 */
public class ReaderInputParams {

    /**
     * 来源页
     */
    @SerializedName("UM_Key_SourcePage")
    public String sourcePage;
    /**
     * 来源板块
     */
    @SerializedName("UM_Key_SourceSection")
    public String sourceSection;
    /**
     * 来源渠道
     */
    @SerializedName("UM_Key_SourceChannel")
    public String sourceChannel;
    /**
     * 来源位置
     */
    @SerializedName("UM_Key_SourceLocation")
    public String sourceLocation;

    /**
     * 是否跳到首页
     */
    public boolean jump_to_home;

    /**
     * 任务id
     */
    public String task_id;
    /**
     * 任务签名
     */
    public String task_sign;


    /**
     * 进入动画
     */
    public int enterAnim;

    /**
     * 退出动画
     */
    public int exitAnim;

    public boolean auto_share_book;

    /**
     * 自动开始朗读
     */
    public boolean auto_ai_listen;

    /**
     * 自动开始读书
     */
    public boolean auto_read_book;

    /**
     * 是否继续阅读
     */
    public boolean continue_read;


    /**
     * Starts as an empty string, as does recommend_postion_id, so readers see "" rather than null
     * unless it is overwritten.
     */
    public String from_type = "";

    public String book_id;

    /**
     * 书名
     */
    public String book_title;

    /**
     * 书籍类型
     */
    public String book_type;

    /**
     * 章节ID
     */
    public String content_id;
    /**
     * 排序
     */
    public String sort;

    /**
     * 推荐位ID
     */
    public String recommend_postion_id = "";


    /**
     * Gson uses this no-arg constructor when one is present, so the empty-string defaults survive
     * for keys missing from the JSON.
     */
    public ReaderInputParams() {
    }

    /**
     * Copies the four current values of the given params into the source fields; a null argument
     * throws NullPointerException.
     */
    public void setSource(MobclickStaticsBaseParams mobclickStaticsBaseParams) {
        sourcePage = mobclickStaticsBaseParams.getCurrentPage();
        sourceSection = mobclickStaticsBaseParams.getCurrentSection();
        sourceChannel = mobclickStaticsBaseParams.getCurrentChannel();
        sourceLocation = mobclickStaticsBaseParams.getCurrentLocation();

    }

}
