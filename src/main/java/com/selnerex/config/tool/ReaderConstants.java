/*
 * Holds shared constants: integer jump-type codes, string keys, an ad status value and error
 * codes, all implicitly public, static and final except AdStatus.AD_OPEN.
 */
package com.selnerex.config.tool;

public interface ReaderConstants {
    final class AdStatus {
        public static int AD_OPEN = 0;
    }

    int JUMP_TYPE_READER = 1;
    int JUMP_TYPE_H5 = 2;
    int JUMP_TYPE_NONE = 3;
    int JUMP_TYPE_BOOK_DETAIL = 4;
    int JUMP_TYPE_SIGN = 5;

    String SEX_CHOICE_TAG = "sex_choice_tag";
    String IS_READER_GUIDE = "is_reader_guide";
    String IS_COMMENTS_GUIDE_READER = "is_comments_guide_Reader";
    String USER_ID = "user_id";
    String SP_NAME = "config";
    String SP_READ_NAME = "config_read_progress";
    String IS_GUIDE_REWARD = "is_guide_Reward";
    String REGISTER_DEVICE_ID = "register_device_id";
    String IS_READ = "is_read";

    String PAY_INFO = "pay_info";

    final class ErrCode {
        public static final int SUCCESS = 0;
        public static final int NoData = 1;
        /**
         * Zero means success, a positive code means no data, and negative codes mean offline or a
         * network error.
         */
        public static final int Offline = -1;
        public static final int NetErr = -2;
    }
}
