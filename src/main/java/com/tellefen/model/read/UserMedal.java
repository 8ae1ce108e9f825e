/*
 * Plain data holder of seven public string fields, including min_num, which is kept as a string
 * rather than a number; toString renders every field in declaration order, wraps each value in
 * single quotes, and prints a null field as the text null.
 */
package com.tellefen.model.read;

/**
 * 勋章对象
 */
public class UserMedal {

    public String medal_id;
    public String medal_type;
    public String medal_name;
    public String colour_icon;
    public String grey_icon;
    public String small_icon;
    public String min_num;

    @Override
    public String toString() {
        return "UserMedal{" +
                "medal_id='" + medal_id + '\'' +
                ", medal_type='" + medal_type + '\'' +
                ", medal_name='" + medal_name + '\'' +
                ", colour_icon='" + colour_icon + '\'' +
                ", grey_icon='" + grey_icon + '\'' +
                ", small_icon='" + small_icon + '\'' +
                ", min_num='" + min_num + '\'' +
                '}';
    }
}
