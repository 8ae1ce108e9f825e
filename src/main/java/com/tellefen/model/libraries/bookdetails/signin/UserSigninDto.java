/*
 * Plain data holder with two public lists of per-day reward entries; both entry types carry a day,
 * a reward number and a reward type, and differ only in their last int flag.
 */
package com.tellefen.model.libraries.bookdetails.signin;

import java.util.List;

public class UserSigninDto {

    public List<ContinueSignsEntity> continueSigns;
    public List<DaySignsEntity> daySigns;

    public class ContinueSignsEntity{
        public int day;
        public int rewardNum;
        public int rewardType;

        public int isGet;
    }

    public class DaySignsEntity{
        public int day;
        public int rewardNum;
        public int rewardType;

        public int isSign;
    }

}
