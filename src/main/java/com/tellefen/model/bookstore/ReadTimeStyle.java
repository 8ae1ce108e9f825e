package com.tellefen.model.bookstore;

//阅读时长行的样式
public class ReadTimeStyle {
    //背景颜色
    public String text_background_color;
    //字体颜色
    public String text_color;
    //左边图标的背景颜色
    public String icon_background_color;
    //左边图标的背景及字体颜色
    public String text_padding_start_color;
}
